package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.Set;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Group dialog: tapping a group puts the contact in it or takes it out.
 */
public class ContactEditGroupItemClickListener implements AdapterView.OnItemClickListener {

	final ContactEditActivity activity;

	public ContactEditGroupItemClickListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof SelectionItem)) {
			return;
		}
		SelectionItem group = (SelectionItem) item;
		group.toggleChecked();
		Set ids = ContactEditActivity.getSelectedGroupIds(activity);
		if (group.isChecked()) {
			ids.add(Integer.valueOf(group.getId()));
		} else {
			ids.remove(Integer.valueOf(group.getId()));
		}
		// The rows are drawn from the items' checked state.
		if (parent.getAdapter() instanceof BaseAdapter) {
			((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
		}
	}
}
