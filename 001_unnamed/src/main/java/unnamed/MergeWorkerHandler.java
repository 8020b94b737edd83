/*
 * Runs ContactMerger.runAutoMerge on the looper it is given, which startMerge takes from a new
 * HandlerThread, then dismisses the progress dialog and clears mergeRunning. Any message starts
 * this sequence.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MergeWorkerHandler extends Handler {

    final Activity activity;

    public MergeWorkerHandler(final Looper looper, final Activity activity) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        ContactMerger.runAutoMerge(this.activity);
        DialogUtil.dismissDialog();
        ContactMerger.mergeRunning = false;
    }

}
