package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.customcall.InCallScreen;

/**
 * The in-call screen's confirm dialog: OK ends the VTalk call and closes the screen.
 */
public class ConfirmOkListener implements DialogInterface.OnClickListener {
    final InCallScreen screen;

    public ConfirmOkListener(InCallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.screen.mVTalkManager.hangUp();
            CallAudioManager.getInstance().release();
            CallAudioManager.getInstance().stopRingtone();
            CallAudioManager.getInstance().stopTone();
            CallEventReporter.reportHangUp();
            this.screen.finish();
        } else {
            dialog.dismiss();
        }
    }
}
