/*
 * UI-thread follow-up of StatusCheckTask: dismisses the progress dialog and shows a toast for the
 * download result code.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import java.util.Date;

class StatusToastTask implements Runnable {
   final StatusCheckTask parent;
   final int status;

   StatusToastTask(StatusCheckTask parent, int status) {
      this.parent = parent;
      this.status = status;
   }

   @Override
   public void run() {
      MainSettingActivity.invokeDismissProgress(this.parent.activity);
      // Only code 2 counts as success and saves the current time as the update time. Code 3 means
      // a network error, and every other code, including 0, gets the failure toast.
      if(this.status == 2) {
         long time = (new Date()).getTime();
         MainSettingActivity.getCacheStats(this.parent.activity).saveUpdateTime(time);
         Toast.makeText(this.parent.activity, StringResources.getUpdateSucceeded(), Toast.LENGTH_SHORT).show();
      } else if(this.status == 3) {
         Toast.makeText(this.parent.activity, StringResources.getUpdateNetworkError(), Toast.LENGTH_SHORT).show();
      } else {
         Toast.makeText(this.parent.activity, StringResources.getUpdateFailed(), Toast.LENGTH_SHORT).show();
      }

   }
}
