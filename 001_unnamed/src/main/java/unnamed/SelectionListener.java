/*
 * Forwards an attach menu click to the activity: the header visibility is set first, then the item
 * at the clicked position is selected.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class SelectionListener implements AttachMenuListener {

    @Override
    public void onItemClicked(int position, boolean headerVisible) {
        CombineComposeMsgActivity.setHeaderVisible(activity, headerVisible);
        CombineComposeMsgActivity.selectAttachItem(activity, position);
    }

    final CombineComposeMsgActivity activity;

    public SelectionListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
