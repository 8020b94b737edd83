/*
 * Keeps a list of up to four quick-dial contacts for the desktop and lock-screen call features,
 * and reacts to contact events while either feature is on. refreshQuickDials picks and ranks the
 * contacts and writes them as a properties file to both the SD path and the local path.
 * loadSavedContacts reads the SD copy back, falling back to the local one, and resolves each entry
 * through ContactEngine. The two enable setters persist their flags in ConfigStore, signal the
 * remote proxy, and register or unregister this listener on the EventCenter.
 */
package unnamed;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class CallMonitor implements EventListener {

  private String[] eventKeys = new String[] {"contact_event"};
  private EventCenter eventCenter = null;
  /**
   * Property keys for the four slots. DesktopCallService uses the same keys, so both classes share
   * one file format.
   */
  public static final String CONTACT_KEYS[] =
      new String[] {"contact0", "contact1", "contact2", "contact3"};

  public CallMonitor() {
    eventCenter = (EventCenter)ServiceLocator.get("EventCenter");
    configStore = ConfigManager.getInstance().getStore();
  }

  public static CallMonitor getInstance() {
    return InstanceHolder.instance;
  }

  static class InstanceHolder {

    public static CallMonitor instance = new CallMonitor();
  }

  /** 监听事件 */
  public void registerListener() {
    // Nothing is registered when both features are off. Both flags read as true while unset.
    if (isDesktopCallEnabled() || isLocktopCallEnabled()) {
      eventCenter.addListener(this, eventKeys);
    }
  }

  /** 取消监听事件 */
  public void unregisterListener() {
    eventCenter.removeListener(eventKeys, this);
  }

  ConfigStore configStore = null;

  /**
   * Selection order is: contacts bound to quick-dial slots, if any of them has a number; otherwise
   * favourites among all contacts; otherwise every contact with a number. Nothing is written when
   * the engine returns no map or no candidate qualifies, so the existing file stays.
   */
  public void refreshQuickDials() {
    Map<Integer, RecordEntry> entries = ContactEngine.getInstance().getContacts();
    if (entries != null) {
      Collection<RecordEntry> contacts = entries.values();
      if (contacts != null) {
        List<RecordEntry> savedContacts = new ArrayList<RecordEntry>();
        List<RecordEntry> onlyFavoriteContacts = new ArrayList<RecordEntry>();
        RecordEntry entry = null;
        // Covers slots 1 through 8 only; i < 9 stops before slot 9.
        for (int i = 1; i < 9; i++) {
          QuickDialItem quickDialItem = QuickDialDao.getInstance().getQuickDial(i);
          if (quickDialItem != null) {
            entry = entries.get(quickDialItem.getContactId());
            if (entry != null) {
              List<String> numbers = entry.getNumbers();
              if ((numbers != null) && (numbers.size() != 0)) {
                savedContacts.add(entry);
              }
            }
          }
        }
        // The event report is sent only when the list came from the quick-dial path.
        if (savedContacts.size() > 0) {
          saveToFiles(topFour(savedContacts));
          ReportSettings.getInstance().recordEvent(
              10937, ReportKey.LOCK_DESKTOP_DIAL_INIT_QUICKDIAL,
              1, new Date().getTime(), false);
        } else {
          // savedContacts is still empty here, so this loop fills it with every contact that has a
          // number. Favourites are added to both lists.
          for (RecordEntry val : contacts) {
            if (val != null) {
              List<String> numbers = val.getNumbers();
              if ((numbers != null) && (numbers.size() != 0)) {
                if (val.isFavorite()) {
                  onlyFavoriteContacts.add(val);
                }
                savedContacts.add(val);
              }
            }
          }
          if (onlyFavoriteContacts.size() > 0) {
            saveToFiles(topFour(onlyFavoriteContacts));
          } else if (savedContacts.size() > 0) {
            saveToFiles(topFour(savedContacts));
          }
        }
      }
    }
  }

  /**
   * Sorts the caller's list in place with RecordRankComparator and returns a view of at most its
   * first four entries. For seven contacts the result is indexes 0 to 3; for two contacts it is
   * both.
   */
  private List<RecordEntry> topFour(List<RecordEntry> contacts) {
    Collections.sort(contacts, new RecordRankComparator());
    return contacts.subList(0, Math.min(contacts.size(), 4));
  }

  /**
   * The same content goes to both locations; writeFile skips a null path.
   */
  private void saveToFiles(final List<RecordEntry> contacts) {
    final String sdPath = PathUtil.getSdPath();
    final String localPath = PathUtil.getLocalPath();
    writeFile(sdPath, contacts);
    writeFile(localPath, contacts);
  }

  /**
   * Writes one property per CONTACT_KEYS slot, leaving the value empty where the list is shorter,
   * plus isUseSdCard=1, which readers require before using the file. Any exception while writing
   * is swallowed, and the stream is still closed.
   */
  private void writeFile(String path, List<RecordEntry> contacts) {
    if (path != null) {
      Properties prop = new Properties();
      FileOutputStream out = null;
      try {
        out = new FileOutputStream(path);
        for (int i = 0; i < CONTACT_KEYS.length; i++) {
          String contactId = "";
          if (contacts != null && contacts.size() > i) {
            contactId = String.valueOf(contacts.get(i).getTimesContacted());
          }
          prop.setProperty(CONTACT_KEYS[i], contactId);
        }
        prop.setProperty("isUseSdCard", "1");
        prop.store(out, "");
      } catch (Exception e) {
      } finally {
        if (out != null) {
          try {
            out.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  /** 是否开启桌面电话 */
  public boolean isDesktopCallEnabled() {
    // Any failure reading the store yields false, while an unset key yields true.
    boolean status = false;
    try {
      status = ConfigManager.getInstance()
          .getStore().getBoolean("desktop_call", true);
    } catch (Throwable t) {
    }
    return status;
  }

  /** 是否开启锁屏电话 */
  public boolean isLocktopCallEnabled() {
    boolean status = false;
    try {
      status = ConfigManager.getInstance()
          .getStore().getBoolean("locktop_call", true);
    } catch (Throwable t) {
    }
    return status;
  }

  /** 设置是否开启锁屏电话 */
  public void setLocktopCallEnabled(boolean status) {
    configStore.putBoolean("locktop_call", status);
    // The remote proxy is told only when the other feature is also off: event 3 when both are now
    // off, event 4 when this one turns on alone. Unregistering happens only when both are off,
    // while registering happens whenever status is true.
    if (!isDesktopCallEnabled()) {
      if (!status) {
        if (AppBootstrap.remoteProxy != null) {
          AppBootstrap.remoteProxy.onLocalEvent(3, 0, 0);
        }
        unregisterListener();
      } else {
        if (AppBootstrap.remoteProxy != null) {
          AppBootstrap.remoteProxy.onLocalEvent(4, 0, 0);
        }
      }
    }
    if (status) {
      registerListener();
    }
  }

  /** 设置是否开启桌面电话 */
  public void setDesktopCallEnabled(boolean status) {
    configStore.putBoolean("desktop_call", status);
    // Mirrors setLocktopCallEnabled with the two flags swapped.
    if (!isLocktopCallEnabled()) {
      if (!status) {
        if (AppBootstrap.remoteProxy != null) {
          AppBootstrap.remoteProxy.onLocalEvent(3, 0, 0);
        }
        unregisterListener();
      } else {
        if (AppBootstrap.remoteProxy != null) {
          AppBootstrap.remoteProxy.onLocalEvent(4, 0, 0);
        }
      }
    }
    if (status) {
      registerListener();
    }
  }

  /** 从文件中获取联系人 */
  public List<ContactItem> loadSavedContacts() {
    // Returns null when ContactEngine is unavailable, no path exists, the file cannot be read, or
    // the isUseSdCard marker is not 1. Otherwise it returns a list, which may be empty.
    List<ContactItem> contactList = null;
    ContactEngine phonebookProvider = ContactEngine.getInstance();
    if (phonebookProvider != null) {
      String path = PathUtil.getSdPath();
      // The SD copy is preferred; the local copy is read only when no SD path is available.
      if (path == null) {
        path = PathUtil.getLocalPath();
      }
      if (path != null) {
        Properties prop = new Properties();
        FileInputStream input = null;
        try {
          input = new FileInputStream(path);
          prop.load(input);
          String isUseSdCard = prop.getProperty("isUseSdCard");
          if ("1".equals(isUseSdCard)) {
            contactList = new ArrayList<ContactItem>();
            for (int i = 0; i < CONTACT_KEYS.length; i++) {
              String contactId = prop.getProperty(CONTACT_KEYS[i]);
              // Empty values mark unused slots. A non-numeric value throws inside the loop; the
              // catch keeps the contacts already added and skips the rest.
              if (!TextUtils.isEmpty(contactId)) {
                ContactItem item =
                    phonebookProvider.getContact(Integer.parseInt(contactId));
                if (item != null) {
                  List<String> numbers = item.getNumbers();
                  // Contacts without any number are dropped, so the result can hold fewer than
                  // four entries.
                  if (numbers != null && numbers.size() > 0) {
                    contactList.add(item);
                  }
                }
              }
            }
          }
        } catch (Exception e) {
        } finally {
          if (input != null) {
            try {
              input.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }
    }
    return contactList;
  }

  @Override
  public void onEvent(String type, int id, int arg1, int arg2, Object payload) {
    // Only id 1 with arg1 equal to 0 acts. It connects the remote manager with the force-start
    // action and, when a proxy exists, sends it event 2.
    if ("contact_event".equals(type)) {
      switch (id) {
        case 1:
          if (0 == arg1) {
            AppRuntime.connectRemoteManager(
                "action_desktopcall_force_start_window");
            if (AppBootstrap.remoteProxy != null) {
              AppBootstrap.remoteProxy.onLocalEvent(2, 0, 0);
            }
          }
          break;
        default:
          break;
      }
    }
  }
}
