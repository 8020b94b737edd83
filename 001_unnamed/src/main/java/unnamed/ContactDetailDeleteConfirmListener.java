/*
 * Delete confirmation callback. The positive button deletes the current contact through the
 * activity, and any other button value leaves the contact untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailDeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final ContactDetailActivity activity;
  
  public ContactDetailDeleteConfirmListener(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    case DialogInterface.BUTTON_POSITIVE: 
      ContactDetailActivity.deleteContact(this.activity);
      
      break;
    }
  }
}
