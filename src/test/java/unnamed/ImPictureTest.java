package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import qxinserver.QXinServer;

/**
 * A received picture's large image is fetched: the attachment engine hands the request to the IM
 * engine, whose picture socket (FF FF FF FD, CSGetPic) gets the bytes from the server; a file key
 * the server lacks fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.picture") // a sandbox of its own: a fresh process for the app's singletons
public class ImPictureTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    private AtomicReference<Object[]> download(String fileKey) throws Exception {
        // what a received picture message records: its file key and the picture server's address
        long attId = AttachmentEngine.getInstance().saveAttachmentInfo(QxinMediaType.PIC, null, 3000, 3000, fileKey,
                "http://127.0.0.1:" + server.getPort() + "/mspicn/", 40, 30);
        AtomicReference<Object[]> done = new AtomicReference<Object[]>();
        AttachmentEngine.getInstance().downloadAttachment(attId, 960, 7L, 7L, 0L, AttachmentType.C2C_IMAGE,
                (type, success, status, total, data, clientId, msgId, title, fileId, code, path) -> {
                    if (success) {
                        done.set(new Object[] { data, Integer.valueOf(code) });
                    }
                }, null, null, null, 1);
        QXinStandIn.await(() -> done.get() != null, 8000);
        return done;
    }

    @Test
    public void largePictureComesOverThePictureSocket() throws Exception {
        server = QXinStandIn.startLoggedIn();
        byte[] picture = new byte[3000];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) i;
        }
        server.putPicture("pic-1", picture);

        Object[] got = download("pic-1").get();
        assertTrue("downloaded", got != null && got[0] != null);
        assertArrayEquals(picture, (byte[]) got[0]);

        Object[] missing = download("pic-none").get();
        assertTrue("a missing picture is no success", missing == null || missing[0] == null);
    }
}
