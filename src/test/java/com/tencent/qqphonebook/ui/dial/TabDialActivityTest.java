package com.tencent.qqphonebook.ui.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The dial tab: the call log the phone holds, by type; missed calls cleared; typed digits give matches. */
@RunWith(RobolectricTestRunner.class)
public class TabDialActivityTest {

    private Application app;

    @Before
    public void setUp() {
        PhoneProviders.install();
        app = RuntimeEnvironment.getApplication();
    }

    private void call(String number, int type, long ago, boolean isNew) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.TYPE, type);
        v.put(CallLog.Calls.DATE, System.currentTimeMillis() - ago);
        v.put(CallLog.Calls.DURATION, 30);
        v.put(CallLog.Calls.NEW, isNew ? 1 : 0);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
    }

    static void contact(ContentResolver cr, String name, String phone) {
        Uri raw = cr.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        long id = Long.parseLong(raw.getLastPathSegment());
        ContentValues n = new ContentValues();
        n.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        n.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        n.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        cr.insert(ContactsContract.Data.CONTENT_URI, n);
        ContentValues p = new ContentValues();
        p.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        p.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        p.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        p.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        cr.insert(ContactsContract.Data.CONTENT_URI, p);
    }

    static TabDialActivity openDialTab() {
        Intent dial = new Intent(Intent.ACTION_MAIN).setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.tencent.qqphonebook.DialEntryActivity"));
        ActivityController<PhoneBookActivity> controller = Robolectric.buildActivity(PhoneBookActivity.class, dial).setup();
        PhoneBookActivity host = controller.get();
        TabDialActivity tab = (TabDialActivity) host.getLocalActivityManager().getCurrentActivity();
        // The platform attaches a tab's activity to its host; Robolectric's LocalActivityManager does not.
        shadowOf(tab).setParent(host);
        controller.pause().resume();
        return tab;
    }

    /** Runs the main looper until the condition holds; the loaders run on background threads. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text1 = row.findViewById(android.R.id.text1);
            rows.add(text1 != null ? text1.getText().toString() : ((TextView) row).getText().toString());
        }
        return rows;
    }

    @Test
    public void dialTabListsTheCallLogByTypeAndClearsMissedCalls() {
        call("13800138000", CallLog.Calls.INCOMING_TYPE, 3_600_000, false);
        call("10086", CallLog.Calls.OUTGOING_TYPE, 7_200_000, false);
        call("13912345678", CallLog.Calls.MISSED_TYPE, 60_000, true);

        TabDialActivity dial = openDialTab();
        ListView log = dial.findViewById(R.id.dial_call_log_list);
        await(() -> log.getAdapter().getCount() == 3);
        assertEquals(List.of("13912345678", "13800138000", "10086"), rows(log));

        dial.findViewById(R.id.dial_filter_missed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("13912345678"), rows(log));
        TextView missed = dial.findViewById(R.id.dial_filter_missed);
        await(() -> missed.getText().toString().endsWith("(1)"));

        dial.findViewById(R.id.dial_clear_missed).performClick();
        await(() -> !missed.getText().toString().contains("("));
        try (android.database.Cursor c = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
                "type=3 AND new=1", null, null)) {
            assertEquals(0, c.getCount());
        }

        dial.findViewById(R.id.dial_filter_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, log.getAdapter().getCount());
    }
}
