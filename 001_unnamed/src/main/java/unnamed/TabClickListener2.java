package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

/**
 * Forwards header clicks to the activity.
 */
public class TabClickListener2 implements View.OnClickListener {
    final TabConversationListActivity activity;

    public TabClickListener2(TabConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHeaderClick();
    }
}
