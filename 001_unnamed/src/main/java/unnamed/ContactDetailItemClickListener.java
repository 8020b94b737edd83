/*
 * Single-choice ringtone list click. It flips the row's radio button, stores the position in
 * DialogUtil, then previews the ringtone for the stored position, which must index into the
 * entries list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.ArrayList;

public class ContactDetailItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ContactDetailActivity activity;
  final ArrayList entries;
  
  public ContactDetailItemClickListener(ContactDetailActivity activity, ArrayList entries)
  {
    this.activity = activity;
    this.entries = entries;
  }
  
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    RadioButton radioButton = (RadioButton)view.findViewById(2131428631);
    if (radioButton != null)
    {
      radioButton.setChecked(!radioButton.isChecked());
      DialogUtil.setCheckedPosition(position);
    }
    int i = this.entries.size();
    // The position is read back from DialogUtil. Negative values such as -1, and values at or
    // beyond the entry count, skip playback.
    int j = DialogUtil.getCheckedPosition();
    if ((j >= 0) && (j < i))
    {
      String ringtoneUri = ((SettingEntry)this.entries.get(j)).summary;
      // The entry's summary holds the ringtone uri. The default ring is swapped for the configured
      // default uri before it plays asynchronously.
      if (RingtonePlayer.getInstance().isDefaultRing(ringtoneUri)) {
        ringtoneUri = AppServerConfig.defaultRingtoneUri;
      }
      RingtonePlayer.getInstance().playRingAsync(ringtoneUri);
    }
  }
}
