package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import QXIN.CSLogin;
import QXIN.CSSendMsg;
import QXIN.Header;
import QXIN.ID_TYPE;
import QXIN.IdInfo;
import QXIN.MsgInfo;
import QXIN.SCLoginRet;
import QXIN.SCPushMsg;
import QXIN.SCSendMsgRet;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import qxinserver.QXinServer;

/**
 * The IM line against the stand-in server: the app's socket client (TcpSender over
 * TcpConnection) takes the server from the test-network address in the app's config store, sends
 * its frames (StreamUtil magic and length), and its receive thread hands back the server's
 * frames. One account logs in and sends a text; the other, logged in, gets it pushed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QXinLineTest {
    private QXinServer server;
    private Context context;

    /** Endpoints as OldIpPlotter's gray mode reads them: "host:port" under NETWORK_GRAY_IP. */
    private class GrayIpProvider implements PlotIpProvider {
        public HostPort nextIp() {
            String[] parts = new SharedPrefsStore(context, "TEST_CONFIG").getString("NETWORK_GRAY_IP").split(":");
            return new HostPort(parts[0], Integer.parseInt(parts[1]), 0);
        }

        public void setActive(boolean active) {
        }

        public void start() {
        }

        public void stop() {
        }
    }

    private static class Line implements PacketListener, HelloSender {
        final LinkedBlockingQueue<QXIN.Package> frames = new LinkedBlockingQueue<QXIN.Package>();
        final LinkedBlockingQueue<Integer> events = new LinkedBlockingQueue<Integer>();
        TcpSender sender;
        IdInfo self;
        int seq = 1;

        public void onBytesReceived(int head, byte[] data) {
            if (head == -4) {
                QXIN.Package pkg = new QXIN.Package();
                pkg.readFrom(in(data));
                frames.add(pkg);
            }
        }

        public void onObjectReceived(int event, Object payload) {
            events.add(Integer.valueOf(event));
        }

        public boolean isHelloSent() {
            return true;
        }

        QXIN.Package next(int cmd) throws InterruptedException {
            long end = System.currentTimeMillis() + 8000;
            while (System.currentTimeMillis() < end) {
                QXIN.Package p = frames.poll(200, TimeUnit.MILLISECONDS);
                if (p != null && p.cmd == cmd) {
                    return p;
                }
            }
            return null;
        }

        int send(int cmd, JceStruct body) {
            Header header = new Header();
            header.ver = 4112;
            header.userId = self;
            QXIN.Package pkg = new QXIN.Package();
            pkg.uuid = self.uuid;
            pkg.seqNo = seq++;
            pkg.cmd = cmd;
            pkg.head = header.toByteArray();
            pkg.body = body.toByteArray();
            assertTrue(sender.sendDataWithRetry(pkg.toByteArray(), true, 1));
            return pkg.seqNo;
        }
    }

    private static JceInputStream in(byte[] data) {
        JceInputStream in = new JceInputStream(data);
        in.setServerEncoding("UTF-8");
        return in;
    }

    @Before
    public void setUp() throws Exception {
        server = new QXinServer(0).start();
        context = RuntimeEnvironment.getApplication();
        new SharedPrefsStore(context, "TEST_CONFIG").putString("NETWORK_GRAY_IP",
                new HostPort("127.0.0.1", server.getPort(), 0).toString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Line login(String phone, long uuid) throws Exception {
        Line line = new Line();
        line.self = new IdInfo(uuid, ID_TYPE.ID_MB.value(), phone);
        line.sender = new TcpSender((byte) 0, line, true);
        line.sender.setPacketListener(line);
        assertTrue(line.sender.connect(context, new GrayIpProvider()));
        assertEquals(Integer.valueOf(4), line.events.poll(1, TimeUnit.SECONDS));
        int seq = line.send(14, new CSLogin());
        QXIN.Package ret = line.next(1015);
        assertNotNull("no SCLoginRet", ret);
        assertEquals(seq, ret.seqNo);
        SCLoginRet login = new SCLoginRet();
        login.readFrom(in(ret.body));
        assertTrue(login.serverCurrTime > 0);
        return line;
    }

    @Test
    public void textSentByOneAccountIsPushedToTheOther() throws Exception {
        Line alice = login("13800000001", 1001L);
        Line bob = login("13800000002", 1002L);

        MsgInfo info = new MsgInfo();
        info.type = 1;
        info.fromId = alice.self;
        info.toId = bob.self;
        alice.send(1, new CSSendMsg(info, "hello bob".getBytes(StandardCharsets.UTF_8)));

        QXIN.Package sent = alice.next(1001);
        assertNotNull("no SCSendMsgRet", sent);
        SCSendMsgRet ret = new SCSendMsgRet();
        ret.readFrom(in(sent.body));
        assertTrue(ret.msgId != 0);

        QXIN.Package pushed = bob.next(1002);
        assertNotNull("no SCPushMsg", pushed);
        SCPushMsg push = new SCPushMsg();
        push.readFrom(in(pushed.body));
        assertEquals("hello bob", new String(push.getData(), StandardCharsets.UTF_8));
        assertEquals("13800000001", push.getInfo().fromId.id);
        assertEquals(ret.msgId, push.getInfo().msgId);
    }

    @Test
    public void closedLineIsReported() throws Exception {
        Line alice = login("13800000001", 1001L);
        server.stop();
        // The receive thread sees the server close the line and reports event 1.
        assertEquals(Integer.valueOf(1), alice.events.poll(8, TimeUnit.SECONDS));
        assertTrue(!alice.sender.isConnected());
    }
}
