/*
 * Displays the service agreement layout and does nothing else.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;

import com.tencent.qqphonebook.R;

/**
 * 服务协议页面
 */
public class Agreement extends BaseActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_agreement);
        super.onCreate(savedInstanceState);
    }
	
}
