package com.tencent.qqphonebook.ui.msg;

import android.os.Message;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterPresenter;
import unnamed.ConversationItem;

/**
 * Tab 2 of the main screen, the conversation list. The list itself (loading, search, clicks) is
 * still to be filled in from its helpers; until then the tab lists nothing.
 */
public class TabConversationListActivity extends BaseConversationListActivity {
	/** Set when the host gets a new intent or a message screen asks for a clean state. */
	public static boolean pendingReload;
	public static boolean clearState;

	/** Called by the host's tab click listener when the messages tab is left. */
	public void onLeaveTab() {
	}

	public void refreshData() {
	}

	protected void initData() {
	}

	protected List getContactItems(ConversationItem contact) {
		return new ArrayList();
	}

	public List getSearchResults(String constraint) {
		return new ArrayList();
	}

	protected void onContactClicked(ConversationItem contact) {
	}

	public void handleMessage(Message msg) {
	}

	protected void showSearchEmpty() {
	}

	protected boolean isSearchEmpty() {
		return true;
	}

	protected boolean isInSearchMode() {
		return false;
	}

	public AdapterPresenter getAdapterPresenter() {
		return null;
	}
}
