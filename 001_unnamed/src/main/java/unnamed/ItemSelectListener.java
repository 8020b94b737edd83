package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Name picker of a merged contact: the chosen candidate becomes the contact's name.
 */
public class ItemSelectListener implements AdapterView.OnItemClickListener {

	final ContactEditActivity activity;

	public ItemSelectListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position < 0 || position >= activity.dataItems.size()) {
			return;
		}
		ContactValueItem name = (ContactValueItem) activity.dataItems.get(position);
		activity.entity.setName(name);
		ContactEditActivity.getNameHintView(activity).setText(name.getValue());
	}
}
