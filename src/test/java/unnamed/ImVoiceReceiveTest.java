package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import QXIN.IdInfo;
import qxinserver.QXinServer;

/**
 * A voice stream from another account is pushed chunk by chunk: the engine puts the chunks
 * together in one file and reports the finished voice transfer (event 101, status 2, PTT).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.voicein") // a sandbox of its own: a fresh process for the app's singletons
public class ImVoiceReceiveTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void pushedVoiceChunksBecomeOneFile() throws Exception {
        server = QXinStandIn.startLoggedIn();
        AtomicReference<QxinFileTransferInfo> done = new AtomicReference<QxinFileTransferInfo>();
        ((EventCenter) ServiceLocator.getService("EventCenter")).register((topic, cmd, sub, status, data) -> {
            if (cmd == 101 && ((QxinFileTransferInfo) data).getStatus() == 2) {
                done.set((QxinFileTransferInfo) data);
            }
        }, new String[] { "qxinevent_qxin" });

        QXinPeer bob = new QXinPeer(server.getPort(), "13800000002", 1002L);
        IdInfo alice = new IdInfo(1001L, 1, "13800000001");
        byte[] first = new byte[800];
        byte[] second = new byte[300];
        java.util.Arrays.fill(first, (byte) 1);
        java.util.Arrays.fill(second, (byte) 2);
        bob.sendStreamChunk(alice, 777L, 1, 2, first);
        bob.sendStreamChunk(alice, 777L, 2, 2, second);

        assertTrue("voice finished", QXinStandIn.await(() -> done.get() != null, 8000));
        assertEquals(QxinMediaType.PTT, done.get().getMediaType());
        byte[] whole = new byte[1100];
        System.arraycopy(first, 0, whole, 0, 800);
        System.arraycopy(second, 0, whole, 800, 300);
        assertArrayEquals(whole, Files.readAllBytes(new File(done.get().getFileKey()).toPath()));
        bob.close();
    }
}
