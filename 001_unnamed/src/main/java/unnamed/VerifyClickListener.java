/*
 * Checks the typed code on confirm. An empty field only shows a toast; otherwise the confirm
 * button is disabled, progress is shown and a VerifyThread named VCodeDialog2 runs the check.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class VerifyClickListener implements View.OnClickListener {
    final VerifyCodeDialog dialog;

    VerifyClickListener(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String licenseCode = this.dialog.codeInput.getText().toString();
        if (TextUtils.isEmpty(licenseCode)) {
            ToastUtils.showToastWithDuration(
                    "请输入验证码！", Toast.LENGTH_SHORT);
            return;
        }

        // The button is disabled so a second tap cannot start a parallel check.
        dialog.confirmButton.setEnabled(false);
        dialog.progressBar.setVisibility(View.VISIBLE);

        new VerifyThread(this, "VCodeDialog2").start();
    }
}
