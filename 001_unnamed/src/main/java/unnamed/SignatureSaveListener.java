/*
 * Dialog handler for saving the edited signature. The positive button checks network connectivity
 * and then starts a SignatureSetSaveTask with the editor text, passing a null handler that the
 * task's constructor ignores. The negative button closes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;
import com.tencent.qqphonebook.R;

public class SignatureSaveListener implements android.content.DialogInterface.OnClickListener {

    public SignatureSaveListener(SignatureSetActivity signatureSetActivity) {
        signatureActivity = signatureSetActivity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
            // Without a network the method returns after the toast, so no save task is started.
            if (!NetworkStateUtil.isNetworkConnected2()) {
                ToastUtils.showToastResWithDuration(
                    R.string.setting_appearance_profile_signature_net_disable,
                    Toast.LENGTH_SHORT);
                return;
            }
            if (!MicroMsgEngine.getInstance().isRunning()) {
                ToastUtils.showToastResWithDuration(
                    R.string.setting_appearance_profile_signature_servcie_disable,
                    Toast.LENGTH_SHORT);
            }
            MicroMsgEngine.getInstance().isFinished();
            (new SignatureSetSaveTask(signatureActivity, null)).execute(
                signatureActivity,
                (new String[] {SignatureSetActivity.getEditor(signatureActivity)
                    .getText().toString()}));
        } else if (which == android.content.DialogInterface.BUTTON_NEGATIVE) {
            signatureActivity.finish();
        }
    }

    final SignatureSetActivity signatureActivity;
}
