/*
 * Dialog callback for the batch removal confirmation. Only the positive button starts removal
 * through the activity, and every other button value is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactBatchActivity;

public class ContactBatchConfirmListener
  implements DialogInterface.OnClickListener
{
  final ContactBatchActivity activity;
  
  public ContactBatchConfirmListener(ContactBatchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    case DialogInterface.BUTTON_POSITIVE: 
      ContactBatchActivity.startRemove(this.activity);
      
      break;
    }
  }
}
