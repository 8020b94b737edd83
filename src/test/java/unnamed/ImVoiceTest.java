package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;

import com.qq.taf.jce.JceInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

import QXIN.SCPushMsg;
import QXIN.STM_TYPE;
import QXIN.StreamData;
import qxinserver.QXinServer;

/**
 * A voice message goes out as a stream the way AudioStreamSender sends the recorder's chunks
 * (MicroMsgEngine.sendStream, STREAM_PTT): each chunk is a CSSendMsg of stream type, the last one
 * waits for the server's answer, and the other account gets the chunks in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.voice") // a sandbox of its own: a fresh process for the app's singletons
public class ImVoiceTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void voiceStreamReachesTheOtherAccount() throws Exception {
        server = QXinStandIn.startLoggedIn();
        QXinPeer bob = new QXinPeer(server.getPort(), "13800000002", 1002L);

        byte[] amr = new byte[1500];
        for (int i = 0; i < amr.length; i++) {
            amr[i] = (byte) (i * 7);
        }
        byte[] buffer = new byte[1024];
        MicroMsgEngine engine = MicroMsgEngine.getInstance();
        System.arraycopy(amr, 0, buffer, 0, 1024);
        assertEquals(555L, engine.sendStream(STM_TYPE.STREAM_PTT, 13800000002L, 555L, false, buffer, 1024, 0L, 0));
        System.arraycopy(amr, 1024, buffer, 0, 476);
        assertEquals(555L, engine.sendStream(STM_TYPE.STREAM_PTT, 13800000002L, 555L, false, buffer, 476, 0L, 0));
        assertEquals("the last chunk is answered", 555L,
                engine.sendStream(STM_TYPE.STREAM_PTT, 13800000002L, 555L, true, null, 0, 0L, 0));

        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) {
            SCPushMsg push = bob.nextPush();
            assertNotNull("chunk " + i, push);
            assertEquals(2, push.getInfo().type);
            assertEquals("13800000001", push.getInfo().fromId.id);
            StreamData chunk = new StreamData();
            JceInputStream in = new JceInputStream(push.getData());
            in.setServerEncoding("UTF-8");
            chunk.readFrom(in);
            heard.write(chunk.data);
        }
        assertArrayEquals(amr, heard.toByteArray());
        bob.close();
    }
}
