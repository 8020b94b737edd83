/*
 * Confirm button of the remove dialog built by KeywordItemClickListener, which removes the keyword
 * at the stored row.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;

class KeywordRemoveListener implements DialogInterface.OnClickListener {

	final KeywordItemClickListener listener;
	final int position;

	KeywordRemoveListener(KeywordItemClickListener listener,
			int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reaches the list view through the creating listener; no refresh call follows here.
		KeywordListView.accessRemoveKeyword(listener.view, position);

	}

}
