package com.tencent.qqphonebook.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DualSimManager;
import unnamed.FocusShortcutHelper;

/** The followed contact's quick-call shortcut dials its number; once the contact is gone it tells so and forgets it. */
@RunWith(RobolectricTestRunner.class)
public class FocusQuickCallTempActivityTest {

    @Test
    public void quickCallDialsFollowedContactOrForgetsDeletedOne() {
        PhoneProviders.install();
        ContactRows.freshCache();
        long zhang = ContactRows.insert("张三", "13800000001", "13900000002");
        FocusShortcutHelper focus = new FocusShortcutHelper();
        focus.setAddHeadContactId((int) zhang);
        Intent shortcut = new Intent(Intent.ACTION_MAIN).putExtra("extra_contact_id", (int) zhang);

        Activity quick = Robolectric.buildActivity(FocusQuickCallTempActivity.class, shortcut).setup().get();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
        assertTrue(quick.isFinishing());

        RuntimeEnvironment.getApplication().getContentResolver().delete(
                android.provider.ContactsContract.Contacts.CONTENT_URI, "_id=" + zhang, null);
        Activity again = Robolectric.buildActivity(FocusQuickCallTempActivity.class, shortcut).setup().get();
        assertEquals("联系人已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(0, focus.getAddHeadContactId());
        assertTrue(again.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.FocusQuickCallTwoSims") // a fresh process: the two SIMs stay in this test
    public void cancelOnTheSimChoiceCallsNobody() {
        PhoneProviders.install();
        ContactRows.freshCache();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        ReflectionHelpers.setStaticField(DualSimManager.class, "instance", null);
        new FocusShortcutHelper().setAddHeadContactId((int) ContactRows.insert("李四", "13800000003"));
        Robolectric.buildActivity(FocusQuickCallTempActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
