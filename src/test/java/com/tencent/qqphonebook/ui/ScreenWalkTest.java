package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * On a 360 x 740 dp phone, the ways in from the first screen are reached by touch: each control touched has a
 * size, lies on the screen and takes the touch at its centre (a covered one would not).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", instrumentedPackages = "sandbox.ScreenWalkTest") // a fresh process
public class ScreenWalkTest {

    @Test
    public void tabsAndTheirFirstScreensAreReachedByTouch() {
        PhoneProviders.install();
        ContactRows.freshCache();
        ContactRows.insert("张三", "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();

        // The dial tab: a key on the pad and a special key in the tab bar type the number.
        touch(host, host.findViewById(R.id.id_7f0b0406));
        assertEquals(0, host.getCurrentTab());
        Activity dial = host.getLocalActivityManager().getCurrentActivity();
        touch(host, dial.findViewById(R.id.digit1));
        // Robolectric's ActivityGroup answers getCurrentActivity() only with the activity set on its shadow.
        ((ShadowActivityGroup) Shadow.extract(host)).setCurrentActivity(dial);
        touch(host, host.findViewById(R.id.dial_digit_2_tab));
        assertEquals("12", ((TextView) dial.findViewById(R.id.inputbar)).getText().toString());

        // The messages tab: its new-message button opens the compose screen.
        touch(host, host.findViewById(R.id.id_7f0b040f));
        assertEquals(2, host.getCurrentTab());
        touch(host, host.getLocalActivityManager().getCurrentActivity().findViewById(R.id.fab_newsms));
        assertEquals(CombineComposeMsgActivity.class.getName(), started(app));

        // The tools tab: the settings entry opens the settings.
        touch(host, host.findViewById(R.id.id_7f0b0414));
        assertEquals(3, host.getCurrentTab());
        touch(host, host.getLocalActivityManager().getCurrentActivity().findViewById(R.id.tool_settings));
        assertEquals(MainSettingActivity.class.getName(), started(app));

        // The contacts tab: a contact's row opens the contact's card.
        touch(host, host.findViewById(R.id.id_7f0b040b));
        assertEquals(1, host.getCurrentTab());
        ListView list = (ListView) host.getLocalActivityManager().getCurrentActivity().findViewById(android.R.id.list);
        ContactRows.await(() -> list.getChildCount() == 1);
        touch(host, list.getChildAt(0));
        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), card.getComponent().getClassName());

        // The card: the number's call area places the call.
        Activity detail = Robolectric.buildActivity(ContactDetailActivity.class, card).setup().get();
        ListView numbers = (ListView) detail.findViewById(R.id.contact_detail_list);
        ContactRows.await(() -> numbers.getChildCount() == 1);
        touch(detail, numbers.getChildAt(0).findViewById(R.id.action_area));
        assertEquals("tel:13800000001", shadowOf(app).getNextStartedActivity().getDataString());
    }

    private static String started(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A person's touch at the view's centre, sent through the screen's root as the window does. */
    private static void touch(Activity screen, View target) {
        View root = screen.getWindow().getDecorView();
        String name = target.getId() > 0 ? target.getResources().getResourceEntryName(target.getId()) : "a row";
        int[] at = new int[2];
        target.getLocationInWindow(at);
        assertTrue(name + " is 0 px", target.getWidth() > 0 && target.getHeight() > 0);
        int x = at[0] + target.getWidth() / 2;
        int y = at[1] + target.getHeight() / 2;
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0 && x < root.getWidth() && y < root.getHeight());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a list's click waits for the pressed state
    }
}
