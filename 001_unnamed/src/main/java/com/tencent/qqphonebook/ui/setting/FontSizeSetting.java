/*
 * Lets the user pick a font scale on a FontMarkView ruler shown in a full-screen dialog. onStart
 * loads the stored scale into the ruler and remembers it in initScale. onPause, if the ruler
 * reports a change, saves the scale and its message and then notifies listeners. It also records a
 * report event when the new scale differs from initScale: one event for scales above 1 and another
 * for scales below 1.
 */
package com.tencent.qqphonebook.ui.setting;

import android.os.Bundle;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.view.FontMarkView;

import java.util.Date;

import unnamed.FontScaleConfig;
import unnamed.FullScreenDialogBuilder;
import unnamed.ReportKey;
import unnamed.ReportSettings;

/**
 * 字体大小设置界面
 * 
 * 
 */
public class FontSizeSetting extends BaseActivity {

	// 标尺视图
	FontMarkView fontMarkView;

	// 字体大小管理
	FontScaleConfig fontSizeManager;

	/**
	 * Scale at the last onStart; a change that is moved back to this value is still saved but not
	 * reported.
	 */
	float initScale;

	/**
	 * 初始化界面。
	 * 
	 * @param savedInstanceState
	 *            状态包。
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(R.layout.font_size_setting);
		builder.setTitleRes(R.string.font_size_setting);
		setContentView(builder.build());
		// 绘制字体标尺
		fontMarkView = (FontMarkView) findViewById(R.id.font_mark);
		// 取得字体管理器
		fontSizeManager = FontScaleConfig.getInstance();
	}

	/**
	 * 继承的onPause，Activity暂停时调用
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (fontMarkView.isScaleChanged()) {

			fontSizeManager.setFontScale(fontMarkView.getScale());

			fontSizeManager.setFontScaleMessage(fontMarkView.getScale());
			fontSizeManager.notifyListeners();

			if (fontMarkView.getScale() != initScale) {
				// A scale of exactly 1 records no event even when it differs from initScale, for
				// example moving from 1.2 back to 1.
				if (fontMarkView.getScale() > 1) {
					ReportSettings.getInstance().recordEvent(
							10478,
							ReportKey.SET_BIG_FONT_SIZE, 1,
							(new Date()).getTime(), false);
				} else if (fontMarkView.getScale() < 1) {
					ReportSettings.getInstance().recordEvent(
							10479,
							ReportKey.SET_SMALL_FONT_SIZE, 1,
							(new Date()).getTime(), false);
				}
			}
		}
	}

	/**
	 * 继承的onStart，Activity开始时调用
	 * 
	 */
	@Override
	protected void onStart() {
		super.onStart();
		initScale = fontSizeManager.getFontScale();
		fontMarkView.setScale(initScale);
	}
}
