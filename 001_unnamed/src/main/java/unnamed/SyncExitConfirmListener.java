/*
 * On the exit dialog's positive button, posts an ExitTask to the activity's UI thread; every other
 * button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;

public class SyncExitConfirmListener implements DialogInterface.OnClickListener
{
    final SyncMainSettingActivity activity;

    public SyncExitConfirmListener(SyncMainSettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            this.activity.runOnUiThread(new ExitTask(this));
    }
}
