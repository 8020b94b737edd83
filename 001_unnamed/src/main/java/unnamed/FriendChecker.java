package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Finds out which phone numbers belong to users of the service ("friend check"): the numbers,
 * as contact ids (PhoneFormatter.parseContactId), go to the server through
 * MicroMsgEngine.deliverMessages; FriendCheckManager counts the answers, saves the numbers
 * already checked and gives up after its timeout.
 */
public class FriendChecker implements CheckResultListener, DialogInterface.OnClickListener {

	private final Context context;

	public FriendChecker(Context context) {
		this.context = context;
	}

	/**
	 * Run when the main screen comes back: while logged in, checks the contacts' numbers that
	 * were not checked before (all of them the first time).
	 */
	public void autoCheckFriend() {
		if (!MicroMsgEngine.getInstance().isLoggedIn() || FriendCheckManager.getInstance().isRunning()) {
			return;
		}
		ArrayList all = collectContactNumbers();
		if (all.isEmpty()) {
			return;
		}
		AtomicReference fresh = new AtomicReference();
		FriendCheckManager.getInstance().diffContacts(all, fresh, null);
		ArrayList toCheck = fresh.get() != null ? (ArrayList) fresh.get() : all;
		FriendCheckManager.getInstance().saveContacts(all);
		if (!toCheck.isEmpty()) {
			startCheck(toCheck);
		}
	}

	/**
	 * Asks the user before checking the numbers of all contacts; iconRes is the dialog's message
	 * icon.
	 */
	public void showCheckFriendDialog(String title, String message, int iconRes, int mode) {
		CustomAlertDialog dialog = new CustomAlertDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setMessageGravity(iconRes);
		dialog.setPositiveButton(R.string.ok_button, this);
		dialog.setNegativeButton(R.string.cancel_button, null);
		dialog.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			ArrayList all = collectContactNumbers();
			if (!all.isEmpty()) {
				FriendCheckManager.getInstance().saveContacts(all);
				startCheck(all);
			}
		}
	}

	/**
	 * Checks the given phone numbers (text), e.g. those of a contact just saved.
	 */
	public void startCheckInNetwork(ArrayList phones) {
		if (phones == null) {
			return;
		}
		ArrayList numbers = new ArrayList();
		for (Iterator it = phones.iterator(); it.hasNext();) {
			long number = PhoneFormatter.parseContactId((String) it.next());
			if (number != 0L && !numbers.contains(Long.valueOf(number))) {
				numbers.add(Long.valueOf(number));
			}
		}
		if (!numbers.isEmpty()) {
			startCheck(numbers);
		}
	}

	private void startCheck(ArrayList numbers) {
		FriendCheckManager manager = FriendCheckManager.getInstance();
		manager.startCheck();
		manager.setTotalPacketCount(numbers.size());
		manager.setCallback(this);
		manager.startTimeoutCheck();
		MicroMsgEngine.getInstance().deliverMessages(this, numbers, false);
	}

	/** The numbers of all cached contacts, as contact ids, each once. */
	private ArrayList collectContactNumbers() {
		Set numbers = new LinkedHashSet();
		Map contacts = ContactEngine.getInstance().getContacts();
		if (contacts == null) {
			return new ArrayList();
		}
		for (Iterator it = contacts.values().iterator(); it.hasNext();) {
			List tags = ((RecordEntry) it.next()).getNumbers();
			if (tags == null) {
				continue;
			}
			for (int i = 0; i < tags.size(); i++) {
				TagItem tag = (TagItem) tags.get(i);
				long number = tag == null ? 0L : PhoneFormatter.parseContactId(tag.text);
				if (number != 0L) {
					numbers.add(Long.valueOf(number));
				}
			}
		}
		return new ArrayList(numbers);
	}

	/** New friends change how contacts are shown, so the contact list is redrawn. */
	@Override
	public void onCheckResult(ExchangeResult result, int successCount) {
		if (result == ExchangeResult.SUCCEED && successCount > 0) {
			ContactEngine.getInstance().notifyCacheChanged();
		}
	}
}
