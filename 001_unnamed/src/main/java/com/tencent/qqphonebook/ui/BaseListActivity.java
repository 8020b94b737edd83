/*
 * List-screen counterpart of BaseActivity. It applies the ThemeManager theme before super.onCreate
 * on every create, registers with LeakWatcher, sets the ScreenDisplayManager in-app flag while
 * resumed, and routes setTitle to a caption_text view. It has no portrait lock, no
 * ActivityStateMonitor refresh and no themeId guard.
 */
package com.tencent.qqphonebook.ui;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.LeakWatcher;
import unnamed.ThemeManager;
import unnamed.ScreenDisplayManager;

public class BaseListActivity extends ListActivity
{
	/**
	 * Cached caption view. It stays null until a setTitle call finds caption_text, so a failed
	 * lookup is retried on the next call.
	 */
	protected TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setTheme(ThemeManager.getInstance().getThemeStyle());
		super.onCreate(savedInstanceState);
		LeakWatcher.watch(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ScreenDisplayManager.getInstance().setInQQPhonebook(true);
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
		if (titleView == null)
		{
			titleView = (TextView) this.findViewById(R.id.caption_text);
		}
		if (titleView != null)
		{
			titleView.setText(resid);
		}
	}

	/**
	 * 改变Caption上的标题文字
	 */
	@Override
	public void setTitle(CharSequence title)
	{
		if (titleView == null)
		{
			titleView = (TextView) this.findViewById(R.id.caption_text);
		}
		if (titleView != null)
		{
			titleView.setText(title);
		}
	}

}
