/*
 * Confirms the import offered by ContactNumberCollectTask: on the positive button it passes the
 * task's activity and its collected numbers to launchSelected, and any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

class ConfirmImportListener implements DialogInterface.OnClickListener {

   final ContactNumberCollectTask task;
   ConfirmImportListener(ContactNumberCollectTask task) {
      super();
      this.task = task;
   }


   public void onClick(DialogInterface dialog, int which) {
      if( which == DialogInterface.BUTTON_POSITIVE ) {
         PrivateConversationListActivity.launchSelected(task.activity, task.numbers);
      }
   }
}
