/*
 * Toggles the selection of a tapped contact row in a CheckableTextAdapter and mirrors the new
 * state onto that row's check box.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;
import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;

public class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactSelectorView view;
	final CheckableTextAdapter adapter;

	public ContactItemClickListener(ContactSelectorView view, CheckableTextAdapter textAdapter) {
		this.view = view;
		adapter = textAdapter;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Position indexes the adapter's item list directly, so the list must not change between
		// layout and the click.
		SelectableItem item = (SelectableItem) adapter.getItems().get(position);
		item.setSelected(!item.isSelected());
		((CheckBoxView) v.findViewById(2131428607)).setChecked(item.isSelected());
	}
}
