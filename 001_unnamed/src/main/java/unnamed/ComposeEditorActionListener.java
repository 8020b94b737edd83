/*
 * Editor action listener for the compose input that turns the keyboard's send action into a
 * message submit.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.CombineComposeAccessTag;

public class ComposeEditorActionListener implements TextView.OnEditorActionListener
{
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Handles only IME send, and only when recipients and input text are both present; otherwise
        // returns false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEND && CombineComposeMsgActivity.hasRecipients(activity) && CombineComposeMsgActivity.hasInputText(activity))
        {
            // The soft keyboard is hidden before submitting, and returning true tells the text
            // view the action was consumed.
            AppContext.hideSoftInput(activity);
            activity.submitMessage(-1);
            return true;
        }
        return false;
    }

    private ComposeEditorActionListener(CombineComposeMsgActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Public constructor; the tag argument is not kept, only the activity reaches the private
     * constructor.
     */
    public ComposeEditorActionListener(CombineComposeMsgActivity activity, CombineComposeAccessTag tag)
    {
        this(activity);
    }

    final CombineComposeMsgActivity activity;
}
