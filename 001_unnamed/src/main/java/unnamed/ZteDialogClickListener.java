/*
 * Positive-button handler for the vendor welcome dialog: clears the stored show-welcome flag so
 * the dialog isn't shown again; neither the button index nor the stored policy affects what it
 * does.
 */
package unnamed;

import android.content.DialogInterface;

class ZteDialogClickListener implements DialogInterface.OnClickListener {
    final ZteVendorPolicy mPolicy;
    ZteDialogClickListener(ZteVendorPolicy policy) {
        mPolicy = policy;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        DaoFactory.getInstance().setShowWelcome(false);
    }
}
