package unnamed;

import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;
import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqphonebook.R;
import android.widget.Toast;

/**
 * Login callback for the sync settings screen; once the account is registered it drops the stored account and
 * re-enables the BELNONOR_USE_QMSG flag before refreshing the screen.
 */
public class SyncLogoutAction implements LoginCallback
{
    final SyncMainSettingActivity activity;

    public SyncLogoutAction(SyncMainSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        // The account is cleared before refreshState so the refreshed view no longer shows the old
        // login.
        AccountInfoFactory.getAccountInfo().clear();
        ConfigManager.getInstance().getDefaultStore().putBoolean(
                "BELNONOR_USE_QMSG", true);
        ToastUtils.showToastResWithDuration(R.string.m_str_tip_6, Toast.LENGTH_SHORT);
        SyncMainSettingActivity.accessUpdateViews(this.activity);
    }
}
