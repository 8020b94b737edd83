package com.tencent.qqphonebook.component.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivityTest;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CallLogAdapter;
import unnamed.DaoFactory;
import unnamed.KeyWordDao;
import unnamed.WorkerThreads;

/**
 * An SMS lands in the phone's inbox while the background service runs: the interception engine
 * removes it from the inbox and logs it when the sender is black-listed or the body holds a blocked
 * keyword; a white-listed sender passes. A call from a black-listed number is hung up and its
 * entry moves from the phone's call log to the interception log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.InterceptionTest") // a sandbox of its own: a fresh process for the app's singletons
public class InterceptionTest {
    private static final Uri INBOX = Uri.parse("content://sms/inbox");
    private ContentResolver resolver;

    @Before
    public void startService() {
        PhoneProviders.install();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Robolectric.buildService(PushService.class).create();
        idle();
    }

    @Test
    public void blackListedAndKeywordSmsAreBlockedAndLoggedWhiteListedPasses() {
        Contact black = new Contact();
        black.phonenum = "13800000001";
        black.name = "Spam";
        DaoFactory.getContactDao().insert(black);
        Contact white = new Contact();
        white.phonenum = "13800000002";
        white.name = "Friend";
        DaoFactory.getWhiteContactDao().insert(white);
        ((KeyWordDao) KeyWordDao.create(RuntimeEnvironment.getApplication())).setAll(java.util.Arrays.asList("lottery"));

        receive("13800000002", "you won the lottery too", 0);
        receive("13800000001", "hello", 1);
        receive("13900000003", "you won the lottery", 2);
        long end = System.currentTimeMillis() + 8000;
        while (inboxAddresses().size() > 1 && System.currentTimeMillis() < end)
            idle();

        assertEquals(java.util.Arrays.asList("13800000002"), inboxAddresses());
        List<?> log = DaoFactory.getSmsDao().getAll();
        assertEquals(2, log.size());
    }

    @Test
    public void blackListedCallIsBlockedAndLogged() {
        Contact black = new Contact();
        black.phonenum = "13800000001";
        DaoFactory.getContactDao().insert(black);

        // Robolectric hands the location broadcast a ring sends to the same receiver instance while
        // it still handles the ring; the location overlay is not this job (CallStateReceiverTest)
        unnamed.ConfigManager.getInstance().getPreferences().putBoolean("SHOW_LOCATION", false);
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        ringing.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800000001");
        RuntimeEnvironment.getApplication().sendBroadcast(ringing);
        idle();
        // the phone writes the ended call to its log
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "13800000001");
        call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        call.put(CallLog.Calls.DURATION, 0);
        resolver.insert(CallLog.Calls.CONTENT_URI, call);
        idle();

        Cursor c = resolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
        List<?> log = DaoFactory.getCallLogDao().getAll();
        assertEquals(1, log.size());
        // the interception centre's call tab lists it
        Intent calls = new Intent(RuntimeEnvironment.getApplication(), InterruptCenterActivity.class).putExtra("tab_name", "tab_call");
        InterruptCenterActivity centre = Robolectric.buildActivity(InterruptCenterActivity.class, calls).setup().get();
        // the centre loads its lists on a worker thread
        long end = System.currentTimeMillis() + 8000;
        do {
            idle();
        } while (!InterruptCenterActivityTest.texts(centre.getWindow().getDecorView()).contains("13800000001")
                && System.currentTimeMillis() < end);
        assertTrue(InterruptCenterActivityTest.texts(centre.getWindow().getDecorView()).toString(),
                InterruptCenterActivityTest.texts(centre.getWindow().getDecorView()).contains("13800000001"));
        // the row's mark button lists the marks ("id,label" entries); the one picked is kept for the number
        ListView list = listOf(centre.getWindow().getDecorView(), CallLogAdapter.class);
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        row.findViewById(R.id.second_action).performClick();
        ListView marks = listOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
        marks.performItemClick(marks.getAdapter().getView(0, null, marks), 0, 0);
        idle();
        assertEquals(1, DaoFactory.getBlockRecordStore().getTagType("13800000001"));
    }

    private static ListView listOf(View v, Class<?> adapter) {
        if (v instanceof ListView && (adapter == null || adapter.isInstance(((ListView) v).getAdapter())))
            return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listOf(((ViewGroup) v).getChildAt(i), adapter);
            if (found != null)
                return found;
        }
        return null;
    }

    private void receive(String from, String body, int logged) {
        ContentValues values = new ContentValues();
        values.put("address", from);
        values.put("body", body);
        values.put("date", System.currentTimeMillis());
        values.put("read", 0);
        values.put("type", 1);
        resolver.insert(INBOX, values);
        long end = System.currentTimeMillis() + 8000;
        do {
            idle();
        } while (DaoFactory.getSmsDao().getSmsNum() < logged && System.currentTimeMillis() < end);
    }

    private java.util.List<String> inboxAddresses() {
        java.util.List<String> out = new java.util.ArrayList<String>();
        Cursor c = resolver.query(INBOX, new String[] { "address" }, null, null, "_id");
        while (c.moveToNext())
            out.add(c.getString(0));
        c.close();
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(WorkerThreads.getLooper()).idle();
    }
}
