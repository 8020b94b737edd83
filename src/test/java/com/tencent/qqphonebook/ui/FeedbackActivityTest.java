package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.sync.SyncServer;
import unnamed.AppServerConfig;

/** Feedback typed on its screen reaches the report server (the app's sync server setting). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private SyncServer server;
    private String savedUrl;

    @Before
    public void startServer() throws Exception {
        server = new SyncServer();
        savedUrl = AppServerConfig.syncUrl;
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0) + "/android";
        PhoneProviders.install();
    }

    @After
    public void stopServer() {
        AppServerConfig.syncUrl = savedUrl;
        server.stop();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.Edit_Content)).setText("Dialing is slow");
        ((EditText) screen.findViewById(R.id.Edit_Phone)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.Edit_QQ)).setText("10001");
        screen.findViewById(R.id.Button_ok).performClick();
        // the feedback is sent on an AsyncTask's worker thread
        for (long end = System.currentTimeMillis() + 8000; !screen.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Collections.singletonList("Dialing is slow|13800138000|10001"), server.feedback());
        assertTrue(screen.isFinishing());
        assertEquals("反馈已发送，谢谢！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerKeepsTheScreenWithItsText() throws Exception {
        server.stop();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.Edit_Content)).setText("Dialing is slow");
        screen.findViewById(R.id.Button_ok).performClick();
        for (long end = System.currentTimeMillis() + 8000; !"发送失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("发送失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("Dialing is slow", ((EditText) screen.findViewById(R.id.Edit_Content)).getText().toString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.findViewById(R.id.Button_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertTrue(server.feedback().isEmpty());
        assertFalse(screen.isFinishing());
    }
}
