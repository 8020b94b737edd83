package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A smiley package is fetched over HTTP by the range downloader; the package's own listener hears
 * the download's progress and its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SmileyDownloadTest")
public class SmileyDownloadTest {
    private HttpServer http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop(0);
        }
    }

    @Test
    public void packageListenerHearsProgressAndEnd() throws Exception {
        // the package file on a web server
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/pkg", exchange -> {
            byte[] body = new byte[20000];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();

        // the phone's SD card, with room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        // the package as the server's smiley list stored it
        SmileyCmd info = new SmileyCmd();
        info.resourceId = "1";
        info.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/pkg";
        ArrayList<SmileyCmd> infos = new ArrayList<SmileyCmd>();
        infos.add(info);
        new SmileyCmdDao().saveAll(infos, false);

        List<Byte> states = new CopyOnWriteArrayList<Byte>();
        AtomicInteger progress = new AtomicInteger();
        byte started = SmileyDataModel.getInstance().downloadSmiley("1", new ResourceListener() {
            public void onStateChanged(byte state, long errorCode, FileTransferInfo info) {
                states.add(state);
            }

            public void onProgress(FileTransferInfo info) {
                progress.incrementAndGet();
            }
        });
        assertEquals(7, started);

        // started (0), then the data, then complete (7)
        assertTrue("completion heard", QXinStandIn.await(() -> states.contains((byte) 7), 8000));
        assertTrue("progress", progress.get() > 0);
    }
}
