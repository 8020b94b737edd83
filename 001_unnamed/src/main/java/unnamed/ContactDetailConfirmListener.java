/*
 * Runs only on the positive button. It copies DialogUtil's checked items into the activity as its
 * checked groups and applies pending changes. It then writes the contact's member list through
 * CallRecordDao, so that list is read only after the changes are applied.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailConfirmListener
  implements DialogInterface.OnClickListener
{
  final ContactDetailActivity activity;
  
  public ContactDetailConfirmListener(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      ContactDetailActivity.setCheckedGroups(this.activity, DialogUtil.getCheckedItems());
      
      ContactDetailActivity.applyPendingChanges(this.activity);
      
      CallRecordDao.getInstance().updateMembers(ContactDetailActivity.getContactId(this.activity), ContactDetailActivity.getMemberList(this.activity));
    }
  }
}
