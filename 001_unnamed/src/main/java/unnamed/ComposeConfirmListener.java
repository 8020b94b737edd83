/*
 * Confirmation callback for the compose screen. A true result shows the keyboard on the input
 * field, hides and resets the panel, and lays out the edit text again. A false result is ignored.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.CombineComposeAccessTag;

public class ComposeConfirmListener implements BooleanResultCallback
{
    private ComposeConfirmListener(CombineComposeMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result)
    {
        if (result)
        {
            AppContext.showSoftInput(activity.inputEdit);
            activity.hidePanel();
            CombineComposeMsgActivity.resetPanelState(activity);
            activity.updateEditTextLayout();
        }
    }

    /**
     * The tag parameter is not stored; only the activity is kept.
     */
    public ComposeConfirmListener(CombineComposeMsgActivity activity, CombineComposeAccessTag tag)
    {
        this(activity);
    }

    final CombineComposeMsgActivity activity;
}
