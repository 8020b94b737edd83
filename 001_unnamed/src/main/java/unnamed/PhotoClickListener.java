package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

/**
 * Tap on a group header's picture in the batch recipients screen: selects every member of the
 * group, or clears them all when all were selected. The view's tag is the group's id.
 */
public class PhotoClickListener implements View.OnClickListener {
    final RecipientsBatchActivity activity;

    public PhotoClickListener(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            RecipientsBatchActivity.getGroupAdapter(activity).toggleGroupSelection(((Integer) v.getTag()).intValue());
            activity.updateButtons();
        }
    }
}
