/*
 * A Runnable that clears any animation set on the activity's weather icon view when run.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailClearAnimRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  
  public ContactDetailClearAnimRunnable(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    this.activity.weatherIcon.clearAnimation();
  }
}
