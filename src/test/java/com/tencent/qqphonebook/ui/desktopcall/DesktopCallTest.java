package com.tencent.qqphonebook.ui.desktopcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.ConfigManager;
import unnamed.DesktopCallWindow;

/** The desktop call button: switched on in the call settings, shown by the push service, tapped to dial. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.DesktopCallTest")
public class DesktopCallTest {
    private ServiceController<PushService> push;

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(20);
    }

    private void runStartedServices(Application app) {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (PushService.class.getName().equals(service.getComponent().getClassName())) {
                if (push == null) {
                    push = Robolectric.buildService(PushService.class, service).create();
                }
                push.withIntent(service).startCommand(0, 1);
            }
        }
    }

    /** The views the window manager holds. */
    @SuppressWarnings("unchecked")
    private static List<View> attachedViews() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new java.util.ArrayList<View>((List<View>) views.get(instance));
    }

    /** The floating dial attached to the window manager, or null. */
    private static DeskTopCallView attachedDial() throws Exception {
        for (View view : attachedViews()) {
            if (view instanceof DeskTopCallView) {
                return (DeskTopCallView) view;
            }
        }
        return null;
    }

    @Test
    public void switchedOnTheDialShowsOnTheHomeScreenAndOpensTheDialer() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance().getStore().putBoolean("desktop_call", false);
        ConfigManager.getInstance().getStore().putBoolean("locktop_call", false);
        // The home screen is in front.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.name = "com.example.launcher.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.launcher", "com.example.launcher.Home");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        hub.findViewById(R.id.item_msg_call_setting).performClick();
        CallSettingActivity page = Robolectric.buildActivity(CallSettingActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        View row = (View) find(page.getWindow().getDecorView(), TextView.class, "桌面电话").getParent();
        row.performClick();
        idle(10);

        // The app starts its push service; it asks itself to show the dial.
        for (long end = System.currentTimeMillis() + 8000; attachedDial() == null && System.currentTimeMillis() < end; ) {
            idle(100);
            runStartedServices(app);
        }
        DeskTopCallView dial = attachedDial();
        assertNotNull(dial);
        assertEquals(View.VISIBLE, dial.getVisibility());

        // The screen draws a frame of the dial (Robolectric draws none itself); the dial then takes touches.
        for (int frame = 0; frame < 3; frame++) {
            for (View view : attachedViews()) {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
            idle(100);
        }
        dial = attachedDial();
        long now = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent opened = null;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            opened = next;
        }
        assertNotNull(opened);
        assertEquals(PhoneBookActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("com.tencent.qqphonebook.desktop_call", opened.getAction());

        // Switched off: the next poll of the window hides the dial.
        row.performClick();
        // the dial hides on the poll thread's next update
        for (long end = System.currentTimeMillis() + 8000; dial.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertEquals(View.GONE, dial.getVisibility());

        // Closed, the dial leaves the window manager and its poll stops.
        DesktopCallWindow.closeDeskCall(app);
        runStartedServices(app);
        idle(100);
        assertNull(attachedDial());
        push.destroy();
    }
}
