package com.tencent.qqphonebook.ui.contact;

/**
 * Tab 1 of the main screen, the contact list. The list itself is still to be filled in from its
 * helpers; until then the tab shows nothing.
 */
public class TabContactActivity extends SearchContactListActivity {
	/** Flags the host and other screens set for the next time the list shows. */
	public static boolean pendingGroupReload;
	public static boolean needsRefresh;
	public static boolean clearState;
	/** Set while the contact tab shows the "set your photo" bar (TipsPresenter.checkPhotoBarTip). */
	public static boolean skipNextResume;

	/** Called by the host's tab click listener when the contact tab is left. */
	public void clearSearchState() {
	}
}
