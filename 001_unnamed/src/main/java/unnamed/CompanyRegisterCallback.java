/*
 * Receives an incoming message text as pdu and has the activity's processInput turn it into a
 * result string. That string is posted as message 1, on which the handler fills the code field and
 * unregisters the content observer; a null pdu is dropped.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.company.CompanyRegisterActivity;

public class CompanyRegisterCallback implements SmsKeywordCallback {
    final CompanyRegisterActivity activity;

    public CompanyRegisterCallback(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String pdu) {
        if (pdu != null) {
            String result = CompanyRegisterActivity.processInput(activity, pdu);
            Message msg = CompanyRegisterActivity.getHandler(activity).obtainMessage(1);
            msg.obj = result;
            CompanyRegisterActivity.getHandler(activity).sendMessage(msg);
        }
    }
}
