/*
 * Maps a tap on the add-field list to a new empty entry in the editor: positions 0 to 5 add to the
 * phone, email, IM, postal, organization and note tag views in that order, and other positions do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

public class ContactEditItemClickListener implements AdapterView.OnItemClickListener {

	final ContactEditActivity activity;

	public ContactEditItemClickListener(ContactEditActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The list's row order must match this mapping; e.g. a tap on position 3 adds an empty
		// postal entry.
		if(position == 0) {
			ContactEditActivity.getPhoneTagView(activity).addItem("");
		} else
		if(position == 1) {
			ContactEditActivity.getEmailTagView(activity).addItem("");
		} else
		if(position == 2) {
			ContactEditActivity.getImTagView(activity).addItem("");
		} else
		if(position == 3) {
			ContactEditActivity.getPostalTagView(activity).addItem("");
		} else
		if(position == 4) {
			ContactEditActivity.getOrganizationTagView(activity).addItem("");
		} else
		if(position == 5) {
			ContactEditActivity.getNoteTagView(activity).addItem("");
		}
	}
}
