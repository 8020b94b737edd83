/*
 * Runs a list of items through the subclass's processBatch on a background task while a
 * non-cancelable progress dialog shows "text(done/total)". Set the title, progress text and items
 * first, then call show(). show() sizes the dialog from the list, wires its button to
 * BatchCancelListener and starts BatchAsyncTask. That task sets running, feeds progress back into
 * updateProgress, and stop() or the button call onCancelled and clear running.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.List;

public abstract class AbstractBatchOperation {

    /**
     * Kept for subclasses; nothing in this class reads it.
     */
    protected Handler handler;
    private String progressText;
    private SyncProgressDialogHolder dialog;
    /**
     * List size captured by show(); it is the denominator of the progress message.
     */
    private int total = 0;
    /**
     * Package-private so that BatchAsyncTask, BatchCancelListener and BatchProgressListener can
     * set and clear it directly.
     */
    boolean running;
    private Context context;
    private List items;
    private int titleResId = 0;

    public AbstractBatchOperation(Context context, List items,
            Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    public void setTitleResId(int resId) {
        titleResId = resId;
    }

    public void setProgressText(int id) {
        progressText = context.getString(id);
    }

    public void setItems(List items) {
        this.items = items;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        // onCancelled runs before running is cleared, so the subclass still sees running as true
        // inside it.
        onCancelled();
        running = false;
    }

    public void show() {
        dialog = new SyncProgressDialogHolder(context);
        total = items.size();
        dialog.setMax(total);
        if (titleResId != 0) {
            dialog.setTitle(context.getString(titleResId));
        }
        dialog.setCancelable(false);
        dialog.setButton(new BatchCancelListener(this));
        dialog.show();
        // The context must be an Activity or this cast throws ClassCastException; the list is
        // wrapped in a one-element array because the task reads only index 0.
        new BatchAsyncTask(this).execute((Activity) context,
                new List[] { items });
    }

    public void dismissDialog() {
        Logger.d("test", "dismissDialog");
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Example: with progressText "Sending", progress 3 and total 10, the dialog shows bar position
     * 3 and the message "Sending(3/10)". After dismissDialog has nulled the dialog, calls are
     * ignored.
     */
    final void updateProgress(int progress) {
        if (dialog != null) {
            dialog.setProgress(progress);
            SyncProgressDialogHolder progressdialog = dialog;
            String newText = (new StringBuilder())
                    .append(progressText)
                    .append("(")
                    .append(progress)
                    .append("/")
                    .append(total)
                    .append(")").toString();
            progressdialog.setMessage(newText);
        }
    }

    protected abstract void processBatch(List items,
            BatchOperationProgressListener listener);

    protected abstract void onItemDone(int index, int total,
            int sendSeqNo);

    protected abstract void onCancelled();


}
