/*
 * Runnable that asks the activity to refresh its display, passing true to the static refresh
 * helper.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailRefreshRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  
  public ContactDetailRefreshRunnable(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    ContactDetailActivity.refreshDisplay(this.activity, true);
  }
}
