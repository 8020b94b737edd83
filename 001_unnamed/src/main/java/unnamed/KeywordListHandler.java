/*
 * Handler for the keyword list. Message 0 opens a delete confirmation dialog for the keyword row
 * in msg.obj, and any other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;

public class KeywordListHandler extends Handler {

	final KeywordListView view;

	public KeywordListHandler(KeywordListView view) {
		this.view = view;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			return;
		case 0:
			// msg.obj must be an Integer row index; any other type fails the cast.
			int pos = ((Integer) msg.obj).intValue();
			String title = view.getResources().getString(2131165713);
			// The message text puts that keyword's title into the format string from resources.
			String body = String
					.format(view.getResources().getString(2131165714),
							((Bookmark) view.dataList.get(pos)).getTitle());
			CustomAlertDialog alert = new CustomAlertDialog(view.context);
			alert.setMessageGravity(2130838126);
			alert.setTitle(title);
			alert.setMessage(body);
			// The dialog buttons get this handler, so the confirm listener can reach the view and
			// position later.
			alert.setPositiveButton(2131166247, new KeywordDeleteConfirmListener(this, pos));
			alert.setNegativeButton(2131166259, new KeywordDeleteNoopListener(this));
			alert.show();
			return;
		}
	}
}
