/*
 * Runs the contact merge when any message reaches the looper given at construction, then closes
 * the merge screen. It passes the activity's pending contacts, the adapter's checked states and
 * the activity's progress handler to ContactMerger.mergeContacts, which returns a count. Unless
 * the merge was cancelled, it dismisses the dialog, reports success, and either opens
 * MergeContactActivity when merge groups remain or shows the count in a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.AutoMergeContactActivity;
import com.tencent.qqphonebook.ui.MergeContactActivity;

import java.util.Date;
import com.tencent.qqphonebook.R;

public class AutoMergeResultHandler extends Handler {
	final AutoMergeContactActivity activity;

	public AutoMergeResultHandler(AutoMergeContactActivity activity,
			Looper mainLooper) {
		super(mainLooper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		final int flag = ContactMerger.mergeContacts(
				this.activity.mergeContacts,
				this.activity.mergeAdapter.checkedStates, activity.getContentResolver(),
				this.activity.handler);
		// The reference is dropped once merged. The preference below is stored even if the merge
		// was cancelled.
		this.activity.mergeContacts = null;
		if (flag > 0) {
			ConfigManager.getInstance().getSettings().putBoolean("contacts_merge_or_not", true);
		}
		if (!ContactMerger.isMergeCancelled()) {
			DialogUtil.dismissDialog();
			if (flag > 0) {
				ReportSettings.getInstance().recordEvent(10173,
						ReportKey.MERGE_CONTACT_SUCCESS_COUNT, 1,
						(new Date()).getTime(), false);
			}
			// Example: flag 3 with leftover groups opens MergeContactActivity with num=3. Flag 3
			// with no groups shows the toast. Flag 0 with no groups only finishes.
			if (ContactMerger.getMergeGroups() != null
					&& ContactMerger.getMergeGroups().size() > 0) {
				Intent intent = new Intent(this.activity,
						MergeContactActivity.class);
				intent.putExtra("num", flag);
				this.activity.startActivity(intent);
			} else if (flag > 0) {
				Toast.makeText(
						activity,
						activity.getString(R.string.merge_complete,
								new Object[] { Integer.valueOf(flag) }), Toast.LENGTH_LONG)
						.show();
			}
			this.activity.finish();
		}
	}

}
