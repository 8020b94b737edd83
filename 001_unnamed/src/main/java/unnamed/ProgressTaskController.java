/*
 * Coordinates a SIM contact import. It starts a count task, hands import work to the contact
 * engine with a progress callback, updates a progress dialog with a title and count, and posts the
 * final result to a handler. Its package-level flags and counters are written by the import task,
 * the callback adapter and the cancel listener, so they are state shared across those classes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public final class ProgressTaskController {
    /**
     * Set from outside; updateProgress and dismissDialog both check it for null first.
     */
    SyncProgressDialogHolder progressDialog;
    private String title;
    boolean cancelled;
    Context context;
    boolean running;
    boolean finished;
    protected Handler handler;
    int progress;
    int total;
    DialogInterface.OnClickListener cancelListener;

    public ProgressTaskController(Context context, Handler handler) {
        this.total = 0;
        this.progress = 0;
        this.cancelled = false;
        // One cancel listener is built per controller and shared by every use of it.
        this.cancelListener = new ProgressCancelListener(this);
        this.context = context;
        this.handler = handler;
    }

    final void closeDialog() {
        DialogUtil.dismissDialog();
    }

    /**
     * The message reads title(current/total); for example, title Import with current 3 and total
     * 10 gives Import(3/10).
     */
    final void updateProgress(int current) {
        if(this.progressDialog != null) {
            this.progressDialog.setProgress(current);
            SyncProgressDialogHolder dialog = this.progressDialog;
            StringBuilder builder = new StringBuilder();
            String text = this.title;
            StringBuilder partial = builder.append(text).append("(").append(current).append("/");
            // The total comes from the step callback, so it is zero until that callback has run.
            int count = this.total;
            StringBuilder full = partial.append(count).append(")");
            String message = full.toString();
            dialog.setMessage(message);
        }

    }

    /**
     * The flag is set before the engine call, so isCancelled already reports true while the engine
     * stops.
     */
    protected void cancelImportTask() {
        this.cancelled = true;
        ContactEngine.getInstance().cancelImport();
    }

    public void countContacts(int simIndex) {
        // The task receives one throwaway parameter.
        ContactCountTask task = new ContactCountTask(this, simIndex);
        Object[] params = new Object[]{new Object()};
        task.execute(params);
    }

    /**
     * Drops this controller's own dialog reference and then also closes the helper's current
     * dialog.
     */
    public void dismissDialog() {
        Logger.debug("test", "dismissDialog");
        if(this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

        this.closeDialog();
    }

    public int getTotal() {
        return this.total;
    }

    protected void importToDefault(ProgressCallback callback) {
        ContactEngine.getInstance().importSimContactsToDefault(callback);
    }

    protected void importToSim(ProgressCallback callback, int simIndex) {
        ContactEngine.getInstance().importSimContacts(callback, simIndex);
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    protected void onResult(int arg1, int arg2, int value, int extra) {
        // Message code 34 carries the first two results in arg1 and arg2 and the value boxed in
        // obj; the extra value is not sent.
        Message message = this.handler.obtainMessage(34, arg1, arg2);
        message.obj = Integer.valueOf(value);
        this.handler.sendMessage(message);
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTitle(int resId) {
        // The title is resolved to text once, when it is set, and reused in every progress
        // message.
        this.title = this.context.getString(resId);
    }

    /**
     * Resets the running and finished flags after asking the engine to cancel any import in
     * progress.
     */
    public void start() {
        this.cancelImportTask();
        this.running = false;
        this.finished = false;
    }
}
