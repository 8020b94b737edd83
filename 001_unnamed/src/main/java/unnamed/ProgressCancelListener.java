/*
 * Dialog button handler that cancels the running import through the controller and marks it as no
 * longer running.
 */
package unnamed;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnClickListener {
    final ProgressTaskController controller;

    ProgressCancelListener(ProgressTaskController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling first sets the controller's cancelled flag and then stops the engine import.
        this.controller.cancelImportTask();
        this.controller.running = false;
    }
}
