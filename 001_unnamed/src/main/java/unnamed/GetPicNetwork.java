/*
 * Fetches one picture over its own TCP socket, separate from other connections. sendReqPic makes
 * sure a socket is open, builds a request with command 10001 through QXinProtocol, frames it in
 * packPacket and writes it. getRespPic must then be called on the same instance: it reads the
 * framed reply from that socket, parses the package and header, and returns the picture bytes. The
 * socket field is shared by both calls. A write failure, a read failure or pause closes it, and
 * the next ensureConnected opens a new one.
 */
package unnamed;

import QXIN.Header;
import QXIN.IdInfo;
import QXIN.SCGetPicRet;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * 下载图片的网络连接
 */
public class GetPicNetwork {
    /**
     * Used as the socket read timeout: a blocking read in getRespPic that waits more than 15000
     * ms, that is 15 seconds, fails with an exception.
     */
    private static int connectTimeout = 15000;
    private Socket socket;
    private QXinProtocol packer;
    private Context context;
    private AccountState listener;

    public GetPicNetwork(Context context) {
        this.context = context;
        packer = new QXinProtocol();
    }

    /**
     * Closing the socket here makes a read blocked in getRespPic throw, and that read ends as
     * InvalidServiceException; the next sendReqPic reconnects.
     */
    public void pause() {
        Logger.debug("QXinGetPicNetwork", "pause");
        if (socket == null || socket.isClosed())
            return;
        try {
            socket.close();
        } catch (IOException e) {
            Logger.error("QXinGetPicNetwork", e);
        }
    }

    /**
     * Must be called before sendReqPic: with no listener, ensureConnected returns false and the
     * send throws. The same listener is passed on to the packer.
     */
    public void setListener(AccountState listener) {
        this.listener = listener;
        packer.setAccountState(this.listener);
    }

    /**
     * Prefers a clone of the address held by QXinManager, keeping its port. Only if that gives
     * nothing does it ask ServerManager for an endpoint, chosen by whether the account is active.
     * Errors are logged, and the method can return null.
     */
    private HostPort getPicIpEndPoint() {

        QXinManager qXinManager = (QXinManager) ServiceLocator.getService("QXinManager");
        HostPort serverIpPort = null;
        HostPort retIpPort = null;

        if (qXinManager != null) {
            serverIpPort = qXinManager.getServerAddress();

            if (serverIpPort != null) {

                try {
                    retIpPort = (HostPort) serverIpPort.clone();
                } catch (Throwable e) {
                    Logger.error("QXinGetPicNetwork", e);
                }
            }
        }

        if (retIpPort == null) {
            ServerManager serverManager = new ServerManager(context);
            serverIpPort = serverManager.acquireOneIpEndPoint(listener.getAccount().isActive());
            try {
                retIpPort = (HostPort) serverIpPort.clone();
                // The port is changed on the clone, not on the endpoint object that ServerManager
                // returned.
                retIpPort.setPort(8080);
            } catch (Throwable e) {
                Logger.error("QXinGetPicNetwork", e);
            }
        }

        Logger.debug("QXinGetPicNetwork", "getPicIpEndPoint", retIpPort);

        return retIpPort;
    }

