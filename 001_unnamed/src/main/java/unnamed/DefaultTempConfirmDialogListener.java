/*
 * Dialog button handler that DefaultTempItemClickListener creates for an item needing
 * confirmation. Only the positive button runs the item's action and marks the owning activity for
 * refresh.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.PBDefaultTempActivity;

class DefaultTempConfirmDialogListener implements DialogInterface.OnClickListener {
    final DefaultTempItemClickListener owner;
    final DefaultSettingItem item;

    DefaultTempConfirmDialogListener(DefaultTempItemClickListener owner, DefaultSettingItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button leaves the item untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            item.perform();
            PBDefaultTempActivity.setNeedRefresh(owner.activity, true);
        }
    }
}
