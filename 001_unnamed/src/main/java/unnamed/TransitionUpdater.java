/*
 * One tick of a TransitionView's timed transition. The first run stamps startTime and calls
 * advanceView. Later runs set elapsed from the clock and call step, then either call advanceView
 * again or, past the duration, clamp elapsed and notify the listener.
 */
package unnamed;

import com.tencent.qqphonebook.views.transition.TransitionView;

public class TransitionUpdater implements Runnable {

    final TransitionView view;

    public TransitionUpdater(TransitionView transitionview) {
        view = transitionview;
    }

    @Override
    public void run() {
        if (view.startTime == 0L) {
            view.startTime = System.currentTimeMillis();
            TransitionView.advanceView(view);
        } else {
            view.elapsed = System.currentTimeMillis() - view.startTime;
            // Example: duration 300 and 320 ms elapsed clamp elapsed to 300. The final step sees
            // the exact end, and this branch doesn't call advanceView.
            if (view.elapsed > view.duration) {
                view.elapsed = view.duration;
                view.step();
                if (view.listener != null)
                    view.listener.onTransitionEnd();
            } else {
                view.step();
                TransitionView.advanceView(view);
            }
        }
    }
}
