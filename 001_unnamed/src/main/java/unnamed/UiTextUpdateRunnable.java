/*
 * Copies the text of the activity's display text view into addressText, reaching the activity
 * through the parent task; it touches views, so it must run on the UI thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

class UiTextUpdateRunnable
implements Runnable {
    final SuccessUiUpdateTask parent;

    UiTextUpdateRunnable(SuccessUiUpdateTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.addressText.setText(CombineComposeMsgActivity.getDisplayText(this.parent.activity).getText());
    }
}
