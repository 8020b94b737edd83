/*
 * Controls entry to the private message space. Static fields record whether the space is unlocked
 * and when, and launchLockIfNeeded, markUnlocked, isRecentlyUnlocked and the open methods share
 * them across callers. enterPrivateSpaceWithFlags warms the conversation cache and then either
 * offers to restore history, sends the user to the lock screen, or asks them to set a pattern
 * password first. The instance methods run the recovery password dialog and store a per-day
 * failure count that PasswordCheckListener updates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.lock.Lock;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.tencent.qqphonebook.R;

public class PrivateSpaceManager {
   Activity activity;
   KeywordManager store;
   private ConfigStore prefs;
   /**
    * Failure count loaded by showPasswordVerifyDialog and raised by PasswordCheckListener; it
    * mirrors the stored value for the current day.
    */
   int failCount = 0;
   /**
    * 标记私密信箱是否已经解锁
    */
   private static boolean unlocked = false;
   private static long unlockTime = 0;

   /**
    * Created on the first enterPrivateSpaceWithFlags call and kept in the static field afterwards.
    */
   private static PrivateMsgBackUpHelper privateSpaceState;
   public PrivateSpaceManager(Activity activity) {
      super();
      this.activity = activity;
      store = new KeywordManager();
      prefs = ConfigManager.getInstance().getStore();
   }

   public boolean hasHistoryMessages() {
      return store.countKeywords() > 0;
   }
   public void showPasswordVerifyDialog() {
      // Once three failures are stored for today the dialog is refused; on a later day
      // getPasswordFailCount returns 0 again.
      failCount = getPasswordFailCount();
      if( failCount == 3 ) {
         ToastUtil.showLong(activity, "您已连续3次找回密码输入错误，请明天再试！");
      } else {
         LayoutInflater inflater = LayoutInflater.from(activity);
         View rootView = inflater.inflate(R.layout.private_password_verify_dialog, null);
         final TextView progress =  (TextView) rootView.findViewById(R.id.password_progress);
         final EditText editBox = (EditText) rootView.findViewById(R.id.password_edit); 
         final Button okButton = (Button) rootView.findViewById(R.id.bt_OK);
         Button cancelButton = (Button) rootView.findViewById(R.id.bt_cancel);

         final View progressPanel = rootView.findViewById(R.id.password_progress_panel);
         editBox.addTextChangedListener(new PhoneNumberWatcher(editBox));

         final CustomAlertDialog verifyDialog = new CustomAlertDialog(activity);
         verifyDialog.setMessageGravity(R.drawable.score_icon_down);
         verifyDialog.setTitle(R.string.private_password_verify_title);
         verifyDialog.setCustomView(rootView);
         // The hint panel stays hidden until the first wrong attempt makes it visible.
         progressPanel.setVisibility(View.INVISIBLE);
         okButton.setOnClickListener(new PasswordCheckListener(this, editBox, verifyDialog, progressPanel, progress));
         
         cancelButton.setOnClickListener(new CancelDialogListener(this, verifyDialog));

         verifyDialog.show();
         AppContext.showSoftInput(editBox);
         // This second watcher carries PasswordInputWatcher, which enables or disables the OK
         // button as the text changes.
         editBox.addTextChangedListener(new PhoneNumberWatcher(editBox, new PasswordInputWatcher(this, okButton, editBox)));
      }
   }

   public static boolean hasGesturePassword() {
      final String pass = LockPrefs.getLockPassword();
      return pass != null && pass.length() > 0;
   }
   public static void enterPrivateSpace(Context ctx, Id threadId , boolean isHide) {
      enterPrivateSpaceWithFlags(ctx, threadId, isHide, false);
   }
   /**
    * setTask adds FLAG_ACTIVITY_NEW_TASK to the lock intent, which Android requires when ctx is
    * not an activity; the flag is also handed to the set-password dialog's listener.
    */
   public static void enterPrivateSpaceWithFlags(Context ctx, Id threadId , boolean isHide, boolean setTask) {
      if(privateSpaceState == null) {
         privateSpaceState = new PrivateMsgBackUpHelper();
      }
      // The lookup may return null, in which case requesting the conversation list in advance is
      // skipped.
      BackgroundStore store = (BackgroundStore) ServiceLocator.lookup("PrivateMsgConvManager");
      if(store!=null) {
         //开启后台线程缓存
         store.getConversationList(0, 40, 16, null);
      }
      //有历史私密数据时提示恢复
      if(privateSpaceState.needsRestore()) {
         // While history is pending restore, the user chooses between restoring and discarding
         // through RestoreChoiceListener, and no lock screen is started.
         if(privateSpaceState.needsRestore()) {
            DialogUtil.showButtonDialog(ctx, ctx.getString(R.string.common_dialog_title_tip),
                  "QQ通讯录检测到您有历史私密数据记录，是否恢复到私密信箱？",
                  "恢复", ctx.getString(R.string.private_restore_cancel),
                  new RestoreChoiceListener(ctx), null, false);
         }
      } else {
         // Without pending history, the restore flag is written to settings before the password
         // check.
         ConfigManager.getInstance().getStore().putBoolean("PRIVATE_MSG_HAS_RESTROE", true);
         final String pass = LockPrefs.getLockPassword();
         if(pass != null && pass.length() > 0) {
            Intent i = new Intent();
            i.setClass(ctx, Lock.class);
            // A given thread id is passed on to the lock screen; entry events are reported only
            // when there is no thread id, with isHide choosing which event.
            if(threadId != null) {
               i.putExtra("thread_id", threadId);
            } else {
               if( isHide ) {
                  ReportSettings.getInstance().recordEvent(10333, ReportKey.ENTER_PRIVATE_SMS_FROM_TOOL,
                        1, (new Date()).getTime(), false);
               } else {
                  ReportSettings.getInstance().recordEvent(10334, ReportKey.ENTER_PRIVATE_SMS_FROM_HIDE,
                        1, (new Date()).getTime(), false);
               }
               ReportSettings.getInstance().recordEvent(10033, ReportKey.ENTER_PRIVATEROOM,1,(new Date()).getTime(),false);
            }
            i.putExtra("PRIVATE_SPACE_MODE", true);
            if(setTask) {
               i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(i);
         } else {
            // With no pattern password, the user is first asked to set one;
            // PrivateSpaceDialogClick receives setTask.
            DialogUtil.showMessageDialog(ctx, "温馨提示", "为确保您的隐私安全，请先设置图形锁密码。此密码将在私密信箱及隐私锁中共用。", 
                  R.string.private_go_setting, R.string.common_cancel, new PrivateSpaceDialogClick(ctx,setTask));
         }
      }
   }

   /**
    * Asks the user to confirm discarding saved history, with PrivateMsgRestoreClick handling the
    * answer; RestoreChoiceListener calls this when the restore offer is declined.
    */
   public static void confirmDiscardHistory(Context ctx) {
      String title = ctx.getString(R.string.common_dialog_title_tip);
      String message = "确认放弃历史私密信息记录?放弃后历史记录将被覆盖，无法找回!";
      String okText = "确认放弃";
      String cancelText = ctx.getString(R.string.common_cancel);
      DialogUtil.showButtonDialog(ctx, title, message, okText, cancelText, new PrivateMsgRestoreClick(), null, false);
   }
   public static void openConversationList(Context ctx) {
      openConversationListWithImport(ctx, false);
   }
   public static void openConversationListWithImport(Context ctx, boolean importSdcardContactMsg) {
      // Marking the space unlocked before the list starts keeps launchLockIfNeeded from showing
      // the lock screen again, and stamps the time that isRecentlyUnlocked reads.
      PrivateSpaceManager.markUnlocked();
      Intent i = new Intent(ctx, PrivateConversationListActivity.class);
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.putExtra("ImportSdcardContactMsg", importSdcardContactMsg);
      ctx.startActivity(i);
   }
   public static void openComposeMsg(Context ctx, Id threadId) {
      // Marks the space unlocked as openConversationList does, then opens compose for threadId
      // with the keyboard hidden.
      PrivateSpaceManager.markUnlocked();
      Intent i = new Intent(ctx, CombineComposeMsgActivity.class);
      i.putExtra("thread_id", threadId);
      i.putExtra("show_keyboard", false);
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      ctx.startActivity(i);
   }
   /**
    * The stored value has the form yyyy-MM-dd|count, for example today's date followed by "|2".
    * The count is used only when the date is today, so a value from an earlier day reads as 0.
    */
   public int getPasswordFailCount() {
      int failCount = 0;
      String settingStr = prefs.getString("PRIVATE_PASSWORDFIND_LOG");
      String[] parts = settingStr.split("\\|");
      if( parts != null && parts.length == 2 ) {
         String today = parts[0];
         String count = parts[1];
         if( getTodayDate().equals(today) ) {
            try {
               failCount = Integer.valueOf(count);
            } catch( NumberFormatException nfe ) {
               failCount = 0;
            }
         }
      }
      return failCount;
   }

   public void savePasswordFailCount(int count) {
      // Today's date is always written with the count, so saving 0 after a success also replaces
      // any older day's record.
      String settingStr = getTodayDate() + "|" + count + "";
      prefs.putString("PRIVATE_PASSWORDFIND_LOG", settingStr);
   }
   public String getTodayDate() {

      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
      Date curDate = new Date();
      return formatter.format(curDate);
   }
   /**
    * 如果私密信箱未解锁，且密码不为空，则启动锁屏，提供解锁功能
    * @param act 用于启动锁屏的Context
    * @return 是否启动了锁屏
    */
   public static boolean launchLockIfNeeded(Context act) {
      boolean lock = false;
      String pass = LockPrefs.getLockPassword();
      // With no lock password this returns false even while the space is locked, so the space is
      // not gated by this method.
      if(!unlocked && pass != null && pass.length() > 0) {
         Intent i = new Intent();
         i.setClass(act, Lock.class);
         i.putExtra("PRIVATE_SPACE_MODE", true);
         i.putExtra("SCREENON_FOR_LOGIN", true);
         act.startActivity(i);
         lock = true;
      }
      return lock;
   }
   
   /**
    * 标记私密信箱已解锁，并记录解锁时间
    */
   public static void markUnlocked() {
      unlocked = true;
      unlockTime = System.currentTimeMillis();
   }

   /**
    * 标记已锁定
    */
   public static void markLocked() {
      // Only the flag is cleared; unlockTime keeps its last value.
      unlocked = false;
   }

   /**
    * 私密信箱是否已解锁
    */
   public static boolean isUnlocked() {
      return unlocked;
   }

   public static void refreshUnlockTime() {
      // Restarts the window checked by isRecentlyUnlocked without changing the unlocked flag.
      unlockTime = System.currentTimeMillis();
   }
   public static boolean isRecentlyUnlocked() {
      // True within 3000 ms of the last markUnlocked or refreshUnlockTime call: 2500 ms later
      // gives true and 3500 ms gives false. Before any unlock, unlockTime is 0, so this is false.
      return (System.currentTimeMillis() - unlockTime) < 3000;
   }
}
