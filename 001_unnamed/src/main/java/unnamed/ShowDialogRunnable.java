/*
 * Posted to the saver's main-thread handler by ConfirmDialogRunnable to show the confirm dialog
 * with the prepared title, message and cancel label. The positive label comes from a string
 * resource, and the final false is passed through to DialogUtil.showButtonDialog.
 */
package unnamed;

import android.content.DialogInterface;

class ShowDialogRunnable
implements Runnable {
    final ConfirmDialogRunnable owner;
    final String title;
    final String message;
    final String negativeLabel;
    final DialogInterface.OnClickListener listener;

    ShowDialogRunnable(ConfirmDialogRunnable owner, String title, String message, String negativeLabel, DialogInterface.OnClickListener listener) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.negativeLabel = negativeLabel;
        this.listener = listener;
    }

    @Override
    public void run() {
        DialogUtil.showButtonDialog(this.owner.owner.context, this.title, this.message, this.owner.owner.context.getString(2131166247), this.negativeLabel, this.listener, false);
    }
}
