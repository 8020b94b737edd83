/*
 * Click handler that starts a new SMS through the activity's action helper, but only when the
 * clicked view's id is the new-message button; any other id is ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;
import com.tencent.qqphonebook.R;

public class TabConversationNewSmsClickListener implements View.OnClickListener {
    final TabConversationListActivity activity;

    public TabConversationNewSmsClickListener(TabConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_newsms:
                TabConversationListActivity.getActionHelper(activity).onNewSmsClick();
                break;
            default:
                break;
        }
    }
}
