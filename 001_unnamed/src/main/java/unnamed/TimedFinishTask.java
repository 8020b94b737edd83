/*
 * Runnable that logs an elapsed-time entry under the Waste_Time tag, measured from the start of
 * run, and then finishes the compose activity.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

public class TimedFinishTask implements Runnable {
    final AbsComposeMsgActivity activity;

    public TimedFinishTask(AbsComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.d("Waste_Time", "btn_cancel2", Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
        activity.finish();
    }
}
