package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Environment;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import qxinserver.QXinServer;

/**
 * A received voice attachment, known by its file key, is fetched over HTTP from the multimedia
 * (mmd) download server that the app's server list names; the bytes are saved in the app's
 * cache on the SD card. A key the server lacks fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.mmd") // a sandbox of its own: a fresh process for the app's singletons
public class ImMmdDownloadTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    private AtomicReference<String> download(String fileKey) throws Exception {
        long attId = AttachmentEngine.getInstance().addFileAttachment(fileKey, 2);
        AtomicReference<String> saved = new AtomicReference<String>();
        AttachmentEngine.getInstance().downloadAttachment(attId, 0, 7L, 7L, 7L, AttachmentType.C2C_AUDIO,
                (type, success, status, total, data, clientId, msgId, title, fileId, code, path) -> {
                    if (success && total == 100 && title != null) {
                        saved.set(title);
                    }
                }, null, null, null, 0);
        QXinStandIn.await(() -> saved.get() != null, 8000);
        return saved;
    }

    @Test
    public void voiceAttachmentComesFromTheMmdServer() throws Exception {
        // the phone's SD card, with room, where downloads are kept
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        server = QXinStandIn.start();
        int httpPort = server.startHttp(0);
        // the multimedia server in the app's server list (type 2 rows)
        ContentValues row = new ContentValues();
        row.put("ip", "127.0.0.1");
        row.put("port", httpPort);
        row.put("svr_type", 2);
        row.put("svr_oper", 1);
        new ServerListDbHelper().getWritableDatabase().insert("serv_list", null, row);
        QXinStandIn.logIn(server);
        byte[] voice = new byte[700];
        for (int i = 0; i < voice.length; i++) {
            voice[i] = (byte) (i * 3);
        }
        server.putPicture("ptt-7", voice);

        String path = download("ptt-7").get();
        assertTrue("saved", path != null);
        assertArrayEquals(voice, Files.readAllBytes(new File(path).toPath()));

        assertTrue("a missing file is no success", download("ptt-none").get() == null);
    }
}
