/*
 * Confirm button that clears all keywords of the list view.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;

public class KeywordResetListener implements DialogInterface.OnClickListener {

	final KeywordListView view;

	public KeywordResetListener(KeywordListView keywordListView) {
		view = keywordListView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clears through the view's own accessor, so the view's state handling applies.
		KeywordListView.accessClearKeywords(view);
	}

}
