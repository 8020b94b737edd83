/*
 * Saves the notification title and content typed in a settings dialog into the activity's
 * preferences under two keys. It does this on any button of the dialog it is attached to, because
 * which is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.tencent.qqphonebook.ui.msg.privatemsg.PrivateSettingsActivity;

public class SaveNotifyListener implements DialogInterface.OnClickListener {

   final EditText titleEdit;
   final EditText contentEdit;
   final PrivateSettingsActivity activity;
   public SaveNotifyListener(PrivateSettingsActivity activity, EditText titleEdit, EditText contentEdit) {
      super();
      this.activity = activity;
      this.titleEdit = titleEdit;
      this.contentEdit = contentEdit;
   }


   public void onClick(DialogInterface dialog, int which) {
      // Text is stored exactly as typed, without trimming, so empty fields store empty strings.
      PrivateSettingsActivity.getPref(activity).putString("PRIVATE_SYSTEM_NOTIFY_TITLE",
            titleEdit.getText().toString());
      PrivateSettingsActivity.getPref(activity).putString("PRIVATE_SYSTEM_NOTIFY_CONTENT",
            contentEdit.getText().toString());
   }

}
