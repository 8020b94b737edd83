/*
 * Handles a list-choice dialog on the sync screen by writing the BELNONOR_USE_QMSG flag to the
 * ConfigStore. After either item choice it clears the cached account info and then refreshes the
 * activity's account state and account view, in that order.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqphonebook.R;

/**
 * Item 0 turns BELNONOR_USE_QMSG off, and item 1 turns it on. A negative which only dismisses.
 */
public class AccountChoiceDialogListener implements DialogInterface.OnClickListener {

    final SyncActivity activity;
    final ConfigStore preferences;

    public AccountChoiceDialogListener(SyncActivity parent, ConfigStore config) {
        activity = parent;
        preferences = config;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which >= 0) {
            if (which == 0) {
                preferences.putBoolean("BELNONOR_USE_QMSG", false);
                // When item 0 is chosen and there is no display alias, the flag stays false and
                // dialog 7 is shown.
                if (AccountInfo.getInstance().getDisplayAlias().length() == 0) {
                    preferences.putBoolean("BELNONOR_USE_QMSG", false);
                    SyncActivity.showDialogById(activity, 7);
                }
            } else {
                // A Qxin id of 0 triggers the EULA dialog with the login callback, but the flag is
                // still set to true at once rather than after login.
                if (AccountInfo.getInstance().getQxinId() == 0) {
                    StartupRouter.showEulaDialog(activity,
                            activity.getString(R.string.known),
                            activity.getString(R.string.cancel_act), false, SyncActivity.getLoginCallback(activity));
                }
                preferences.putBoolean("BELNONOR_USE_QMSG", true);
            }
            AccountInfoFactory.getAccountInfo().clear();
            SyncActivity.refreshAccountState(activity);
            SyncActivity.refreshAccountView(activity);
        }

        // Reached for every which value, so the dialog closes on item choices as well as on
        // negative buttons.
        dialog.dismiss();
    }

}
