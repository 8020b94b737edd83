/*
 * Keeps a compose screen in step with each edit. onTextChanged pushes the new text to the data
 * manager, recounts characters over the edited range, refreshes data and reapplies input spans.
 * Unless the activity is refreshing, it then marks the message as sending and updates the send
 * button. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

public class ComposeTextWatcher implements TextWatcher {
    final AbsComposeMsgActivity activity;

    public ComposeTextWatcher(AbsComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.dataManager.appendText(s, true);
        this.activity.updateCharCount(s, start, before, count);
        this.activity.refreshData();
        AbsComposeMsgActivity.applyInputSpan(this.activity, s, start, before, count);
        if (!this.activity.isRefreshing && before >= 0) {
            this.activity.isSending = true;
            this.activity.updateSendButton();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
