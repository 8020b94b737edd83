/*
 * Dialog button listener whose click does nothing, for a button that needs a listener but no
 * action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;

public class ContactSelectorNoopListener implements
		DialogInterface.OnClickListener {

	final ContactSelectorView view;

	public ContactSelectorNoopListener(ContactSelectorView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
