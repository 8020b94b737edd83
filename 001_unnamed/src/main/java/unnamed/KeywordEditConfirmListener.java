/*
 * Saves an edited keyword title, then rebuilds the keyword list and persists it.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;

public class KeywordEditConfirmListener implements DialogInterface.OnClickListener {

	final KeywordListView view;
	final EditText input;
	final int position;

	public KeywordEditConfirmListener(KeywordListView view, EditText input,
			int position) {
		this.view = view;
		this.input = input;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The text is not trimmed or checked, so an empty title is stored as is.
		String title = input.getText().toString();
		((Bookmark) view.dataList.get(position)).setTitle(title);
		// Rebuilds the keyword list from every row, so its order and length match dataList before
		// setAll persists the whole list.
		KeywordListView.accessKeywords(view).clear();
		for (int i = 0; i < view.dataList.size(); i++) {
			KeywordListView.accessKeywords(view).add(
					((Bookmark) view.dataList.get(i)).getTitle());
		}

		KeywordListView.accessKeyWordDao(view).setAll(KeywordListView.accessKeywords(view));
		// Refreshes the list after saving, so the shown rows match what was stored.
		view.refreshList();
	}

}
