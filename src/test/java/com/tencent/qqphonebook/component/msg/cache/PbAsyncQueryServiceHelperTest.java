package com.tencent.qqphonebook.component.msg.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PbAsyncQueryHandler;

/**
 * The manifest's query service: a query queued through the handler starts the service, which
 * runs it against the provider and hands the cursor back to the handler on the caller's thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PbAsyncQueryServiceHelperTest {

    @Test
    public void queuedQueryComesBackToTheHandler() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ContentValues sms = new ContentValues();
        sms.put("address", "13912345678");
        sms.put("body", "see you at eight");
        app.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, sms);

        final String[] body = new String[1];
        PbAsyncQueryHandler handler = new PbAsyncQueryHandler(app) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                cursor.moveToFirst();
                body[0] = cookie + ":" + cursor.getString(0);
                cursor.close();
            }
        };
        handler.startQuery(handler.nextToken(), "inbox", Telephony.Sms.Inbox.CONTENT_URI,
                new String[] { "body" }, "address=?", new String[] { "13912345678" }, null);

        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(app.getPackageManager().resolveService(start, 0));
        Robolectric.buildService(PbAsyncQueryServiceHelper.class, start).create().get().onHandleIntent(start);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("inbox:see you at eight", body[0]);
    }
}
