package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Shows a tip once, off the UI thread, when all conditions hold: the tip has not been shown, the
 * mark tip property is "1", the contact exists and is not a favorite, there are at most 6
 * favorites, and the contact is recommended.
 */
public class FocusTipRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  
  public FocusTipRunnable(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }
  
  @Override
  public void run()
  {
    ConfigStore localConfigStore = ConfigManager.getInstance().getPreferences();
    
    boolean bool1 = localConfigStore.getBoolean("SHOW_ADD_FOCUS_CONTACT_TIP", true);
    if (!bool1) {
      return;
    }
    boolean bool2 = "1".equals(new PropertyStore().getProperty("SHOW_DIAL_MARK_TIP"));
    if (!bool2) {
      return;
    }
    ContactItem localContactItem = ContactEngine.getInstance().getContact(ContactDetailActivity.getContactId(this.activity));
    if ((localContactItem == null) || (localContactItem.isFavorite())) {
      return;
    }
    Set localSet = ContactEngine.getInstance().getFavoriteIds();
    if ((localSet != null) && (localSet.size() > 6)) {
      return;
    }
    ArrayList localArrayList = new ArrayList();
    
    MsgUtil.getRecommendContacts(localArrayList, null);
    
    // The tip is shown only when this contact is among the recommended ones
    boolean bool3 = false;
    if ((localArrayList != null) && (localArrayList.size() != 0)) {
      for (Iterator localIterator = localArrayList.iterator(); localIterator.hasNext();)
      {
        ContactItem localObject = (ContactItem)localIterator.next();
        if (localObject != null)
        {
          int i = ContactDetailActivity.getContactId(this.activity);
          
          // The contact id is compared with getTimesContacted for each recommended contact.
          int j = localObject.getTimesContacted().intValue();
          if (i == j)
          {
            bool3 = true;
            break;
          }
        }
      }
    }
    if (!bool3) {
      return;
    }
    // The flag is cleared before animating so the tip is never shown again.
    localConfigStore.putBoolean("SHOW_ADD_FOCUS_CONTACT_TIP", false);
    
    FocusTipAnimRunnable localFocusTipAnimRunnable = new FocusTipAnimRunnable(this);
    
    this.activity.runOnUiThread(localFocusTipAnimRunnable);
  }
}
