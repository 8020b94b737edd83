package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import java.util.List;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Ringtone list: tapping a row selects it and plays it as a preview.
 */
public class RadioItemClickListener implements AdapterView.OnItemClickListener {

	final ContactEditActivity activity;
	final List choices;

	public RadioItemClickListener(ContactEditActivity activity, List choices) {
		this.activity = activity;
		this.choices = choices;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		RadioButton radio = (RadioButton) view.findViewById(com.tencent.qqphonebook.R.id.item_radio);
		if (radio != null) {
			radio.setChecked(true);
		}
		DialogUtil.setCheckedPosition(position);
		if (position >= 0 && position < choices.size()) {
			String summary = ((SettingEntry) choices.get(position)).summary;
			RingtonePlayer.getInstance().playRingAsync(
					RingtonePlayer.getInstance().isDefaultRing(summary) ? AppServerConfig.defaultRingtoneUri : summary);
		}
	}
}
