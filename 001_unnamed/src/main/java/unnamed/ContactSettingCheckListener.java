/*
 * Master switch handler for ContactSettingActivity that applies one on or off value to every
 * contact account row at once. For each row it updates the row, the account's show flag and the
 * hidden-account record, then schedules a single cache reload.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.ContactSettingActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

public class ContactSettingCheckListener implements SwitchChangeListener {
    final ContactSettingActivity activity;

    public ContactSettingCheckListener(final ContactSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(final boolean newValue) {
        ContactAccount info;
        SettingItemOneLine item;
        int pos = 0;
        // dynamicItems and contactGroups are paired by index, and the loop stops at the shorter
        // list. A null entry on either side skips that index.
        while (pos < this.activity.dynamicItems.size() && pos < this.activity.contactGroups.size()) {
            item = this.activity.dynamicItems.get(pos);
            if (item != null) {
                info = this.activity.contactGroups.get(pos);
                if (info != null) {
                    item.setChecked(newValue);
                    info.setShow(newValue);
                    HiddenAccountUtil.updateHiddenAccounts(info, newValue);
                }
            }
            pos++;
        }
        ContactEngine.getInstance().scheduleCacheReload();
    }
}
