/*
 * On dismiss, sends an empty message with code zero to the dialog helper's handler, if one is set.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        // With no handler set, the dismiss passes without any message.
        if (DialogUtil.handler != null) {
            DialogUtil.handler.sendEmptyMessage(0);
        }

    }
}
