/*
 * Switches main tabs when a tab button is clicked. The view id picks the target tab from 0 to 3,
 * and unknown ids go to 0. The listener then resets the dial tab's icon, notifies the conversation
 * state of source and target, flags the contact group reload and switches the tab. Finally it lets
 * the tab being left clean up.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class TabClickListener implements View.OnClickListener {
    final PhoneBookActivity activity;

    public TabClickListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int destTabId;
        boolean switchTab = true;
        switch (v.getId()) {
            case 2131428358:
                destTabId = 0;
                // already on the dial tab: nothing to switch
                if (PhoneBookActivity.getCurrentTabIndex(this.activity) == 0) {
                    switchTab = false;
                    break;
                }
                break;
            case 2131428363:
                destTabId = 1;
                // The contact tab sets its clicked flag only when coming from another tab;
                // switchTab stays true either way.
                if (PhoneBookActivity.getCurrentTabIndex(this.activity) != 1) {
                    PhoneBookActivity.setContactTabClicked(this.activity, true);
                    break;
                }
                break;
            case 2131428367:
                destTabId = 2;
                break;
            case 2131428372:
                destTabId = 3;
                break;
            default:
                destTabId = 0;
                break;
        }
        int srcTabId = PhoneBookActivity.getCurrentTabIndex(this.activity);
        // Any target but 0 resets the dial tab item's icon and turns off its highlight.
        if (destTabId != 0) {
            PhoneBookActivity.getTabItems(this.activity)[0].setIconRes(2130838444);
            PhoneBookActivity.getTabItems(this.activity)[0].resetIcon();
            this.activity.setDialTabHighlighted(false);
        }
        PhoneBookActivity.callNotifyConversationState(this.activity, srcTabId, destTabId);
        // Going to any tab other than contacts sets TabContactActivity's static group-reload flag.
        if (destTabId != 1) {
            TabContactActivity.pendingGroupReload = true;
        }
        if (switchTab) {
            this.activity.setCurrentTab(destTabId, null, false, false);
        }
        Activity currentActivity;
        // srcTabId was read before setCurrentTab, so this acts on the tab being left. It also runs
        // when switchTab is false: tapping dial while already on dial still reaches onLeaveTab.
        if (srcTabId == 0) {
            currentActivity = this.activity.getCurrentActivity();
            if (currentActivity != null && (currentActivity instanceof TabDialActivity)) {
                ((TabDialActivity) currentActivity).onLeaveTab();
            }
        } else if (srcTabId == 2) {
            currentActivity = this.activity.getCurrentActivity();
            if (currentActivity != null && (currentActivity instanceof TabConversationListActivity)) {
                ((TabConversationListActivity) currentActivity).onLeaveTab();
            }
        } else if (srcTabId == 1) {
            currentActivity = this.activity.getCurrentActivity();
            if (currentActivity != null && (currentActivity instanceof TabContactActivity)) {
                ((TabContactActivity) currentActivity).clearSearchState();
            }
        }
    }
}
