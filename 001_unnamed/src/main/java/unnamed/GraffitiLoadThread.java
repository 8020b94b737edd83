package unnamed;

import com.tencent.qqphonebook.ui.msg.GraffitiActivity;

/**
 * Timer of the handwriting screen: once the pen has been lifted for the screen's duration, it asks
 * the screen (message 0) to finish the character. The view interrupts it at the end of each
 * stroke to restart the wait; it ends when the screen is finished.
 */
public class GraffitiLoadThread extends Thread {

    final GraffitiActivity activity;

    public GraffitiLoadThread(GraffitiActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    public void run() {
        // The stroke end time already answered, so a character is finished once.
        long handledTime = 0;
        while (!activity.isFinished) {
            try {
                long strokeTime = activity.lastTime;
                if (activity.isDrawing && strokeTime != handledTime) {
                    long wait = GraffitiActivity.getDuration(activity) - (System.currentTimeMillis() - strokeTime);
                    if (wait <= 0) {
                        handledTime = strokeTime;
                        GraffitiActivity.getHandler(activity).sendEmptyMessage(0);
                    } else {
                        Thread.sleep(wait);
                    }
                } else {
                    // Nothing to time until the next stroke ends and interrupts this sleep.
                    Thread.sleep(60000L);
                }
            } catch (InterruptedException e) {
                // A new stroke ended, or the screen is closing: look again.
            }
        }
    }
}
