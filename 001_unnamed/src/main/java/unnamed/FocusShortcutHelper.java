/*
 * Manages the launcher shortcuts and the ongoing quick-call notification tied to focused contacts,
 * along with several focus-related settings. The head contact id is kept in PropertyStore, and
 * setting it redraws the notification. updateShortcutNotification resets that id to 0 when the
 * contact is gone or none of its numbers is still focused, and the reset cancels the notification.
 * resetFocusContacts uninstalls each recorded shortcut, disables the cache store and clears the
 * FOCUS_CONTACT_* flags. Other methods count distinct numbers across contacts, gate batch focusing
 * on dispatcher state and track how often the smiley guide was shown.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.PhoneNumberUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.FocusBatchActivity;
import com.tencent.qqphonebook.ui.contact.FocusQuickCallTempActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FocusShortcutHelper
{
  /**
   * Adds the single shortcut id to the search results before counting.
   */
  public int countContactsInShortcut(SearchList inputList, int shortcutId)
  {
    List shortcutIds = new ArrayList();
    shortcutIds.add(Integer.valueOf(shortcutId));
    return countContacts(inputList, shortcutIds);
  }

  /**
   * Counts distinct non-zero parsed numbers across every listed contact. Missing contacts and
   * contacts without numbers are skipped. Example: contact A holds numbers parsing to 100 and 200,
   * and contact B holds 200, so the result is 2.
   */
  public int countContacts(SearchList inputList, List<Integer> additionalIds) {
    List ids = inputList.getResults();

    if (ids == null) {
      ids = new ArrayList();
    }

    ids.addAll(additionalIds);

    Set uniqueNumbers = new HashSet();
    int id = 0;
    ContactItem contact = null;
    Iterator phones = null;

    for (Iterator iter = ids.iterator(); iter.hasNext(); ) {
      id = ((Integer)iter.next()).intValue();
      contact = ContactEngine.getInstance().getContact(id);

      if ((contact == null) || (contact.getNumbers() == null)) {
        continue;
      }

      phones = contact.getNumbers().iterator();

      while (phones.hasNext()) {
        TagItem item = (TagItem)phones.next();
        Long number = PhoneFormatter.parseContactId(item.text);

        // A number that parses to 0 is not counted.
        if (number.longValue() == 0L) {
          continue;
        }

        uniqueNumbers.add(number);
      }
    }

    return uniqueNumbers.size();
  }

  /**
   * Reads the comma-separated id list from config. Blank parts, parts that fail Integer.parseInt
   * (logged) and ids of 0 or less are dropped. Example: "3,,x,-1,7" gives [3, 7]. " 5" is also
   * dropped, because it is trimmed only for the blank check and parseInt rejects the space.
   */
  private List<Integer> getShortcutIds()
  {
    String ids = ConfigManager.getInstance().getConfigStore().getString("FOCUS_CONTACTS_SHORT_CUT");

    List resultIds = new ArrayList();
    String[] splitIds = ids.split(",");

    if ((splitIds != null) && (splitIds.length > 0)) {
      String[] parts = splitIds;
      int length = parts.length;

      for (int index = 0; index < length; index++) {
        String idString = parts[index];

        if ((idString == null) || (idString.trim().length() <= 0)) {
          continue;
        }

        try {
          int contactId = Integer.parseInt(idString);

          if (contactId > 0) {
            resultIds.add(Integer.valueOf(contactId));
          }
        }
        catch (Exception e) {
          Logger.error("getAllShortCutId", new Object[] { e });
        }
      }

    }

    return resultIds;
  }

  public void resetFocusContacts()
  {
    // Shortcuts must be removed first, because removeShortcuts reads FOCUS_CONTACTS_SHORT_CUT
    // before it is cleared below.
    removeShortcuts();

    FocusContactCache.getInstance().setCacheEnabled(false);

    ConfigStore configStore = ConfigManager.getInstance().getConfigStore();
    configStore.putBoolean("FOCUS_CONTACT_NEED_SYNC", false);
    configStore.putBoolean("FOCUS_CONTACT_SYNC_FAIL", false);
    configStore.putBoolean("FOCUS_CONTACT_LOADING_SUCCESS", false);
    configStore.putBoolean("FOCUS_CONTACT_NOT_FIRST_SELECT", false);
    configStore.putString("FOCUS_CONTACTS_SHORT_CUT", "");
    // With id 0, the notification update cancels the ongoing notification.
    setAddHeadContactId(0);
  }

  private void removeShortcuts() {
    List<Integer> ids = getShortcutIds();

    // The extra 0 sends one more uninstall request, for a shortcut intent that carries no
    // CONTACT_ID extra.
    ids.add(Integer.valueOf(0));
    for (Integer id : ids) {
    	Intent shortcutIntent = new Intent("android.intent.action.MAIN");
        shortcutIntent.addCategory("android.intent.category.LAUNCHER");
        // Each uninstall request wraps a MAIN/LAUNCHER intent aimed at ContactDetailActivity with
        // these flags. CONTACT_ID is added only for non-zero ids.
        shortcutIntent.setClassName(AppContext.context, "com.tencent.qqphonebook.ui.ContactDetailActivity");
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Intent uninstallIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        if (id.intValue() != 0)
          shortcutIntent.putExtra("CONTACT_ID", id);
        uninstallIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
        AppContext.context.sendBroadcast(uninstallIntent);
    }
  }

  /**
   * Returns true only when the dispatcher is not running, after a short toast whose message
   * depends on network connectivity. When the dispatcher is running, it returns false and shows
   * nothing.
   */
  public boolean tryEnableFocus() {
    boolean ret = false;
    boolean running = MicroMsgEngine.getDispatcher().isRunning();

    if (!running) {
      if (!NetworkStateUtil.isNetworkConnected2()) {
          ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
    	ret = true;
      }
      else {
        MicroMsgEngine.getDispatcher().isFinished();

        ToastUtils.showToastResWithDuration(2131167228, Toast.LENGTH_SHORT);
        ret = true;
      }
    }
    if (running)
      ret = false;

    return ret;
  }

  public void openBatchFocus(Activity activity) {
    if (MicroMsgEngine.getDispatcher().isConnected())
    {
      Intent intent = new Intent(activity, FocusBatchActivity.class);
      // When connected, the activity opens directly with request code 19; otherwise StartupRouter
      // handles the launch.
      activity.startActivityForResult(intent, 19);
    } else {
      StartupRouter.launchOrActivate(activity, FocusBatchActivity.class, 2131165987);
    }
  }

  /**
   * The guide is shown while it has been recorded fewer than 2 times.
   */
  public boolean shouldShowSmileyGuide() { return ConfigManager.getInstance().getConfigStore().getInt("SHOW_DYNAMIC_SMILEY_GUIDE_TIMES", 0) < 2; }

  public void setSmileyGuideShown(boolean shown) {
    ConfigStore configStore = ConfigManager.getInstance().getConfigStore();

    // true jumps the count straight to 2, ending the guide. false adds one: from 0, the first call
    // gives 1 and the guide still shows, and a second call gives 2.
    if (shown) {
      configStore.putInt("SHOW_DYNAMIC_SMILEY_GUIDE_TIMES", 2);
    } else {
      int count = configStore.getInt("SHOW_DYNAMIC_SMILEY_GUIDE_TIMES", 0);
      configStore.putInt("SHOW_DYNAMIC_SMILEY_GUIDE_TIMES", count + 1);
    }
  }

  public int getAddHeadContactId() { int contactId = 0;
    PropertyStore store = new PropertyStore();

    String idString = store.getProperty("ADD_HEAD_STATUS_CONTACT_ID");

    // A missing or non-numeric property yields 0; parse errors are logged.
    if (idString != null) {
      try
      {
        contactId = Integer.parseInt(idString);
      } catch (Exception e) {
        Logger.error("getAddHeadStausContactId", new Object[] { e });
      }

    }

    return contactId;
  }

  public void setAddHeadContactId(int contactId)
  {
    PropertyStore store = new PropertyStore();

    store.saveProperty("ADD_HEAD_STATUS_CONTACT_ID", Integer.toString(contactId));
    // updateShortcutNotification can call back here with 0. Trace: setting 5 when contact 5 is no
    // longer focused triggers set(0), and that update sees 0, cancels the notification and
    // returns.
    updateShortcutNotification();

    if (contactId > 0)
      ReportSettings.getInstance().recordEvent(10732, ReportKey.ADD_ATTENTION_QUICK_DIAL, 1, new Date().getTime(), false);
  }

  public void onContactDeleted(int contactId)
  {
    if (contactId <= 0)
      return;
    // Only deleting the current head contact triggers a refresh. The refresh then finds no detail
    // and resets the id to 0.
    if (contactId == getAddHeadContactId())
      updateShortcutNotification();
  }

  public void syncFocusFromShortcut()
  {
    int contactId = getAddHeadContactId();
    // A contact that cannot be found is left as is. A found contact with no numbers, or with no
    // focused number, has the head id cleared.
    if (contactId <= 0) {
      return;
    }
    ContactItem contactItem = ContactEngine.getInstance().getContact(contactId);
    boolean hasFocused = false;

    if (contactItem != null) {
      List<TagItem> phones = contactItem.getNumbers();

      if (phones != null) {
        List numbers = new ArrayList();
        Iterator iter = phones.iterator();

        while (iter.hasNext()) {
          numbers.add(((TagItem)iter.next()).text);
        }

        hasFocused = FocusContactCache.getInstance().containsAny(numbers);
      }

      if (!hasFocused)
        setAddHeadContactId(0);
    }
  }

	public void updateShortcutNotification() {
		Context context = AppContext.context;
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		int headContactId = getAddHeadContactId();

		// No head contact or a disconnected dispatcher cancels the notification, using the same id
		// that notify uses below.
		if ((headContactId == 0)
				|| (!MicroMsgEngine.getDispatcher().isConnected())) {
			nm.cancel(19172410);
			return;
		}

		Notification _notice = new Notification();
		_notice.when = 0L;
		_notice.icon = 2130838069;
		_notice.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews _layout = new RemoteViews(context.getPackageName(), 2130903081);

		ContactDetail detail = ContactEngine.getInstance().getContactDetail(headContactId);

		if (detail == null) {
			setAddHeadContactId(0);
			return;
		}

		List<FlagField> phones = detail.getPhones();
		List noSepNumbers = new ArrayList();
		int focusState = 0;

		if ((phones != null) && (phones.size() > 0)) {
			for (FlagField phone : phones) {
				// Separators are stripped before the cache lookup, so "555-0100" is checked as
				// "5550100".
				noSepNumbers.add(PhoneNumberUtils.stripSeparators(phone.getNumber()));
			}
		}

		if ((MicroMsgEngine.getDispatcher().isConnected())
				&& (FocusContactCache.getInstance().containsAny(noSepNumbers))) {
			focusState = 1;
		}

		if (focusState == 0) {
			setAddHeadContactId(0);
			return;
		}

		byte[] avatar = detail.getPhoto();
		Bitmap bitmap = null;

		// If decoding succeeds but masking throws, the unmasked bitmap is kept. If decoding
		// throws, bitmap stays null and the default image is used below.
		if ((avatar != null) && (avatar.length > 0)) {
			try {
				bitmap = AppContext.decodeBitmapFromBytes(avatar);
				bitmap = BitmapUtils.maskBitmap(
						bitmap,
						((BitmapDrawable) context.getResources().getDrawable(
								2130837644)).getBitmap());
			} catch (Exception e) {
				Logger.error("createShortCut", new Object[] { e });
			}
		}

		if (bitmap == null) {
			bitmap = ((BitmapDrawable) context.getResources().getDrawable(2130838063)).getBitmap();
		}

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(context, FocusQuickCallTempActivity.class);
		intent.putExtra("extra_contact_id", headContactId);
		// The intent carries the head contact id to FocusQuickCallTempActivity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_USER_ACTION);

		_layout.setTextViewText(2131427474, detail.getDisplayName());

		if (bitmap != null) {
			_layout.setImageViewBitmap(2131427500, bitmap);
		}

		_notice.contentView = _layout;
		_notice.contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
		// Notifying with the fixed id replaces any earlier notification of this kind instead of
		// adding another.
		nm.notify(19172410, _notice);
	}
}
