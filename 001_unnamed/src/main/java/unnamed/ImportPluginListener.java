/*
 * Popup menu item that creates the activity's plugin manager on first use. It then opens the named
 * plugin if that plugin is installed, or shows the manager's open dialog for it otherwise.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

class ImportPluginListener implements View.OnClickListener {

   final PrivateMenuClickListener parent;
   final ActionPopup popup;
   ImportPluginListener(PrivateMenuClickListener parent, ActionPopup popup) {
      this.parent = parent;
      this.popup = popup;
   }
   public void onClick(View v) {
      if( PrivateConversationListActivity.getPluginManager(parent.activity) == null ) {
         PrivateConversationListActivity.setPluginManager(parent.activity, new PluginManager(parent.activity));
      }

      if( PrivateConversationListActivity.getPluginManager(parent.activity)
            .isPluginInstalled("com.tencent.qqphonebook.plugin.pim") ) {
         PrivateConversationListActivity.openPimPlugin(parent.activity);
      } else {
         PrivateConversationListActivity.getPluginManager(parent.activity).showOpenDialog(
               "com.tencent.qqphonebook.plugin.pim");
      }
      // The popup is hidden in both branches, after the plugin action has been started.
      popup.hide();
   }
}
