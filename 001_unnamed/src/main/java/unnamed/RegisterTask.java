/*
 * Submits the typed account, password and code through EnterpriseSmsManager.sendSmsWithReply,
 * which returns a status and a reply string through an AtomicReference. On status 0 with a reply,
 * it stores credentials on the manager and posts message 14, whose handler case submits the
 * registration with the reply as id. Otherwise showError receives the status.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.company.CompanyRegisterActivity;

import java.util.concurrent.atomic.AtomicReference;

public class RegisterTask implements Runnable {
    final CompanyRegisterActivity activity;

    public RegisterTask(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String password = CompanyRegisterActivity.getPasswordInput(activity).getText().toString();
        String account = CompanyRegisterActivity.getAccountInput(activity).getText().toString();
        String code = CompanyRegisterActivity.getCodeInput(activity).getText().toString();
        AtomicReference<String> e = new AtomicReference<String>();
        int result = EnterpriseSmsManager.getInstance().sendSmsWithReply(account, password, code, e);
        // Message 9 dismisses the dialog and goes out before the status is checked, so the dialog
        // closes on success and failure alike.
        Message msg = CompanyRegisterActivity.getHandler(activity).obtainMessage(9);
        CompanyRegisterActivity.getHandler(activity).sendMessage(msg);
        // A status of 0 with a null reply still counts as failure and reaches showError with 0.
        if (result == 0 && e.get() != null) {
            String name = CompanyRegisterActivity.getEnterpriseName(activity);
            boolean shouldSaveToken = CompanyRegisterActivity.shouldSaveCredentials(activity, name);
            // The token is stored only when the activity approves the enterprise name; the account
            // is stored as secret either way.
            if (shouldSaveToken) {
                EnterpriseSmsManager.getInstance().setToken(e.get());
            }
            EnterpriseSmsManager.getInstance().setSecret(account);
            CompanyRegisterActivity.shouldSaveCredentials(activity, e.get());
            Message resultMsg = CompanyRegisterActivity.getHandler(activity).obtainMessage(14);
            resultMsg.obj = e.get();
            CompanyRegisterActivity.getHandler(activity).sendMessage(resultMsg);
        } else {
            CompanyRegisterActivity.showError(activity, result);
        }
    }
}
