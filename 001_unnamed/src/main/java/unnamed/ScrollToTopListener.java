/*
 * On click, scrolls the activity's conversation list back to its first row, but only once the list
 * container exists; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

public class ScrollToTopListener implements View.OnClickListener {


   final PrivateConversationListActivity activity;
   public ScrollToTopListener(PrivateConversationListActivity activity) {
      super();
      this.activity = activity;
   }

   public void onClick(View v) {
      if( PrivateConversationListActivity.getListContainer(activity) != null ) {
         PrivateConversationListActivity.getListView(activity).setSelection(0);
      }

   }
   
}
