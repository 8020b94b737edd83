/*
 * Popup menu for the private conversation list with three items: contact screen, settings and
 * plugin import. createPopup builds the popup and passes it to each item's listener so that each
 * can hide it after acting. The item listeners reach the activity through this object's activity
 * field.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;
import com.tencent.qqphonebook.R;

public class PrivateMenuClickListener extends PopupMenuClickListener {

   /**
    * Item ids passed to addItem, in menu order.
    */
   private static final int MENU_GO_CONTACT = 0;
   private static final int MENU_GO_SETTINGS = 1;
   private static final int MENU_IMPORT_PLUGIN = 2;
   final PrivateConversationListActivity activity;
   

   public PrivateMenuClickListener(PrivateConversationListActivity activity) {
      super();
      this.activity = activity;
   }


   public void onClick(View view) {
      super.onClick(view);
      // After the base class handles the click, the activity's list helper is refreshed on each
      // click.
      PrivateConversationListActivity.getListHelper(activity).refresh();
   }
   @Override
   protected ActionPopup createPopup() {
      ActionPopup popup = new ActionPopup(activity, R.drawable.header_set_btn_normal_bg);
      Resources res = activity.getResources();

      popup.addItem(MENU_GO_CONTACT, activity.getString(R.string.private_emter_contact), res
            .getDrawable(R.drawable.op_btn_contact_icon_bg), new OpenContactListener(this, popup));

      popup.addItem(MENU_GO_SETTINGS, activity.getString(R.string.private_settings), res
            .getDrawable(R.drawable.op_btn_settings_icon), new OpenSettingsListener(this, popup));

      popup.addItem(MENU_IMPORT_PLUGIN, activity.getString(R.string.private_import), res
            .getDrawable(R.drawable.op_btn_import_icon_bg), new ImportPluginListener(this, popup));

      return popup;   
   }
}
