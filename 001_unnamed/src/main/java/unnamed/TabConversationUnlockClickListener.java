/*
 * Click handler that calls AppContext.unlock only while the app is active and not locked; the
 * clicked view is not consulted.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class TabConversationUnlockClickListener implements View.OnClickListener {
    final TabConversationListActivity activity;

    public TabConversationUnlockClickListener(TabConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppContext.isActive() && !AppContext.isLocked())
            AppContext.unlock();
    }
}
