/*
 * Switches AudioPlayer output when the proximity sensor reports a change, with a toast for each
 * switch. Near selects earpiece mode and restarts the current message; far returns to speaker mode
 * and restarts only if the audio mode wasn't already normal.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.Toast;
import com.tencent.qqphonebook.R;

class EarModeHandler implements ProximityCallback
{
    EarModeHandler(final AudioPlayer player)
    {
        owner = player;
    }
    
    @Override
    public void onNearChanged(boolean near)
    {
        Logger.d("onEarChanged", near);
        
        if (near)
        {
            ToastUtils.showToastResWithDuration(
                R.string.apollo_play_with_earphone_mode,
                Toast.LENGTH_SHORT
            );
            owner.setEarMode();
            owner.restartCurrent();
        }
        else
        {
            // Checking the mode avoids restarting a message that is already playing through the
            // speaker.
            if (owner.audioManager.getMode() != AudioManager.MODE_NORMAL)
            {
                ToastUtils.showToastResWithDuration
                    (R.string.apollo_play_with_speaker_mode, Toast.LENGTH_SHORT);
                owner.setNormalMode();
                owner.restartCurrent();
            }
            else
            {
                owner.setNormalMode();
            }
        }
    }
    
    final AudioPlayer owner;
}
