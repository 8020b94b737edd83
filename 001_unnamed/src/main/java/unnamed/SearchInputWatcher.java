/*
 * Limits the company search box to 15 characters and enables searching only while it holds text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.company.CompanySearchActivity;
import com.tencent.qqphonebook.R;

/**
 * 输入监听
 */

public class SearchInputWatcher implements TextWatcher {
	final CompanySearchActivity activity;

	public SearchInputWatcher(CompanySearchActivity companySearchActivity) {
		this.activity = companySearchActivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Longer text is cut to its first 15 characters and the cursor is placed at the end.
		// setText fires this watcher again, which then sees 15 characters and takes the else
		// branch to enable search.
		if (editable.toString().length() > 15) {
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.search_max_hint), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			CompanySearchActivity.getSearchEdit(activity).setText(
					editable.toString().substring(0, 15));
			CompanySearchActivity.getSearchEdit(activity).setSelection(15);
		} else {
			boolean isText = editable.toString().length() > 0;
			CompanySearchActivity.setSearchEnabled(activity, isText);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
