/*
 * Opens the private contact screen from the conversation list with show_menu set to true. It uses
 * FLAG_ACTIVITY_CLEAR_TOP, so a copy of that screen already in the task is reused and the
 * activities above it are cleared.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

public class ShowContactMenuListener implements View.OnClickListener {

   final PrivateConversationListActivity activity;

   public ShowContactMenuListener(PrivateConversationListActivity activity) {
      super();
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(activity, PrivateContactActivity.class);
      intent.putExtra("show_menu", true);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
   }
}
