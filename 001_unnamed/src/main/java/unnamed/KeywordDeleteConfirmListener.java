/*
 * Confirm button of the keyword delete dialog built by KeywordListHandler: it removes the keyword
 * at the stored row and refreshes the view.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;

class KeywordDeleteConfirmListener implements DialogInterface.OnClickListener {

	final KeywordListHandler handler;
	final int position;
	
	KeywordDeleteConfirmListener(KeywordListHandler handler, int position) {
		this.handler = handler;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Removes before refresh, so the refreshed view no longer shows the row.
		KeywordListView.accessRemoveKeyword(handler.view, position);
		handler.view.refresh();
	}
}
