/*
 * Watches the search box: it hides the footer tip, shows the clear button only when there is text,
 * and starts a delayed query on every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

public class ConversationSearchTextWatcher implements TextWatcher {
	final BaseConversationListActivity mActivity;

	public ConversationSearchTextWatcher(BaseConversationListActivity activity) {
		mActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Any edit hides the footer tip, which message 32 in ConversationListHandler can show
		// again.
		mActivity.footerTip.setVisibility(View.GONE);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Visibility is set only when it differs from the wanted state.
		if (mActivity.searchEdit.getText().length() == 0
				&& View.GONE != BaseConversationListActivity.getSearchClearButton(mActivity).getVisibility()) {
			BaseConversationListActivity.getSearchClearButton(mActivity).setVisibility(View.GONE);
		} else if (mActivity.searchEdit.getText().length() > 0
				&& BaseConversationListActivity.getSearchClearButton(mActivity).getVisibility() != View.VISIBLE) {
			BaseConversationListActivity.getSearchClearButton(mActivity).setVisibility(View.VISIBLE);
		}
		// Runs even when the text was cleared to empty, so an empty string is queried as well.
		mActivity.isSearching = true;
		mActivity.queryDelayed(mActivity.searchEdit.getText().toString());
	}

}
