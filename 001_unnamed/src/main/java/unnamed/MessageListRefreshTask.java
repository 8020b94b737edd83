/*
 * Refreshes the message list from the compose controller's selection and then shows a fixed panel.
 * In selection mode the selection and includeLocked go to the recipient source; otherwise the
 * selected items are handed over, with locked ones dropped first unless includeLocked is set.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageListRefreshTask implements Runnable {
    final CombineComposeMsgActivity activity;
    final boolean includeLocked;

    public MessageListRefreshTask(CombineComposeMsgActivity activity, boolean includeLocked) {
        this.activity = activity;
        this.includeLocked = includeLocked;
    }

    @Override
    public void run() {
        if (activity.composeController.isSelectionMode()) {
            if (activity.recipientSource != null) {
                activity.recipientSource.updateSelection(this.includeLocked, activity.composeController.getSelectedItems());
                activity.listPresenter.refresh();
                activity.listPresenter.notifyDataSetChanged();
            }
        } else {
            List filteredItems = activity.composeController.getSelectedItems();
            // An item counts as unlocked only when getLocked returns 0; for example, from three
            // selected items with lock values 0, 1 and 0, only the first and third remain.
            if (!this.includeLocked) {
                List unlocked = new ArrayList();

                for (Iterator i = filteredItems.iterator(); i.hasNext(); ) {
                    MessageItem item = (MessageItem) i.next();
                    if (item.getLocked() == 0) {
                        unlocked.add(item);
                    }
                }

                filteredItems = unlocked;
            }

            // If filtering leaves nothing, the source and list keep their old contents, yet the
            // panel below is still shown.
            if (activity.recipientSource != null && filteredItems.size() > 0) {
                activity.recipientSource.setMessageItems(filteredItems);
                activity.listPresenter.refresh();
                activity.listPresenter.notifyDataSetChanged();
            }
        }

        CombineComposeMsgActivity.showPanel(activity, 2131166280);
    }
}
