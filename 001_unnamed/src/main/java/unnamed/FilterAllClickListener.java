/*
 * Handles item 0 of the filter popup.
 */
package unnamed;

import android.view.View;

class FilterAllClickListener implements View.OnClickListener {
	final ConversationFilterMenu owner;
	final ActionPopup popup;

	FilterAllClickListener(ConversationFilterMenu owner, ActionPopup popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
	    // Below or above page size 7 the filter is switched on and all conversations are shown; at
	    // 7 the filter is reset. In both cases the title icon is replaced and the popup is
	    // dismissed.
	    if (this.owner.activity.filter.getPageSize() != 7) {
	        this.owner.activity.setFilterActive(true);
	        this.owner.activity.showAllConversations();
	    } else {
	        this.owner.activity.resetFilter();
	    }
	    this.owner.activity.titleBar.setIcon(this.owner.activity.getResources().getDrawable(2130837727), this.owner.activity.titleIconListener);
	    this.popup.dismiss();
	}
}
