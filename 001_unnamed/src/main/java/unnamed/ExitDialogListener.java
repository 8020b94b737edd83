/*
 * Holds the compose activity so that a dialog's positive button can hand it to
 * QxinLauncher.openRegister; a new launcher is created on each such click.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

/**
 * A positive click opens registration. Other buttons do nothing.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    final AbsComposeMsgActivity activity;

    public ExitDialogListener(AbsComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            new QxinLauncher().openRegister(activity);
        }
    }
}
