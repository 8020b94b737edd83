package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import qxinserver.QXinServer;
import unnamed.TpfAppConfig;
import unnamed.CipherUtil;
import unnamed.MicroMsgEngine;
import unnamed.ScreenDisplayManager;

/** Message settings, opened from the main settings: the incoming-message popup switch turns the popup off and on. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's singletons start fresh, as in a new process.
@Config(instrumentedPackages = "sandbox.MmsSettingTest")
public class MmsSettingTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    /** With an activated account, the IM switch turns IM off (the line closes, the switch stays) and back on (it logs in again). */
    @Test
    @Config(instrumentedPackages = "sandbox.MmsSettingImSwitch")
    public void imSwitchTurnsImOffAndOnAgain() throws Exception {
        server = QXinStandIn.startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened
        }
        MainSettingActivity main = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        main.findViewById(R.id.item_msg_msg_setting).performClick();
        MmsSettingActivity settings = Robolectric.buildActivity(MmsSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        SettingItemOneLine imSwitch = (SettingItemOneLine) settings.findViewById(2131428248);
        assertTrue(imSwitch.isChecked());

        imSwitch.performClick();
        assertTrue("off", QXinStandIn.await(() -> !imSwitch.isChecked() && !server.isOnline("13800000001"), 8000));
        assertFalse(MicroMsgEngine.getInstance().isRunning());
        assertEquals(android.view.View.VISIBLE, settings.findViewById(2131428252).getVisibility());

        QXinStandIn.await(() -> false, 3100); // past the switch's 3 s guard against quick clicks
        imSwitch.performClick();
        assertTrue("logged in again", QXinStandIn.await(() -> imSwitch.isChecked() && server.isOnline("13800000001")
                && MicroMsgEngine.getInstance().isReady(), 8000));
    }

    /** Without an account, the IM switch's activation takes a sibling app's account (its number, not its uid) and logs in. */
    @Test
    @Config(instrumentedPackages = "sandbox.MmsSettingSibling")
    public void imSwitchTakesASiblingAppsAccount() throws Exception {
        server = QXinStandIn.start();
        server.addAccount("13800000002", "fedcba9876543210");
        QXinStandIn.launch(null, 0L, null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("China Mobile");
        byte[] shared = TpfAppConfig.getKey().getBytes();
        app.registerReceiver(new BroadcastReceiver() { // the sibling app answers the account request
            @Override
            public void onReceive(Context context, Intent intent) {
                context.sendBroadcast(new Intent("detect_account_ret").putExtra("extra_encrypt_key", "fedcba9876543210")
                        .putExtra("extra_mid", CipherUtil.teaEncryptWithKey("13800000002".getBytes(), shared))
                        .putExtra("extra_uid", CipherUtil.teaEncryptWithKey("5001".getBytes(), shared)));
            }
        }, new IntentFilter("detect_account"));
        MainSettingActivity main = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        main.findViewById(R.id.item_msg_msg_setting).performClick();
        MmsSettingActivity settings = Robolectric.buildActivity(MmsSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(2131428248).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131427380).performClick(); // the agreement's confirm
        assertTrue("logged in", QXinStandIn.await(() -> server.isOnline("13800000002") && MicroMsgEngine.getInstance().isReady(), 8000));
    }

    @Test
    public void popupSwitchTurnsThePopupOffAndOn() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        MainSettingActivity main = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        main.findViewById(R.id.item_msg_msg_setting).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(MmsSettingActivity.class.getName(), open.getComponent().getClassName());
        MmsSettingActivity settings = Robolectric.buildActivity(MmsSettingActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        boolean before = ScreenDisplayManager.getInstance().isEnabled();
        settings.findViewById(2131428261).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!before, ScreenDisplayManager.getInstance().isEnabled());
        settings.findViewById(2131428261).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ScreenDisplayManager.getInstance().isEnabled());
    }
}
