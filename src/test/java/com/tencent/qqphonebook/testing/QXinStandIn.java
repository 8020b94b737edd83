package com.tencent.qqphonebook.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import QXIN.ConfigServerList;
import QXIN.IPInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import qxinserver.QXinServer;
import unnamed.ServerListDao;

/**
 * Starts the IM stand-in server on 127.0.0.1 and points the app at it the way the server's
 * config update does: every operator's list in the app's serv_list table holds the stand-in. The
 * phone is on a China Mobile SIM, so the app reads the gmcc rows.
 */
public final class QXinStandIn {
    private QXinStandIn() {
    }

    public static QXinServer start() throws Exception {
        QXinServer server = new QXinServer(0).start();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46000");
        ArrayList<IPInfo> list = new ArrayList<IPInfo>();
        list.add(new IPInfo(0x7f000001L, server.getPort()));
        new ServerListDao().saveServers(new ConfigServerList(list, list, list, list));
        return server;
    }

    /** Saves an activated IM account as the app's activation stores it. */
    public static void saveAccount(String mid, long uin, String key) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("qxin_account", Context.MODE_PRIVATE).edit().putString("mid", mid)
                .putLong("uin", uin).putString("key", key).putInt("type", 1).commit();
    }

    /** Runs the main looper, its clock going on with the wall clock, until the condition holds or the time is up. */
    public static boolean await(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
