/*
 * Handler for item 0 of the conversation options popup: it dismisses the popup first, then starts
 * composing an SMS to one recipient with an empty string, null and false.
 */
package unnamed;

import android.view.View;

class ConversationMenuFirstItemListener implements View.OnClickListener {
    final ConversationOptionsClickListener owner;
    final ActionPopup popup;

    ConversationMenuFirstItemListener(ConversationOptionsClickListener owner, ActionPopup popup) {
    	this.owner = owner;
    	this.popup = popup;
    }

	@Override
    public void onClick(View v) {
        this.popup.dismiss();
        MsgUtil.sendSmsToOne(this.owner.activity, "", null, false);
    }
}
