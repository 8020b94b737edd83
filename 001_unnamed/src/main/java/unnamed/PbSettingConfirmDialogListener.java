/*
 * Dialog handler that PbSettingItemClickListener creates for a confirm-first item. The positive
 * button runs the item and marks the owner's activity for refresh; other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.PbSettingActivity;

class PbSettingConfirmDialogListener implements DialogInterface.OnClickListener {
    final PbSettingItemClickListener owner;
    final DefaultSettingItem item;

    PbSettingConfirmDialogListener(PbSettingItemClickListener owner, DefaultSettingItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            item.perform();
            // The activity is reached through the owning listener, which holds it.
            PbSettingActivity.setNeedsRefresh(owner.activity, true);
        }
    }
}
