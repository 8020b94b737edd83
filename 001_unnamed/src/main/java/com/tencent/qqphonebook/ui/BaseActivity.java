/*
 * Common base for the app's activities. It applies the current theme and registers each instance
 * with LeakWatcher. It refreshes ActivityStateMonitor on start and stop, forces portrait unless
 * the screen_rotation setting allows rotation, and sets an in-app flag in ScreenDisplayManager on
 * resume, clearing it on pause. Both setTitle overloads write to a caption_text view in the layout
 * instead of the window title.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.LeakWatcher;
import unnamed.ActivityStateMonitor;
import unnamed.ThemeManager;
import unnamed.ConfigManager;
import unnamed.ScreenDisplayManager;

public class BaseActivity extends Activity
{
	/** Theme last applied through setTheme; 0 means none has been set yet. */
	protected int themeId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// A subclass that calls setTheme before super.onCreate leaves themeId non-zero, so its
		// theme is kept. FirstGuideActivity, for example, sets the text color style first, and
		// this default is then skipped.
		if (this.themeId == 0)
		{
			setTheme(ThemeManager.getInstance().getThemeStyle());
		}
		super.onCreate(savedInstanceState);
		LeakWatcher.watch(this);
	}

	@Override
	public void setTheme(int resid)
	{
		super.setTheme(resid);
		this.themeId = resid;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		ActivityStateMonitor.getInstance().refresh();
	}

	/**
	 * 不允许横竖屏切换，需要于每次onResume中判断是否需要自动横竖屏切换
	 */
	@Override
	protected void onResume()
	{
		// The setting defaults to false, so rotation stays locked unless it was turned on. The
		// request is made only when the current orientation is not already portrait.
		if (!ConfigManager.getInstance().getSettings().getBoolean("screen_rotation", false) && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The flag is set before super.onResume and cleared in onPause, so it tracks whether this
		// activity is in the foreground.
		ScreenDisplayManager.getInstance().setInQQPhonebook(true);
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		ScreenDisplayManager.getInstance().setInQQPhonebook(false);
		super.onPause();
	}

	/**
	 * 改变Caption上的标题文字
	 */
	@Override
	public void setTitle(int resid)
	{
		// super.setTitle is not called, so the window title is left unchanged. If the current
		// layout has no caption_text view, nothing happens.
		TextView captionTxt = (TextView) this.findViewById(R.id.caption_text);
		if (captionTxt != null)
		{
			captionTxt.setText(resid);
		}
	}

	@Override
	protected void onStop()
	{
		// Refreshed before super.onStop, whereas onStart refreshes after super.onStart.
		ActivityStateMonitor.getInstance().refresh();
		super.onStop();
	}

	/**
	 * 改变Caption上的标题文字
	 */
	@Override
	public void setTitle(CharSequence title)
	{
		TextView captionTxt = (TextView) this.findViewById(R.id.caption_text);
		if (captionTxt != null)
		{
			captionTxt.setText(title);
		}
	}

}
