/*
 * List-activity variant of SuperActivity built on BaseListActivity, so the theme, leak
 * registration, in-app flag and caption title come from that base. It creates the same delegate
 * from useAltDelegate and useWrapper in onCreate and forwards every lifecycle call to it after
 * super. Resuming is split out into resumeDelegate, so subclasses can change or defer how the
 * delegate and state handler are resumed.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;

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

public class SuperListActivity extends BaseListActivity implements DelegateCallbacks {
	private boolean useWrapper;
	private boolean useAltDelegate;
	/**
	 * Created in onCreate; any lifecycle method reached before then would dereference null.
	 */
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

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activityDelegate = createDelegate();
		this.stateHandler = createStateHandler();
		this.activityDelegate.onCreate(savedInstanceState);
	}

	public void onStart() {
		super.onStart();
		this.activityDelegate.onStart();
	}

	public void onResume() {
		super.onResume();
		// A subclass that overrides resumeDelegate without calling super skips both the delegate's
		// onResume and the state handler notification.
		resumeDelegate();
	}

	protected void resumeDelegate() {
		this.activityDelegate.onResume();
		this.stateHandler.onDelegateResumed(this.activityDelegate);
	}

	public void onStop() {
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

	public void onPause() {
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

	/**
	 * With useWrapper true and useAltDelegate false, for example, the result is a
	 * ConfiguredActivityDelegate around a StandardDelegateCore, configured with
	 * AppRuntime.getCoreConfig().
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

	/**
	 * Override point for a different DelegateStateHandler; it is called once in onCreate, after
	 * the delegate exists.
	 */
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
