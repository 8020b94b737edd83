/*
 * Runnable that, when run, finishes the FirstGuideActivity it holds.
 */
package unnamed;

import com.tencent.qqphonebook.ui.FirstGuideActivity;

public class FinishGuideTask implements Runnable {

    final FirstGuideActivity activity;

    public FinishGuideTask(FirstGuideActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        activity.finish();
    }

}
