package com.tencent.qqphonebook.ui.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.setting.DualSettingActivity;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/** A phone with two SIMs: the dial key asks which SIM; the dual-SIM setting keeps the one-card mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", instrumentedPackages = "sandbox.DualSimCallTest") // a sandbox of its own: a fresh process for the app's singletons
public class DualSimCallTest {

    private Application app;

    @Before
    public void setUp() {
        PhoneProviders.install();
        app = RuntimeEnvironment.getApplication();
        // Two SIMs in the phone before the app first asks for them.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("CMCC").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setDisplayName("CU").buildSubscriptionInfo());
        ReflectionHelpers.setStaticField(unnamed.DualSimManager.class, "instance", null);
        ReflectionHelpers.setStaticField(unnamed.ContactEngine.class, "instance", null);
    }

    private Intent dial(TabDialActivity dial) {
        shadowOf(app).clearNextStartedActivities();
        for (int key : new int[] { R.id.digit1, R.id.digit0, R.id.digit0, R.id.digit8, R.id.digit6, R.id.dial_call }) {
            dial.findViewById(key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void dialKeyAsksWhichSimAndCallsOnTheChosenOne() {
        TabDialActivity dial = TabDialActivityTest.openDialTab();
        assertNull(dial(dial));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.first_sim_view)).getText().toString()
                .contains(app.getString(R.string.sim1_installed_text)));
        ask.findViewById(R.id.id_7f0b05fa).performClick(); // the second SIM's row
        Intent placed = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, placed.getAction());
        assertEquals("tel:10086", placed.getDataString());
        assertEquals(1, placed.getIntExtra("com.android.phone.extra.slot", -1));
    }

    @Test
    public void dualSettingKeepsTheOneCardModeAndCallsThenGoOutWithoutAsking() {
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        View item = hub.findViewById(R.id.item_msg_dual_setting);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        DualSettingActivity setting = Robolectric.buildActivity(DualSettingActivity.class, open).setup().get();
        assertEquals(Boolean.TRUE, setting.findViewById(R.id.sim_one_info).getTag());
        setting.findViewById(R.id.sim_two_button).performClick();
        assertEquals(com.tencent.qqphonebook.component.dualsim.SingleSim.class.getName(),
                unnamed.ConfigManager.getInstance().getStore().getString("sim_adpt_mod"));

        // Read back: the screen shows the saved mode, and so does the next start's SIM manager.
        setting = Robolectric.buildActivity(DualSettingActivity.class, open).setup().get();
        assertEquals(Boolean.TRUE, setting.findViewById(R.id.sim_two_button).getTag());
        assertEquals(Boolean.FALSE, setting.findViewById(R.id.sim_one_info).getTag());
        assertTrue(new unnamed.SimManagerImpl().getSimInterface() instanceof com.tencent.qqphonebook.component.dualsim.SingleSim);
        Intent placed = dial(TabDialActivityTest.openDialTab());
        assertEquals("tel:10086", placed.getDataString());
        assertFalse(placed.hasExtra("com.android.phone.extra.slot"));

        // Back to both cards.
        setting.findViewById(R.id.sim_one_info).performClick();
        assertEquals(com.tencent.qqphonebook.component.dualsim.SamsungDualSimV2.class.getName(),
                unnamed.ConfigManager.getInstance().getStore().getString("sim_adpt_mod"));
    }
}
