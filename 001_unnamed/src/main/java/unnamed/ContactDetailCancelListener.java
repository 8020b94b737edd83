/*
 * Cancel handler for the ringtone dialog. It stops any preview sound and empties the entry list
 * passed in at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.ArrayList;

public class ContactDetailCancelListener
  implements DialogInterface.OnCancelListener
{
  final ContactDetailActivity activity;
  final ArrayList entries;
  
  public ContactDetailCancelListener(ContactDetailActivity activity, ArrayList entries)
  {
    this.activity = activity;
    this.entries = entries;
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    RingtonePlayer.getInstance().stopSound();
    
    this.entries.clear();
  }
}
