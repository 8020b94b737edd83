package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.component.qqpimsecure.view.BaseView;
import com.tencent.tmsecure.module.aresengine.IKeyWordDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomAlertDialog;
import unnamed.DialogCancelListener;
import unnamed.KeyWordDao;
import unnamed.KeywordInputConfirmListener;
import unnamed.PageViewFactory;
import unnamed.ToastUtil;

/**
 * Keyword list editor. Keywords are read from and written back whole through IKeyWordDao.
 */
public class KeyWordSettingActivity extends BaseNavigationActivity {

	private IKeyWordDao keyWordDao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		keyWordDao = KeyWordDao.create(this);
		setTitleRes(2131165588);
		((BaseView) views.get(0)).refresh();
	}

	@Override
	public int getDefaultTabIndex() {
		return 0;
	}

	@Override
	public List createViews() {
		return PageViewFactory.getKeywordViews(this);
	}

	public int getTabCount() {
		return 0;
	}

	@Override
	public List createTabItems() {
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return true;
	}


	/**
	 * Rejects empty or null input and exact duplicates with a toast. Otherwise it appends the
	 * keyword and rewrites the whole list.
	 */
	public void addKeyWord(String inputText)
	{
		String old = null;

		List<String> strs = new ArrayList<String>();

		strs.clear();

		strs.addAll(keyWordDao.getAll());

		int n = strs.size();

		if (inputText != null && !"".equals(inputText)) {
			for (int i = 0; i < n; i++) {
				old = strs.get(i);
				// The comparison is case-sensitive and does not trim, so "ab" and "ab " are both
				// accepted.
				if (inputText.equals(old)) {
					ToastUtil.show(KeyWordSettingActivity.this, this.getString(2131165730));
					return;
				}
			}

			strs.add(inputText);

			// Replaces the stored list entirely. The new keyword goes last.
			keyWordDao.setAll(strs);

			getCurrentView().refresh();
		} else {
			ToastUtil.show(KeyWordSettingActivity.this, this.getString(2131165729));
		}

	}

	public void showAddKeyWordDialog()
	{
		LayoutInflater factory = LayoutInflater.from(this);
		final View dialogView = factory.inflate(2130903040,
				null);
		final EditText inputEdit = (EditText) dialogView
				.findViewById(2131427335);


		CustomAlertDialog builder = new CustomAlertDialog(this);
        builder.setMessageGravity(2130838126);
		builder.setTitle(getString(2131166256));
		builder.setCustomView(dialogView);
		// The confirm listener receives the edit field, presumably to pass its text to addKeyWord.
		builder.setPositiveButton(2131166247, new KeywordInputConfirmListener(this,inputEdit));
		builder.setNegativeButton(2131166259, new DialogCancelListener(this));
		builder.show();

	}

	/** No info bar on this settings screen. */
	@Override
	public int getInfoBarLayoutId() {
		return 0;
	}
}
