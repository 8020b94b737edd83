package com.tencent.qqphonebook.component.customcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The custom incoming-call card: a ringing call opens it over the call screen, hanging up closes it. */
@RunWith(RobolectricTestRunner.class)
public class CustomCallReceiverTest {

    @Test
    public void ringingOpensTheCardAndHangingUpClosesIt() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        ContentValues rv = new ContentValues();
        rv.put(ContactsContract.RawContacts.STARRED, 0);
        long id = Long.parseLong(cr.insert(ContactsContract.RawContacts.CONTENT_URI, rv).getLastPathSegment());
        ContentValues n = new ContentValues();
        n.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        n.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        n.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "张三");
        cr.insert(ContactsContract.Data.CONTENT_URI, n);
        ContentValues p = new ContentValues();
        p.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        p.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        p.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "13800138000");
        cr.insert(ContactsContract.Data.CONTENT_URI, p);

        // The card is on once the user picks a theme in its settings.
        unnamed.ConfigManager.getInstance().getPrefs().putInt("custom_call_theme", 2);
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000");
        new CustomCallReceiver().onReceive(app, ringing);
        assertTrue(CustomCallReceiver.isRinging());
        Intent start = shadowOf(app).getNextStartedService();
        while (start != null && !"action_start_customcall_window".equals(start.getAction())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertEquals("13800138000", start.getStringExtra("incoming_number"));

        Robolectric.buildService(CustomCallService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, wm.getViews().size());
        View card = wm.getViews().get(0);
        assertTrue(card.findViewById(com.tencent.qqphonebook.R.id.call_answer) != null);

        // Hanging up closes the card a moment later.
        Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
        new CustomCallReceiver().onReceive(app, idle);
        assertFalse(CustomCallReceiver.isRinging());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(0, wm.getViews().size());
    }
}
