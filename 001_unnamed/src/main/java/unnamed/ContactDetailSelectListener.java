/*
 * Button handler for the ringtone choice dialog. On the positive button with a valid checked
 * position, it stops the preview and resolves the chosen entry's uri and title. It stores the uri
 * on the activity subject to a lock flag, shows the title, and saves the activity's uri for the
 * contact through CallRecordDao. Every path empties the entries list before returning.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.ArrayList;

public class ContactDetailSelectListener
  implements DialogInterface.OnClickListener
{
  final ContactDetailActivity activity;
  final ArrayList entries;
  
  public ContactDetailSelectListener(ContactDetailActivity activity, ArrayList entries)
  {
    this.activity = activity;
    this.entries = entries;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      int i = this.entries.size();
      int j = DialogUtil.getCheckedPosition();
      // An out-of-range position skips the update, and the preview is not stopped on this path.
      if ((j >= 0) && (j < i))
      {
        RingtonePlayer.getInstance().stopSound();
        
        String ringtoneUri = ((SettingEntry)this.entries.get(j)).summary;
        if (RingtonePlayer.getInstance().isDefaultRing(ringtoneUri)) {
          ringtoneUri = AppServerConfig.defaultRingtoneUri;
        }
        String title = ((SettingEntry)this.entries.get(j)).title;
        // When ringtoneLocked is set, only an empty uri is applied, as null. A non-empty choice
        // leaves the stored uri unchanged, yet the title is still shown.
        if (AppConfig.ringtoneLocked)
        {
          if (TextUtils.isEmpty(ringtoneUri)) {
            ContactDetailActivity.setRingtoneUri(this.activity, (String)null);
          }
        }
        else {
          ContactDetailActivity.setRingtoneUri(this.activity, ringtoneUri);
        }
        ContactDetailActivity.getSummaryView(this.activity).setContentText(title);
        
        // The value written is read back from the activity. Under the lock it can be the previous
        // uri rather than the chosen one.
        CallRecordDao.getInstance().updateName(ContactDetailActivity.getContactId(this.activity), ContactDetailActivity.getRingtoneUri(this.activity));
      }
      this.entries.clear();
    }
    else
    {
      RingtonePlayer.getInstance().stopSound();
      this.entries.clear();
    }
  }
}
