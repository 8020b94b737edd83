package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

/**
 * The title bar's ok button: submits the picked recipients.
 */
public class ToolbarClickListener implements View.OnClickListener {
    final RecipientsBatchActivity activity;

    public ToolbarClickListener(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        RecipientsBatchActivity.submitSelection(activity);
    }
}
