/*
 * Shows a pattern-lock screen that checks a drawn pattern against a stored password. On success it
 * returns a result, opens private-space messages, or starts a restore of backed-up private
 * messages. onStart chooses where the password comes from: the backup helper in restore mode,
 * LockPrefs otherwise. It finishes when there is no password, and resumes any lockout still
 * running from the static lockTime. After six wrong attempts handleWrongAttempt disables input for
 * fifteen seconds. onStop always calls finish, so a later visit creates a new instance.
 */
package com.tencent.qqphonebook.ui.lock;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.msg.IdModel;
import com.tencent.qqphonebook.views.otherview.LockPatternView;

import unnamed.AppConfig;
import unnamed.AppLockManager;
import unnamed.LockChangePasswordListener;
import unnamed.LockMessageHandler;
import unnamed.LockPasswordErrorTimer;
import unnamed.LockPrefs;
import unnamed.LockRetryCountdownTimer;
import unnamed.LockResetRunnable;
import unnamed.LockVerifyListener;
import unnamed.AnswerResult;
import unnamed.PatternListener;
import unnamed.PrivateMsgBackUpHelper;
import unnamed.PrivateMsgRestoreTask;
import unnamed.PrivateSpaceManager;

public class Lock extends BaseActivity {

	public PrivateSpaceManager lockHelper;
	private boolean passwordSet = false;
	/**
	 * Set from the PRIVATE_SPACE_MODE extra; selects the private-space branch of both the back key
	 * and a correct pattern.
	 */
	private boolean privateSpaceMode = false;
	/**
	 * In private-space mode, true makes success only mark the space unlocked instead of opening a
	 * screen, and makes back launch the message entry activity first.
	 */
	private boolean screenOnForLogin = false;
	//是否是单纯的往解锁完后返回result
	protected boolean returnResult = false;
	private IdModel.Id threadId = null;
	/**
	 * Consecutive wrong attempts; cleared on every onStart and when a lockout begins.
	 */
	private int failCount = 0;
	private static int maxAttempts = 6;
	/**
	 * Lockout length in seconds; startLockCountdown uses a literal 15, which matches this value
	 * only while the two stay equal.
	 */
	private static int lockSeconds = 15;
	private boolean restoreMode = false;
	private PrivateMsgBackUpHelper restoreHelper;
	private boolean fromQQPhonebook = false;

	private final int codeOne = 101;
	private final int codeTwo = 102;
	private final int codeThree = 103;

	public Handler handler = new LockMessageHandler(this);
	public String password;

	public LockPatternView patternView;
	private TextView hintView;
	private TextView forgetView;

	/**
	 * Static so it outlives this activity, which finishes on stop; the next instance reads it to
	 * resume a lockout. Zero means no recent lockout.
	 */
	public static long lockTime = 0;

	/**
	 * Above zero while a lockout countdown is running; reloadLayout relies on it to keep input
	 * disabled after a rebuild.
	 */
	private int remainingSeconds = 0;

	// accessors used by the handler, listener, timer and runnable classes
	public static boolean isPrivateSpaceMode(Lock lock) {
		return lock.privateSpaceMode;
	}

	public static boolean isPasswordSet(Lock lock) {
		return lock.passwordSet;
	}

	public static int getRemainingSeconds(Lock lock) {
		return lock.remainingSeconds;
	}

	public static TextView getHintView(Lock lock) {
		return lock.hintView;
	}

	public static TextView getForgetView(Lock lock) {
		return lock.forgetView;
	}

	public static void initViewsFor(Lock lock) {
		lock.initViews();
	}

	public static int decrementRemainingSeconds(Lock lock) {
		// Post-decrement returns the value before lowering it, e.g. 3 returns 3 and leaves 2.
		return lock.remainingSeconds--;
	}

	public static Runnable getClearRunnable(Lock lock) {
		return lock.clearRunnable;
	}

	public static void scheduleClearFor(Lock lock) {
		lock.scheduleClear();
	}

	public static boolean isRestoreMode(Lock lock) {
		return lock.restoreMode;
	}

	public static void handleWrongAttemptFor(Lock lock) {
		lock.handleWrongAttempt();
	}

