/*
 * Click listener that only opens the contact-detail edit menu through the activity's static
 * helper. The clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailClickListener
  implements View.OnClickListener
{
  final ContactDetailActivity activity;
  
  public ContactDetailClickListener(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    ContactDetailActivity.showEditMenu(this.activity);
  }
}
