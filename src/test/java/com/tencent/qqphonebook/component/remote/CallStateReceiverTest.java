package com.tencent.qqphonebook.component.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.qqphonebook.common.service.SaveStrangerCallService;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ConfigManager;
import unnamed.IpCallSettings;

/** The call-state hub on the system's call broadcasts: IP prefix, location overlay, save-stranger prompt. */
@RunWith(RobolectricTestRunner.class)
public class CallStateReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        PhoneProviders.install();
        app = RuntimeEnvironment.getApplication();
    }

    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        // The system hands each broadcast to a new instance of a manifest receiver (Robolectric
        // would reuse one, which breaks the ordered location broadcast this one sends).
        new CallStateReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void outgoingCallGetsTheIpPrefix() {
        IpCallSettings.getInstance().setIpNumber("17951");
        IpCallSettings.getInstance().setMode(1);
        ConfigManager.getInstance().getPreferences().putBoolean("SHOW_LOCATION", false);
        AtomicReference<String> dialed = new AtomicReference<String>();
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dialed.set(getResultData());
            }
        }, null, Activity.RESULT_OK, "13800138000", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1795113800138000", dialed.get());
    }

    /** The last start of that service with that action since the previous look. */
    private Intent started(Class<?> service, String action) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
            if (service.getName().equals(intent.getComponent().getClassName()) && action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    @Test
    public void ringingShowsTheCallersLocationAndHangingUpOffersToSaveTheStranger() {
        // The custom incoming-call card (which shows the location itself) is off.
        ConfigManager.getInstance().getPrefs().putInt("custom_call_theme", 0);
        ConfigManager.getInstance().getPreferences().putBoolean("SHOW_LOCATION", true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "075588886666");
        // Ringing sends the location broadcast under the app's own permission; Robolectric matches a
        // receiver permission only against a registration's, so it is delivered here as the system would.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent location = sent.get(sent.size() - 1);
        assertEquals("com.tencent.action.SHOW_LOCATION", location.getAction());
        app.sendOrderedBroadcast(location, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent overlay = started(PushService.class, "com.tencent.qqphonebook.action_show_location");
        assertEquals("075588886666", overlay.getStringExtra("extra_number"));
        // The push service puts the tip on the screen: it shows the number's city.
        PushService push = Robolectric.buildService(PushService.class).create().get();
        push.onStart(overlay, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(push.getSystemService(Context.WINDOW_SERVICE));
        View tip = windows.getViews().get(windows.getViews().size() - 1);
        assertEquals("广东深圳", ((TextView) ((android.view.ViewGroup) tip).getChildAt(1)).getText().toString());
        push.onStart(new Intent("com.tencent.qqphonebook.action_remove_location"), 2);

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "075588886666");
        Intent save = started(SaveStrangerCallService.class, "com.tencent.qqphonebook.action_show_add_contact");
        assertEquals("075588886666", save.getStringExtra("extra_number"));
    }
}