    /**
     * Returns true when an open socket exists or a new one was opened and is connected. It returns
     * false with no listener or no account, or when the endpoint is null. Exceptions while
     * connecting are logged and also give false.
     */
    private boolean ensureConnected() {
        boolean ret = false;

        if (listener != null) {

            // A socket that is closed, or has either direction shut down, is replaced; otherwise
            // the existing one is reused as is.
            if (socket == null || socket.isClosed() || socket.isInputShutdown() || socket.isOutputShutdown()) {
                if (listener.getAccount() != null)
                    try {
                        HostPort picIpEndPoint = getPicIpEndPoint();
                        if (picIpEndPoint != null) {
                            socket =  ConnectionPool
                                    .getInstance().openSocket(InetAddress.getByName(picIpEndPoint.getHost()), picIpEndPoint.getPort());
                            //设置socket读数据超时
                            socket.setSoTimeout(connectTimeout);
                            if (socket != null) {

                                if (socket.isConnected() && !socket.isClosed())
                                    ret = true;
                                else
                                    ret = false;

                            }
                        }
                    } catch (Throwable e) {
                        Logger.error("QXinGetPicNetwork", e);
                    }
            } else {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * The write result is not returned: a failed write is only logged and reported to cntMonitor.
     * Because the socket is closed on failure, the following getRespPic fails.
     */
    public void sendReqPic(IdInfo id, String fileKey, int segSize, String segBitArray, NetworkSender cntMonitor,
            ReachabilityListener reachabilityListener) throws InvalidServiceException {
        Logger.debug("QXinGetPicNetwork", "sendReqPic BEGIN, fileKey: ", fileKey);
        Logger.info("QxinNetwork", "sendReqPic BEGIN, fileKey: ", fileKey);

        short mobile = 0;
        boolean sendRet = false;

        if (!ensureConnected()) {
            throw new InvalidServiceException("network can't connect");
        }
        byte[] body = packer.buildGetPic(fileKey, segSize, segBitArray);

        // Command 10001 with both flag bytes 0, the current clock time and id as the IdInfo
        // argument; mobile is always 0 here.
        byte[] pkg = packer.buildReqPackage(10001, (byte) 0, (byte) 0, body,
                ClockUtil.now(), null, id, null, mobile);
        // The monitor is called twice: before writing with false, and after writing with the real
        // result.
        if (cntMonitor != null) cntMonitor.sendReliable(false, -1, 10001, pkg, 1, "Mode_Type_Qxin_new");

        if (pkg != null) {
            sendRet = writeToSocket(pkg);
        }

        if (cntMonitor != null) cntMonitor.sendUnreliable(sendRet, -1, 10001, pkg, 1, "Mode_Type_Qxin_new");
        Logger.debug("QXinGetPicNetwork", "sendReqPic END", "ret", sendRet);
        Logger.info("QxinNetwork", "sendReqPic END", "ret", sendRet);

    }

    /**
     * Frame layout: bytes 255, 255, 255, 253, then a 4-byte big-endian length, then the packet.
     * The length counts itself: a 100-byte packet gives length 104. Read as a big-endian int, the
     * first four bytes are -3, which getRespPic checks.
     */
    private byte[] packPacket(byte[] packet) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 4; i++) {
            if (i == 3) out.write(253);
            else
                out.write(255);
        }

        // packet len
        int pkgLen = packet.length + 4;
        // Each write keeps only the low 8 bits, so 104 is sent as 0, 0, 0, 104.
        out.write((pkgLen >>> 24));
        out.write((pkgLen >>> 16));
        out.write((pkgLen >>> 8));
        out.write((pkgLen));

        try {
            out.write(packet);
        } catch (Throwable e) {
            Logger.error("QXinGetPicNetwork", e);
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Throws InvalidServiceException if the socket is missing or closed. An IOException during the
     * write closes the socket and returns false, so the next ensureConnected opens a fresh socket.
     */
    private boolean writeToSocket(byte[] bufferMessage) throws InvalidServiceException {
        boolean ret = false;

        if (socket == null)
            throw new InvalidServiceException("socket is null");

        if (socket.isClosed())
            throw new InvalidServiceException("socket is not connected");

        OutputStream outstream = null;
        try {
            outstream = socket.getOutputStream();

            byte[] sentBuffer = packPacket(bufferMessage);

            if (sentBuffer == null)
                throw new InvalidServiceException("packed data error");
            outstream.write(sentBuffer);

            ret = true;
        } catch (IOException e) {
            Logger.error("QXinGetPicNetwork", e);

            try {

                if (socket != null && !socket.isClosed())
                    socket.close();
            } catch (IOException ee) {
                Logger.error("QXinGetPicNetwork", ee);
            }

            ret = false;
        }

        return ret;
    }

    /**
     * Reads the marker int and the length, then reads length minus 4 body bytes through
     * StreamUtil.readFully, which reports progress to getPicRespPara. It parses the body into a
     * package and decodes its header. A retCode of 0 returns picData from SCGetPicRet; any other
     * code returns null. The reachabilityListener argument is not read.
     */
    public byte[] getRespPic(TransferProgressListener getPicRespPara, NetworkSender cntMonitor,
            ReachabilityListener reachabilityListener) throws InvalidServiceException {
        Logger.debug("QXinGetPicNetwork", "getRespPic BEGIN");
        Logger.info("QxinNetwork", "getRespPic BEGIN");
        byte[] ret = null;

        try {
            DataInputStream distream = new DataInputStream(socket.getInputStream());
            int cmdid = distream.readInt();

            // -3 is the value of the 255, 255, 255, 253 marker written by packPacket.
            if (cmdid != -3)
                throw new InvalidServiceException("PACKET_COMMAND_ID not match");

            int packetLength = distream.readInt();
            Logger.debug("QXinGetPicNetwork", "getRespPic() packetSize: " + packetLength);

            // The length field includes its own 4 bytes: 104 means 100 body bytes are read. A
            // value below 4 cannot be a valid frame.
            if (packetLength >= 4) {
                packetLength -= 4;
            } else {
                throw new InvalidServiceException("packetSize < 4");
            }

            // timeout or error will generate an exception here
            // 将数据从distream全部读到body中
            byte[] body = StreamUtil.readFully(distream, 0, packetLength, getPicRespPara);
            if (cntMonitor != null) cntMonitor.sendPayload(-1, body, 1, "Mode_Type_Qxin_unknowyet");

            QXIN.Package qxinPkg = null;
            SCGetPicRet scGetPic = null;
            Header header = null;
            if (body != null) {
                // 将body信息解析至qxinPkg中
                qxinPkg = QXinProtocol.parsePackage(body);
            }

            if (qxinPkg == null)
                throw new InvalidServiceException("error parse package");

            // 将qxinPkg中的head、body信息解析出来
            header = new Header();
            header.readFrom(PacketCodec.createInputStream(qxinPkg.getHead()));

            Logger.debug("QXinGetPicNetwork", "retCode: ", header.getRetCode());
            // A non-zero retCode skips the body parse and falls through to return null, without
            // closing the socket.
            if (header.getRetCode() == 0) {
                scGetPic = new SCGetPicRet();
                scGetPic.readFrom(PacketCodec.createInputStream(qxinPkg.body));

                Logger.debug("QXinProtocol", "[parseSCGetPicBuffer]");
                Logger.debug("Protocol_Important","[parseSCGetPicBuffer]");
                
                if (cntMonitor != null) cntMonitor.sendPacket(0, 11001, body, 1, "Mode_Type_Qxin_new");
                
                Logger.info("QxinNetwork", "getRespPic", "scGetPic.picData.length", scGetPic.picData.length);
                return scGetPic.picData;
            }

        } catch (Throwable e) {
            // Every failure lands here, including the InvalidServiceExceptions thrown above and
            // read timeouts. The socket is closed and a single "fail to read data" exception is
            // thrown, so the original message appears only in the log.
            Logger.error("QXinGetPicNetwork", e);

            try {
                if (socket != null && !socket.isClosed())
                    socket.close();
            } catch (IOException ee) {
                Logger.error("QXinGetPicNetwork", ee);
            }
            throw new InvalidServiceException("fail to read data");
        } finally {
            Logger.debug("QXinGetPicNetwork", "getRespPic END");
        }
        return ret;
    }
}
