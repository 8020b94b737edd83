/*
 * Handles a pick in a list-preference dialog. It stores the index, updates the summary and
 * notifies the callback. It then checks the row's check box and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.tencent.qqphonebook.component.qqpimsecure.view.ListPreferenceView;

public class ListPreferenceItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final ListPreferenceView preference;
	final CustomAlertDialog dialog;

	public ListPreferenceItemClickListener(ListPreferenceView view,CustomAlertDialog dialog2) {
		preference = view;
		dialog = dialog2;
	}

	@Override
	public void onItemClick(AdapterView parent, View child, int position,
			long id) {
		// The index is stored first, because getSelectedValue below reads the value for the new
		// index.
		ListPreferenceView.setSelectedIndex(preference, position);
		if (ListPreferenceView.getEntries(preference) != null) {
			// No entries means the summary is left unchanged; entries shorter than the list would
			// throw here.
			preference.setSummary(ListPreferenceView.getEntries(preference)[position]);
		}
		if (preference.callback != null) {
			// The boolean returned by onValueChosen is ignored; the pick stands whatever the
			// callback returns.
			preference.callback.onValueChosen(
					preference,
					ListPreferenceView.getSelectedValue(preference));
		}
		((CheckBox) child.findViewById(2131427627)).setChecked(true);
		// Dismisses last, after every update, so the dialog closes once the pick is fully handled.
		dialog.dismiss();
	}

}
