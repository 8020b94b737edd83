/*
 * Serves the desktop and lock-screen call window. It reads and writes the window's preferences in
 * ConfigStore and keeps up to four pinned contact groups in the same properties file that
 * CallMonitor uses. It also opens the related activities and dials a chosen group. Writes of the
 * window's Y position and side are handed to taskPool as tasks. A main-looper ControllerHandler
 * carries the immediate refresh and delayed hide messages for the call screen, and an optional
 * SpecialEventCallback hears when the feature as a whole turns on or off.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.contact.ContactInsertActivity;
import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class DesktopCallService {

  ContactEngine contactEngine = null;
  ConfigStore configStore = null;
  /**
   * Receives notifyCallback events. It is null until setListener is called, and events sent before
   * then are dropped.
   */
  SpecialEventCallback listener = null;
  private WorkerThreadPool taskPool = new WorkerThreadPool(1, 1, 0);
  private Handler handler = new ControllerHandler(this, AppContext.context.getMainLooper());

  public DesktopCallService() {
    contactEngine = ContactEngine.getInstance();
    configStore = ConfigManager.getInstance().getStore();
  }

  /** 获取桌面程序包名列表 */
  private List getHomePackages(Context context) {
    // Collects the package of every activity that answers the home intent. The list is created
    // first, so if the query throws, the list built so far is returned and the result is never
    // null.
    List<String> packages = null;
    try {
      packages = new ArrayList<String>();
      PackageManager pManager = context.getPackageManager();
      Intent mainIntent = new Intent(Intent.ACTION_MAIN);
      mainIntent.addCategory(Intent.CATEGORY_HOME);
      List<ResolveInfo> info = pManager.queryIntentActivities(mainIntent,
                                                              PackageManager.MATCH_DEFAULT_ONLY);
      for (ResolveInfo ri : info) {
        packages.add(ri.activityInfo.packageName);
      }
    } catch (Exception e) {
    }
    return packages;
  }

  /** 前台是否是桌面 */
  public boolean isLauncherForeground(Context context) {
    boolean isForegound = false;
    try {
      // An expanded call screen counts as not being on the launcher.
      if (isCallScreenOn(context)) {
        return false;
      }
      List<String> packages = getHomePackages(context);
      if (packages != null) {
        ActivityManager am = (ActivityManager)context.getSystemService(
            Context.ACTIVITY_SERVICE);
        // Only the top running task is checked, and its package must be one of the home packages.
        // Any exception, including one from an empty task list, gives false.
        List rti = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo rt =
            (ActivityManager.RunningTaskInfo)rti.get(0);
        if (packages.contains(rt.topActivity.getPackageName())) {
          isForegound = true;
        }
      }
    } catch (Exception e) {
    }
    return isForegound;
  }

  /** 是否开启SD卡联系人模式 */
  public boolean isSdCardMode() {
    // Uses the same lookup as CallMonitor.loadSavedContacts: the SD copy first, the local copy
    // otherwise. The result is true only when the file loads and isUseSdCard is 1.
    String path = PathUtil.getSdPath();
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
        // The finally block still closes the stream after either return.
        if ("1".equals(isUseSdCard))
          return true;
        else
          return false;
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
    return false;
  }

  /** 保存联系人列表 */
  public void saveContacts(List contacts) {
    String sdPath = PathUtil.getSdPath();
    String localPath = PathUtil.getLocalPath();
    writeContacts(sdPath, contacts);
    writeContacts(localPath, contacts);
  }

  /**
   * Each element of contacts is a List<Contact> group, and its slot stores the id of the group's
   * first contact. Slots past the end of the list get an empty string. loadContacts reads these
   * ids back.
   */
  private void writeContacts(String path, List contacts) {
    Properties prop = null;
    FileOutputStream out = null;
    if (path != null) {
      prop = new Properties();
      try {
        out = new FileOutputStream(path);
        for (int i = 0; i < CallMonitor.CONTACT_KEYS.length; i++) {
          String contactId = "";
          if (contacts != null && contacts.size() > i) {
            List<Contact> group = (List<Contact>)contacts.get(i);
            contactId = String.valueOf(group.get(0).id);
          }
          prop.setProperty(CallMonitor.CONTACT_KEYS[i], contactId);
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

  /** 从文件中获取联系人 */
  public List<List<Contact>> loadContacts() {
    List<List<Contact>> contactList = null;
    // Without messageHub the method returns null. Ids are resolved through messageHub, not through
    // ContactEngine.
    if (PushService.messageHub != null) {
      FileInputStream input = null;
      String path = PathUtil.getSdPath();
      if (path == null) {
        path = PathUtil.getLocalPath();
      }
      if (path != null) {
        Properties prop = new Properties();
        try {
          input = new FileInputStream(path);
          prop.load(input);
          String isUseSdCard = prop.getProperty("isUseSdCard");
          if ("1".equals(isUseSdCard)) {
            contactList = new ArrayList<List<Contact>>();
            for (int i = 0; i < CallMonitor.CONTACT_KEYS.length; i++) {
              String contactId = prop.getProperty(CallMonitor.CONTACT_KEYS[i]);
              // Empty slots are skipped and ids that resolve to no contacts are dropped, so list
              // indexes need not match slot numbers.
              if (!TextUtils.isEmpty(contactId)) {
                int id = Integer.parseInt(contactId);
                List<Contact> group =
                    PushService.messageHub.queryContactById(id);
                if (group != null && group.size() > 0) {
                  contactList.add(group);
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

  /** 根据ID获取联系人组 */
  public List<Contact> getContactsAt(int i) {
    List<Contact> contacts = null;
    if (PushService.messageHub != null) {
      contacts = PushService.messageHub.queryContactById(i);
    }
    return contacts;
  }

  /** 添加/更换联系人 */
  public void openInsertContact(Context context, int position) {
    Intent intent = new Intent(context, ContactInsertActivity.class);
    intent.setAction("desktopcall_insert_contact_action");
    intent.putExtra("desktopcall_insert_contact_position",
                    position);
    intent.putIntegerArrayListExtra(
        "desktopcall_insert_contact_idlist", buildIdList());
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);

    // When the call screen is expanded, it is shown and expanded again after the activity starts.
    if (isCallScreenOn(context)) {
      showCallWindow();
    }
  }

  /** 将已添加的联系人ID列表构建出来 */
  private ArrayList buildIdList() {
    // Null when loadContacts returns null; otherwise the first contact id of each stored group, in
    // file order.
    ArrayList listForAdd = null;
    List<List<Contact>> contactsList = loadContacts();
    if (contactsList != null) {
      listForAdd = new ArrayList();
      for (int i = 0; i < contactsList.size(); i++) {
        listForAdd.add(contactsList.get(i).get(0).id);
      }
    }
    return listForAdd;
  }

  /** 是否在锁屏界面 */
  public boolean isLockScreen(Context context) {
    KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    // False when the keyguard service is unavailable.
    return keyguard != null && keyguard.inKeyguardRestrictedInputMode();
  }

  /** 是否是第一次顶出窗口 */
  public boolean isFirstUnfold() {
    // Reads true until setFirstUnfold stores a value; desktop_first_fold behaves the same way.
    return configStore.getBoolean("desktop_first_unfold", true);
  }

  /** 设置顶出窗口状态 */
  public void setFirstUnfold(boolean isFirst) {
    configStore.putBoolean("desktop_first_unfold", isFirst);
  }

  /** 是否是第一次折叠窗口 */
  public boolean isFirstFold() {
    return configStore.getBoolean("desktop_first_fold", true);
  }

  /** 设置折叠窗口状态 */
  public void setFirstFold(boolean isFirst) {
    configStore.putBoolean("desktop_first_fold", isFirst);
  }

  /** 是否开启桌面电话 */
  public boolean isDesktopCallEnabled() {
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

  /** 智能键盘是否开启 */
  public boolean isCallScreenOn(Context context) {
    // The context is unused; the answer comes from CallScreenSettings alone.
    return CallScreenSettings.isExpanded();
  }

  /** 显示智能键盘 */
  public void showCallWindow() {
    CallScreenSettings.show();
    CallScreenSettings.expand();
    // DesktopCallWindow.visible is kept in step with show here and with dismiss in hideCallWindow.
    DesktopCallWindow.visible = true;
  }

  /** 隐藏智能键盘 */
  public void hideCallWindow() {
    CallScreenSettings.dismiss();
    DesktopCallWindow.visible = false;
  }

  /** 设置顶出窗口的Y坐标 */
  public void setViewY(int y) {
    // The write is handed to taskPool as a SetViewYTask. getViewY returns -1 until a value has
    // been stored.
    taskPool.execute(new SetViewYTask(this, y));
  }

  /** 获取顶出窗口的Y坐标 */
  public int getViewY() {
    return configStore.getInt("desktop_call_view_y", -1);
  }

  /** 设置顶出窗口的方向 */
  public void setDirection(boolean direction) {
    taskPool.execute(new SetDirectionTask(this, direction));
  }

  /** 获取顶出窗口的方向 */
  public boolean getDirection() {
    return configStore.getBoolean("desktop_call_direction", false);
  }

  /** 设置是否开启锁屏电话 */
  public void setLocktopCallEnabled(boolean status) {
    configStore.putBoolean("locktop_call", status);
    // The listener hears 1 on enable or 0 on disable only while the desktop flag is off, so this
    // change alone decides whether either feature is active. reportCounts(1, 0, 0) goes to
    // messageHub in every case where it exists.
    if (!isDesktopCallEnabled()) {
      if (status) {
        notifyCallback(
            1, 0, 0, null);
      } else {
        notifyCallback(
            0, 0, 0, null);
      }
    }
    if (PushService.messageHub != null) {
      PushService.messageHub.reportCounts(1, 0, 0);
    }
  }

  /** 设置是否开启桌面电话 */
  public void setDesktopCallEnabled(boolean status) {
    configStore.putBoolean("desktop_call", status);
    // Mirrors setLocktopCallEnabled with the two flags swapped.
    if (!isLocktopCallEnabled()) {
      if (status) {
        notifyCallback(
            1, 0, 0, null);
      } else {
        notifyCallback(
            0, 0, 0, null);
      }
    }
    if (PushService.messageHub != null) {
      PushService.messageHub.reportCounts(1, 0, 0);
    }
  }

  /** 启动桌面电话界面 */
  public void openDesktopCallActivity(Context context) {
    // Both launchers use this action and FLAG_ACTIVITY_NEW_TASK, which a non-activity context
    // needs in order to start an activity.
    Intent intent =
        new Intent("com.tencent.qqphonebook.desktop_call");
    intent.setClass(context, PhoneBookActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);

    if (isCallScreenOn(context)) {
      showCallWindow();
    }
  }

  /** 启动桌面电话设置界面 */
  public void openCallSettings(Context context) {
    Intent intent =
        new Intent("com.tencent.qqphonebook.desktop_call");
    intent.setClass(context, CallSettingActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);

    if (isCallScreenOn(context)) {
      showCallWindow();
    }
  }

  /** 拨出联系人电话 */
  public void dialContacts(Context context, List<Contact> contacts) {
    List<String> numbers = null;
    boolean isLockContact = false;
    if (contacts != null) {
      numbers = new ArrayList<String>();
      // Null or blank numbers are skipped. The lock state comes from the group's first contact and
      // selects 0 or -1 for showCallChooser.
      for (int i = 0; i < contacts.size(); i++) {
        String number = contacts.get(i).phonenum;
        if (number != null && number.length() > 0) {
          numbers.add(number);
        }
      }
      isLockContact = contacts.get(0).isLocked();
    }
    PhoneFormatter.showCallChooser(context, null, numbers,
                     isLockContact ? 0 : -1,
                     null, false, false, false);
  }

  /** 移除隐藏桌面电话窗口的消息并刷新窗口 */
  public void removeRefreshMessages() {
    // Acts only while the call screen is expanded. It cancels any pending delayed hide, meaning
    // the 105 that scheduleRefresh posts, and posts an immediate refresh.
    if (isCallScreenOn(AppContext.context)) {
      if (handler.hasMessages(105)) {
        handler.removeMessages(105);
      }
      handler.sendEmptyMessage(104);
    }
  }

  /** 延迟最小化桌面电话窗口 */
  public void scheduleRefresh() {
    if (isCallScreenOn(AppContext.context)) {
      // Hides the call screen 30 000 ms later through ControllerHandler unless
      // removeRefreshMessages cancels it first. Each call queues its own hide.
      handler.sendEmptyMessageDelayed(
          105, 30000L);
    }
  }

  /** 设置监听者 */
  public void setListener(SpecialEventCallback listener) {
    this.listener = listener;
  }

  /** 通知监听者事件信息 */
  public void notifyCallback(int type, int arg0, int arg1, Object payload) {
    if (listener != null) {
      listener.onCallback(type, arg0, arg1, payload);
    }
  }
}
