/*
 * Handles a tap in a keyword context-menu dialog. The tapped Highlight's start value chooses the
 * action: 1 opens the edit dialog and 2 asks to confirm removal. Any other value does nothing. The
 * menu dialog is dismissed in every case.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;

import java.util.ArrayList;

public class KeywordItemClickListener implements AdapterView.OnItemClickListener {

	final KeywordListView view;
	final ArrayList items;
	final CustomAlertDialog dialog;

	public KeywordItemClickListener(KeywordListView view, ArrayList list,
			CustomAlertDialog dialog) {
		this.view = view;
		items = list;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Highlight item = (Highlight) items.get(position);
		// Two indexes are in play: position picks the menu entry, while pos is the keyword row the
		// menu was opened on.
		int pos = view.getContextItemPosition();
		switch (item.start) {
		case 1:
			KeywordListView.accessShowEditDialog(view, pos);
			break;
		case 2:
			// Fills the keyword's title into the format string from resources, giving the confirm
			// message.
			String title = String.format(KeywordListView.accessContext(view)
					.getResources().getString(2131165639), ((Bookmark) view.dataList.get(pos)).getTitle());
			CustomAlertDialog alert = new CustomAlertDialog(view.context);
			alert.setMessageGravity(2130838126);
			alert.setTitle(2131165715);
			alert.setMessage(title);
			// The buttons carry pos, so the keyword is removed only if the user confirms.
			alert.setPositiveButton(2131166247, new KeywordRemoveListener(this, pos));
			alert.setNegativeButton(2131166259, new KeywordRemoveNoopListener(this));
			alert.show();
		}
		// Dismissing after the switch closes the menu for every choice, including unmatched ones.
		dialog.dismiss();
	}

}
