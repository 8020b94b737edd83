package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.views.QHLayout.ListItemMsg;

/**
 * Confirm button of the card-exchange dialog: sends this user's card (accept) or a plain request.
 */
public class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    final ListItemMsg item;
    final boolean accept;

    public ExchangeConfirmListener(ListItemMsg item, boolean accept) {
        this.item = item;
        this.accept = accept;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ListItemMsg.invokeSendExchangeCard(item, accept);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
