package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Merge mode of the editor: loads every contact to merge off the UI thread and merges them into
 * one (ContactMerger.mergeContactInfos). The first contact is the one that is kept; the names of
 * all of them become the name candidates.
 */
public class LoadContactsTask extends ActivityBackgroundTask {

	final ContactEditActivity activity;

	public LoadContactsTask(ContactEditActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		int[] ids = (int[]) params[0];
		List contacts = new ArrayList();
		for (int i = 0; i < ids.length; i++) {
			ContactData contact = ContactMerger.loadContact(ids[i]);
			if (contact != null) {
				contact.setContactId(ids[i]);
				contacts.add(contact);
			}
		}
		if (contacts.size() == 0) {
			activity.originalEntity = new ContactData();
			activity.entity = activity.originalEntity.copy();
			return Integer.valueOf(0);
		}
		AtomicReference current = new AtomicReference();
		AtomicReference merged = new AtomicReference();
		AtomicReference names = new AtomicReference();
		ContactMerger.mergeContactInfos(contacts, current, merged, names);
		activity.originalEntity = (ContactData) current.get();
		activity.entity = (ContactData) merged.get();
		if (names.get() != null) {
			activity.dataItems = (List) names.get();
		}
		return Integer.valueOf(contacts.size());
	}

	@Override
	protected void onPostExecute(Activity context, Object result) {
		ContactEditActivity.callBindViews(activity);
		ContactEditActivity.callProcessExtraActions(activity);
	}
}
