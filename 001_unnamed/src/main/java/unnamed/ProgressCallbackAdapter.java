/*
 * Connects import callbacks to the owning task and its controller. Progress goes out through the
 * task's publish step, the step total sets the dialog maximum, and the result clears both flags
 * and forwards to the controller.
 */
package unnamed;

class ProgressCallbackAdapter implements ProgressCallback {
    final SimContactImportTask task;

    ProgressCallbackAdapter(SimContactImportTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int current, int max) {
        Integer[] values = new Integer[]{Integer.valueOf(current)};
        this.task.reportProgress(values);
    }

    @Override
    public void onResult(int arg1, int arg2, int value, int extra) {
        // Both flags are cleared before forwarding, so the handler sees an import that is stopped
        // and not cancelled.
        this.task.controller.running = false;
        this.task.controller.cancelled = false;
        ProgressTaskController taskController = this.task.controller;
        taskController.onResult(arg1, arg2, value, extra);
    }

    @Override
    public void onStep(int total) {
        this.task.controller.total = total;
        // The controller's progress dialog must be set before a total arrives.
        SyncProgressDialogHolder dialog = this.task.controller.progressDialog;
        dialog.setMax(total);
    }
}
