/*
 * Stand-in for the carrier's MMS centre (MMSC), on 127.0.0.1 over HTTP as the phone reaches it
 * through the MMS APN's "mmsc" address. It takes what the phone POSTs (WAP binary MMS PDUs,
 * OMA MMS encapsulation 1.2): an m-send-req is stored as a message for its recipients and answered
 * with an m-send-conf carrying the new message id; m-notifyresp-ind and m-acknowledge-ind are
 * recorded. A GET of <url>/<id> hands back the stored message as an m-retrieve-conf.
 * notificationInd(id, from) builds the m-notification-ind the carrier pushes (WAP push) for a
 * stored message.
 *
 * Run alone: java -cp target/classes standin.mmsc.MmscServer [port]  (prints the MMSC url to put in
 * the APN's mmsc field).
 */
package standin.mmsc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class MmscServer {
    /** X-Mms-Message-Type and its values (OMA-MMS-ENC 7.3.30). */
    static final int MESSAGE_TYPE = 0x8C;
    public static final int SEND_REQ = 0x80, SEND_CONF = 0x81, NOTIFICATION_IND = 0x82,
            NOTIFYRESP_IND = 0x83, RETRIEVE_CONF = 0x84, ACKNOWLEDGE_IND = 0x85;
    static final int TRANSACTION_ID = 0x98, MMS_VERSION = 0x8D, RESPONSE_STATUS = 0x92, MESSAGE_ID = 0x8B;
    static final int FROM = 0x89, MESSAGE_CLASS = 0x8A, MESSAGE_SIZE = 0x8E, EXPIRY = 0x88,
            CONTENT_LOCATION = 0x83;
    static final int VERSION_1_2 = 0x92, RESPONSE_OK = 0x80, RESPONSE_ERROR_UNSUPPORTED = 0x84;

    private final HttpServer server;
    private final Map<String, byte[]> messages = new ConcurrentHashMap<String, byte[]>();
    private final List<byte[]> received = new CopyOnWriteArrayList<byte[]>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    public MmscServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mms", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to put in the MMS APN's mmsc field. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mms";
    }

    /** Every PDU the phone has POSTed, in order. */
    public List<byte[]> received() {
        return received;
    }

    /** Files an m-send-req as a message waiting for its recipient; returns its message id. */
    public String store(byte[] sendReq) {
        String id = "M" + nextId.getAndIncrement();
        byte[] message = sendReq.clone();
        // the relayed message keeps the sender's headers and body; only its type changes
        message[1] = (byte) RETRIEVE_CONF;
        messages.put(id, message);
        return id;
    }

    /** The m-notification-ind the carrier pushes to the phone for stored message id. */
    public byte[] notificationInd(String id, String from) {
        byte[] message = messages.get(id);
        if (message == null) {
            throw new IllegalArgumentException("No message " + id);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MESSAGE_TYPE);
        out.write(NOTIFICATION_IND);
        out.write(TRANSACTION_ID);
        text(out, "T" + id);
        out.write(MMS_VERSION);
        out.write(VERSION_1_2);
        out.write(FROM);
        out.write(from.length() + 2); // value length, address-present token, text
        out.write(0x80);
        text(out, from);
        out.write(MESSAGE_CLASS);
        out.write(0x80); // personal
        out.write(MESSAGE_SIZE);
        longInteger(out, message.length);
        out.write(EXPIRY);
        ByteArrayOutputStream delta = new ByteArrayOutputStream();
        longInteger(delta, 7 * 24 * 3600);
        out.write(delta.size() + 1);
        out.write(0x81); // relative token
        out.writeBytes(delta.toByteArray());
        out.write(CONTENT_LOCATION);
        text(out, getUrl() + "/" + id);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                String path = ex.getRequestURI().getPath();
                byte[] message = messages.get(path.substring(path.lastIndexOf('/') + 1));
                reply(ex, message == null ? 404 : 200, message);
                return;
            }
            byte[] pdu = ex.getRequestBody().readAllBytes();
            received.add(pdu);
            if (pdu.length < 2 || (pdu[0] & 0xFF) != MESSAGE_TYPE) {
                reply(ex, 400, null);
                return;
            }
            switch (pdu[1] & 0xFF) {
            case SEND_REQ:
                reply(ex, 200, sendConf(transactionId(pdu), store(pdu)));
                break;
            case NOTIFYRESP_IND:
            case ACKNOWLEDGE_IND:
                reply(ex, 200, null);
                break;
            default:
                reply(ex, 200, sendConf(transactionId(pdu), null));
            }
        } finally {
            ex.close();
        }
    }

    /** The transaction id, which the composer writes right after the message type. */
    private static String transactionId(byte[] pdu) {
        if (pdu.length < 3 || (pdu[2] & 0xFF) != TRANSACTION_ID) {
            return "";
        }
        int end = 3;
        while (end < pdu.length && pdu[end] != 0) {
            end++;
        }
        return new String(pdu, 3, end - 3);
    }

    private static byte[] sendConf(String transactionId, String messageId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MESSAGE_TYPE);
        out.write(SEND_CONF);
        out.write(TRANSACTION_ID);
        text(out, transactionId);
        out.write(MMS_VERSION);
        out.write(VERSION_1_2);
        out.write(RESPONSE_STATUS);
        out.write(messageId == null ? RESPONSE_ERROR_UNSUPPORTED : RESPONSE_OK);
        if (messageId != null) {
            out.write(MESSAGE_ID);
            text(out, messageId);
        }
        return out.toByteArray();
    }

    private static void text(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes());
        out.write(0);
    }

    private static void longInteger(ByteArrayOutputStream out, long value) {
        int n = 1;
        while (n < 8 && (value >>> (8 * n)) != 0) {
            n++;
        }
        out.write(n);
        for (int i = n - 1; i >= 0; i--) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        if (body != null) {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.wap.mms-message");
        }
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        MmscServer mmsc = new MmscServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        mmsc.start();
        System.out.println("MMSC stand-in at " + mmsc.getUrl());
    }
}
