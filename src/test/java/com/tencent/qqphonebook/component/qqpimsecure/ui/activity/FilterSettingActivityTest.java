package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DaoFactory;

/**
 * The filter settings' block switch: turned off there, it is stored and the running filter stops
 * blocking, so an SMS from a black-listed number goes on as a new message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.FilterSettingActivityTest") // a sandbox of its own: a fresh process for the app's singletons
public class FilterSettingActivityTest {

    @Test
    public void blockSwitchTurnedOffLetsABlackListedSmsThrough() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                service.onBind(new Intent(app, PushService.class)));
        FilterCommonSettingActivityTest.idle();
        Contact black = new Contact();
        black.phonenum = "13800000009";
        DaoFactory.getContactDao().insert(black);
        // the user comes from the interception centre
        Robolectric.buildActivity(InterruptCenterActivity.class).setup();
        FilterSettingActivity screen = Robolectric.buildActivity(FilterSettingActivity.class).setup().get();
        FilterCommonSettingActivityTest.click(screen, "block_switch_icon");
        assertFalse(DaoFactory.getConfigDao().isOpen());

        FilterCommonSettingActivityTest.idle();
        ContentValues sms = new ContentValues();
        sms.put("address", "13800000009");
        sms.put("body", "buy now");
        sms.put("date", System.currentTimeMillis());
        sms.put("type", 1);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        long end = System.currentTimeMillis() + 8000;
        do {
            FilterCommonSettingActivityTest.idle();
        } while (!FilterCommonSettingActivityTest.received(app) && System.currentTimeMillis() < end);
        assertTrue(FilterCommonSettingActivityTest.received(app));
        assertEquals(0, DaoFactory.getSmsDao().getSmsNum());
    }
}
