/*
 * Handles clicks on the invite-attention bar. Only btn_right dismisses it and records report event
 * 10644 with a count of 1 and the current time; other views are ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.Date;
import com.tencent.qqphonebook.R;

public class InviteAttentionClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            break;

        case R.id.btn_right:
            // Dismissal comes before the report call, so the bar closes even if recording throws.
            CombineComposeMsgActivity.dismissInviteAttention(activity);
            ReportSettings.getInstance().recordEvent(10644,
                    ReportKey.INVITE_ATTENTION_BY_SMS_COUNT, 1, (new Date()).getTime(), false);
            break;
        }
    }

    final CombineComposeMsgActivity activity;

    public InviteAttentionClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
