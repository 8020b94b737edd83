/*
 * View click handler that closes the dialog currently held by the dialog helper.
 */
package unnamed;

import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
    }
}
