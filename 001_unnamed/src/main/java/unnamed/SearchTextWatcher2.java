package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

/**
 * Keeps the clear button in step with the search text and starts a search on every edit.
 */
public class SearchTextWatcher2 implements TextWatcher {
	final BaseConversationListActivity mActivity;

	public SearchTextWatcher2(BaseConversationListActivity activity) {
		mActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		mActivity.mHintView.setVisibility(View.GONE);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The clear button is visible only while the field has text. Visibility is set only when
		// it differs.
		if (mActivity.mSearchEdit.getText().length() == 0
				&& View.GONE != BaseConversationListActivity.getClearButton(mActivity).getVisibility()) {
			BaseConversationListActivity.getClearButton(mActivity).setVisibility(View.GONE);
		} else if (mActivity.mSearchEdit.getText().length() > 0
				&& BaseConversationListActivity.getClearButton(mActivity).getVisibility() != View.VISIBLE) {
			BaseConversationListActivity.getClearButton(mActivity).setVisibility(View.VISIBLE);
		}
		// This is set before the search so that the result message moves the list back to the top.
		mActivity.mSearchTextChanged = true;
		mActivity.doSearch(mActivity.mSearchEdit.getText().toString());
	}

}
