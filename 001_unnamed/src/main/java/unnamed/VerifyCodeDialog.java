/*
 * Builds and runs a modal dialog for entering a verification code shown as a picture. showDialog
 * inflates the layout and wires three listeners. Refresh and confirm start worker threads that
 * write codeBitmap and hint into this object and then post 102 or 101 to the handler passed in;
 * cancel dismisses the dialog. handleVerifyResult and handleImageResult apply those fields to the
 * views, so they must run on the UI thread.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class VerifyCodeDialog {

    /**
     * Fields without private are read or written by the listener and thread classes of this
     * package.
     */
    final Handler handler;
    String hint;
    final Dialog dialog;
    Button confirmButton;
    ProgressBar progressBar;
    private ExchangeResult imageState;
    private TextView titleView;
    private ImageView codeImage;
    private TextView refreshLink;
    EditText codeInput;
    private final Context context;
    private Button cancelButton;
    private View contentView = null;
    private ExchangeResult resultState;
    Bitmap codeBitmap;

    public VerifyCodeDialog(Context context, Handler handler, Bitmap bitmap,
            String hint) {
        this.handler = handler;
        this.context = context;
        this.hint = hint;
        codeBitmap = bitmap;
        dialog = new Dialog(this.context, 2131623984);
    }

    /**
     * Returns the shown dialog, or null when no bitmap was supplied. In that case the dialog is
     * never shown and no button gets a listener, though the progress bar, title and input are
     * still prepared.
     */
    public Dialog showDialog() {
        Dialog verificationDialog = null;

        try {
            contentView = LayoutInflater.from(context).inflate(
                    2130903333, null);
        } catch (InflateException Ex) {
            Logger.d("initVerificationCodeUI",
                    "create login_vcode view failed: InflateException");
        }

        progressBar = (ProgressBar) contentView
                .findViewById(2131428680);
        // The progress bar shows only while a check is running.
        progressBar.setVisibility(View.INVISIBLE);

        titleView = (TextView) contentView
                .findViewById(2131428694);

        // An empty hint hides the title entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(hint)) {
            this.titleView.setText(hint);
        } else
            this.titleView.setVisibility(View.GONE);

        codeInput = (EditText) contentView
                .findViewById(2131428699);
        // Selecting all on focus lets a retry overwrite the previous attempt in one step.
        codeInput.setSelectAllOnFocus(true);
        codeInput.requestFocus();
        codeInput.setText("");

        codeImage = (ImageView) contentView
                .findViewById(2131428697);
        if (codeBitmap != null) {
            codeImage.setImageBitmap(codeBitmap);

            refreshLink = (TextView) contentView
                    .findViewById(2131428698);
            this.refreshLink.setOnClickListener(new VCodeRefreshListener(this));

            confirmButton = (Button) contentView
                    .findViewById(2131428700);
            this.confirmButton.setOnClickListener(new VerifyClickListener(this));
            confirmButton.setEnabled(true);

            cancelButton = (Button) contentView
                    .findViewById(2131428701);
            this.cancelButton
                    .setOnClickListener(new VerifyCodeCancelClickListener(this));
            this.cancelButton.setEnabled(true);

            dialog.show();
            // Not cancelable, so the back key and outside taps do not close it; the cancel button
            // and a successful check dismiss it.
            dialog.setCancelable(false);
            dialog.getWindow().setContentView(contentView);
            verificationDialog = dialog;
        }
        return verificationDialog;
    }

    /**
     * Every state apart from SUCCEED hides progress and re-enables confirm, undoing what
     * VerifyClickListener set. NETWORK_PROBLEM gets a fixed network toast. Any other state shows
     * the hint from VerifyThread, or a default message, and redraws codeBitmap, which VerifyThread
     * may have replaced with a fresh picture.
     */
    public void handleVerifyResult() {
        if (this.resultState == ExchangeResult.SUCCEED) {
            this.dialog.dismiss();
        } else {
            this.progressBar.setVisibility(View.INVISIBLE);
            confirmButton.setEnabled(true);

            if (this.resultState == ExchangeResult.NETWORK_PROBLEM) {
                ToastUtils.showToastWithDuration("网络错误，请稍后再试", Toast.LENGTH_SHORT);
            } else {

                if (!TextUtils.isEmpty(this.hint)) {

                    ToastUtils.showToastWithDuration(
                            this.hint, Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToastWithDuration(
                            "验证码输入错误", Toast.LENGTH_SHORT);

                }

                if (this.codeBitmap != null) {
                    this.codeImage.setImageBitmap(this.codeBitmap);
                }
            }
        }
    }

    /**
     * The picture counts as fetched when codeBitmap holds one; on success focus goes back to the
     * input for the new code.
     */
    public void handleImageResult() {
        // Example: a refresh whose bytes failed to decode leaves codeBitmap null, so imageState
        // becomes FAIL and only the failure toast appears, while the old picture stays on screen.
        this.imageState = this.codeBitmap != null ? ExchangeResult.SUCCEED : ExchangeResult.FAIL;
        if (this.imageState == ExchangeResult.SUCCEED) {
            this.codeImage.setImageBitmap(this.codeBitmap);
            codeInput.requestFocus();
        } else {
            ToastUtils.showToastWithDuration(
                    "获取验证码失败，请重试！", Toast.LENGTH_SHORT);
        }
    }
}
