/*
 * Runs the pattern lock inside a tab host parent. Each start reads the password from LockPrefs and
 * clears failures. It leaves through exitToParent when there is no password or when
 * AppLockManager's monitor isn't running. exitToParent hands control to the parent
 * PhoneBookActivity, or finishes when there is no parent. Six wrong attempts disable input for
 * fifteen seconds. The forgot-password link appears only when a safe password is stored. No lock
 * time is kept outside the instance.
 */
package com.tencent.qqphonebook.ui.lock;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.views.otherview.LockPatternView;

import unnamed.AppConfig;
import unnamed.AppLockManager;
import unnamed.LockPrefs;
import unnamed.LockTabChangePasswordListener;
import unnamed.LockTabCountdownTimer;
import unnamed.LockTabMessageHandler;
import unnamed.LockTabPatternListener;
import unnamed.LockTabResetRunnable;
import unnamed.LockPatternViewListener;

public class LockForTab extends BaseActivity {


	/**
	 * Wrong attempts since the last start or lockout; cleared when it reaches maxAttempts.
	 */
	private int failCount = 0;
	private static int maxAttempts = 6;
	private static int lockSeconds = 15;
	private final int codeOne = 101;
	private final int codeTwo = 102;
	private final int codeThree = 103;

	public Handler handler = new LockTabMessageHandler(this);
	public String password;

	public LockPatternView patternView;
	private TextView hintView;
	private TextView forgetView;

	/**
	 * Above zero during a lockout; reloadLayout uses it to keep input disabled.
	 */
	private int remainingSeconds = 0;

	// accessors used by the handler, listener, timer and runnable classes
	public static int getRemainingSeconds(LockForTab lockForTab) {
		return lockForTab.remainingSeconds;
	}

	public static TextView getHintView(LockForTab lockForTab) {
		return lockForTab.hintView;
	}

	public static TextView getForgetView(LockForTab lockForTab) {
		return lockForTab.forgetView;
	}

	public static void bindViewsFor(LockForTab lockForTab) {
		lockForTab.bindViews();
	}

	public static int getFailCount(LockForTab lockForTab) {
		return lockForTab.failCount;
	}

	public static int decrementRemainingSeconds(LockForTab lockForTab) {
		// Post-decrement: the caller gets the value before it drops, e.g. 1 returns 1 and leaves
		// 0.
		return lockForTab.remainingSeconds--;
	}

	public static Runnable getClearRunnable(LockForTab lockForTab) {
		return lockForTab.clearRunnable;
	}

	public static void scheduleClearFor(LockForTab lockForTab) {
		lockForTab.scheduleClear();
	}

	public static void handleWrongAttemptFor(LockForTab lockForTab) {
		lockForTab.handleWrongAttempt();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903325);
		bindViews();
	}

	@Override
	public void onStart() {
		super.onStart();
		password = LockPrefs.getLockPassword();
		if (password == null || password.length() == 0) {
			exitToParent();
		}
		
		// Each start clears failures and re-enables input, whatever state the view was left in.
		failCount = 0;
		hintView.setText(2131167116);
		patternView.enableInput();
		patternView.invalidate();
		
	}

	 public static void exitToParentFor(LockForTab lockForTab) {
        lockForTab.exitToParent();
    }

    @Override
	public void onResume() {
		super.onResume();
		// A stopped monitor means nothing needs locking, so control goes back to the parent.
		if (!AppLockManager.getInstance().isMonitorRunning()) {
			exitToParent();
		}
		if (AppConfig.reloadOnResume) {
			reloadLayout();
		}
	}


	protected LockPatternViewListener patternListener = new LockTabPatternListener(this);

	private void bindViews() {
		patternView = (LockPatternView) findViewById(R.id.patternView);
		patternView.setOnPatternListener(patternListener);
		if ("1".equals(LockPrefs.getStringPref("showLine"))) {
			patternView.setInStealthMode(true);
		}

		hintView = (TextView) findViewById(R.id.hintView);
		forgetView = (TextView) findViewById(R.id.forgetView);
		SpannableStringBuilder style = new SpannableStringBuilder("忘记密码？");
		style.setSpan(new UnderlineSpan(), 0, "忘记密码？".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		forgetView.setText(style);
		forgetView.setVisibility(View.INVISIBLE);
		// The cast requires forgetView to sit in a LinearLayout; another parent type would throw
		// here.
		if (AppConfig.compactLockLayout) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) forgetView.getLayoutParams();
			params.topMargin = 0;
			forgetView.setLayoutParams(params);
		}
		forgetView.setOnClickListener(new LockTabChangePasswordListener(this));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		reloadLayout();
	}

	private void reloadLayout() {

		setContentView(2130903325);
		bindViews();
		if (remainingSeconds > 0) {
			patternView.disableInput();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// Back skips super.onKeyDown, so this activity never finishes on back; false reports
			// the key as unhandled.
			return false;
		}
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

    private void handleWrongAttempt() {
        failCount++;
        if (failCount >= maxAttempts) {
            failCount = 0;
            patternView.disableInput();
            // The forgot-password link is shown only if a non-empty safe password exists.
            String hint = LockPrefs.getSafePassword();
            if (hint != null && hint.length() > 0) {
            	forgetView.setVisibility(View.VISIBLE);
            }
            // Example: remainingSeconds 15 gives a 15000 ms timer ticking every 1000 ms.
            remainingSeconds = lockSeconds;
            LockTabCountdownTimer mc = new LockTabCountdownTimer(this,
                    (remainingSeconds * 1000), 1000L);
            mc.start();
        }
    }
	private Runnable clearRunnable = new LockTabResetRunnable(this);

	private void scheduleClear() {
		// Cancelling first leaves a single reset pending, 2 seconds after the last call.
		patternView.removeCallbacks(clearRunnable);
		patternView.postDelayed(clearRunnable, 2000);
	}

    private void exitToParent() {
        // Inside a tab host the parent exists and is cast to PhoneBookActivity; standalone the
        // activity just finishes.
        if (getParent() != null) {
            PhoneBookActivity.callStartLockForCurrent((PhoneBookActivity) getParent());
        } else {
            finish();
        }
    }
}
