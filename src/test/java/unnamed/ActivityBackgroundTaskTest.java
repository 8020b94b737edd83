package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** A screen's background task: the work runs off the UI thread, the result goes back to a live screen only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityBackgroundTaskTest {

    static class Upper extends ActivityBackgroundTask {
        final AtomicReference worker = new AtomicReference();
        Activity shownOn;
        Object shown;

        @Override
        protected Object doInBackground(Object[] params) {
            worker.set(Thread.currentThread());
            return ((String) params[0]).toUpperCase();
        }

        @Override
        protected void onPostExecute(Activity activity, Object result) {
            shownOn = activity;
            shown = result;
        }
    }

    /** Lets the worker thread run and the main looper take what it posts back (up to 8 s for the result). */
    private static void finishWork(Upper task) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        do {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        } while (task.shown == null && System.currentTimeMillis() < end);
    }

    @Test
    public void resultReachesTheScreenThatStartedIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Upper task = new Upper();
        task.execute(activity, new String[] { "abc" });
        finishWork(task);
        assertNotSame(Looper.getMainLooper().getThread(), task.worker.get());
        assertSame(activity, task.shownOn);
        assertEquals("ABC", task.shown);
    }

    @Test
    public void finishedScreenGetsNoResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Upper task = new Upper();
        task.execute(activity, new String[] { "abc" });
        activity.finish();
        Upper next = new Upper(); // the tasks run one after another: its result comes back after the first one's
        next.execute(Robolectric.buildActivity(Activity.class).setup().get(), new String[] { "def" });
        finishWork(next);
        assertEquals(null, task.shownOn);
        assertNull(task.shown);
    }
}
