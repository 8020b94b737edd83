/*
 * Negative-button handler for the contact edit dialog; clicking it does nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class ContactSaveCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which){

    }
}
