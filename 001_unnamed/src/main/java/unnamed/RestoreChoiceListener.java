/*
 * Handles the restore-or-discard prompt shown by enterPrivateSpaceWithFlags. The positive button
 * starts the lock screen in restore mode and reports the choice; any other button passes to
 * confirmDiscardHistory for a second confirmation.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.lock.Lock;

import java.util.Date;

final class RestoreChoiceListener implements DialogInterface.OnClickListener {
   private final Context ctx;
   
   RestoreChoiceListener(Context ctx) {
      super();
      this.ctx = ctx;
   }

   public void onClick(DialogInterface dialog, int which) {
      if(which == DialogInterface.BUTTON_POSITIVE) {
         //恢复设置
         Intent i = new Intent();
         i.setClass(ctx, Lock.class);
         i.putExtra("PRIVATE_RESTORE_MODE", true);
         ctx.startActivity(i);
         ReportSettings.getInstance().recordEvent(10483,
               ReportKey.Choice_Improt_PrivateMsg_From_SD, 1, (new Date()).getTime(), false);
      } else {
         // Returning here skips the report, which is recorded only for a restore.
         PrivateSpaceManager.confirmDiscardHistory(ctx);
         return;
      }
   }
}
