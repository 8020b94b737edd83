/*
 * Toggles the check box inside a tapped list row and passes the row's position to DialogUtil,
 * whose getCheckedItems is what SelectedItemsConfirmListener reads when the choice is confirmed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class CheckBoxItemClickListener implements AdapterView.OnItemClickListener {

	final ContactDetailActivity activity;

	public CheckBoxItemClickListener(ContactDetailActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		CheckBox machkedTextView = (CheckBox) view
				.findViewById(R.id.list_select_item);

		// A row without a list_select_item check box is ignored, so neither the box nor
		// DialogUtil's record changes.
		if (machkedTextView != null) {
			// 设置相反的状态
			machkedTextView.setChecked(!machkedTextView.isChecked());

			DialogUtil.setItemChecked(position);
		}
	}
}
