package com.tencent.qqphonebook.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import QXIN.ConfigServerList;
import QXIN.IPInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.tencent.qqphonebook.component.qxin.QXinService;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import qxinserver.QXinServer;
import unnamed.MicroMsgEngine;
import unnamed.ServerListDao;

/**
 * Starts the IM stand-in server on 127.0.0.1 and points the app at it the way the server's
 * config update does: every operator's list in the app's serv_list table holds the stand-in. The
 * phone is on a China Mobile SIM, so the app reads the gmcc rows.
 */
public final class QXinStandIn {
    private QXinStandIn() {
    }

    private static ServiceController<QXinService> qxinService;
    private static int startId;

    public static QXinServer start() throws Exception {
        qxinService = null;
        QXinServer server = new QXinServer(0).start();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46000");
        ArrayList<IPInfo> list = new ArrayList<IPInfo>();
        list.add(new IPInfo(0x7f000001L, server.getPort()));
        new ServerListDao().saveServers(new ConfigServerList(list, list, list, list));
        return server;
    }

    /** The stand-in started and the app launched as from the launcher, logged in with the tests' account. */
    public static QXinServer startLoggedIn() throws Exception {
        return logIn(start());
    }

    /** The app launched as from the launcher with the tests' account (13800000001), logged in to this server. */
    public static QXinServer logIn(QXinServer server) throws Exception {
        assertTrue("logged in", launchLoggedIn(server, "13800000001", 1001L, "0123456789abcdef"));
        return server;
    }

    /** The stand-in started, knowing the tests' account, which the phone holds as activated; the app not started yet. */
    public static QXinServer startActivated() throws Exception {
        QXinServer server = start();
        server.addAccount("13800000001", "0123456789abcdef");
        saveAccount("13800000001", 1001L, "0123456789abcdef");
        PhoneProviders.install();
        return server;
    }

    /** Stops the app's IM engine and the stand-in (when one was started). */
    public static void stop(QXinServer server) {
        if (server != null) {
            MicroMsgEngine.getInstance().stop();
            server.stop();
        }
    }

    /** Saves an activated IM account as the app's activation stores it. */
    public static void saveAccount(String mid, long uin, String key) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("qxin_account", Context.MODE_PRIVATE).edit().putString("mid", mid)
                .putLong("uin", uin).putString("key", key).putInt("type", 1).commit();
    }

    /**
     * The app starts as from the launcher with a saved (activated) account, known to the server
     * under its encode key; returns once the engine is logged in.
     */
    public static boolean launchLoggedIn(QXinServer server, String mid, long uin, String key) throws Exception {
        server.addAccount(mid, key);
        launch(mid, uin, key);
        return await(() -> server.isOnline(mid) && MicroMsgEngine.getInstance().isReady(), 8000);
    }

    /** The app starts as from the launcher with this account saved by its activation (none when mid is null). */
    public static void launch(String mid, long uin, String key) {
        PhoneProviders.install();
        if (mid != null) {
            saveAccount(mid, uin, key);
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(PhoneBookActivity.class, main).setup();
    }

    /** Plays the system's part for QXinService: each start the app asked for is delivered to it. */
    private static void deliverServiceStarts() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && QXinService.class.getName().equals(intent.getComponent().getClassName())) {
                if (qxinService == null) {
                    qxinService = Robolectric.buildService(QXinService.class).create();
                }
                qxinService.get().onStartCommand(intent, 0, ++startId);
            }
        }
    }

    /** Runs the main looper, its clock going on with the wall clock, until the condition holds or the time is up. */
    public static boolean await(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            deliverServiceStarts();
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
