package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Runs a CustomAlertDialog's button messages: what -1/-2/-3 calls the button's listener (the
 * message object) with the dialog, what 1 dismisses the dialog given as the message object.
 */
final class DialogHandler extends Handler {

    private final WeakReference dialogRef;

    DialogHandler(CustomAlertDialog dialog) {
        this.dialogRef = new WeakReference(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case DialogInterface.BUTTON_POSITIVE:
        case DialogInterface.BUTTON_NEGATIVE:
        case DialogInterface.BUTTON_NEUTRAL:
            ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) dialogRef.get(), msg.what);
            break;
        case 1:
            ((DialogInterface) msg.obj).dismiss();
            break;
        }
    }
}
