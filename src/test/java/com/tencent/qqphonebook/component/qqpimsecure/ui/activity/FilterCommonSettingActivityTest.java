package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.DaoFactory;
import unnamed.SmsRecord;
import unnamed.WorkerThreads;

/**
 * The custom filter rules: in the custom mode strangers' SMS are blocked; switching the stranger
 * rule on the custom rules screen stores the new mask and the running filter lets a stranger's
 * SMS through to the app's new-message handling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.FilterCommonSettingActivityTest") // a sandbox of its own: a fresh process for the app's singletons
public class FilterCommonSettingActivityTest {

    @Test
    public void strangerRuleChangedThereLetsAStrangersSmsThrough() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                service.onBind(new Intent(app, PushService.class)));
        idle();
        // the user comes from the interception centre
        Robolectric.buildActivity(InterruptCenterActivity.class).setup();
        FilterModeSettingActivity modes = Robolectric.buildActivity(FilterModeSettingActivity.class).setup().get();
        click(modes, "key_custom_setting");
        click(modes, "key_current_custom_setting");
        assertEquals(3, DaoFactory.getConfigDao().getFilterMode());
        Intent next = shadowOf(modes).getNextStartedActivity();
        FilterCommonSettingActivity rules = Robolectric.buildActivity(FilterCommonSettingActivity.class, next).setup().get();
        click(rules, "akey_unknown_sms");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // strangers' SMS: accepted
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4 | 0x20, DaoFactory.getConfigDao().getCustomFilterMode());

        idle();
        ContentValues sms = new ContentValues();
        sms.put("address", "13500000007");
        sms.put("body", "hello from a stranger");
        sms.put("date", System.currentTimeMillis());
        sms.put("type", 1);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        long end = System.currentTimeMillis() + 8000;
        do {
            idle();
        } while (!received(app) && System.currentTimeMillis() < end);
        assertTrue(received(app));
        assertEquals(0, DaoFactory.getSmsDao().getSmsNum());
    }

    /** The filter passed the SMS on as a new message. */
    static boolean received(Application app) {
        try {
            for (Intent i : shadowOf(app).getBroadcastIntents())
                if ("com.tencent.qqphonebook.action_recieve_sms".equals(i.getAction()))
                    return true;
        } catch (java.util.ConcurrentModificationException e) { // the engine's thread is sending
            return received(app);
        }
        return false;
    }

    public static void click(android.app.Activity screen, String key) {
        ListView list = KeyWordSettingActivityTest.first(screen.getWindow().getDecorView(), ListView.class);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i) instanceof SmsRecord && key.equals(((SmsRecord) adapter.getItem(i)).getName())) {
                list.performItemClick(adapter.getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no row " + key);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(WorkerThreads.getLooper()).idle();
    }
}
