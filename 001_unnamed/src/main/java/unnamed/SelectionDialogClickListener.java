package unnamed;

import android.content.DialogInterface;

import java.util.List;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Ringtone dialog buttons: OK makes the selected ringtone the contact's ringtone and shows its
 * title; either button stops the preview.
 */
public class SelectionDialogClickListener implements DialogInterface.OnClickListener {

	final ContactEditActivity activity;
	final List choices;

	public SelectionDialogClickListener(ContactEditActivity activity, List choices) {
		this.activity = activity;
		this.choices = choices;
	}

	public void onClick(DialogInterface dialog, int which) {
		RingtonePlayer.getInstance().stopSound();
		if (which != DialogInterface.BUTTON_POSITIVE) {
			return;
		}
		int position = DialogUtil.getCheckedPosition();
		if (position < 0 || position >= choices.size()) {
			return;
		}
		SettingEntry entry = (SettingEntry) choices.get(position);
		String ringtone = RingtonePlayer.getInstance().isDefaultRing(entry.summary)
				? AppServerConfig.defaultRingtoneUri : entry.summary;
		ContactEditActivity.setRingtoneKey(activity, ringtone);
		ContactEditActivity.getRingtoneItemView(activity).setContentText(entry.title);
	}
}
