/*
 * Click handler for one contact-account row in ContactSettingActivity. It toggles that row and
 * copies the new checked state into the matching account's show flag and hidden-account record. It
 * then schedules a contact cache reload.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.setting.ContactSettingActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

public class ContactSettingItemClickListener implements View.OnClickListener {
    final ContactSettingActivity activity;

    public ContactSettingItemClickListener(final ContactSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContactAccount info;
        SettingItemOneLine item;

        // 是根据点击后element的当前状态决定逻辑的
        final Integer tag = (Integer) v.getTag();
        // The view tag holds the row index. An untagged view, an index past either list, or a null
        // row or account changes nothing.
        if (tag != null) {
            final int pos = (int) tag;

            if (pos < this.activity.dynamicItems.size()) {
                item = this.activity.dynamicItems.get(pos);
                if (item != null) {
                    if (pos < this.activity.contactGroups.size()) {
                        info = this.activity.contactGroups.get(pos);
                        if (info != null) {
                            // The row is toggled first and isChecked is read afterwards, so the
                            // account gets the state the row now shows.
                            item.toggle();
                            info.setShow(item.isChecked());
                            HiddenAccountUtil.updateHiddenAccounts(info, item.isChecked());
                            ContactEngine.getInstance().scheduleCacheReload();
                        }
                    }
                }
            }
        }
    }
}
