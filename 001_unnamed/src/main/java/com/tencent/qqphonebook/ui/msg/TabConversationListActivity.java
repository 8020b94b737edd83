package com.tencent.qqphonebook.ui.msg;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseConversationListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.TabConversationNewSmsClickListener;
import unnamed.AppLockManager;
import unnamed.BackgroundStore;
import unnamed.ConfigManager;
import unnamed.ConversationFilterMenu;
import unnamed.ConversationListEntry;
import unnamed.ConversationOptionsClickListener;
import unnamed.DialogBuilder;
import unnamed.GroupTitleBar;
import unnamed.HideClickListener;
import unnamed.MatchStrategy;
import unnamed.MsgUtil;
import unnamed.ServiceLocator;
import unnamed.TabRefreshRunnable;
import unnamed.ThreadId;

/**
 * Tab 2 of the main screen, the conversation list: the threads of the SMS store and the app's own
 * store (through the message engine), newest first, with their unread and draft state; a tap opens
 * the thread in the compose screen, the new-message button an empty compose screen.
 */
public class TabConversationListActivity extends BaseConversationListActivity {
	/** Set when the host gets a new intent or a message screen asks for a clean state. */
	public static boolean pendingReload;
	public static boolean clearState;
	/** Set when a screen was opened from the status-bar notification. */
	public static boolean openedFromStatusBar;
	public static boolean fromStatusBar;
	/** Set by screens that changed the stores behind the list (interception, private space). */
	public static boolean needReload;

	/** The title: a tap drops down the filter menu (all, single recipient, group chat, favorite). */
	public GroupTitleBar titleBar;
	/** The engine behind the list; its page size is the shown conversation type (7 all, 3, 4, 8 favorite). */
	public MatchStrategy filter;
	/** The title's icon button: new message, or new group chat while group chats show. */
	public View.OnClickListener titleIconListener;
	public boolean filterChanged;
	private boolean filterActive;

	private View tipView;
	private boolean searchMode;
	private List searchResults = new ArrayList();

	public static View getTipView(TabConversationListActivity activity) {
		return activity.tipView;
	}

	public static TabConversationListActivity getActionHelper(TabConversationListActivity activity) {
		return activity;
	}

	/** The list load found nothing: the empty tip shows, hint being the time the load ended. */
	public static void onLoadResult(TabConversationListActivity activity, boolean empty, long hint) {
		if (empty && activity.tipView != null) {
			activity.tipView.setVisibility(View.VISIBLE);
		}
	}

	public void setFilterActive(boolean active) {
		filterActive = active;
	}

	/** Shows the conversations of every type (7). */
	public void showAllConversations() {
		setTitle(2131166448);
		filter.setPageSize(7);
		dataLoader.reset();
		dataLoader.reload(false);
		filterChanged = true;
	}

	/** Picking the shown filter again returns to all conversations. */
	public void resetFilter() {
		setFilterActive(false);
		showAllConversations();
	}

	/** The favorite item shows the lock guide's icon until the guide was seen once. */
	public boolean shouldShowLockGuide() {
		return !ConfigManager.getInstance().getSettings().getBoolean("GUIDE_USER_LOCK_MSG", false);
	}

	/** The options popup's second item (the group-chat icon): the recipients list for a group chat. */
	public void handleSecondMenuItem() {
		Intent intent = new Intent(this, RecipientsBatchActivity.class);
		intent.putExtra("EXTRA_LIST_TYPE", 1);
		startActivity(intent);
	}

	/** New-message button: an empty compose screen. */
	public void onNewSmsClick() {
		startActivity(new Intent(this, CombineComposeMsgActivity.class));
	}

	/** The conversations of the SMS store. */
	public BackgroundStore getBackgroundStore() {
		return (BackgroundStore) ServiceLocator.get("MsgConvManager");
	}

	/** Runs the reload a screen asked for while the tab was hidden. */
	public void runPending() {
		if (pendingReload || needReload || clearState) {
			pendingReload = false;
			needReload = false;
			if (clearState) {
				clearState = false;
				resetSearchFocus();
			}
			refreshData();
		}
	}

	/** Called by the host's tab click listener when the messages tab is left. */
	public void onLeaveTab() {
		resetSearchFocus();
	}

	@Override
	public void onStart() {
		super.onStart();
		// A screen in the lock scope asks for the pattern when it comes in front.
		AppLockManager.getInstance().checkActivityLock(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		uiHandler.post(new TabRefreshRunnable(this));
	}

	public void refreshData() {
		if (dataLoader != null) {
			dataLoader.startLoading();
		}
	}

	protected void initData() {
		titleIconListener = new ConversationOptionsClickListener(this);
		DialogBuilder builder = new DialogBuilder(this)
				.setLayout(R.layout.tab_conversation_list)
				.setRightButton(true, getResources().getDrawable(2130837727), titleIconListener);
		setContentView(builder.build());
		// The title bar's button, hidden while the search bar shows (as in the private list).
		toolbarView = builder.getRightButton();
		contactSource = MatchStrategy.getEngine();
		filter = (MatchStrategy) contactSource;
		titleBar = (GroupTitleBar) findViewById(R.id.caption_text);
		titleBar.iconView = toolbarView;
		titleBar.setOnClickListener(new ConversationFilterMenu(this));
		setTitle("\u4fe1\u606f");
		tipView = findViewById(R.id.conversation_list_top_tip);
		tipView.setOnClickListener(new HideClickListener(this));
		findViewById(R.id.fab_newsms).setOnClickListener(new TabConversationNewSmsClickListener(this));
	}

	/** The addresses of the conversation. */
	protected List getContactItems(ConversationListEntry contact) {
		List recipients = MsgUtil.getConvRecipients(contact.getThreadId());
		return recipients != null ? recipients : new ArrayList();
	}

	/** Conversations whose addresses or snippet hold the text. */
	public List getSearchResults(String constraint) {
		List result = new ArrayList();
		if (!TextUtils.isEmpty(constraint)) {
			List found = contactSource.queryConvs(constraint, 0);
			if (found != null) {
				for (Iterator it = found.iterator(); it.hasNext();) {
					result.add(it.next());
				}
			}
		}
		searchMode = !TextUtils.isEmpty(constraint);
		searchResults = result;
		return result;
	}

	protected void onContactClicked(ConversationListEntry contact) {
		List addresses = getContactItems(contact);
		String address = addresses.isEmpty() ? null : (String) addresses.get(0);
		// The "-10002" thread holds the system messages (deleting it clears them too).
		openConversation(ThreadId.valueOf(contact.getThreadId().getId()), "-10002".equals(address), null, address,
				address != null);
	}

	public void handleMessage(Message msg) {
		if (msg.what == 74) {
			refreshData();
		}
	}

	protected void showSearchEmpty() {
		emptyButton.setVisibility(View.GONE);
		emptyText.setText(R.string.all_empty_search_tip);
	}

	protected boolean isSearchEmpty() {
		return searchMode && searchResults.isEmpty();
	}

	protected boolean isInSearchMode() {
		return searchMode;
	}

	/** The conversation cache behind the list (the combined conversation manager). */
	public BackgroundStore getAdapterPresenter() {
		return (BackgroundStore) ServiceLocator.get("MsgConvManager");
	}
}
