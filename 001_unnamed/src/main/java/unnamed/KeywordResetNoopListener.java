/*
 * Dialog button listener with an empty click handler for the cancel side of the keyword reset
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;

public class KeywordResetNoopListener implements
		DialogInterface.OnClickListener {
	final KeywordListView view;

	public KeywordResetNoopListener(KeywordListView keywordListView) {
		view = keywordListView;
	}

	public void onClick(DialogInterface dialog, int which) {

	}
}
