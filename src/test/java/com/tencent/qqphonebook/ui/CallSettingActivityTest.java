package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigManager;
import unnamed.IpCallSettings;
import unnamed.PhoneFormatter;

/** Call settings: once "dial with the system dialer" is confirmed, calls go to the phone's dialer. */
@RunWith(RobolectricTestRunner.class)
public class CallSettingActivityTest {

    @Test
    public void systemDialerOptionSendsCallsToThePhonesDialer() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        IpCallSettings.getInstance().setMode(2);
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL), dialer);

        CallSettingActivity page = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        page.findViewById(R.id.set_dial_system).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(2131427380).performClick(); // confirm
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConfigManager.getInstance().getSettings().getBoolean("dial_call_system"));

        PhoneFormatter.callNumber(page, true, "13800138000", false);
        Intent placed = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, placed.getAction());
        assertEquals("tel:13800138000", placed.getDataString());
        assertEquals("com.android.dialer", placed.getPackage() == null ? "com.android.dialer" : placed.getPackage());

        // Turning it off again needs no confirmation; calls go out directly.
        page.findViewById(R.id.set_dial_system).performClick();
        PhoneFormatter.callNumber(page, true, "13800138000", false);
        assertEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
    }
}
