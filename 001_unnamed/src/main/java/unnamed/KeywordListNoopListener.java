/*
 * Dialog button listener with an empty click handler, for a button that only needs a listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;

public class KeywordListNoopListener implements DialogInterface.OnClickListener {

	final KeywordListView view;

	public KeywordListNoopListener(KeywordListView view) {
		this.view = view;
	}

	public void onClick(DialogInterface dialog, int which) {
	}

}
