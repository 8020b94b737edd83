/*
 * Click handler that opens the message list's context menu.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class MessageViewMenuListener implements View.OnClickListener {

	final MessageView view;

	public MessageViewMenuListener(MessageView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		view.listView.showContextMenu();
	}

}
