package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

/**
 * The no-network dialog of the safe-account screen: the positive button checks the input again,
 * which starts the login once the network is back.
 */
public class RetryDialogClickListener implements DialogInterface.OnClickListener {
    final LockSafeActivity activity;

    public RetryDialogClickListener(LockSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            LockSafeActivity.validateInputFor(this.activity);
        }
    }
}
