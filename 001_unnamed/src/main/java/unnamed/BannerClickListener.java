/*
 * Handles taps on the conversation list's banner: the clicker area calls openPimPlugin on the
 * activity and then hides the banner.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;
import com.tencent.qqphonebook.R;

public class BannerClickListener implements View.OnClickListener {

   final PrivateConversationListActivity activity;
   public BannerClickListener(PrivateConversationListActivity activity) {
      super();
      this.activity = activity;
   }

   public void onClick(View v) {
      switch( v.getId() ) {
      case R.id.banner_close:
         if( PrivateConversationListActivity.getBannerView(activity) != null
               && PrivateConversationListActivity.getBannerView(activity).getVisibility() == View.VISIBLE ) {
         }
         break;
      case R.id.banner_cliker:
         PrivateConversationListActivity.openPimPlugin(activity);
         // The banner view is fetched from the activity on each use and may be null, so hiding is
         // skipped when there is none.
         if( PrivateConversationListActivity.getBannerView(activity) != null ) {
            PrivateConversationListActivity.getBannerView(activity).setVisibility(View.GONE);
         }
         break;
      }
   }

}
