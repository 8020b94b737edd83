package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Account picker: the chosen account (name and type) is where the contact is saved; the empty
 * "," account is the phone's local account.
 */
public class GroupSelectClickListener implements AdapterView.OnItemClickListener {

	final ContactEditActivity activity;
	final List accounts;

	public GroupSelectClickListener(ContactEditActivity activity, List accounts) {
		this.activity = activity;
		this.accounts = accounts;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (accounts == null || position < 0 || position >= accounts.size()) {
			return;
		}
		ContactAccount account = (ContactAccount) accounts.get(position);
		if (",".equals(account.getNameAndType())) {
			ContactEditActivity.setAccountName(activity, null);
			ContactEditActivity.setAccountType(activity, null);
			ContactEditActivity.getAccountItemView(activity).setContentText(R.string.contact_local_content);
		} else {
			ContactEditActivity.setAccountName(activity, account.getName());
			ContactEditActivity.setAccountType(activity, account.getType());
			ContactEditActivity.getAccountItemView(activity).setContentText(account.getName());
		}
	}
}
