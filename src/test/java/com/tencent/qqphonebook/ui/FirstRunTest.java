package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.setting.PBDefaultTempActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A first start shows the guide; swiping past its last page leads to the default-apps checklist, once. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void guideSwipedPastItsEndOpensTheChecklist() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(PhoneBookActivity.class, main).setup();

        Intent guideIntent = nextStarted(app, FirstGuideActivity.class);
        FirstGuideActivity guide = Robolectric.buildActivity(FirstGuideActivity.class, guideIntent).setup().get();
        View pager = guide.findViewById(R.id.first_guide_1);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(4, ((ViewGroup) guide.findViewById(R.id.guide_indicator_layout)).getChildCount());

        // One long drag to the left, past the fourth page.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() - 1;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x - i * pager.getWidth() * 0.6f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 5 * pager.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(guide.isFinishing());

        Intent checklistIntent = nextStarted(app, PBDefaultTempActivity.class);
        PBDefaultTempActivity checklist = Robolectric.buildActivity(PBDefaultTempActivity.class, checklistIntent).setup().get();
        for (int id : new int[] { R.id.first_status_view, R.id.second_status_view, R.id.third_status_view }) {
            assertEquals(app.getString(2131166253), ((TextView) checklist.findViewById(id)).getText().toString());
        }
        // The app answers dialing, messages and contacts: all three rows are done and the list closes.
        assertTrue(checklist.isFinishing());

        // The second start shows no guide.
        Robolectric.buildActivity(PhoneBookActivity.class, main).setup();
        assertNull(nextStarted(app, FirstGuideActivity.class));
    }

    private static Intent nextStarted(Application app, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
