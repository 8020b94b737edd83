/*
 * Shows a scheduled reminder's text and plays a looping alarm sound. The text comes from the
 * EXTRA_CONTENT_STRING extra set by the schedule receiver. Without that extra, only an error is
 * logged and no sound plays. The player is released by the close button or by onStop, which also
 * finishes the screen. A ReleasePlayerRunnable is also posted to run 10 seconds later.
 */
package com.tencent.qqphonebook.component.plugin.scheduletask.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.ThemeManager;
import unnamed.Logger;
import unnamed.AlertHelper;
import unnamed.ReleasePlayerRunnable;

public class ScheduleNotifyActivity extends Activity implements View.OnClickListener{
	TextView msgTextView;

	Button mClosetBtn;
	
	private MediaPlayer player;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView for it to apply to this
		// window.
		setTheme(ThemeManager.getInstance().getThemeId());
        super.onCreate(savedInstanceState);
        setContentView(2130903187);
        msgTextView = (TextView) findViewById(R.id.messageTextView);
        msgTextView.setMovementMethod(new ScrollingMovementMethod());
        mClosetBtn = (Button) findViewById(R.id.mCloseBtn);
        mClosetBtn.setOnClickListener(this);
        
        Intent intent = getIntent();
        String msg = intent.getStringExtra("EXTRA_CONTENT_STRING");
        if(msg == null){
        	Logger.error("ScheduleNotifyActivity", 
        			new Object[]{"\u5b9a\u65f6\u63d0\u9192\u9875\u9762\u6ca1\u6709\u4f20\u5165\u5185\u5bb9\uff01"});
        }else{
        	msgTextView.setText(msg);
        	// 播放语音
        	AlertHelper.onAlertStart();
        	if (player == null) {
        		player = MediaPlayer.create(this, 2131099654);
        		player.setLooping(true);
        		try {
					player.start();
				} catch (IllegalStateException e) {
					Logger.error("ScheduleNotifyActivity", new Object[]{e});
				}
        	}
        	Runnable r = new ReleasePlayerRunnable(this);
        	// Posting on the close button's view runs the runnable on the UI thread after 10000
        	// ms, which is 10 seconds.
        	mClosetBtn.postDelayed(r, 10000);
        }
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mCloseBtn:
				releasePlayer();
				finish();
				break;
			default:
				break;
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
	
	@Override
	protected void onStop() {
		super.onStop();
		AlertHelper.onAlertStop();
		releasePlayer();
		// Finishing in onStop dismisses the reminder as soon as it is hidden, instead of keeping
		// it in the back stack.
		finish();
	}
	
	private void releasePlayer() {
		// The null check and the reset to null make every call after the first do nothing, for
		// example onStop after the close button.
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}	
}
