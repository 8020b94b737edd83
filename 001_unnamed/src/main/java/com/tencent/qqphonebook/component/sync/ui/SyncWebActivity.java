/*
 * Shows sms_web_layout inside a DialogBuilder frame titled sync_web_sync_button_text, with the
 * back button hidden so the frame offers no back control.
 */
package com.tencent.qqphonebook.component.sync.ui;

import android.os.Bundle;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.DialogBuilder;

public class SyncWebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DialogBuilder builder = new DialogBuilder(this);
		builder.setLayout(R.layout.sms_web_layout);
		builder.setTitle(R.string.sync_web_sync_button_text);
		builder.setBackButtonVisible(false);
		setContentView(builder.build());
	}

}
