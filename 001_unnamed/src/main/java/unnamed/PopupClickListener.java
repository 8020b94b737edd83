package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;
import com.tencent.qqphonebook.ui.msg.ConversationBatchActivity;

/**
 * Drop-down menu of the private conversation list: delete and delete-all open the batch screen in
 * private mode (extra type 3), edit opens the private contacts; the popup closes first.
 */
public class PopupClickListener implements View.OnClickListener {
    final PrivateConversationListActivity activity;

    public PopupClickListener(PrivateConversationListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        PrivateConversationListActivity.getPopupWindow(activity).dismiss();
        Intent intent;
        if (v.getId() == R.id.private_popup_menu_edit) {
            intent = new Intent(activity, PrivateContactActivity.class);
        } else {
            intent = new Intent(activity, ConversationBatchActivity.class);
            intent.putExtra("extra_type", 3);
        }
        activity.startActivity(intent);
    }
}
