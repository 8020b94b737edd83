/*
 * Dialog button handler that closes the helper's current dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCloseListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtil.dismissDialog();
    }
}
