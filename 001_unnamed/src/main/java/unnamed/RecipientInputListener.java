/*
 * Handles TouchingLetterListener callbacks for the recipient screen: each reported input either
 * re-sorts the list or starts a search for that input. While the touch is in progress, the
 * activity's hide runnable is cancelled and searchPaused is set. When the touch ends, the hide is
 * scheduled again two seconds later and searchPaused is cleared.
 */
package unnamed;

import android.widget.ListView;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class RecipientInputListener implements TouchingLetterListener {
    final RecipientsBatchActivity activity;

    public RecipientInputListener(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(String input) {
        ListView listView = activity.getListView();
        if ((RecipientsBatchActivity.getMatcher(activity) != null)
            && (listView != null)
            && (RecipientsBatchActivity.getMatcher(activity) != null)
            && (RecipientsBatchActivity.getRecipientList(activity) != null)) {
            // The "%" and "√" inputs are never searched for; they restore the sorted order, return
            // to the top and refresh the buttons.
            if (("%".equals(input)) || ("√".equals(input))) {
                RecipientsBatchActivity.getMatcher(activity).sortItems();
                activity.scrollToPosition(0);
                activity.updateButtons();
            }
            else {
                activity.hideIndexPanel();
                activity.searchText(input);
            }
        }
    }

    @Override
    public void onBegin() {
        RecipientsBatchActivity.getHandler(activity).removeCallbacks(RecipientsBatchActivity.getHideRunnable(activity));
        activity.searchPaused = true;
    }

    @Override
    public void onEnd() {
        RecipientsBatchActivity.getHandler(activity).removeCallbacks(RecipientsBatchActivity.getHideRunnable(activity));
        RecipientsBatchActivity.getHandler(activity).postDelayed(RecipientsBatchActivity.getHideRunnable(activity), 2000L);
        activity.searchPaused = false;
    }
}
