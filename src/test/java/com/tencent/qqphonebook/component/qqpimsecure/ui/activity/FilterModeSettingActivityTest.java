package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DaoFactory;
import unnamed.SmsRecord;
import unnamed.WorkerThreads;

/**
 * Choosing "accept the white list only" on the filter mode screen stores that mode (2) and the
 * running filter takes it: an SMS from a stranger is blocked from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterModeSettingActivityTest {

    @Test
    public void whiteListOnlyModeIsStored() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                service.onBind(new Intent(app, PushService.class)));
        idle();
        assertEquals(0, DaoFactory.getConfigDao().getFilterMode());
        // the user comes from the interception centre
        Robolectric.buildActivity(InterruptCenterActivity.class).setup();
        FilterModeSettingActivity screen = Robolectric.buildActivity(FilterModeSettingActivity.class).setup().get();
        ListView list = KeyWordSettingActivityTest.first(screen.getWindow().getDecorView(), ListView.class);
        ListAdapter adapter = list.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i) instanceof SmsRecord && "key_accept_whitelist_only".equals(((SmsRecord) adapter.getItem(i)).getName()))
                row = i;
        list.performItemClick(adapter.getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, DaoFactory.getConfigDao().getFilterMode());

        // the background filter takes the new mode: a stranger's SMS no longer reaches the inbox
        idle();
        ContentValues sms = new ContentValues();
        sms.put("address", "13500000005");
        sms.put("body", "hi, it is me");
        sms.put("date", System.currentTimeMillis());
        sms.put("type", 1);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        long end = System.currentTimeMillis() + 8000;
        do {
            idle();
        } while (DaoFactory.getSmsDao().getSmsNum() == 0 && System.currentTimeMillis() < end);
        assertEquals(1, DaoFactory.getSmsDao().getSmsNum());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(WorkerThreads.getLooper()).idle();
    }
}
