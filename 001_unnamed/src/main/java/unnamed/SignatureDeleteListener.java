/*
 * Confirm-dialog handler that deletes one signature by id when the positive button is pressed.
 * Only if the manager's delete succeeds does it remove the first matching entry from the
 * activity's list and send message 0 to the activity's handler. A failed delete shows a toast, and
 * other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;

import java.util.Iterator;
import java.util.List;

public class SignatureDeleteListener implements android.content.DialogInterface.OnClickListener {

    public SignatureDeleteListener(SignatureSetActivity signatureSetActivity, int id) {
        signatureActivity = signatureSetActivity;
        signatureId = id;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
            if (SignatureSetActivity.getManager(signatureActivity).deleteById(
                signatureId)) {
                List<Signature> list = (List<Signature>) SignatureSetActivity.getSignatureList(signatureActivity);
                for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                    Signature signature = (Signature) iterator.next();
                    if (signature.signatureId == signatureId) {
                        SignatureSetActivity.getSignatureList(signatureActivity).remove(
                            signature);
                        // Breaking right after remove stops the iterator from moving on over a
                        // list that has changed, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
                SignatureSetActivity.getHandler(signatureActivity).sendEmptyMessage(0);
            } else {
                ToastUtils.showToastWithDuration("签名删除失败", Toast.LENGTH_SHORT);
            }
        }
    }

    final int signatureId;

    final SignatureSetActivity signatureActivity;
}
