/*
 * Looks up the title for the contact's ringtone uri and stores it on the activity. It then posts
 * message 33 to the activity's handler so the summary view refreshes.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailLoadRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  
  public ContactDetailLoadRunnable(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    ContactDetailActivity.setRingtoneTitle(this.activity, RingtoneList.getRingtoneTitle(this.activity, ContactDetailActivity.getRingtoneUri(this.activity)));
    
    this.activity.handler.sendEmptyMessage(33);
  }
}
