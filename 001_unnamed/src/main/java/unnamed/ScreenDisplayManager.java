/*
 * Decides whether a newly arrived message appears in a floating screen window, and controls that
 * window. showSmsOnScreen starts the display service, whose handler calls showPendingMessage. That
 * method adds the latest draft from UnreadDraftManager to the pending list and, when the list is
 * non-empty, posts ShowScreenTask to the main looper. Pause, stop and dismiss act only on a
 * visible window. Screen and in-app state arrive through setScreenOff and the in-app setter and
 * decide, in isReadyToShow, whether a message is collected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.tencent.qqphonebook.component.msg.screendisplay.ScreenDisplayService;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScreenDisplayManager
{
  /**
   * Created by ShowScreenTask and set back to null by the pause, stop and dismiss paths, so each
   * show after one of them builds a new window.
   */
  ScreenDisplayWindow displayWindow;
  /**
   * Time the app was last left. setScreenOff uses it to treat a screen-off right after leaving as
   * still being inside the app.
   */
  private long lastPauseTime = 0L;
  private final String tag = "ScreenDisplaySmsUtil";
  private boolean screenOff = false;
  private List pendingMessages = null;
  private static ScreenDisplayManager instance = null;

  private ScreenDisplayManager() {
  }

  public static ScreenDisplayManager getInstance()
  {
    if (instance == null)
      synchronized (ScreenDisplayManager.class) {
        if (instance == null)
          instance = new ScreenDisplayManager();
      }
    return instance;
  }

  public boolean isEnabled() {
    ConfigStore config = ConfigManager.getInstance().getConfigStore();
    return (!config.getBoolean("disable_msg_screen_display", AppConfig.DISABLE_SCREEN_DISPLAY_DEFAULT)) && (!config.getFlag("disable_msg_notify"));
  }

  private boolean isReadyToShow() {
    Logger.e("ScreenDisplaySmsUtil", "isReadyToShow, mScreenOff = " + this.screenOff + ", mInQQphonebook = " + AppContext.mInQQphonebook);

    boolean showInCall = CallScreenSettings.isShowInCall();
    // A message may be shown when the app is not in front, when showing during calls is enabled,
    // or when the screen is off. In every case remoteProxy must also be absent or disabled.
    return ((!AppContext.mInQQphonebook) || (showInCall) || (this.screenOff)) && ((AppBootstrap.remoteProxy == null) || (!AppBootstrap.remoteProxy.isEnabled()));
  }

  public synchronized void showSmsOnScreen(Context context)
  {
    Logger.e("ScreenDisplaySmsUtil", "showSmsOnScreen");
    if (!isEnabled()) {
      Logger.e("ScreenDisplaySmsUtil", "cancel ...");
    } else {
      final Intent intent = new Intent();
      intent.setClass(context, ScreenDisplayService.class);
      intent.setAction("com.tencent.qqphonebook.action_show_screen_msg");
      context.startService(intent);
    }
  }

  public synchronized void showPendingMessage(Context context)
  {
    collectPendingMessage();
    // With nothing pending and the screen off, control passes to CallScreenSettings instead of
    // showing a window.
    if ((this.pendingMessages == null) || (this.pendingMessages.size() == 0)) {
      if (this.screenOff) {
        CallScreenSettings.handleScreenOffIdle(AppContext.appContext);
      }
    } else {
      Handler uiHandler = new Handler(AppRuntime.getApplication().getMainLooper());
      uiHandler.post(new ShowScreenTask(this));
    }
  }

  public void dismissScreenWindow() {
    if ((this.displayWindow == null) || (!this.displayWindow.isWindowVisible())) {
      return;
    }
    this.displayWindow.resetAnimation();
    this.displayWindow = null;
  }

  public void pauseScreenWindow() {
    if ((this.displayWindow == null) || (!this.displayWindow.isWindowVisible()))
      return;
    Handler uiHandler = new Handler(AppRuntime.getApplication().getMainLooper());
    uiHandler.post(new PauseScreenTask(this));
  }

  public void stopScreenWindow() {
    if ((this.displayWindow == null) || (!this.displayWindow.isWindowVisible()))
      return;
    Handler uiHandler = new Handler(AppRuntime.getApplication().getMainLooper());
    uiHandler.post(new StopScreenTask(this));
  }

  private void collectPendingMessage() {
    if (this.pendingMessages == null) {
      this.pendingMessages = new ArrayList();
    }
    MessageItem msg = UnreadDraftManager.getInstance().getLatestDraft();
    // Nothing is added when display is not allowed right now, when there is no draft, for a group
    // QxinMessage, or for a message already pending.
    if ((!isReadyToShow()) || (msg == null)) {
      return;
    }
    if ((msg instanceof QxinMessage) && (((QxinMessage)msg).isGroupMsg())) {
      return;
    }
    if (isDuplicateMessage(msg)) {
      return;
    }
    if (this.pendingMessages == null) return;
    // Inserting at index 0 keeps the newest message first.
    this.pendingMessages.add(0, msg);
  }

  /**
   * Two messages count as the same when the MessageKeys built from their unique id and date are
   * equal. A null list or null message is never a duplicate.
   */
  public boolean isDuplicateMessage(MessageItem msg)
  {
    if ((this.pendingMessages == null) || (msg == null)) {
      return false;
    }
    MessageKey key = null;
    if (msg != null) {
      key = MessageKey.create(msg.getUniqueId(), msg.getDate());
    }
    Iterator it = this.pendingMessages.iterator();
    while (it.hasNext()) {
      MessageItem m = (MessageItem)it.next();
      MessageKey t = null;
      if (m != null) {
        t = MessageKey.create(m.getUniqueId(), m.getDate());
      }
      if ((key == null) || (t == null) || (!key.equals(t)))
        continue;
      return true;
    }
    return false;
  }

  public void setPendingMessages(List pendingMessages) {
    this.pendingMessages = pendingMessages;
  }

  public List getPendingMessages() {
    return this.pendingMessages;
  }

  public void setScreenOff(boolean isScreenOff) {
    Logger.e("ScreenDisplaySmsUtil", "setScreenOff, isScreenOff = " + isScreenOff);
    Logger.e("ScreenDisplaySmsUtil", "setScreenOff, lastOnPauseTime = " + this.lastPauseTime);
    this.screenOff = isScreenOff;

    // Leaving the app and the screen going off within 860 ms of each other, in either clock
    // direction because of Math.abs, marks the app as still in front. Left at 10000 and off at
    // 10500 gives 500, which sets the flag.
    if ((isScreenOff) && (Math.abs(System.currentTimeMillis() - this.lastPauseTime) < 860L)) {
      Logger.e("ScreenDisplaySmsUtil", "setScreenOff, QQPhoneBookUtils.mInQQphonebook = true");
      AppContext.mInQQphonebook = true;
    }
    // Turning the screen on restarts the dismiss timer of a window that is still shown.
    if ((!isScreenOff) && (this.displayWindow != null) && (this.displayWindow.isShown())) {
      this.displayWindow.resetDismissTimer();
      this.displayWindow.startDismissTimer();
    }

    if ((isScreenOff) && (CombineComposeMsgActivity.isShowing)) {
      CallScreenSettings.handleScreenOffInCompose();
    }
    Logger.e("sms", "mInQQphonebook: " + AppContext.mInQQphonebook + "\u65f6\u95f4\u5dee: " + Math.abs(System.currentTimeMillis() - this.lastPauseTime));

    Logger.e("screen", "isScreenOff: " + this.screenOff);
  }

  /**
   * Sets the shared in-app flag and, when the app is left, records the time for setScreenOff.
   */
  public void setInQQPhonebook(boolean isInQQphonebook)
  {
    Logger.e("ScreenDisplaySmsUtil", "setInQQphonebook, isInQQphonebook = " + isInQQphonebook);
    AppContext.mInQQphonebook = isInQQphonebook;

    if (!AppContext.mInQQphonebook) {
      this.lastPauseTime = System.currentTimeMillis();
    }
    Logger.e("ScreenDisplaySmsUtil", "setInQQphonebook, lastOnPauseTime = " + this.lastPauseTime);
  }
}
