/*
 * Background thread that builds a RecordListAdapter from the selector's data list, from-mode, type
 * and check states. It then hands the adapter to the UI thread through ContactLoadRunnable. Only
 * from-modes 1 to 4 produce an adapter; any other value ends the thread without posting anything.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;

public class ContactLoaderThread extends Thread {

	final ContactSelectorView view;

	public ContactLoaderThread(ContactSelectorView view, String string) {
		super(string);
		this.view = view;
	}

	@Override
	public void run() {
		RecordListAdapter adapter = null;
		// All four branches pass the same arguments, so from-mode only decides whether an adapter
		// is built at all.
		if (ContactSelectorView.peekFrom(view) == 1) {
			adapter = new RecordListAdapter(view.context, view.dataList,
					ContactSelectorView.peekFrom(view),
					ContactSelectorView.peekType(view),
					ContactSelectorView.peekCheckStates(view));
		} else if (ContactSelectorView.peekFrom(view) == 2) {
			adapter = new RecordListAdapter(view.context, view.dataList,
					ContactSelectorView.peekFrom(view),
					ContactSelectorView.peekType(view),
					ContactSelectorView.peekCheckStates(view));
		} else if (ContactSelectorView.peekFrom(view) == 3) {
			adapter = new RecordListAdapter(view.context, view.dataList,
					ContactSelectorView.peekFrom(view),
					ContactSelectorView.peekType(view),
					ContactSelectorView.peekCheckStates(view));
		} else if (ContactSelectorView.peekFrom(view) == 4) {
			adapter = new RecordListAdapter(view.context, view.dataList,
					ContactSelectorView.peekFrom(view),
					ContactSelectorView.peekType(view),
					ContactSelectorView.peekCheckStates(view));
		} else {
			// Nothing is posted in this case, so ContactLoadRunnable never runs: no adapter is set
			// and the dialog is not dismissed here.
			return;
		}
		// View work must happen on the UI thread, so the adapter is passed through runOnUiThread
		// instead of being set from this thread.
		ContactSelectorView.peekActivity(view).runOnUiThread(
				new ContactLoadRunnable(this, adapter));
	}

}
