package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;

import com.qq.taf.jce.JceInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.ByteArrayOutputStream;

import QXIN.SCPushMsg;
import QXIN.StreamData;
import qxinserver.QXinServer;

/**
 * Push-to-talk as the voice button's listener drives it: the timer starts, the recorder takes the
 * microphone (AudioRecord, 8 kHz PCM) through the AMR encoder (the native library's stand-in) and
 * the sender streams the frames as they come (STREAM_PTT); on release the stream is closed, and
 * the other account gets the whole voice message, frame by frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ImVoiceRecordTest") // a fresh process for the app's singletons
public class ImVoiceRecordTest {
    private QXinServer server;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        MicroMsgEngine.getInstance().stop();
        server.stop();
    }

    @Test
    public void recordedVoiceIsStreamedToTheOtherAccount() throws Exception {
        server = QXinStandIn.start();
        assertTrue(QXinStandIn.launchLoggedIn(server, "13800000001", 1001L, "0123456789abcdef"));
        QXinPeer bob = new QXinPeer(server.getPort(), "13800000002", 1002L);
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

        PttRecorder ptt = new PttRecorder();
        ptt.startTimer();
        assertTrue("recording", QXinStandIn.await(ptt::isRecording, 2000));
        ptt.startPtt(13800000002L, "13800000002", 0L, null);
        Thread.sleep(3000); // the button is held three seconds
        ptt.stopPtt();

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
        // AMR-NB 5.15 kbit/s frames: a header byte (mode 1, quality bit) and 13 bytes, one per 20 ms
        assertTrue("at least two seconds: " + amr.length, amr.length >= 100 * 14);
        assertEquals(0, amr.length % 14);
        for (int i = 0; i < amr.length; i += 14) {
            assertEquals("frame header at " + i, 0x0c, amr[i]);
        }
        bob.close();
    }
}
