package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

/**
 * Forces a refresh of the activity's display.
 */
public class ContactDetailRefreshRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  
  public ContactDetailRefreshRunnable(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }
  
  @Override
  public void run()
  {
    ContactDetailActivity.refreshDisplay(this.activity, true);
  }
}
