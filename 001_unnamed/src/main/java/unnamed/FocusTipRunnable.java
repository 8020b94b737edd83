/*
 * Checks a series of conditions and returns at the first one that fails: the tip preference, a
 * property flag, a non-favorite contact, at most six favorites, and a match among recommended
 * contacts. When all pass, it turns the preference off so the tip is offered only once. It then
 * posts a FocusTipAnimRunnable to the activity's UI thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class FocusTipRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  
  public FocusTipRunnable(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    ConfigStore prefs = ConfigManager.getInstance().getPreferences();
    
    boolean tipEnabled = prefs.getBoolean("SHOW_ADD_FOCUS_CONTACT_TIP", true);
    if (!tipEnabled) {
      return;
    }
    // The property must be exactly the string "1". A missing value or any other string stops the
    // tip.
    boolean markTipEnabled = "1".equals(new PropertyStore().getProperty("SHOW_DIAL_MARK_TIP"));
    if (!markTipEnabled) {
      return;
    }
    ContactItem contact = ContactEngine.getInstance().getContact(ContactDetailActivity.getContactId(this.activity));
    if ((contact == null) || (contact.isFavorite())) {
      return;
    }
    Set favoriteIds = ContactEngine.getInstance().getFavoriteIds();
    // More than six favorites stops the tip, while a null set or six or fewer lets it continue.
    // For example, 6 passes and 7 returns.
    if ((favoriteIds != null) && (favoriteIds.size() > 6)) {
      return;
    }
    ArrayList recommended = new ArrayList();
    
    MsgUtil.getRecommendContacts(recommended, null);
    
    // The tip is shown only when this contact is among the recommended ones
    boolean isRecommended = false;
    if ((recommended != null) && (recommended.size() != 0)) {
      for (Iterator iterator = recommended.iterator(); iterator.hasNext();)
      {
        ContactItem recommendedContact = (ContactItem)iterator.next();
        if (recommendedContact != null)
        {
          int contactId = ContactDetailActivity.getContactId(this.activity);
          
          int timesContacted = recommendedContact.getTimesContacted().intValue();
          if (contactId == timesContacted)
          {
            isRecommended = true;
            break;
          }
        }
      }
    }
    if (!isRecommended) {
      return;
    }
    // The preference is cleared before the animation is posted. Later runs therefore return at the
    // first check, even if the animation never runs.
    prefs.putBoolean("SHOW_ADD_FOCUS_CONTACT_TIP", false);
    
    FocusTipAnimRunnable animRunnable = new FocusTipAnimRunnable(this);
    
    // The view changes happen on the UI thread, so only the animation part is posted there.
    this.activity.runOnUiThread(animRunnable);
  }
}
