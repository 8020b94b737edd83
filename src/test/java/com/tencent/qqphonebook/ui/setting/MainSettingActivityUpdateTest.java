package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.sync.SyncServer;
import unnamed.AppServerConfig;
import unnamed.StringResources;

/** "Check for update" in the settings asks the cloud command server: an update offered, or up to date. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityUpdateTest {
    private SyncServer server;
    private String savedUrl;

    @Before
    public void startServer() throws Exception {
        server = new SyncServer();
        int port = server.start(0);
        savedUrl = AppServerConfig.syncUrl;
        AppServerConfig.syncUrl = "http://127.0.0.1:" + port + "/android";
    }

    @After
    public void stopServer() {
        AppServerConfig.syncUrl = savedUrl;
        server.stop();
    }

    @Test
    public void offeredUpdateThenUpToDate() throws Exception {
        PhoneProviders.install();
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        server.offerUpdate(AppServerConfig.getAppVersion() + 1, "New version", "Faster dialing", "http://127.0.0.1/pb.apk");
        hub.findViewById(R.id.item_msg_update_setting).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).indexOf("New version") >= 0);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        String shown = texts(offer.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(shown, shown.contains("New version") && shown.contains("Faster dialing"));
        offer.dismiss();

        // The server has nothing newer than this version: the check says so.
        server.offerUpdate(AppServerConfig.getAppVersion(), "Old", "Old", "http://127.0.0.1/old.apk");
        hub.findViewById(R.id.item_msg_update_setting).performClick();
        settle(() -> StringResources.getAlreadyLatest().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StringResources.getAlreadyLatest(), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.received("cloudcmd.getServerCmdInfo").size());
    }

    /** The check runs on worker threads; its results come back on the main thread, some delayed: waits until done. */
    private static void settle(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        do {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                texts(list.getAdapter().getView(i, null, list), out);
            }
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        return out;
    }
}
