/*
 * ActivityGroup variant of SuperActivity, with the same delegate setup and lifecycle forwarding.
 * Because it does not extend BaseActivity, onCreate applies the ThemeManager theme itself before
 * super.onCreate and registers with LeakWatcher at the end. BaseActivity's portrait lock, caption
 * title handling and ScreenDisplayManager flag are absent here.
 */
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

public class SuperActivityGroup extends ActivityGroup implements DelegateCallbacks {
	/**
	 * These flags are read only when onCreate builds the delegate, so set them through the setters
	 * before onCreate; later changes do not affect the existing delegate.
	 */
	private boolean useWrapper;
	private boolean useAltDelegate;
	protected ActivityDelegate activityDelegate;
	private DelegateStateHandler stateHandler;

	public void onActivityPostCreate(Bundle savedInstanceState) {
		
	}

	public void onActivityCreate(Bundle savedInstanceState) {
		
	}

	public void onActivityDestroy() {
		
	}

	public void onActivityStart() {
		
	}

	public void onActivityRestart() {
		
	}

	public void onActivitySaveState(Bundle savedInstanceState) {
		
	}

	public void onActivityStop() {
		
	}

	public void onActivityResume() {
		
	}

	public void onActivityPause() {
		
	}

	public void onActivityPostResume() {
		
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, because a theme has to be in place before views are inflated.
		setTheme(ThemeManager.getInstance().getThemeStyle());
		super.onCreate(savedInstanceState);
		this.activityDelegate = createDelegate();
		this.stateHandler = createStateHandler();
		this.activityDelegate.onCreate(savedInstanceState);
		// Registered after the delegate has been created and given onCreate.
		LeakWatcher.watch(this);
	}

	protected void onStart() {
		super.onStart();
		this.activityDelegate.onStart();
	}

	protected void onResume() {
		super.onResume();
		this.activityDelegate.onResume();
		// The state handler is notified only after the delegate has resumed.
		this.stateHandler.onDelegateResumed(this.activityDelegate);
	}

	protected void onStop() {
		super.onStop();
		this.activityDelegate.onStop();
	}

	protected void onRestart() {
		super.onRestart();
		this.activityDelegate.onRestart();
	}

	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		this.activityDelegate.onPostCreate(savedInstanceState);
	}

	protected void onPostResume() {
		super.onPostResume();
		this.activityDelegate.onPostResume();
	}

	protected void onPause() {
		super.onPause();
		this.activityDelegate.onPause();
	}

	protected void onDestroy() {
		super.onDestroy();
		this.activityDelegate.onDestroy();
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.activityDelegate.onSaveInstanceState(outState);
	}

	private ActivityDelegate createDelegate() {
		// AlternateDelegateCore is chosen when useAltDelegate is true, else StandardDelegateCore.
		// With both flags false, for example, the result is a BasicActivityDelegate around a
		// StandardDelegateCore.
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
