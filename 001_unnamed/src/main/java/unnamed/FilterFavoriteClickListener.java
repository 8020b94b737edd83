/*
 * Handles item 3 of the filter popup, which switches the list to page size 8.
 */
package unnamed;

import android.view.View;

import java.util.Date;

class FilterFavoriteClickListener implements View.OnClickListener {
    final ConversationFilterMenu owner;
    final ActionPopup popup;

    FilterFavoriteClickListener(ConversationFilterMenu owner, ActionPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

	@Override
	public void onClick(View v) {
	    // Entering the mode reports the event, sets the title, sets page size 8, then resets the
	    // loader before reload(false) so loading starts over, and finally marks filterChanged.
	    if (this.owner.activity.filter.getPageSize() != 8) {
	        this.owner.activity.setFilterActive(true);
	        ReportSettings.getInstance().recordEvent(10049, ReportKey.Enter_Favorite_List, 1, new Date().getTime(), false);
	        this.owner.activity.setTitle(2131166453);
	        this.owner.activity.filter.setPageSize(8);
	        this.owner.activity.dataLoader.reset();
	        this.owner.activity.dataLoader.reload(false);
	        this.owner.activity.filterChanged = true;
	    } else {
	        // At 8 a second tap only scrolls to the top when the list exists. It does not reset
	        // the filter, and both branches clear the title icon.
	        if (this.owner.activity.listView != null) {
	            this.owner.activity.listView.setSelection(0);
	        }
	    }
	    this.owner.activity.titleBar.clearIcon();
	    this.popup.dismiss();
	}
}
