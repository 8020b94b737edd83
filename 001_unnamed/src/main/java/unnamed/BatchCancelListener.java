/*
 * Button listener of the batch progress dialog. Like stop, it calls onCancelled before clearing
 * running.
 */
package unnamed;

import android.content.DialogInterface;

class BatchCancelListener implements
        android.content.DialogInterface.OnClickListener {

    final AbstractBatchOperation owner;

    BatchCancelListener(AbstractBatchOperation owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int position) {
        owner.onCancelled();
        owner.running = false;
    }
}
