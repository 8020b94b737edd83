/*
 * Handles a tap on a recipient button: clears the recipient editor group, then, if the button's
 * tag holds an id list, adds one SearchQuery per id carrying the button's text. The button is then
 * disabled, the optional view hidden once every recipient button is disabled, and a pending
 * recommendation click reported.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecipientViewClickListener
implements View.OnClickListener {
    final CombineComposeMsgActivity activity;

    public RecipientViewClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Logger.d("addRecipientView", "CombineComposeMsgActivity android.view.View.OnClickListener().onClick(View v)");
        CombineComposeMsgActivity.getRecipientEditorGroup(this.activity).clearRecipients();
        // A null tag clears the editor without adding anyone; a tag of two ids yields two queries
        // with the same display text.
        List<String> idList = (List<String>)view.getTag();
        if (idList != null) {
            // The clicked view must be a TextView, since its text becomes each query's display
            // text.
            String displayName = ((TextView)view).getText().toString();
            ArrayList searchQueries = new ArrayList(idList.size());
            for (String id : idList) {
                SearchQuery query = new SearchQuery();
                query.text = displayName;
                query.digits = id;
                searchQueries.add(query);
            }
            Logger.d("addRecipientView", "CombineComposeMsgActivity mRecipientEditorViewGroup.addRecipientViews(list)");
            CombineComposeMsgActivity.getRecipientEditorGroup(this.activity).addRecipients(searchQueries);
        }
        view.setEnabled(false);
        if (this.activity.areAllRecipientsDisabled()) {
            this.activity.hideOptionalView();
        }
        // Clearing the flag first means only the first click is reported until something sets the
        // flag again.
        if (CombineComposeMsgActivity.isPendingRecommend(this.activity)) {
            CombineComposeMsgActivity.setPendingRecommend(this.activity, false);
            ReportSettings.getInstance().recordEvent(10905, ReportKey.RECOMMEND_CONTACT_SEND_SMS_CLICK, 1, new Date().getTime(), false);
        }
    }
}
