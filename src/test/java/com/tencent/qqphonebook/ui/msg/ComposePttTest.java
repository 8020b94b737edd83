package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import QXIN.IdInfo;
import QXIN.SCPushMsg;
import QXIN.StreamData;
import qxinserver.QXinServer;
import unnamed.ConfigManager;
import unnamed.ContactEngine;
import unnamed.FriendEngine;
import unnamed.MicroMsgEngine;

/**
 * Open a thread and hold the voice button three seconds: the compose screen's recorder takes the
 * microphone and streams the voice over the IM line as it records; on release the stream closes and
 * the other account gets the whole voice message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ComposePttTest") // a fresh process for the app's singletons
public class ComposePttTest {
    private QXinServer server;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        QXinStandIn.stop(server);
    }

    private Application app;
    private QXinPeer bob;
    private CombineComposeMsgActivity compose;

    private PhoneBookActivity host;

    /** Alice, logged in, opens her thread with Bob from the messages tab. */
    private void openBobsThread() throws Exception {
        logIn();
        openThread();
    }

    /** Alice starts the app, which logs in; Bob is a contact with a thread. */
    private void logIn() throws Exception {
        server = QXinStandIn.startActivated();
        app = RuntimeEnvironment.getApplication();
        // The AMR encoder library also as the app extracts it into its files directory: a library
        // loads in one class loader only, so each test's sandbox loads its own copy (NativeLoader).
        for (File so : new File(System.getProperty("java.library.path")).listFiles()) {
            Files.copy(so.toPath(), new File(app.getFilesDir(), so.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ContentResolver cr = app.getContentResolver();
        ContactRows.insert("Bob", "13800000002");
        TabConversationListTest.sms(cr, "inbox", "13800000002", "hi from bob", System.currentTimeMillis() - 60000, 1);
        bob = new QXinPeer(server.getPort(), "13800000002", 1002L);
        // The microphone gives 8000 16-bit samples a second.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i + 1 < size; i += 2) {
                    short s = (short) (8000 * Math.sin(i * Math.PI / 20));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });

        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        assertTrue("logged in", QXinStandIn.await(() -> server.isOnline("13800000001")
                && MicroMsgEngine.getInstance().isReady(), 8000));
    }

    /** Alice opens her thread with Bob from the messages tab. */
    private void openThread() throws Exception {
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        QXinStandIn.await(() -> tab.listView.getAdapter().getCount() > first + tab.listView.getFooterViewsCount(), 8000);
        ListAdapter adapter = tab.listView.getAdapter();
        tab.listView.performItemClick(adapter.getView(first, null, tab.listView), first, adapter.getItemId(first));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        compose = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
    }

    /** Holds the voice button three seconds and lets go. */
    private void holdVoiceButton() throws Exception {
        View ptt = compose.findViewById(R.id.compose_ptt);
        long down = SystemClock.uptimeMillis();
        ptt.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i < 150; i++) { // the button is held three seconds
            ComposeSendTest.idle(20);
        }
        assertTrue("recording", CombineComposeMsgActivity.isVoiceRecording);
        ptt.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        ComposeSendTest.idle(20);
        assertTrue("stopped", !CombineComposeMsgActivity.isVoiceRecording);
    }

    @Test
    public void heldVoiceButtonSendsAVoiceMessage() throws Exception {
        openBobsThread();
        holdVoiceButton();

        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        int chunks = 0;
        while (true) {
            SCPushMsg push = bob.nextPush();
            assertNotNull("chunk " + chunks, push);
            assertEquals(2, push.getInfo().type);
            assertEquals("13800000001", push.getInfo().fromId.id);
            StreamData chunk = new StreamData();
            JceInputStream in = new JceInputStream(push.getData());
            in.setServerEncoding("UTF-8");
            chunk.readFrom(in);
            heard.write(chunk.data);
            chunks++;
            if (chunk.info.packNum > 0 && chunk.info.packSeq == chunk.info.packNum) {
                break;
            }
        }
        byte[] amr = heard.toByteArray();
        assertTrue("more than one chunk: " + chunks, chunks > 1);
        // AMR-NB frames of 14 bytes, 50 a second: more than two seconds of voice
        assertTrue("at least two seconds: " + amr.length, amr.length >= 100 * 14);
        assertEquals(0, amr.length % 14);
        bob.close();
    }

    /** The voice length the thread's bubbles show, as ptt_duration texts of the bubbles that have one. */
    static String voiceBubbles(CombineComposeMsgActivity screen) {
        ListView list = screen.listPresenter.getListView();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView length = row.findViewById(R.id.ptt_duration);
            if (length != null && length.getVisibility() == View.VISIBLE && length.getText().length() > 0
                    && row.findViewById(R.id.message_attachment_holder).getVisibility() == View.VISIBLE) {
                shown.append(length.getText()).append(' ');
            }
        }
        return shown.toString();
    }

    /** A sent voice message shows in the thread as a voice bubble with its length. */
    @Test
    @Config(instrumentedPackages = "sandbox.ComposePttBubble")
    public void sentVoiceShowsAsAVoiceBubble() throws Exception {
        openBobsThread();
        holdVoiceButton();
        assertTrue("a voice bubble: " + voiceBubbles(compose),
                QXinStandIn.await(() -> voiceBubbles(compose).matches("[1-9][0-9]*\" "), 20000));
        bob.close();
    }

    /** The thread's bubbles that show a picture. */
    static int pictureBubbles(CombineComposeMsgActivity screen) {
        ListView list = screen.listPresenter.getListView();
        int shown = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ImageView picture = list.getAdapter().getView(i, null, list).findViewById(R.id.message_attachment);
            if (picture != null && picture.getVisibility() == View.VISIBLE && picture.getDrawable() != null) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * Bob sends a voice message and a picture: both are stored, notified and acknowledged, show in
     * Alice's open thread with him, and a tap on the voice bubble plays it.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.ComposePttReceived")
    public void voiceAndPictureFromAPeerShowAndTheVoicePlays() throws Exception {
        openBobsThread();
        IdInfo alice = new IdInfo(1001L, 1, "13800000001");
        byte[] amr = new byte[6 + 100 * 14]; // two seconds of AMR-NB frames
        System.arraycopy("#!AMR\n".getBytes(StandardCharsets.US_ASCII), 0, amr, 0, 6);
        for (int i = 6; i < amr.length; i += 14) {
            amr[i] = 0x0C;
        }
        bob.sendStreamChunk(alice, 777L, 1, 2, java.util.Arrays.copyOfRange(amr, 0, 800));
        bob.sendStreamChunk(alice, 777L, 2, 2, java.util.Arrays.copyOfRange(amr, 800, amr.length));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        bob.sendStreamChunk(alice, 778L, 1, 1, png.toByteArray(), 2);

        assertTrue("acknowledged", QXinStandIn.await(() -> server.getAcked("13800000001").size() == 2, 15000));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("notified", !shadowOf(nm).getAllNotifications().isEmpty());

        assertTrue("a voice bubble: " + voiceBubbles(compose),
                QXinStandIn.await(() -> voiceBubbles(compose).equals("2\" "), 20000));
        assertTrue("a picture", QXinStandIn.await(() -> pictureBubbles(compose) == 1, 20000));

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AtomicLong playing = new AtomicLong();
        CombineComposeMsgActivity.getAudioPlayer(compose).addListener((msg, duration, position, finish) -> {
            if (!finish) {
                playing.set(msg);
            }
        });
        ListView list = compose.listPresenter.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.ptt_duration) != null && ((TextView) row.findViewById(R.id.ptt_duration)).getText().length() > 0) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
            }
        }
        assertTrue("the voice plays", QXinStandIn.await(() -> playing.get() != 0, 8000));
        bob.close();
    }

    /** After a voice message the next IM text goes at once (the service's sending flag is cleared). */
    @Test
    @Config(instrumentedPackages = "sandbox.ComposePttTextAfter")
    public void textAfterAVoiceGoesAtOnce() throws Exception {
        openBobsThread();
        ConfigManager.getInstance().getSettings().putBoolean("SET_ENABLE_SMART_ROUTE_MSG", false);
        assertTrue("contacts loaded", QXinStandIn.await(() -> ContactEngine.getInstance().findContacts("13800000002", false) != null, 8000));
        FriendEngine.getInstance().addFriend(1002L, 13800000002L, false);
        holdVoiceButton();
        int chunks = 0;
        while (bob.nextPush(chunks == 0 ? 8000 : 1000) != null) { // the voice's chunks
            chunks++;
        }
        assertTrue("the voice went", chunks > 1);

        ((EditText) compose.findViewById(R.id.embedded_text_editor)).setText("after the voice");
        compose.findViewById(R.id.send_button_sms).performClick();
        AtomicReference<SCPushMsg> text = new AtomicReference<SCPushMsg>();
        assertTrue("relayed at once", QXinStandIn.await(() -> {
            SCPushMsg push = bob.nextPush(10);
            if (push != null && push.getInfo().type == 1) {
                text.set(push);
            }
            return text.get() != null;
        }, 10000)); // it waited 30 s when the service's sending flag stayed set
        assertEquals("after the voice", new String(text.get().getData(), StandardCharsets.UTF_8));
        bob.close();
    }
}
