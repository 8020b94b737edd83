package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * "Add field" menu on the old contacts API, over the whole contact_new_data_way list: 0 to 4
 * add a phone, email, IM, postal or organization row, 7 a note row.
 */
public class ExtraFieldClickListener implements AdapterView.OnItemClickListener {

	final ContactEditActivity activity;

	public ExtraFieldClickListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		switch (position) {
		case 0:
			ContactEditActivity.getPhoneTagView(activity).addItem("");
			break;
		case 1:
			ContactEditActivity.getEmailTagView(activity).addItem("");
			break;
		case 2:
			ContactEditActivity.getImTagView(activity).addItem("");
			break;
		case 3:
			ContactEditActivity.getPostalTagView(activity).addItem("");
			break;
		case 4:
			ContactEditActivity.getOrganizationTagView(activity).addItem("");
			break;
		case 7:
			ContactEditActivity.getNoteTagView(activity).addItem("");
			break;
		default:
			break;
		}
	}
}
