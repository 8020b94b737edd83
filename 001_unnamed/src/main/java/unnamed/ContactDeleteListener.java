/*
 * Reacts to the two buttons of a contact dialog in the private contact screen, using the numbers
 * and name captured at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

public class ContactDeleteListener implements DialogInterface.OnClickListener {

   final PrivateContactActivity activity;
   final boolean localOnly;
   final String  number;
   final String  otherNumber;
   final String  name;
   public ContactDeleteListener(PrivateContactActivity activity, boolean localOnly, String number, String otherNumber, String name) {
      super();
      this.activity = activity;
      this.localOnly = localOnly;
      this.number = number;
      this.otherNumber = otherNumber;
      this.name = name;
   }
   public void onClick(DialogInterface dialog, int which) {
      switch( which ) {
      // Positive stores number as the pending phone unless localOnly is set, then opens the chat
      // for otherNumber in either case.
      case DialogInterface.BUTTON_POSITIVE:
         if( !localOnly ) {
            PrivateContactActivity.setPendingPhone(activity, number);
         }
         PrivateContactActivity.openChat(activity, otherNumber); 
         break;
      // Negative does nothing when localOnly is true; otherwise it calls openChatOrFail with
      // number and name.
      case DialogInterface.BUTTON_NEGATIVE:
         if( !localOnly ) {
            PrivateContactActivity.openChatOrFail(activity, number, name);
         }
         break;
      }
   }
}
