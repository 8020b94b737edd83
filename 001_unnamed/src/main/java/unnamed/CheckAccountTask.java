/*
 * Looks up the enterprise for the typed account. run reads the password and account fields of the
 * activity and calls EnterpriseSmsManager.sendSmsWithResult with the extra param. The resulting
 * EnterpriseInfo comes back through an AtomicReference out-parameter. On result 0 with info
 * present, it posts message 15 to the activity's handler and records the enterprise name and short
 * name on the manager.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.company.CompanyRegisterActivity;

import java.util.concurrent.atomic.AtomicReference;

public class CheckAccountTask implements Runnable {
    final CompanyRegisterActivity activity;
    final String param;

    public CheckAccountTask(CompanyRegisterActivity activity, String param) {
        this.activity = activity;
        this.param = param;
    }

    @Override
    public void run() {
        String password = CompanyRegisterActivity.getPasswordInput(activity).getText().toString();
        String account = CompanyRegisterActivity.getAccountInput(activity).getText().toString();
        AtomicReference<EnterpriseInfo> e = new AtomicReference<EnterpriseInfo>();
        int result = EnterpriseSmsManager.getInstance().sendSmsWithResult(account, password, param, e);
        // A non-zero result, or a zero result with no info, ends the task without a message or an
        // error display.
        if (result == 0) {
            EnterpriseInfo info = e.get();
            if (info != null) {
                Message msg = CompanyRegisterActivity.getHandler(activity).obtainMessage(15);
                msg.obj = info;
                CompanyRegisterActivity.getHandler(activity).sendMessage(msg);
                EnterpriseSmsManager.getInstance().setEnterpriseName(info.getEnterpriseName());
                EnterpriseSmsManager.getInstance().setEnterpriseShortName(info.getEnterpriseShortName());
            }
        }
    }
}
