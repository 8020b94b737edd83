/*
 * On the dialog button, sets the recipients to loading, removes from the recipient list the digits
 * of every SearchQuery whose matchAll is false, and passes the pruned list to setRecipients.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;

public class RemoveUncheckedClickListener
implements DialogInterface.OnClickListener {
    final CombineComposeMsgActivity activity;
    final List recipients;
    final List entries;

    public RemoveUncheckedClickListener(CombineComposeMsgActivity activity, List recipients, List entries) {
        this.activity = activity;
        this.recipients = recipients;
        this.entries = entries;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        CombineComposeMsgActivity.setRecipientsLoading(this.activity, true);
        // The list passed in is changed in place, not copied, and List.remove(Object) drops only
        // the first equal entry for each unchecked query.
        List matchedList = this.recipients;
        for (int i = 0; i < this.entries.size(); ++i) {
            if (((SearchQuery)this.entries.get(i)).matchAll) continue;
            matchedList.remove(((SearchQuery)this.entries.get(i)).digits);
        }
        this.activity.setRecipients(matchedList);
    }
}
