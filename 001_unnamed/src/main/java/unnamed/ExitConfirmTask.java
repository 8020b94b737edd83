/*
 * Shows an exit-confirm dialog built from the given title, message and content text. It unlocks
 * and dismisses any current dialog first, then shows the new one and locks again; its two
 * listeners unlock on click or cancel.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class ExitConfirmTask implements Runnable {
    final PhoneBookActivity activity;
    final String content;
    final String message;
    final String title;

    public ExitConfirmTask(PhoneBookActivity activity, String title, String message, String content) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.content = content;
    }

    @Override
    public void run() {
        DialogUtil.setDialogLocked(false);
        DialogUtil.dismissDialog();
        DialogUtil.showButtonDialog(this.activity, this.title, this.message, null, this.content, new ExitConfirmClickListener(this), new ExitConfirmCancelListener(this), false);
        DialogUtil.setDialogLocked(true);
    }
}
