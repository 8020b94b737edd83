/*
 * Login callback that, unless SyncActivity reports itself busy, clears the cached account info and
 * then refreshes the account state and view.
 */
package unnamed;

import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;

public class SyncAccountCallback implements LoginCallback {

    final SyncActivity activity;

    public SyncAccountCallback(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void onLogin() {
        if (!SyncActivity.isBusy()) {
            AccountInfoFactory.getAccountInfo().clear();
            SyncActivity.refreshAccountState(activity);
            SyncActivity.refreshAccountView(activity);
        }
    }

}
