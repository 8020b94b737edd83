/*
 * Shows the searchable contact list inside a dialog layout and returns the tapped contact to the
 * caller. A tap puts the row id into extra_contact_id with RESULT_OK and finishes. initContent
 * replaces the title when the insertCard extra is true or absent.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tencent.qqphonebook.component.contact.ui.SearchContactListActivity;

import unnamed.DialogHolder;
import unnamed.DialogBuilder;

/**
 * 该Activity用于在通讯录中选择一个联系人
 */
public class ContactInsertActivity extends
		SearchContactListActivity {

	private DialogHolder dialogHolder = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (adapter != null) {
			adapter.setSimpleMode(true);
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent();
		// id is the row id that ListView passes for the tapped item.
		intent.putExtra("extra_contact_id", id);
		setResult(Activity.RESULT_OK, intent);

		finish();
	}

	@Override
	protected void initContent() {
		// 设置对话框
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setLayout(2130903119);
		dialogBuilder.setTitle(2131166288);
		emptyView = dialogBuilder.build();
		setContentView(emptyView);
		dialogHolder = dialogBuilder.getHolder();
		// The default is true, so the title is replaced unless the caller passes false.
		if (getIntent().getBooleanExtra("insertCard", true)) {
			this.setTitle(2131166289);
		}
		progressView = dialogHolder.getProgressView();
	}
}
