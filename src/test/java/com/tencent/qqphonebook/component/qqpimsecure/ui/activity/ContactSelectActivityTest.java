package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.CallLog;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DaoFactory;

/**
 * The black list's add row, "from the call log": the picker lists the call log, the number ticked
 * there is asked what to block and comes back to the black list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ContactSelectActivityTest") // a fresh process: the black-list cache is the app's singleton
public class ContactSelectActivityTest {

    @Test
    public void numberPickedFromTheCallLogIsBlackListed() throws Exception {
        PhoneProviders.install();
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "13500000005");
        call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

        BWContactEditActivity screen = Robolectric.buildActivity(BWContactEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView groups = KeyWordSettingActivityTest.first(screen.getWindow().getDecorView(), ExpandableListView.class);
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        BWContactEditActivityTest.clickable(BWContactEditActivityTest.find(screen.getWindow().getDecorView(), screen.getString(2131165746))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = KeyWordSettingActivityTest.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 1, 1); // from the call log
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ContactSelectActivity.class.getName(), pick.intent.getComponent().getClassName());

        ContactSelectActivity picker = Robolectric.buildActivity(ContactSelectActivity.class, pick.intent).setup().get();
        ListView rows = KeyWordSettingActivityTest.first(picker.getWindow().getDecorView(), ListView.class);
        for (long end = System.currentTimeMillis() + 8000; (rows.getAdapter() == null || rows.getAdapter().getCount() == 0) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, rows.getAdapter().getItemId(0));
        picker.findViewById(R.id.contact_select_titletext).performClick(); // done: asks what to block
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick(); // both ticked
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        List<?> black = DaoFactory.getContactDao().getAll();
        for (long end = System.currentTimeMillis() + 8000; black.isEmpty() && System.currentTimeMillis() < end; ) { // stored on a worker thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            black = DaoFactory.getContactDao().getAll();
        }
        assertEquals(1, black.size());
        assertEquals("13500000005", ((Contact) black.get(0)).phonenum);
        assertTrue(DaoFactory.getContactDao().contains("13500000005", 1));
    }
}
