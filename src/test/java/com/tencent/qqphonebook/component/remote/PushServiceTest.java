package com.tencent.qqphonebook.component.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.tencent.qqphonebook.common.service.CoreService;
import com.tencent.qqphonebook.testing.PhoneProviders;

import unnamed.AppBootstrap;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The keep-alive service: started after start-up, its tick wakes the main app, its actions show the caller-location overlay. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void startUpStartsPushServiceWhoseTickStartsCoreService() throws Exception {
        PhoneProviders.install();
        // a new process: the main app is not initialised yet
        java.lang.reflect.Field initialized = AppBootstrap.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // the tick reached PbPushReceiver, which woke the main app and started CoreService
        Intent core = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (CoreService.class.getName().equals(i.getComponent().getClassName()))
                core = i;
        assertTrue(core != null);
    }

    @Test
    public void showLocationActionAddsTheOverlayAndRemoveTakesItAway() {
        PhoneProviders.install();
        Intent show = new Intent("com.tencent.qqphonebook.action_show_location").putExtra("extra_number", "13800138000");
        PushService service = Robolectric.buildService(PushService.class, show).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager wm = (WindowManager) service.getSystemService("window");
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
        service.onStart(new Intent("com.tencent.qqphonebook.action_remove_location"), 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
    }

    @Test
    public void stopRecallActionShowsTheButtonAndRemoveTakesItAway() {
        PhoneProviders.install();
        PushService service = Robolectric.buildService(PushService.class,
                new Intent("com.tencent.qqphonebook.action_show_stop_recall")).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager wm = (WindowManager) service.getSystemService("window");
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
        service.onStart(new Intent("com.tencent.qqphonebook.action_remove_stop_recall"), 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
    }

    /** RemoteScreenReceiver: in the keep-alive process the screen going off becomes the global event. */
    @Test
    public void screenOffInTheKeepAliveProcessIsPostedAsAGlobalEvent() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        ((EventCenter) ServiceLocator.getService("EventCenter")).register(new EventListener() {
            public void onEvent(String topic, int a, int b, int c, Object o) {
                events.add(topic);
            }
        }, new String[] {"globalevent_screen_off"});
        Robolectric.buildService(PushService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // the event centre dispatches on its own thread
        for (long end = System.currentTimeMillis() + 8000; !events.contains("globalevent_screen_off") && System.currentTimeMillis() < end; )
            Thread.sleep(20);
        assertTrue(events.contains("globalevent_screen_off"));
    }

    /** ScreenOnReceiver: the screen coming on finds the main app unbound and wakes it with a tick. */
    @Test
    public void screenOnWithoutTheMainAppBoundSendsAPushTick() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(PushService.class).create();
        // the service's handler starts the tick scheduler, with its screen-on receiver, on its worker thread
        long end = System.currentTimeMillis() + 8000;
        while (!tickSchedulerStarted(app) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int ticks = countTicks(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ticks + 1, countTicks(app));
    }

    private static boolean tickSchedulerStarted(Application app) {
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers())
            if (w.getBroadcastReceiver().getClass().getName().equals("unnamed.ScreenOnReceiver"))
                return true;
        return false;
    }

    private static int countTicks(Application app) {
        int n = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents())
            if ("com.tencent.qqphonebook.action_push_tick".equals(i.getAction()))
                n++;
        return n;
    }
}
