package com.tencent.qqphonebook.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.CallLog;
import android.widget.EditText;

import com.tencent.provider.Telephony;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The main process's core service: the keep-alive tick wakes the main app, whose start
 * (AppBootstrap) starts CoreService; it watches the call log and the conversations and, 8 s on,
 * sends the unread count to the widget, makes the secure engine and is ready; from then on a
 * contact added outside the app is counted for the backup tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.CoreServiceTest")
public class CoreServiceTest {

    @Test
    public void tickStartsCoreServiceWhichWatchesTheDataAndSendsTheUnreadCount() throws Exception {
        PhoneProviders.install();
        CoreService.setReady(false); // as in a new process
        Application app = RuntimeEnvironment.getApplication();
        int callLogObservers = shadowOf(app.getContentResolver()).getContentObservers(CallLog.CONTENT_URI).size();
        app.sendBroadcast(new Intent("com.tencent.qqphonebook.action_push_tick").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();

        Intent started = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (CoreService.class.getName().equals(i.getComponent().getClassName()))
                started = i;
        assertTrue("CoreService started", started != null);
        int threadObservers = shadowOf(app.getContentResolver()).getContentObservers(Telephony.Threads.CONTENT_URI).size();

        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1);
        assertTrue(CoreService.isRunning());
        assertEquals(callLogObservers + 2, shadowOf(app.getContentResolver()).getContentObservers(CallLog.CONTENT_URI).size());
        assertEquals(threadObservers + 1, shadowOf(app.getContentResolver()).getContentObservers(Telephony.Threads.CONTENT_URI).size());

        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        Intent unread = null;
        for (Intent i : shadowOf(app).getBroadcastIntents())
            if ("com.tencent.action.PHONEBOOK_WIDGET_MSGUNREAD".equals(i.getAction()) && "TYPE_SMS_UNREAD".equals(i.getType()))
                unread = i;
        assertTrue("unread count sent", unread != null);
        assertEquals(0, unread.getIntExtra("EXTRA_UNREAD_COUNT", -1));
        assertTrue("CoreService ready", CoreService.isReady());

        unnamed.ConfigStore config = unnamed.ConfigStorage.getInstance();
        int changes = config.getInt(unnamed.ConfigKey.CONTACTS_CHANGE_COUNT, 0);
        com.tencent.qqphonebook.testing.ContactRows.insert("赵六", "13800138006");
        for (int i = 0; i < 1000 && config.getInt(unnamed.ConfigKey.CONTACTS_CHANGE_COUNT, 0) <= changes; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertTrue("contact change counted", config.getInt(unnamed.ConfigKey.CONTACTS_CHANGE_COUNT, 0) > changes);

        service.destroy();
        assertTrue(!CoreService.isRunning());
    }
    /** A contact saved in the editor is a change: an hour on, the backup tip's hourly check starts the backup service. */
    @Test
    public void contactSavedInTheEditorStartsTheBackupTipAnHourOn() throws Exception {
        PhoneProviders.install();
        com.tencent.qqphonebook.testing.ContactRows.freshCache();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS); // the tips timer starts

        ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class,
                new Intent(Intent.ACTION_INSERT).setClass(app, ContactEditActivity.class)).setup().get();
        ((EditText) editor.findViewById(R.id.contact_name_text)).setText("王五");
        editor.findViewById(R.id.public_title_bar_end_button).performClick();
        assertTrue(editor.isFinishing());

        // an hour passes since the timer started (the stamp it keeps; the wall clock can't be faked)
        unnamed.ConfigStore config = unnamed.ConfigStorage.getInstance();
        config.setLong(unnamed.ConfigKey.LAST_SYNC_TIPS_TIME_STAMP, config.getLong(unnamed.ConfigKey.LAST_SYNC_TIPS_TIME_STAMP) - 61 * 60 * 1000L);
        boolean backup = false;
        for (int i = 0; i < 1000 && !backup; i++) { // the timer's first check comes 10 s after it starts
            Thread.sleep(20);
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; )
                backup |= SectionService.class.getName().equals(s.getComponent().getClassName());
        }
        assertTrue("backup tip service started", backup);
        service.destroy();
    }
}
