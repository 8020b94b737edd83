/*
 * Popup menu listener for the conversation list whose createPopup returns an ActionPopup built
 * with a layout resource and no items added.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class EmptyConversationMenu extends PopupMenuClickListener {
	TabConversationListActivity activity;

	public EmptyConversationMenu(TabConversationListActivity activity) {
	     this.activity = activity;
	}

	@Override
	protected ActionPopup createPopup() {
	    ActionPopup popup = new ActionPopup(this.activity, 2130837646);
	    this.activity.getResources();
	    return popup;
	}
}
