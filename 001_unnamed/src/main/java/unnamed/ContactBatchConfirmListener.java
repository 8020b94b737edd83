package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactBatchActivity;

/**
 * Starts the batch operation only on the positive button (-1). Other buttons do nothing.
 */
public class ContactBatchConfirmListener
  implements DialogInterface.OnClickListener
{
  final ContactBatchActivity activity;
  
  public ContactBatchConfirmListener(ContactBatchActivity paramContactBatchActivity)
  {
    this.activity = paramContactBatchActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    switch (paramInt)
    {
    case DialogInterface.BUTTON_POSITIVE: 
      ContactBatchActivity.startRemove(this.activity);
      
      break;
    }
  }
}
