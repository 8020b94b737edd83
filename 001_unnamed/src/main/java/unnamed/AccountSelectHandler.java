/*
 * Handler for AccountSelectActivity. Message 1, which AccountSelectDoneRunnable sends after a
 * reload, pushes the account manager's current accounts into the list adapter; every other code is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.setting.AccountSelectActivity;

public class AccountSelectHandler extends Handler {
    final AccountSelectActivity activity;

    public AccountSelectHandler(final AccountSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AccountSelectActivity.getAdapter(activity).setItems(AccountSelectActivity.getAccountManager(activity).getAccounts());
                break;
            default:
                break;
        }
    }
}
