/*
 * Shows recipients in a dialog for editing their nicknames, with confirm and cancel buttons backed
 * by RecipientNicknameAdapter. The content view is set before the list lookup. Loading is posted
 * to the handler 50 ms later so it runs after onCreate returns. The static getAdapter lets other
 * classes reach a given instance's adapter.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.tencent.qqphonebook.R;

import unnamed.DialogBuilder;
import unnamed.RecipientNicknameAdapter;
import unnamed.NicknameConfirmListener;
import unnamed.NicknameLoadRunnable;
import unnamed.NicknameCancelListener;

/**
 * 修改收件人备注
 * 
 */
public class EditRecipientNicknameActivity extends BaseActivity {

	private ListView listView;
	private RecipientNicknameAdapter adapter;
	private Handler handler = new Handler();

	/**
	 * Returns that instance's adapter field, which is null until its onCreate has run.
	 */
	public static RecipientNicknameAdapter getAdapter(
			EditRecipientNicknameActivity justFinish) {
		return justFinish.adapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before findViewById, because R.id.list lives in this layout.
		initDialog();
		listView = (ListView) findViewById(R.id.list);
		adapter = new RecipientNicknameAdapter(this);
		listView.setAdapter(adapter);
		// The handler was created on the UI thread with the activity, so the delayed load runs
		// there after about 50 ms.
		handler.postDelayed(new NicknameLoadRunnable(this), 50);
	}

	private void initDialog() {
		// 设置对话框
		setContentView(new DialogBuilder(this).setLayout(2130903124)
				.setTitle(2131166314).setCancelable(true)
				.setRightButton(true, getText(2131166023),
						new NicknameConfirmListener(EditRecipientNicknameActivity.this))
				.setLeftButton(true, getText(2131166035),
						new NicknameCancelListener(EditRecipientNicknameActivity.this))
				.build());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
