package com.tencent.qqphonebook.ui;

import android.app.ActivityGroup;
import android.os.Bundle;

import unnamed.LeakWatcher;
import unnamed.ThemeManager;
import unnamed.ConfiguredActivityDelegate;
import unnamed.BasicActivityDelegate;
import unnamed.DefaultStateHandler;
import unnamed.AlternateDelegateCore;
import unnamed.StandardDelegateCore;
import unnamed.DelegateCallbacks;
import unnamed.DelegateStateHandler;
import unnamed.ActivityDelegate;
import unnamed.DelegateCore;
import unnamed.ActivityHost;
import unnamed.AppRuntime;

/**
 * ActivityGroup variant of the delegate-based activity. It applies the global theme itself,
 * because it does not extend BaseActivity.
 */
public class SuperActivityGroup extends ActivityGroup implements DelegateCallbacks {
	private boolean useWrapper;
	private boolean useAltDelegate;
	protected ActivityDelegate activityDelegate;
	private DelegateStateHandler stateHandler;

	public void onDelegateReady() {
		
	}

	public void onDelegateCreate(Bundle savedInstanceState) {
		
	}

	public void onDelegateDestroy() {
		
	}

	public void onDelegateStart() {
		
	}

	public void onDelegateRestart() {
		
	}

	public void onDelegateSaveState(Bundle savedInstanceState) {
		
	}

	public void onDelegateStop() {
		
	}

	public void onDelegateResume() {
		
	}

	public void onDelegatePause() {
		
	}

	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so that inflated views pick it up.
		setTheme(ThemeManager.getInstance().getThemeStyle());
		super.onCreate(savedInstanceState);
		// Both the delegate and the state handler must exist before any later lifecycle call;
		// onStart and onResume dereference them.
		this.activityDelegate = createDelegate();
		this.stateHandler = createStateHandler();
		this.activityDelegate.onCreate(savedInstanceState);
		LeakWatcher.watch(this);
	}

	protected void onStart() {
		super.onStart();
		this.activityDelegate.onStart();
	}

	protected void onResume() {
		super.onResume();
		this.activityDelegate.onResume();
		this.stateHandler.onDelegateResumed(this.activityDelegate);
	}

	protected void onStop() {
		super.onStop();
		this.activityDelegate.onStop();
	}

	/**
	 * Same construction as SuperActivity: the flags must be set before onCreate to take effect.
	 */
	private ActivityDelegate createDelegate() {
		ActivityHost host = new ActivityHost(this);
		Object delegate;
		if (this.useAltDelegate)
			delegate = new AlternateDelegateCore(this, host);
		else
			delegate = new StandardDelegateCore(this, host);
		if (this.useWrapper)
			return new ConfiguredActivityDelegate(this, AppRuntime.getCoreConfig(), (DelegateCore) delegate);
		return new BasicActivityDelegate(this, (DelegateCore) delegate);
	}

	protected DelegateStateHandler createStateHandler() {
		return new DefaultStateHandler();
	}

	public void setUseAltDelegate(boolean useAltDelegate) {
		this.useAltDelegate = useAltDelegate;
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}
}
