package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

/**
 * Keeps the task content in step with the edit field and refreshes the recipient editor when it
 * asks for it.
 */
public class ScheduleTaskEditTextWatcher implements TextWatcher {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskEditTextWatcher(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        ScheduleTaskEditActivity.getTask(activity).content = arg0
                .toString();
        // The editor may be null, so it is checked before use.
        if (ScheduleTaskEditActivity.getRecipientEditor(activity) != null
                && ScheduleTaskEditActivity.getRecipientEditor(activity).getInputText().length() != 0) {
            ScheduleTaskEditActivity.getRecipientEditor(activity).commitInputRecipient();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
        // Nothing to do.
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // Forwards the raw change range so the activity can update its character count.
        this.activity.updateCharCount(arg0, arg1, arg2, arg3);
    }
}
