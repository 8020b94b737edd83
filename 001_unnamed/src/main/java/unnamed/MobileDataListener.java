package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.views.QHLayout.ListItemMsg;

/**
 * Answer to the mobile-data prompt shown before an MMS is fetched: going on retrieves the item's
 * MMS anyway.
 */
public class MobileDataListener implements DialogInterface.OnClickListener {
    final ListItemMsg item;

    public MobileDataListener(ListItemMsg item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ListItemMsg.invokeRetrieveMms(item, ListItemMsg.getMessage(item).getUniqueId().getValue());
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
