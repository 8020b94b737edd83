package com.tencent.qqphonebook.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.tencent.qqphonebook.component.desktopcall.DesktopCallService;
import com.tencent.qqphonebook.component.remote.PkgInstallReceiver;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppBootstrap;
import unnamed.AppContext;
import unnamed.AppLockManager;
import unnamed.ConfigManager;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.ServiceLocator;

/** The system's broadcasts, sent as the device sends them to the running app. */
@RunWith(RobolectricTestRunner.class)
public class SystemBroadcastsTest {

    private Application app;
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() {
        PhoneProviders.install();
        app = RuntimeEnvironment.getApplication();
        // a new process: the main app initialises again with this application
        try {
            java.lang.reflect.Field initialized = AppBootstrap.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppBootstrap.initMainApp(false, false);
        ((EventCenter) ServiceLocator.getService("EventCenter")).register(new EventListener() {
            public void onEvent(String topic, int a, int b, int c, Object o) {
                events.add(topic);
            }
        }, new String[] {"globalevent_screen_on", "globalevent_screen_off", "qxinevent_sdk",
                "qqphonebook.updateEngineItemRedPointFlag"});
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The event centre dispatches on its own thread. */
    private boolean posted(String topic) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !events.contains(topic) && System.currentTimeMillis() < end; )
            Thread.sleep(20);
        return events.contains(topic);
    }

    @Test
    public void screenOffArmsTheLockAndScreenOnReportsOncePerDay() throws Exception {
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(posted("globalevent_screen_off"));
        assertTrue(AppLockManager.refreshPending);

        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(posted("globalevent_screen_on"));
        assertFalse(AppLockManager.refreshPending);
        long reported = ConfigManager.getInstance().getPreferences().getLong("sot");
        assertTrue(reported > 0);
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(reported, ConfigManager.getInstance().getPreferences().getLong("sot"));
    }

    private static int notConnectedAlarms(AlarmManager alarms) {
        int n = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms())
            if (alarm.operation != null && "ACTION_NETWORK_NOT_CONNECTED_NOTIFY".equals(shadowOf(alarm.operation).getSavedIntent().getAction()))
                n++;
        return n;
    }

    @Test
    public void networkLossSchedulesTheNotConnectedAlarmAndReturnCancelsIt() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, notConnectedAlarms(alarms));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(0, notConnectedAlarms(alarms));
    }

    @Test
    public void dateChangeClearsTheClockWarningAndTellsTheSdk() throws Exception {
        ConfigManager.getInstance().getStore().putBoolean("HAS_ALERT_USER_LOCAL_TIME_ERROR", true);
        send(new Intent(Intent.ACTION_TIME_CHANGED));
        assertFalse(ConfigManager.getInstance().getStore().getBoolean("HAS_ALERT_USER_LOCAL_TIME_ERROR", true));
        assertTrue(posted("qxinevent_sdk"));
    }

    @Test
    public void installingTheSiblingAppRefreshesTheUpdateRedPoint() throws Exception {
        // Robolectric keeps no data scheme in the manifest's filters, so the package broadcasts go
        // to the receiver by name
        ComponentName receiver = new ComponentName(app, PkgInstallReceiver.class);
        send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")).setComponent(receiver));
        assertFalse(events.contains("qqphonebook.updateEngineItemRedPointFlag"));
        send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.tencent.pb")).setComponent(receiver));
        assertTrue(posted("qqphonebook.updateEngineItemRedPointFlag"));
    }

    @Test
    public void unlockingTheScreenReachesTheUserPresentReceiver() {
        send(new Intent(Intent.ACTION_USER_PRESENT));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UserPresentReceiver"))
            logged |= "onReceive".equals(item.msg);
        assertTrue(logged);
    }

    /** The service the app asked the system to start, of the given class. */
    private Intent started(Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; )
            if (intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName()))
                return intent;
        throw new AssertionError(service.getName() + " not started");
    }

    @Test
    public void theSyncWatchStopsItselfAMinuteAfterTheSyncTipsStartIt() {
        AppContext.startSync(AppContext.context);
        SectionService service = Robolectric.buildService(SectionService.class, started(SectionService.class))
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(shadowOf(service).isStoppedBySelf());
        // no gallery on top after the minute: the watch ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aForegroundServiceHasItsNotificationRemovedAgain() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(DesktopCallService.class).create();
        assertNotNull(shadowOf(nm).getNotification(Integer.MAX_VALUE));

        Intent remove = started(RemoveNotificationService.class);
        assertEquals(Integer.MAX_VALUE, remove.getIntExtra("NOTIFYID", 0));
        RemoveNotificationService service = Robolectric.buildService(RemoveNotificationService.class, remove)
                .create().startCommand(0, 1).get();
        assertNull(shadowOf(nm).getNotification(Integer.MAX_VALUE));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
