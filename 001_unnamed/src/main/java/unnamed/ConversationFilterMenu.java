/*
 * Builds and manages the filter popup on the conversation list title bar. createPopup adds four
 * items at indexes 0 to 3, each with its own listener that changes the activity's filter and
 * dismisses the popup. preparePopup adjusts item visibility and the guide badge on the popup from
 * getPopup. The shown, hidden and dismiss callbacks expand or collapse the title bar so that it
 * follows the popup's state.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class ConversationFilterMenu extends PopupMenuClickListener {
	protected TabConversationListActivity activity;

	public ConversationFilterMenu(TabConversationListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ActionPopup createPopup() {
		ActionPopup actionMenu = new ActionPopup(this.activity, 2130837647);
		actionMenu.setOnDismissListener(new FilterMenuDismissListener(this));
		Resources res = this.activity.getResources();
		actionMenu.addItem(0, res.getString(2131166448), res.getDrawable(2130838342), new FilterAllClickListener(this, actionMenu));
		actionMenu.addItem(1, res.getString(2131166451), res.getDrawable(2130838344), new FilterSingleRecipientClickListener(this, actionMenu));
		actionMenu.addItem(2, res.getString(2131166452), res.getDrawable(2130838343), new FilterGroupChatClickListener(this, actionMenu));
		actionMenu.addItem(3, res.getString(2131166453), res.getDrawable(2130838352), new FilterFavoriteClickListener(this, actionMenu));
		return actionMenu;
	}

	@Override
	protected void preparePopup() {
		ActionPopup actionMenu = this.getPopup();
		// Items 1 and 2 appear only while the engine reports a connection, and they are hidden
		// with GONE so they take no space in the popup.
		if (MicroMsgEngine.getInstance().isConnected()) {
			actionMenu.getItem(1).setVisibility(View.VISIBLE);
			actionMenu.getItem(2).setVisibility(View.VISIBLE);
		} else {
			actionMenu.getItem(1).setVisibility(View.GONE);
			actionMenu.getItem(2).setVisibility(View.GONE);
		}
		// Showing the badge on item 3 also stores GUIDE_USER_LOCK_MSG as true and sets the title
		// bar guide state to 1; otherwise the badge is removed so an earlier one does not stay on
		// the item.
		if (this.activity.shouldShowLockGuide()) {
			actionMenu.setItemBottomIcon(3, 2130838738);
			ConfigManager.getInstance().getSettings().putBoolean("GUIDE_USER_LOCK_MSG", true);
			this.activity.titleBar.setGuideState(1);
		} else {
			actionMenu.removeItemBottomIcon(3);
		}
	}

	@Override
	protected void onPopupHidden() {
		this.activity.titleBar.setCollapsed(true);
	}

	@Override
	protected void onPopupShown() {
		this.activity.titleBar.setCollapsed(false);
	}
}
