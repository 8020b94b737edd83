/*
 * Acts on the result code of fetching the user's own signature. Codes -18, -17, -110 and -101 each
 * show their own toast and close the activity, and any other nonzero code shows a generic toast
 * with the number and closes it too. Code 0 clears the fetch-progress flag, dismisses the dialog,
 * shows a success toast, fills the editor with the stored signature, and starts a
 * FetchSignatureTask to load the signature list.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;
import com.tencent.qqphonebook.R;

public class SignatureFetchRunnable implements Runnable {

    public SignatureFetchRunnable(SignatureSetActivity signatureSetActivity, int code) {
        signatureActivity = signatureSetActivity;
        resultCode = code;
    }


    @Override
    public void run() {
        // Example: code -5 goes to the default branch, shows "(Error=-5)" and closes the activity.
        switch (resultCode) {
            case -18:
                ToastUtils.showToastWithDuration("无网络连接，请检查手机网络设置",
                    Toast.LENGTH_SHORT);
                signatureActivity.finish();
                break;
            case -17:
                ToastUtils.showToastWithDuration("服务器无响应，请稍后再试",
                    Toast.LENGTH_SHORT);
                signatureActivity.finish();
                break;
            case -110:
                ToastUtils.showToastWithDuration("正在等待Q信登录，请稍后再试",
                    Toast.LENGTH_SHORT);
                signatureActivity.finish();
                break;
            case -101:
                ToastUtils.showToastWithDuration("网络错误，请稍后再试",
                    Toast.LENGTH_SHORT);
                signatureActivity.finish();
                break;
            case 0:
                Logger.error("SignatureSetActivity",
                    "handleQxinEventFetchMySignatureSuccess()");
                signatureActivity.needShowFetchProgressDialog = false;
                DialogUtil.dismissDialog();
                ToastUtils.showToastResWithDuration(
                    R.string.setting_appearance_profile_signature_fetch_success,
                    Toast.LENGTH_SHORT);
                // If the own friend record is missing, the editor is left as it is, but the list
                // task below still starts.
                DownloadTask myInfo = FriendEngine.getInstance().getSelfFriend();
                if (myInfo != null) {
                    SignatureSetActivity.getEditor(signatureActivity).setText(
                        myInfo.getErrorMessage());
                    SignatureSetActivity.callFocusEditAndSelectEnd(signatureActivity);
                    // The editor text and the stored old signature get the same value from
                    // getErrorMessage.
                    SignatureSetActivity.setOldSignature(signatureActivity,
                        myInfo.getErrorMessage());
                }
                (new FetchSignatureTask(signatureActivity))
                    .execute(signatureActivity, new Intent[0]);
                break;
            default:
                ToastUtils.showToastWithDuration("请稍后再试(Error=" + resultCode + ")",
                    Toast.LENGTH_SHORT);
                signatureActivity.finish();
                break;
        }
    }

    final int resultCode;

    final SignatureSetActivity signatureActivity;
}
