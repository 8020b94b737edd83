/*
 * Async task that imports SIM contacts through the controller and sends progress and results back
 * to it. Before running, it marks the controller running and not cancelled. In the background it
 * uses the per-SIM import when more than one SIM exists, and the default import otherwise.
 * Progress published through the callback adapter then updates the controller's dialog on the UI
 * thread.
 */
package unnamed;

import android.os.AsyncTask;

class SimContactImportTask extends AsyncTask {
    final ProgressTaskController controller;
    private int taskId;
    private ProgressCallback progressCallback;

    @Override
    protected Object doInBackground(Object[] params) {
        return this.runTask(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onComplete((Long)result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        Integer[] progressValues = (Integer[])values;
        this.onProgressValues(progressValues);
    }

    public SimContactImportTask(ProgressTaskController controller, int taskId) {
        // The -1 default is replaced right away by the given id.
        this.taskId = -1;
        // The adapter holds this task, so its progress and result calls reach this task's
        // controller.
        this.progressCallback = new ProgressCallbackAdapter(this);
        this.controller = controller;
        this.taskId = taskId;
    }

    // lets the callback publish progress from outside the task
    void reportProgress(Integer... values) {
        this.publishProgress(values);
    }

    /**
     * Empty hook for subclasses, called with the background result.
     */
    protected void onComplete(Long result) {
    }

    @Override
    protected void onPreExecute() {
        this.controller.running = true;
        this.controller.cancelled = false;
    }

    protected Long runTask(Object... params) {
        if(DualSimManager.getInstance().getSimCount() > 1) {
            ProgressTaskController taskController = this.controller;
            ProgressCallback callback = this.progressCallback;
            int id = this.taskId;
            // The stored task id selects the SIM passed to the engine.
            taskController.importToSim(callback, id);
        } else {
            ProgressTaskController taskController = this.controller;
            ProgressCallback callback = this.progressCallback;
            taskController.importToDefault(callback);
        }

        // The returned value is always zero; import results arrive through the callback instead.
        return Long.valueOf(0L);
    }

    protected void onProgressValues(Integer... values) {
        // Only the first value is used, as the current count.
        this.controller.updateProgress(values[0].intValue());
    }
}
