/*
 * Font-size settings screen hosting a FontMarkView. onStart seeds the view from the
 * FontScaleConfig singleton and records the starting value. onPause writes the view's scale back,
 * notifies config listeners, and reports whether the font ended larger or smaller than 1.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.os.Bundle;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.Date;

import unnamed.DialogBuilder;
import unnamed.FontScaleConfig;
import unnamed.ReportKey;
import unnamed.ReportSettings;

/**
 * 字体大小设置界面
 */
public class FontSizeSetting extends BaseActivity
{
	FontMarkView fontMarkView;
	FontScaleConfig scaleSettings;
	float initialScale;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DialogBuilder dlgBuilder = new DialogBuilder(this);
		dlgBuilder.setLayout(R.layout.setting_fontsize_root);
		dlgBuilder.setTitle(R.string.caption_fontsize_setting);
		setContentView(dlgBuilder.build());
		
		fontMarkView = (FontMarkView) findViewById(R.id.view_fontmark);
		scaleSettings = FontScaleConfig.getInstance();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		scaleSettings.setFontScale(fontMarkView.getScale());
		scaleSettings.setFontScale(fontMarkView.getScale());
		scaleSettings.notifyListeners();

		// Reporting happens only when the scale differs from the value seen in onStart. A change
		// back to exactly 1.0 reports nothing.
		if (!(fontMarkView.getScale() == initialScale)) {
			if (fontMarkView.getScale() > 1) {
				ReportSettings.getInstance().report(10478, ReportKey.SET_BIG_FONT_SIZE, 1,
						new Date().getTime(), false);
			} else if (fontMarkView.getScale() < 1) {
				ReportSettings.getInstance().report(10479, ReportKey.SET_SMALL_FONT_SIZE, 1,
						new Date().getTime(), false);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart precedes onPause in each visible cycle, so initialScale always holds the scale
		// shown when the screen appeared.
		initialScale = scaleSettings.getFontScale();
		fontMarkView.setScale(initialScale);
	}

}
