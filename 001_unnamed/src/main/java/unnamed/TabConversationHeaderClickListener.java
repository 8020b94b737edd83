/*
 * Forwards every click on the conversation list header to the activity's onHeaderClick, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class TabConversationHeaderClickListener implements View.OnClickListener {
    final TabConversationListActivity activity;

    public TabConversationHeaderClickListener(TabConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHeaderClick();
    }
}
