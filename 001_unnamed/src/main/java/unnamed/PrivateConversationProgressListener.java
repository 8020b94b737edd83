/*
 * Forwards batch-operation progress to the activity's uiHandler so that ConversationHandler
 * updates the dialog on its own thread. onProgress posts what 217 with the progress in arg1, and
 * each detail callback posts 218, which dismisses the dialog.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

public class PrivateConversationProgressListener implements BatchOperationProgressListener {

   final PrivateConversationListActivity activity;

   public PrivateConversationProgressListener(PrivateConversationListActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onProgress(int stage, int progress) {
      Message.obtain(activity.uiHandler, 217, progress, 0).sendToTarget();
   }

   @Override
   public void onProgressDetail(int stage, int detail, int all) {
      activity.uiHandler.sendEmptyMessage(218);
   }


}
