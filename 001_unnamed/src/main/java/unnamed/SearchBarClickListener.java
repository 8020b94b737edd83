/*
 * A click listener that turns search mode off and focuses the search box with the keyboard shown.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

public class SearchBarClickListener implements View.OnClickListener {
	final BaseConversationListActivity mActivity;

	public SearchBarClickListener(BaseConversationListActivity activity) {
		mActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// Search mode is switched before focus is requested.
		mActivity.setSearchMode(false);
		AppContext.focusAndShowSoftInput(mActivity.searchEdit);

	}
}
