/*
 * Click handler that hides the activity's tip view by setting it to GONE, so it no longer takes
 * layout space.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class HideClickListener implements View.OnClickListener {
  final TabConversationListActivity activity;

    public HideClickListener(TabConversationListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The tip view is looked up from the activity on each click, and nothing is done when
            // there is none.
            if (TabConversationListActivity.getTipView(activity) != null) {
                TabConversationListActivity.getTipView(activity).setVisibility(View.GONE);
            }
        }
}
