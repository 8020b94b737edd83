/*
 * Handler for ContactSettingActivity that reacts to two message codes. Code 50 sets the SIM
 * contacts switch from the stored show_sim_contact preference. Code 97970001 writes each account's
 * contact count as the secondary text of its row. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.setting.ContactSettingActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

public class ContactSettingHandler extends Handler {
    final ContactSettingActivity activity;

    public ContactSettingHandler(final ContactSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 50:
                this.activity.simContactsItem.setChecked((ContactSettingActivity.getPrefs(activity)
                        .getBoolean("show_sim_contact")));
                break;
            case 97970001:
                int position = 0;
                int total = 0;
                SettingItemOneLine cbv = null;
                ContactAccount info = null;
                // Rows and accounts are matched by index up to the shorter list, and a null entry
                // on either side skips that index.
                while (position < this.activity.dynamicItems.size()
                        && position < this.activity.contactGroups.size()) {
                    cbv = this.activity.dynamicItems.get(position);
                    if (cbv != null) {
                        info = this.activity.contactGroups.get(position);
                        if (info != null) {
                            // An account with 12 contacts shows as "12人" followed by five spaces.
                            cbv.setSecondaryText(info.getTotal() + "人     ");
                            total = total + info.getTotal();
                        }
                    }
                    position++;
                }
                break;
            default:
                break;
        }
    }
}
