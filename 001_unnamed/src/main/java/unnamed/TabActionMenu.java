/*
 * Action popup for the contact tab, whose content depends on the currently selected group. For
 * groups -1 and 0, a click skips the popup and opens contact creation. For other groups,
 * preparePopup rebuilds the items each time it runs. openComposeOrBatch chooses the screen that
 * the compose item opens.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

import java.util.ArrayList;

public class TabActionMenu extends PopupMenuClickListener {

    TabContactActivity activity;

    /**
     * Group editing actions, created once per menu and used by the add and remove items.
     */
    GroupActions groupActions;

    public TabActionMenu(TabContactActivity tabContactActivity) {
        this.activity = tabContactActivity;
        this.groupActions = new GroupActions(this.activity);
    }

    @Override
    protected ActionPopup createPopup() {
        return new ActionPopup(this.activity, 2130837646);
    }

    @Override
    public void onClick(View view) {
        int groupId = this.activity.groupSelector.getCurrentGroupId();
        // For example, group 5 opens the popup, while -1 or 0 goes straight to contact creation
        // and shows a short toast if that reports failure.
        if (!(groupId == -1 || groupId == 0)) {
            super.onClick(view);
        } else if (!PhoneFormatter.openInsertContact(this.activity, "")) {
            ToastUtils.showToastResWithDuration(2131166368, Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void preparePopup() {
        ActionPopup popup = getPopup();
        // Items are cleared first so that items from the previous group never carry over.
        popup.clearItems();
        Resources resources = this.activity.getResources();
        int groupId = this.activity.groupSelector.getCurrentGroupId();
        switch (groupId) {
            case -2:
                // For group -2, a disconnected engine gives a single activation item, and a
                // connected one gives the batch and invite items.
                if (!MicroMsgEngine.getInstance().isConnected()) {
                    popup.addItem(0, resources.getString(2131166635), resources.getDrawable(2130838347), new TabMenuClearClickListener(this, popup));
                    return;
                }
                popup.addItem(0, resources.getString(2131166186), resources.getDrawable(2130838343), new TabMenuBatchClickListener(this, popup));
                popup.addItem(1, resources.getString(2131166340), resources.getDrawable(2130837792), new TabMenuInviteClickListener(this, popup));
                return;
            // Group 0 leaves the popup empty.
            case 0:
                return;
            default:
                popup.addItem(0, resources.getString(2131166975), resources.getDrawable(2130838348), new TabMenuCombineClickListener(this, popup));
                popup.addItem(1, resources.getString(2131166335), resources.getDrawable(2130838338), new TabMenuAddClickListener(this, groupId, popup));
                SearchList list = this.activity.groupSelector.getCurrentList();
                // The remove item is offered only when the current list exists and holds at least
                // one contact.
                if (list != null && list.getCount() > 0) {
                    popup.addItem(2, resources.getString(2131166336), resources.getDrawable(2130838339), new TabMenuRemoveClickListener(this, groupId, popup));
                    return;
                }
                return;
        }
    }

    final void openComposeOrBatch(int groupId) {
        Intent intent = new Intent();
        SearchList list = this.activity.groupSelector.getCurrentList();
        // Nonpositive group ids, or a missing list, open the batch recipient picker in
        // SMS-creating mode. A positive group with a list passes each contact id to the combined
        // compose screen; for example, three contacts give a list of three ids in list order.
        if (groupId <= 0 || list == null) {
            intent.setClass(this.activity, RecipientsBatchActivity.class);
            intent.putExtra("EXTRA_LIST_TYPE", 0);
            intent.putExtra("from_sms", true);
            intent.putExtra("EXTRA_SELECT_RECIPIENTS_CREATE_SMS_INSTANCE", true);
        } else {
            intent.setClass(this.activity, CombineComposeMsgActivity.class);
            int count = list.getCount();
            ArrayList contactIds = new ArrayList();
            for (int i = 0; i < count; i++) {
                contactIds.add(Integer.valueOf(list.getContactId(i)));
            }
            intent.putExtra("extra_contact_ids", contactIds);
        }
        this.activity.startActivity(intent);
    }
}
