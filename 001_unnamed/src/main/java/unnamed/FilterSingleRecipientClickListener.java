/*
 * Handles item 1 of the filter popup by toggling page size 3: a tap switches to it and reloads,
 * and a tap while already at 3 resets the filter.
 */
package unnamed;

import android.view.View;

import java.util.Date;

class FilterSingleRecipientClickListener implements View.OnClickListener {
    final ConversationFilterMenu owner;
    final ActionPopup popup;

    FilterSingleRecipientClickListener(ConversationFilterMenu conversationFilterMenu, ActionPopup actionMenu) {
        this.owner = conversationFilterMenu;
        this.popup = actionMenu;
    }

	@Override
	public void onClick(View v) {
	    if (this.owner.activity.filter.getPageSize() != 3) {
	        this.owner.activity.setFilterActive(true);
	        this.owner.activity.setTitle(2131166451);
	        this.owner.activity.filter.setPageSize(3);
	        // As with the other filters, reset comes before reload(false), and filterChanged is
	        // set. Both branches then set the same title icon that FilterAllClickListener uses and
	        // dismiss the popup.
	        this.owner.activity.dataLoader.reset();
	        this.owner.activity.dataLoader.reload(false);
	        this.owner.activity.filterChanged = true;
	        ReportSettings.getInstance().recordEvent(10117, ReportKey.Filter_MsgList_Single_Recipient, 1, new Date().getTime(), false);
	    } else {
	        this.owner.activity.resetFilter();
	    }
	    this.owner.activity.titleBar.setIcon(this.owner.activity.getResources().getDrawable(2130837727), this.owner.activity.titleIconListener);
	    this.popup.dismiss();
	}
}
