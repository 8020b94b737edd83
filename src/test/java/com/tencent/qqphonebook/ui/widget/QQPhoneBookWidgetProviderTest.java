package com.tencent.qqphonebook.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget: once added, it shows the unread SMS count that the app's start broadcasts
 * (AppDataObserver) and the missed-call count of the call log engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.QQPhoneBookWidgetProviderTest")
public class QQPhoneBookWidgetProviderTest {

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void addedWidgetShowsUnreadSmsAndMissedCalls() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ContentValues sms = new ContentValues();
        sms.put("address", "13800000009");
        sms.put("body", "unread one");
        sms.put("read", 0);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "13800000008");
        call.put(CallLog.Calls.TYPE, 3);
        call.put(CallLog.Calls.NEW, 1);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(QQPhoneBookWidgetProvider.class, R.layout.widget_phonebook);

        // The app's start (the keep-alive tick) sends the unread counts ten seconds on.
        app.sendBroadcast(new Intent("com.tencent.qqphonebook.action_push_tick").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end && !("1".equals(text(widgets.getViewFor(id), R.id.widget_msg_count))
                && "1".equals(text(widgets.getViewFor(id), R.id.widget_call_count)));) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals("1", text(widgets.getViewFor(id), R.id.widget_msg_count));
        assertEquals("1", text(widgets.getViewFor(id), R.id.widget_call_count));
    }
}
