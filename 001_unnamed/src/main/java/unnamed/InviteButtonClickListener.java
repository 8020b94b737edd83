/*
 * On btn_right, either leaves invite mode or sends an invite. In invite mode the mode is set back
 * to 0 and cancel runs. Otherwise the stored invite number is passed to inviteFriends and the
 * activity finishes.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

public class InviteButtonClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            break;

        case R.id.btn_right:
            if (CombineComposeMsgActivity.isInviteMode(activity)) {
                CombineComposeMsgActivity.setInviteMode(activity, 0);
                CombineComposeMsgActivity.cancel(activity);
            } else {
                // inviteFriends takes a list, so the single number is wrapped in a new one-element
                // list.
                List phoneNumbers = new ArrayList();
                phoneNumbers.add(CombineComposeMsgActivity.getInviteNumber(activity));
                MsgUtil.inviteFriends(activity, phoneNumbers);
                activity.finish();
            }
            break;
        }
    }

    final CombineComposeMsgActivity activity;

    public InviteButtonClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
