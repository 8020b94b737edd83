/*
 * Watches the task text field of ScheduleTaskEditActivity. Each change is passed to
 * updateCharCount, and afterwards the full text is copied into the task's content. Any text
 * waiting in the recipient editor is then committed as a recipient.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

public class ScheduleTaskEditTextWatcher implements TextWatcher {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskEditTextWatcher(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ScheduleTaskEditActivity.getTask(activity).content = s
                .toString();
        // A null recipient editor or empty recipient input skips the commit. Otherwise the commit
        // runs after every text change.
        if (ScheduleTaskEditActivity.getRecipientEditor(activity) != null
                && ScheduleTaskEditActivity.getRecipientEditor(activity).getInputText().length() != 0) {
            ScheduleTaskEditActivity.getRecipientEditor(activity).commitInputRecipient();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Nothing to do.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.updateCharCount(s, start, before, count);
    }
}
