package com.tencent.qqphonebook.ui.dial;

import com.tencent.qqphonebook.ui.BaseActivity;

/**
 * Tab 0 of the main screen, the dialer. The dial screen itself (dial pad, call log, T9 search)
 * is still to be filled in from its helpers; until then the tab shows nothing.
 */
public class TabDialActivity extends BaseActivity {
	/** Set when the host gets a new intent or a message screen asks for a clean state. */
	public static boolean pendingReload;
	public static boolean clearState;

	/** Called by the host's tab click listener when the dial tab is left. */
	public void onLeaveTab() {
	}

	/** The host's extra dial keys (shown on tab 0 of dual-SIM devices). */
	public void onDigitOneClick() {
	}

	public void onDigitTwoClick() {
	}

	public void onDigitThreeClick() {
	}
}
