/*
 * Cancelling the merge progress prompt clears ContactMerger.mergeRunning, which lets startMerge
 * run again and stops dispatchMergeResults from storing or showing results.
 */
package unnamed;

import android.content.DialogInterface;

class MergePromptCancelListener implements DialogInterface.OnCancelListener {

    final MergePromptHandler handler;

    MergePromptCancelListener(final MergePromptHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        ContactMerger.mergeRunning = false;
    }

}
