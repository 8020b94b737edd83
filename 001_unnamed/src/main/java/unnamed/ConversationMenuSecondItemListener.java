/*
 * Handler for item 1 of the conversation options popup: it dismisses the popup, then passes
 * control to the activity's handleSecondMenuItem.
 */
package unnamed;

import android.view.View;

class ConversationMenuSecondItemListener implements View.OnClickListener {
    final ConversationOptionsClickListener owner;
    final ActionPopup popup;

    ConversationMenuSecondItemListener(ConversationOptionsClickListener owner, ActionPopup popup) {
       this.owner = owner;
       this.popup = popup;
    }

	@Override
	public void onClick(View v) {
	    popup.dismiss();
	    this.owner.activity.handleSecondMenuItem();
	}
}
