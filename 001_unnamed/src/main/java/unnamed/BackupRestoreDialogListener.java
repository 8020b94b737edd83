/*
 * Turns a choice in a two-item dialog into a launch of an intent the caller prepared. The caller
 * supplies the activity, a bundle and the intent, and the listener marks the bundle with a backup
 * or restore flag before starting the intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

public class BackupRestoreDialogListener implements DialogInterface.OnClickListener {

   final PrivateConversationListActivity activity;
   final Bundle bundle;
   final Intent intent;
   
   public BackupRestoreDialogListener(PrivateConversationListActivity activity, Bundle bundle, Intent intent) {
      super();
      this.activity = activity;
      this.bundle = bundle;
      this.intent = intent;
   }
   

   public void onClick(DialogInterface dialog, int which) {
      // Item 0 sets the backup flag and item 1 sets the restore flag, each before the bundle is
      // attached and the intent started; any other index starts nothing.
      switch( which ) {
      case 0:
         bundle.putBoolean("extra_backup_private_sms", true);
         intent.putExtra("extra_bundle", bundle);
         activity.startActivity(intent);
         break;
      case 1:
         bundle.putBoolean("extra_resotre_private_sms", true);
         intent.putExtra("extra_bundle", bundle);
         activity.startActivity(intent);
         break;
      }
   }

}
