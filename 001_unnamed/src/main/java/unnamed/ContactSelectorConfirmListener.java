/*
 * Confirm button of the selector's dialog: it collects the checked entries and puts them in a
 * result intent with two flags. It then sets RESULT_OK and finishes the host activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;

public class ContactSelectorConfirmListener implements
		DialogInterface.OnClickListener {

	final ContactSelectorView view;
	final CheckableTextAdapter adapter;

	public ContactSelectorConfirmListener(ContactSelectorView contactSelectorView, CheckableTextAdapter textAdapter) {
		view = contactSelectorView;
		adapter = textAdapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stores the checked entries on the view before building the intent, so the view keeps the
		// same list it returns.
		view.selectedList = ((RecordListAdapter) view.getUIAdapter())
				.getCheckedEntries();
		Intent intent = new Intent();
		intent.putStringArrayListExtra("selecteddata", view.selectedList);
		// invokeCollectChecked runs twice, once per index: element 0 fills "block_ring" and
		// element 1 fills "block_message". The returned array needs at least two elements.
		intent.putExtra("block_ring", ContactSelectorView.invokeCollectChecked(view, adapter)[0]);
		intent.putExtra("block_message", ContactSelectorView.invokeCollectChecked(view, adapter)[1]);
		// setResult comes before finish, so the result is delivered to the caller.
		ContactSelectorView.peekActivity(view).setResult(Activity.RESULT_OK, intent);
		ContactSelectorView.peekActivity(view).finish();
	}

}
