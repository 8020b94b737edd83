/*
 * Sends the selected items when the compose controller reports at least one selected for the
 * recipient source. With none, it shows the select-nothing toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.R;

public class SendClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The count is taken fresh on each click, so selection changes since the last click are
        // seen.
        if (activity.composeController.getSelectedCount(activity.recipientSource) > 0)
            CombineComposeMsgActivity.sendSelected(activity);
        else
            ToastUtils.showToastResWithDuration(
                    R.string.compose_select_nothing, Toast.LENGTH_SHORT);
    }

    final CombineComposeMsgActivity activity;

    public SendClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
