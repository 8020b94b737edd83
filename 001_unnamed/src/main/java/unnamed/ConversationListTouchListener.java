/*
 * A touch listener that hides the soft keyboard and passes the touch on to the activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

public class ConversationListTouchListener implements View.OnTouchListener {
    final BaseConversationListActivity mActivity;

	public ConversationListTouchListener(BaseConversationListActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppContext.hideSoftInput(mActivity);
        mActivity.onTouchView(v, event);
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
