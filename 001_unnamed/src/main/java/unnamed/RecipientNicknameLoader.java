/*
 * Runnable that reads the recipient list from the launch intent's extra_recipients extra, gives it
 * to the adapter and notifies the adapter so the list redraws.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.EditRecipientNicknameActivity;

import java.util.ArrayList;

public class RecipientNicknameLoader implements Runnable{

	final EditRecipientNicknameActivity activity;
	
	public RecipientNicknameLoader(EditRecipientNicknameActivity activity) {
		this.activity=activity;
	}
	@Override
	public void run() {
		ArrayList recipients = activity.getIntent().getParcelableArrayListExtra("extra_recipients");
        EditRecipientNicknameActivity.getAdapter(activity).setRecipients(recipients);
        EditRecipientNicknameActivity.getAdapter(activity).notifyDataSetChanged();
	}

}
