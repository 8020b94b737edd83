/*
 * Runs on the UI thread with the adapter built by ContactLoaderThread. It toggles the title button
 * and the empty message by row count and from-mode. Then it attaches the adapter and scroll
 * listener, and dismisses the progress dialog.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;
import android.view.View;

class ContactLoadRunnable implements Runnable {

	final ContactLoaderThread loader;
	final RecordListAdapter adapter;

	ContactLoadRunnable(ContactLoaderThread loader, RecordListAdapter adapter) {
		this.loader = loader;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		if (adapter.getCount() == 0) {
			// The title button shows only when there are rows.
			ContactSelectorView.peekTitleButton(loader.view).setVisibility(View.GONE);
			// Each from-mode 1 to 4 picks its own empty message; any other value leaves the
			// message unchanged.
			if (ContactSelectorView.peekFrom(loader.view) == 2) {
				loader.view.showMessage(2131165770);
			} else if (ContactSelectorView.peekFrom(loader.view) == 1) {
				loader.view.showMessage(2131165771);
			} else if (ContactSelectorView.peekFrom(loader.view) == 3) {
				loader.view.showMessage(2131165772);
			} else if (ContactSelectorView.peekFrom(loader.view) == 4) {
				loader.view.showMessage(2131165773);
			}
		} else {
			ContactSelectorView.peekTitleButton(loader.view).setVisibility(View.VISIBLE);
			// From-mode 0 keeps its message even when rows exist; any other mode hides it.
			if (ContactSelectorView.peekFrom(loader.view) != 0) {
				loader.view.hideMessage();
			}
		}
		// The adapter and scroll listener are set in both branches, so an empty list is still
		// bound.
		loader.view.setAdapter(adapter);
		loader.view.getListView().setOnScrollListener(loader.view);
		// Dismisses the dialog last, after the list is ready.
		DialogUtil.dismissDialog();
	}
}
