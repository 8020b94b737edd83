/*
 * Handles messages posted back to the contact-detail screen. Message 33 shows the display text in
 * the summary view and makes a view clickable again. Message 15 clears the busy state. Message 206
 * updates a record from an action tag and, on success, posts 15.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailHandler
  extends Handler
{
  final ContactDetailActivity activity;
  
  public ContactDetailHandler(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 33: 
      ContactDetailActivity.getSummaryView(this.activity).setContentText(ContactDetailActivity.getDisplayText(this.activity));
      
      this.activity.findViewById(2131427766).setClickable(true);
      
      break;
    case 15: 
      ContactDetailActivity.setBusy(this.activity, false);
      
      break;
    case 206: 
      // msg.obj must be a ContactDetailActionTag or null, and a null tag is skipped.
      ContactDetailActionTag actionTag = (ContactDetailActionTag)msg.obj;
      if (actionTag != null)
      {
        boolean updated = CallRecordDao.getInstance().updateRecord(ContactDetailActivity.getContactId(this.activity), actionTag.phoneNumber, true, actionTag.subId);
        
        // On success it posts message 15 to the activity's handler rather than clearing busy
        // directly.
        if (updated) {
          this.activity.handler.sendEmptyMessage(15);
        }
      }
      break;
    }
  }
}
