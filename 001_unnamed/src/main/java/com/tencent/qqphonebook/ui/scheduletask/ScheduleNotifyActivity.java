/*
 * Shows a schedule reminder passed in the intent, loops a sound and enables CallScreenSettings
 * until the user dismisses it or the page stops. Ten seconds in, a ScheduleNotifyRefreshRunnable
 * is posted on the dismiss button, and helper code can stop the sound through callReleasePlayer.
 * Both the dismiss click and onStop release the player and finish.
 */
package com.tencent.qqphonebook.ui.scheduletask;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.ScheduleNotifyRefreshRunnable;
import unnamed.CallScreenSettings;
import unnamed.ThemeManager;
import unnamed.Logger;

/**
 * 定时提醒页面
 * 
 */
public class ScheduleNotifyActivity extends Activity implements View.OnClickListener {

	private MediaPlayer player;

	TextView contentText;

	Button dismissButton;

	// 供延时任务释放播放器的入口
	public static void callReleasePlayer(ScheduleNotifyActivity activity) {
		activity.releasePlayer();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the views built from the layout use it.
		setTheme(ThemeManager.getInstance().getTextColorStyle());
		super.onCreate(savedInstanceState);
		setContentView(2130903205);
		contentText = (TextView) findViewById(R.id.schedule_notify_content);
		contentText.setMovementMethod(new ScrollingMovementMethod());
		dismissButton = (Button) findViewById(R.id.schedule_notify_dismiss);
		dismissButton.setOnClickListener(this);

		String content = getIntent().getStringExtra("EXTRA_CONTENT_STRING");
		// With no content the screen stays up empty: no sound, no CallScreenSettings.enable and no
		// delayed runnable.
		if (null == content) {
			Logger.log("ScheduleNotifyActivity", new Object[] { "定时提醒页面没有传入内容！" });
		} else {

			this.contentText.setText(content);
			CallScreenSettings.enable();

			if (player == null) {
				player = MediaPlayer.create(this, 2131099654);
				player.setLooping(true);
				// A failed start is only logged; player stays set, so releasePlayer still stops
				// and releases it.
				try {
					player.start();
				} catch (IllegalStateException e) {
					Logger.log("ScheduleNotifyActivity", new Object[] { e });
				}
			}
			dismissButton.postDelayed(new ScheduleNotifyRefreshRunnable(this), 10 * 1000);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.schedule_notify_dismiss:
			releasePlayer();
			finish();
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		CallScreenSettings.disable();
		releasePlayer();
		finish();
	}

	private void releasePlayer() {
		// Clearing player makes repeated calls, such as a dismiss followed by onStop, do nothing.
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
