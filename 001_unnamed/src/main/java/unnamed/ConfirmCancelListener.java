package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.customcall.InCallScreen;

/**
 * The in-call screen's confirm dialog cancelled: the VTalk call goes on.
 */
public class ConfirmCancelListener implements DialogInterface.OnCancelListener {
    final InCallScreen screen;

    public ConfirmCancelListener(InCallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
