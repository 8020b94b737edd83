package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.testing.PhoneProviders;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import BELNONOR.SmsInfo;
import standin.sync.SyncServer;
import unnamed.AppServerConfig;

/** Templates of a category the server could not be reached for: a retry tip, and a tap fetches them. */
@RunWith(RobolectricTestRunner.class)
public class CloudSmsSelectActivityTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void noAnswerShowsRetryAndATapFetchesAgain() throws Exception {
        PhoneProviders.install();
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        AppServerConfig.syncUrl = "http://127.0.0.1:" + closed;
        CloudSmsSelectActivity texts = Robolectric.buildActivity(CloudSmsSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudSmsSelectActivity.class).putExtra("classId", 31)).setup().get();
        TextView empty = texts.findViewById(android.R.id.empty);
        String retry = texts.getString(2131167086);
        waitFor(() -> retry.equals(empty.getText().toString()));
        assertEquals(retry, empty.getText().toString());

        SyncServer server = new SyncServer();
        try {
            AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
            server.addCloudSmsCategory(31, "Thanks");
            server.addCloudSms(31, "Thank you so much!");
            empty.performClick();
            ListView list = texts.getListView();
            waitFor(() -> list.getCount() - list.getFooterViewsCount() == 1);
            assertEquals("Thank you so much!", ((SmsInfo) list.getItemAtPosition(0)).getSms());
        } finally {
            server.stop();
        }
    }
}
