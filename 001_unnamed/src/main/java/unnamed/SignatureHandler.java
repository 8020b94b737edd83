/*
 * Handler for the signature screen: message 0 refreshes the list, message 1 acts as a fetch
 * timeout, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;

public class SignatureHandler extends Handler {

    public SignatureHandler(SignatureSetActivity signatureSetActivity) {
        signatureActivity = signatureSetActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                SignatureSetActivity.callRefreshList(signatureActivity);
                break;
            case 1:
                // Once the fetch is done, the timeout does nothing. Otherwise the activity closes,
                // and it shows the timeout toast only when the activity is not stopped.
                if (!signatureActivity.fetchDone) {
                    if (!signatureActivity.stopped) {
                        ToastUtils.showToastWithDuration("拉取个人名片超时，请稍后再试",
                            Toast.LENGTH_SHORT);
                    }
                    signatureActivity.finish();
                }
                break;
            default:
                break;
        }
    }

    final SignatureSetActivity signatureActivity;
}
