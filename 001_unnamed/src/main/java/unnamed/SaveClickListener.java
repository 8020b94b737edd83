package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Save button of the editor. A new contact is inserted; an edited contact is written over the
 * loaded one; in merge mode the merged data is written over the first contact and the other
 * merged contacts are deleted. A saved contact's numbers then go to the friend check and, for a
 * focused contact, to its shortcut; the editor closes with RESULT_OK and "extra_contact_id".
 */
public class SaveClickListener implements View.OnClickListener {

	final ContactEditActivity activity;

	public SaveClickListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!ContactEditActivity.callValidateName(activity)) {
			return;
		}
		ContactData entity = ContactEditActivity.callBuildEntityFromForm(activity);
		if (entity == null) {
			return;
		}
		CallRecordDao dao = activity.contactConfig != null ? activity.contactConfig : CallRecordDao.getInstance();
		boolean saved;
		// editMode: 0 new, 1 edit, 2 merge.
		if (activity.editMode == 0) {
			long id = dao.insertRecord(entity);
			saved = id > 0;
			if (saved) {
				entity.setContactId((int) id);
			}
		} else {
			saved = dao.syncRecords(activity.originalEntity, entity, new AtomicBoolean(false));
			int[] mergeIds = ContactEditActivity.getMergeContactIds(activity);
			if (saved && activity.editMode == 2 && mergeIds != null) {
				int keptId = activity.originalEntity != null ? activity.originalEntity.getContactId() : entity.getContactId();
				List others = new ArrayList();
				for (int i = 0; i < mergeIds.length; i++) {
					if (mergeIds[i] != keptId) {
						others.add(String.valueOf(mergeIds[i]));
					}
				}
				if (others.size() > 0) {
					dao.deleteByIds((String[]) others.toArray(new String[others.size()]));
				}
			}
		}
		if (!saved) {
			ToastUtils.showToastResWithDuration(R.string.common_add_failed, Toast.LENGTH_SHORT);
			return;
		}
		// An added or edited contact is a change for the backup tip, as ContactEngine counts deletions.
		ConfigStore counts = ConfigManager.getInstance().getConfigStore();
		String counter = activity.editMode == 0 ? ConfigKey.CONTACTS_ADD_COUNT : ConfigKey.CONTACTS_MODIFY_COUNT;
		counts.putInt(counter, counts.getInt(counter) + 1);
		counts.putInt(ConfigKey.CONTACTS_CHANGE_COUNT, counts.getInt(ConfigKey.CONTACTS_CHANGE_COUNT) + 1);
		ContactEngine.getInstance().scheduleCacheReload();
		ContactEditActivity.callCheckFriends(activity, entity);
		ContactEditActivity.callUploadPhones(activity, entity);
		Intent result = new Intent();
		result.putExtra("extra_contact_id", (long) entity.getContactId());
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