	public static PrivateMsgBackUpHelper getRestoreHelper(Lock lock) {
		return lock.restoreHelper;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903325);
		initViews();
		// onStart reads passwordSet through this helper, and onStart always runs after onCreate.
		lockHelper = new PrivateSpaceManager(this);
	}

	protected PatternListener patternListener = new LockVerifyListener(this);

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent lets the getIntent calls in onStart see the new extras.
		setIntent(intent);

		// Cleared first so flags missing from the new intent don't keep values from the previous
		// one.
		privateSpaceMode = false;
		threadId = null;
		screenOnForLogin = false;

		readIntentExtras();
	}

	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		// Each flag changes only when its key is present; absent keys keep the current value.
		if (extras != null) {
			if (extras.containsKey("PRIVATE_SPACE_MODE")) {
				privateSpaceMode = getIntent().getBooleanExtra("PRIVATE_SPACE_MODE",
						false);
			}
			if (extras.containsKey("thread_id")) {
				threadId = (IdModel.Id) getIntent().getParcelableExtra("thread_id");
			}
			if (extras.containsKey("SCREENON_FOR_LOGIN")) {
				screenOnForLogin = getIntent().getBooleanExtra("SCREENON_FOR_LOGIN", false);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// The extra is removed once read, so a later onStart with the same intent falls back to
		// normal mode.
		restoreMode = getIntent().getBooleanExtra("PRIVATE_RESTORE_MODE", false);
		getIntent().removeExtra("PRIVATE_RESTORE_MODE");
		if (restoreMode) {
			if (restoreHelper == null) {
				restoreHelper = new PrivateMsgBackUpHelper();
			}
			password = restoreHelper.readPassword();
		}

		else {
			password = LockPrefs.getLockPassword();
		}
		// With no password there is nothing to verify, so the screen closes.
		if (password == null || password.length() == 0) {
			finish();
		}
		fromQQPhonebook = getIntent().getBooleanExtra("FROM_QQPHONEBOOK", false);
		getIntent().removeExtra("FROM_QQPHONEBOOK");
		getIntent().getComponent().getClassName();

		failCount = 0;
		passwordSet = lockHelper.hasHistoryMessages();
		readIntentExtras();
		if (restoreMode) {
			hintView.setText(2131167117);
		}

		else {
			hintView.setText(2131167116);
			// Starts a countdown only if this instance has none running; startLockCountdown itself
			// decides from lockTime whether any time remains.
			if (remainingSeconds <= 0) {
				startLockCountdown();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.reloadOnResume) {
			reloadLayout();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Restore-mode lockouts are not carried over to the next launch.
		if (restoreMode) {
			lockTime = 0;
		}
		finish();
	}

	private void initViews() {
		patternView = (LockPatternView) findViewById(R.id.patternView);
		patternView.setOnPatternListener(patternListener);
		// A stored "1" turns on stealth mode; any other value or no value leaves the default.
		if ("1".equals(LockPrefs.getStringPref("showLine"))) {
			patternView.setInStealthMode(true);
		}

		hintView = (TextView) findViewById(R.id.hintView);
		forgetView = (TextView) findViewById(R.id.forgetView);
		SpannableStringBuilder style = new SpannableStringBuilder("忘记密码？");
		style.setSpan(new UnderlineSpan(), 0, "忘记密码？".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		forgetView.setText(style);
		// Stays hidden until a lockout outside restore mode shows it.
		forgetView.setVisibility(View.INVISIBLE);
		forgetView.setOnClickListener(new LockChangePasswordListener(this));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		reloadLayout();
	}

	private void reloadLayout() {
		// Re-inflating replaces every view, so the fields are rebound and any running lockout is
		// applied again.
		setContentView(2130903325);
		initViews();
		if (remainingSeconds > 0) {
			patternView.disableInput();
			if (!restoreMode) {
				forgetView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// Returning true below consumes back in every branch. Result and restore modes just
			// close. Private space closes, first opening message entry for screen-on login.
			// Otherwise it goes to the phonebook main screen or the home screen.
			if (returnResult || restoreMode) {
				finish();
			} else if (privateSpaceMode) {
				if (screenOnForLogin) {
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.setClassName(this, "com.tencent.qqphonebook.MsgEntryActivity");
					startActivity(intent);
				}
				finish();
			} else {
				Intent intent = new Intent();
				if (fromQQPhonebook) {
					intent.setClass(this, PhoneBookActivity.class);
					intent.setAction(Intent.ACTION_MAIN);
				} else {
					intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
				}
				// A failure to start the target is printed and swallowed.
				try {
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		}
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void handleWrongAttempt() {
		failCount++;
		// Example: the sixth wrong attempt sets remainingSeconds to 15, stamps lockTime, and
		// starts a 15000 ms timer ticking every 1000 ms.
		if (failCount >= maxAttempts) {
			failCount = 0;
			patternView.disableInput();
			if (!restoreMode) {
				forgetView.setVisibility(View.VISIBLE);
			}
			remainingSeconds = lockSeconds;
			lockTime = System.currentTimeMillis();
			LockPasswordErrorTimer mc = new LockPasswordErrorTimer(this, (remainingSeconds * 1000), 1000L);
			mc.start();
		}
	}

	private void startLockCountdown() {
		// Example: a lockout stamped 9 s ago gives elapsed 9, so remainingSeconds becomes 6 and a
		// 6000 ms timer starts. A lockTime of 0 gives a huge elapsed value, so no countdown runs.
		long elapsedSeconds = (System.currentTimeMillis() - lockTime) / 1000;
		if (elapsedSeconds < 15) {
			failCount = 0;
			patternView.disableInput();
			if (!restoreMode) {
				forgetView.setVisibility(View.VISIBLE);
			}
			remainingSeconds = (int) (15 - elapsedSeconds);
			LockRetryCountdownTimer mc = new LockRetryCountdownTimer(this, (remainingSeconds * 1000), 1000L);
			mc.start();
		}
	}

	public void onPatternCorrect() {
		patternView.setDisplayMode(AnswerResult.Correct);
		// In restore mode the restore task runs and this method does not finish the activity;
		// otherwise monitoring stops, the destination is chosen, and unlockTime is stamped after
		// finish.
		if (restoreMode) {
			PrivateMsgRestoreTask task = new PrivateMsgRestoreTask(this, null);
			task.execute(this);
		}

		else {
			AppLockManager.getInstance().stopMonitor();
			if (returnResult) {
				setResult(Activity.RESULT_OK);
			} else if (privateSpaceMode) {
				if (!screenOnForLogin) {
					// A null thread opens the private conversation list; otherwise compose opens
					// for that thread.
					if (threadId == null) {
						PrivateSpaceManager.openConversationList(this);
					} else {
						PrivateSpaceManager.openComposeMsg(this, threadId);
					}
				} else {
					PrivateSpaceManager.markUnlocked();
				}
			}
			finish();
			AppLockManager.unlockTime = System.currentTimeMillis();
		}
	}

	private Runnable clearRunnable = new LockResetRunnable(this);

	private void scheduleClear() {
		// Removing first keeps only one pending reset, 2 seconds after the latest call.
		patternView.removeCallbacks(clearRunnable);
		patternView.postDelayed(clearRunnable, 2000);
	}
}
