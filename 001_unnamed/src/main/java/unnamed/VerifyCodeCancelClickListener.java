/*
 * Cancelling shows a long toast, sets MicroMsgEngine to not visible and calls retry on it, and
 * only after these two calls dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

class VerifyCodeCancelClickListener implements View.OnClickListener {
    final VerifyCodeDialog verifyCodeDialog;

    VerifyCodeCancelClickListener(VerifyCodeDialog verifyCodeDialog) {
        this.verifyCodeDialog = verifyCodeDialog;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showToastResWithDuration(2131166731, Toast.LENGTH_LONG);

        MicroMsgEngine.getInstance().setVisible(false);

        MicroMsgEngine.getInstance().retry();

        verifyCodeDialog.dialog.dismiss();
    }
}
