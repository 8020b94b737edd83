/*
 * Registers the account manager's observer, then sends the contact settings handler a fixed
 * message code if the activity is still alive.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.tencent.qqphonebook.ui.setting.ContactSettingActivity;

import java.lang.ref.WeakReference;

public class SettingRefreshTask implements Runnable {
   final ContactSettingActivity activity;
   final WeakReference activityRef;
   final WeakReference handlerRef;

   public SettingRefreshTask(ContactSettingActivity toRefresh, WeakReference activityRef, WeakReference handlerRef) {
      this.activity = toRefresh;
      this.activityRef = activityRef;
      this.handlerRef = handlerRef;
   }

   @Override
   public void run() {
      this.activity.accountManager.registerObserver();
      if(this.activityRef != null) {
         Activity activity = (Activity) this.activityRef.get();
         // Both references are weak, so a collected activity or handler, or a finishing activity,
         // ends the run. The observer is still registered in every case.
         if(activity != null && !activity.isFinishing() && this.handlerRef != null) {
            Handler setting = (Handler) this.handlerRef.get();
            if(setting != null) {
               setting.sendEmptyMessage(97970001);
            }
         }
      }

   }
}
