/*
 * Handles item 2 of the filter popup by toggling page size 4: a tap switches to it and reloads,
 * and a tap while already at 4 resets the filter.
 */
package unnamed;

import android.view.View;

import java.util.Date;

class FilterGroupChatClickListener implements View.OnClickListener {
    final ConversationFilterMenu owner;
    final ActionPopup popup;

    FilterGroupChatClickListener(ConversationFilterMenu owner, ActionPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

	@Override
	public void onClick(View v) {
	    if (this.owner.activity.filter.getPageSize() != 4) {
	        this.owner.activity.setFilterActive(true);
	        this.owner.activity.setTitle(2131166452);
	        this.owner.activity.filter.setPageSize(4);
	        // reset comes before reload(false) so the loader starts over for the new page size;
	        // filterChanged records the switch for the activity.
	        this.owner.activity.dataLoader.reset();
	        this.owner.activity.dataLoader.reload(false);
	        this.owner.activity.filterChanged = true;
	        ReportSettings.getInstance().recordEvent(10118, ReportKey.Filter_MsgList_Group_Chat, 1, new Date().getTime(), false);
	    } else {
	        this.owner.activity.resetFilter();
	    }
	    this.owner.activity.titleBar.setIcon(this.owner.activity.getResources().getDrawable(2130837726), this.owner.activity.titleIconListener);
	    this.popup.dismiss();
	}
}
