/*
 * Handles clicks on the face tab. A String item is inserted into the compose input at the cursor,
 * a null item with one fixed id sends a delete key instead, and every click ends by calling
 * setSendEnabled(false).
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.Date;

class SmileyManagerItemClickListener implements AdapterView.OnItemClickListener {

	final SmileyManager owner;

	SmileyManagerItemClickListener(SmileyManager owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The item at the position must be a String or null, or this cast throws
		// ClassCastException.
		String shortCut = (String) parent.getItemAtPosition(position);

		if (shortCut != null) {
			((CombineComposeMsgActivity) owner.activity).addDummyMessages();
			int start = owner.activity.inputEdit
					.getSelectionStart();

			owner.activity.inputEdit.getText().insert(start, shortCut);
			int end = start + shortCut.length();
			// If the text after insertion is shorter than start plus the shortcut length, for
			// instance because an input filter trimmed it, everything from start to the end of the
			// text is deleted; otherwise the cursor moves past the inserted text.
			if (end > owner.activity.inputEdit.getText().length()) {
				owner.activity.inputEdit.getText()
						.delete(start,
								owner.activity.inputEdit
										.getText().length());
			} else {
				owner.activity.inputEdit.setSelection(end);
			}
		} else {
			// A null item with this id is logged as a delete click, and a KEYCODE_DEL key-down
			// removes one character just as the hardware key would.
			if (parent.getItemIdAtPosition(position) == 2130837745L) {
				ReportSettings.getInstance().recordEvent(10281,
						ReportKey.Click_Face_Delete, 1,
						new Date().getTime(), false);
				KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DEL);
				owner.activity.inputEdit.onKeyDown(
						KeyEvent.KEYCODE_DEL, keyEventDown);
			}
		}
		owner.activity.setSendEnabled(false);
	}
}
