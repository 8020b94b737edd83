/*
 * Done button of the contact selector: it returns the checked entries at once, or first opens the
 * select dialog.
 */
package unnamed;

import android.content.Intent;
import android.app.Activity;
import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;

public class ContactSelectorDoneListener implements View.OnClickListener {

	final ContactSelectorView view;

	public ContactSelectorDoneListener(ContactSelectorView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.selectedList = ((RecordListAdapter) view.getUIAdapter())
				.getCheckedEntries();
		// Finishes directly when the type is not 0 or nothing is checked. For example, type 0 with
		// 3 checked entries opens the dialog instead; type 0 with none checked returns an empty
		// list.
		if ((ContactSelectorView.peekType(view) != 0)
				|| (view.selectedList.size() <= 0)) {
			Intent intent = new Intent();
			intent.putStringArrayListExtra("selecteddata", view.selectedList);
			(ContactSelectorView.peekActivity(view)).setResult(Activity.RESULT_OK, intent);
			(ContactSelectorView.peekActivity(view)).finish();
		} else {
			view.openSelectDialog();
		}
	}

}
