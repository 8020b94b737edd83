/*
 * Click handler for the conversation list's options button that chooses one of three actions from
 * the activity's filter page size and the engine's connection state. Only when connected, and not
 * at page size 4, does it call the base class, which uses the two-item popup built by createPopup.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;
import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class ConversationOptionsClickListener extends PopupMenuClickListener {
	TabConversationListActivity activity;

	public ConversationOptionsClickListener(TabConversationListActivity activity) {
	     this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	    // Page size 4 is the value FilterGroupChatClickListener sets; at that size the click opens
	    // RecipientsBatchActivity with list type 1 and shows no menu.
	    if (this.activity.filter.getPageSize() == 4) {
	        Intent intent = new Intent(this.activity, RecipientsBatchActivity.class);
	        intent.putExtra("EXTRA_LIST_TYPE", 1);
	        this.activity.startActivity(intent);
	    } else if (MicroMsgEngine.getInstance().isConnected()) {
	        super.onClick(v);
	    } else {
	        MsgUtil.sendSmsToOne(this.activity, "", null, false);
	    }
	}

	@Override
	protected ActionPopup createPopup() {
	    ActionPopup popup = new ActionPopup(this.activity, 2130837646);
	    Resources res = this.activity.getResources();
	    popup.addItem(0, res.getString(2131166184), res.getDrawable(2130838346), new ConversationMenuFirstItemListener(this, popup));
		popup.addItem(1, res.getString(2131166186), res.getDrawable(2130838343), new ConversationMenuSecondItemListener(this, popup));
		return popup;
	}
}
