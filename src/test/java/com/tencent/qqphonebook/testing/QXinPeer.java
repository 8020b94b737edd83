package com.tencent.qqphonebook.testing;

import QXIN.CSLogin;
import QXIN.CSSendMsg;
import QXIN.Header;
import QXIN.IdInfo;
import QXIN.MsgInfo;
import QXIN.SCPushMsg;
import QXIN.StreamData;
import QXIN.StreamInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A second phone on the IM stand-in: another account's plain client that logs in, sends texts and
 * collects what the server pushes to it. Frames go plain (encodeType 0).
 */
public final class QXinPeer {
    private final Socket socket;
    private final DataOutputStream out;
    private final IdInfo self;
    private final LinkedBlockingQueue<QXIN.Package> frames = new LinkedBlockingQueue<QXIN.Package>();
    private int seq = 1;

    public QXinPeer(int port, String mid, long uuid) throws IOException, InterruptedException {
        socket = new Socket("127.0.0.1", port);
        out = new DataOutputStream(socket.getOutputStream());
        self = new IdInfo(uuid, 1, mid);
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    while (true) {
                        in.readInt();
                        byte[] data = new byte[in.readInt() - 4];
                        in.readFully(data);
                        QXIN.Package pkg = new QXIN.Package();
                        pkg.readFrom(in(data));
                        frames.add(pkg);
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        }, "QXinPeer");
        t.setDaemon(true);
        t.start();
        send(14, new CSLogin());
        if (next(1015, 5000) == null) {
            throw new IOException("no login answer");
        }
    }

    public IdInfo getId() {
        return self;
    }

    public void sendText(IdInfo to, String text) throws IOException {
        MsgInfo info = new MsgInfo();
        info.type = 1;
        info.fromId = self;
        info.toId = to;
        send(1, new CSSendMsg(info, text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Sends one chunk of a voice stream (MSG_STREAM, StreamData with its pack number). */
    public void sendStreamChunk(IdInfo to, long streamId, int packSeq, int packNum, byte[] data) throws IOException {
        sendStreamChunk(to, streamId, packSeq, packNum, data, 1);
    }

    /** Sends one chunk of a stream of the given type (1 voice, 2 picture). */
    public void sendStreamChunk(IdInfo to, long streamId, int packSeq, int packNum, byte[] data, int type) throws IOException {
        MsgInfo info = new MsgInfo();
        info.type = 2;
        info.msgId = streamId;
        info.fromId = self;
        info.toId = to;
        StreamData chunk = new StreamData();
        chunk.info = new StreamInfo(type, (short) packSeq, data.length, (short) packNum, (byte) 0, "", "");
        chunk.data = data;
        send(1, new CSSendMsg(info, chunk.toByteArray()));
    }

    /** The next text pushed to this account, or null after eight seconds. */
    public SCPushMsg nextPush() throws InterruptedException {
        return nextPush(8000);
    }

    /** The next text pushed to this account, or null after the given time. */
    public SCPushMsg nextPush(long millis) throws InterruptedException {
        QXIN.Package p = next(1002, millis);
        if (p == null) {
            return null;
        }
        SCPushMsg push = new SCPushMsg();
        push.readFrom(in(p.body));
        return push;
    }

    public void close() throws IOException {
        socket.close();
    }

    private QXIN.Package next(int cmd, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            QXIN.Package p = frames.poll(Math.min(100, millis), TimeUnit.MILLISECONDS);
            if (p != null && p.cmd == cmd) {
                return p;
            }
        }
        return null;
    }

    private synchronized void send(int cmd, JceStruct body) throws IOException {
        Header header = new Header();
        header.ver = 4112;
        header.userId = self;
        QXIN.Package pkg = new QXIN.Package();
        pkg.uuid = self.uuid;
        pkg.seqNo = seq++;
        pkg.cmd = cmd;
        pkg.head = header.toByteArray();
        pkg.body = body.toByteArray();
        byte[] data = pkg.toByteArray();
        out.writeInt(0xFFFFFFFC);
        out.writeInt(data.length + 4);
        out.write(data);
        out.flush();
    }

    private static JceInputStream in(byte[] data) {
        JceInputStream in = new JceInputStream(data);
        in.setServerEncoding("UTF-8");
        return in;
    }
}
