/*
 * Runs on the handler's thread and drives the shared progress dialog: what 217 sets its progress
 * from arg1, what 218 dismisses it, and other codes are ignored.
 * PrivateConversationProgressListener sends both codes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

public class ConversationHandler extends Handler {
   
   final PrivateConversationListActivity activity;

   public ConversationHandler(PrivateConversationListActivity activity) {
      super();
      this.activity = activity;
   }

   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch( msg.what ) {
      case 217:
         DialogUtil.setProgress(msg.arg1);
         break;
      case 218:
         DialogUtil.dismissDialog();
         break;
      }
   }
}
