/*
 * Requests a code for the typed account and password through EnterpriseSmsManager.sendSms and
 * reports the outcome: result 0 posts message 4 to the activity's handler, which shows a toast,
 * and any other value is passed to showError.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.company.CompanyRegisterActivity;

public class CheckCodeTask implements Runnable {
    final CompanyRegisterActivity activity;

    public CheckCodeTask(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String password = CompanyRegisterActivity.getPasswordInput(activity).getText().toString();
        String account = CompanyRegisterActivity.getAccountInput(activity).getText().toString();
        int result = EnterpriseSmsManager.getInstance().sendSms(account, password);
        if (result == 0) {
            Message msg = CompanyRegisterActivity.getHandler(activity).obtainMessage(4);
            CompanyRegisterActivity.getHandler(activity).sendMessage(msg);
        } else {
            CompanyRegisterActivity.showError(activity, result);
        }
    }
}
