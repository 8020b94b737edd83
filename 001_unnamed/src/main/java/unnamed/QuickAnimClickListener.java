/*
 * Plays a quick animation chosen by which anim_cb button was clicked. It then collapses the scroll
 * layout, adds one to the quick reply count and records report event 10682.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.Date;
import com.tencent.qqphonebook.R;

public class QuickAnimClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Button numbers do not map to animation indexes in order: cb1 plays 0, cb2 plays 3, cb3
        // plays 1, cb4 plays 5, cb5 plays 4, cb6 plays 6, cb7 plays 2, cb8 plays 7 and cb9 plays
        // 8.
        switch (view.getId()) {
        case R.id.anim_cb5:
            CombineComposeMsgActivity.playQuickAnim(activity, 4);
            break;
        case R.id.anim_cb6:
            CombineComposeMsgActivity.playQuickAnim(activity, 6);
            break;
        case R.id.anim_cb4:
            CombineComposeMsgActivity.playQuickAnim(activity, 5);
            break;
        case R.id.anim_cb8:
            CombineComposeMsgActivity.playQuickAnim(activity, 7);
            break;
        case R.id.anim_cb2:
            CombineComposeMsgActivity.playQuickAnim(activity, 3);
            break;
        case R.id.anim_cb3:
            CombineComposeMsgActivity.playQuickAnim(activity, 1);
            break;
        case R.id.anim_cb1:
            CombineComposeMsgActivity.playQuickAnim(activity, 0);
            break;
        case R.id.anim_cb7:
            CombineComposeMsgActivity.playQuickAnim(activity, 2);
            break;
        case R.id.anim_cb9:
            CombineComposeMsgActivity.playQuickAnim(activity, 8);
            break;
        }
        
        // These steps run on every click, including views that match no case and play nothing.
        activity.scrollLayout.collapse();
        // The count is read and written back plus one, so a count of 4 becomes 5.
        CombineComposeMsgActivity.setQuickReplyCount(activity,
                CombineComposeMsgActivity.getQuickReplyCount(activity) + 1);
        ReportSettings.getInstance().recordEvent(10682,
                ReportKey.SEND_QUICK_ANIM_COUNT, 1, (new Date()).getTime(), false);
    }

    final CombineComposeMsgActivity activity;

    public QuickAnimClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
