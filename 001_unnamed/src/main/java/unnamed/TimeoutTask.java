package unnamed;

import com.tencent.qqphonebook.ui.FeedbackActivity;

import java.util.TimerTask;

/** Runs once when a feedback send takes too long: tells the screen's handler it timed out. */
public class TimeoutTask extends TimerTask {
    private final FeedbackActivity activity;

    public TimeoutTask(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FeedbackActivity.getHandler(activity).sendEmptyMessage(FeedbackHandler.MSG_TIMEOUT);
    }
}
