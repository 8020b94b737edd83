/*
 * Stand-in for the IM server the app logs in to over raw TCP (the placeholder endpoints in
 * unnamed/ServerManager and unnamed/OldIpPlotter, port 14000). It speaks the app's frame format:
 * 4 magic bytes (FF FF FF FC), a 4-byte big-endian length that counts itself, then a JCE
 * QXIN.Package whose head is a QXIN.Header and whose body is the command struct, ciphered by the
 * package's encodeType (0 plain, 1 TEA with the app's default key, 2 TEA with the session key).
 * It answers activation (a code it issued), login, session key, heartbeat, config (its server
 * list) and send, relays each sent text to the account it is
 * addressed to (pushed at once when that account is logged in, else on its next login), and takes
 * the received/read acknowledgements, and keeps each account's user info (CSSetUserInfo), answering
 * CSGetUserInfo with it (the picture uploaded before, CSUploadStuff, is kept under the face info's
 * text), answers the city weather query (CSTransWeather carrying a WeatherPkg
 * with CSGetCityWeather) with the days kept for each asked city (setWeather), in one page,
 * answers the friend match (CSCheckUserActived) with the asked ids that are activated accounts,
 * and keeps the friend list of each QQ number (setFriends), answering CSGetRecommend with it.
 * It keeps each account's signature (CSSetPSig), answering CSGetPSigBatch with the asked ones.
 * Replies go out plain (encodeType 0). On the same port it
 * serves pictures to the picture socket (magic FF FF FF FD, CSGetPic → SCGetPicRet).
 * Its HTTP side (startHttp) is the multimedia download server: GET /mmd/<msgId>_<type>_<fileKey>_<uniId>
 * answers the stored file of that key in the app's download format (1, XOR key, 2 bytes, the
 * bytes XOR-ed with the key), 404 when there is none.
 *
 * Run: java -cp target/classes qxinserver.QXinServer [port [httpPort]]   (listens on 127.0.0.1;
 * defaults 14000 and 8080)
 */
package qxinserver;

import QXIN.CSCheckSmsActiveCode;
import QXIN.CSGetConfig;
import QXIN.CSGetPic;
import QXIN.ConfigServerList;
import QXIN.CSGetSessionKey;
import QXIN.CSHelloV2;
import QXIN.CSMsgReaded;
import QXIN.CSCheckUserActived;
import QXIN.CSSendMsg;
import QXIN.CSSetPInfo;
import QXIN.CSGetRecommend;
import QXIN.CSGetUserInfo;
import QXIN.CSGetPSigBatch;
import QXIN.CSSetPSig;
import QXIN.PSigItem;
import QXIN.SCGetPSigBatchRet;
import QXIN.SCSetPSigRet;
import QXIN.CSGetCityWeather;
import QXIN.CityInfo;
import QXIN.SCGetCityWeather;
import QXIN.WeatherCityInfo;
import QXIN.WeatherDayInfo;
import QXIN.WeatherPkg;
import QXIN.CSSetUserInfo;
import QXIN.CSUploadStuff;
import QXIN.SCGetUserInfoRet;
import QXIN.SCSetUserInfoRet;
import QXIN.Header;
import QXIN.IPInfo;
import QXIN.IdInfo;
import QXIN.MsgInfo;
import QXIN.SCCheckActiveCodeRet;
import QXIN.SCGetSmsActiveCodeRet;
import QXIN.SCGetPicRet;
import QXIN.SCGetRecommendRet;
import QXIN.RecommendItem;
import QXIN.SCGetSessionKeyRet;
import QXIN.SCHelloV2Ret;
import QXIN.SCLoginRet;
import QXIN.SCMsgReadedRet;
import QXIN.SCPushMsg;
import QXIN.SCCheckUserActivedRet;
import QXIN.SCSendMsgRet;
import QXIN.SCSetPInfoRet;
import QXIN.SCUpdateConfig;
import QXIN.UserInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.TeaCipher;

public class QXinServer {
    public static final int CMD_CS_SEND_MSG = 1;
    public static final int CMD_CS_MSG_READED = 2;
    public static final int CMD_CS_GET_SESSION_KEY = 6;
    public static final int CMD_CS_LOGIN = 14;
    public static final int CMD_CS_GET_CONFIG = 15;
    public static final int CMD_CS_CHECK_SMS_ACTIVE_CODE = 10;
    public static final int CMD_SC_CHECK_ACTIVE_CODE_RET = 1012;
    public static final int CMD_CS_GET_SMS_ACTIVE_CODE = 9;
    public static final int CMD_SC_GET_SMS_ACTIVE_CODE_RET = 1011;
    public static final int CMD_CS_SET_PINFO = 27;
    public static final int CMD_SC_SET_PINFO_RET = 1030;
    public static final int CMD_SC_UPDATE_CONFIG = 1016;
    public static final int CMD_CS_MSG_RECVED = 18;
    public static final int CMD_CS_HELLO_V2 = 65;
    public static final int CMD_CS_GET_RECOMMEND = 23;
    public static final int CMD_SC_GET_RECOMMEND_RET = 1026;
    public static final int CMD_CS_UPLOAD_STUFF = 3;
    public static final int CMD_CS_SET_USER_INFO = 7;
    public static final int CMD_CS_GET_USER_INFO = 12;
    public static final int CMD_CS_CHECK_USER_ACTIVED = 11;
    public static final int CMD_SC_CHECK_USER_ACTIVED_RET = 1013;
    public static final int CMD_SC_GET_USER_INFO_RET = 1014;
    public static final int CMD_SC_SET_USER_INFO_RET = 1021;
    public static final int CMD_CS_SET_PSIG = 20;
    public static final int CMD_SC_SET_PSIG_RET = 1023;
    public static final int CMD_CS_GET_PSIG_BATCH = 22;
    public static final int CMD_SC_GET_PSIG_BATCH_RET = 1025;
    public static final int CMD_CS_TRANS_WEATHER = 68;
    public static final int CMD_SC_TRANS_WEATHER = 1074;
    public static final int CMD_SC_SEND_MSG_RET = 1001;
    public static final int CMD_SC_PUSH_MSG = 1002;
    public static final int CMD_SC_GET_SESSION_KEY_RET = 1010;
    public static final int CMD_SC_LOGIN_RET = 1015;
    public static final int CMD_SC_MSG_READED_RET = 1019;
    public static final int CMD_SC_HELLO_V2_RET = 1071;

    private static final int MAGIC_NEW = 0xFFFFFFFC;
    /** Frames of the picture socket (GetPicNetwork): CSGetPic (cmd 10001) in, SCGetPicRet out. */
    private static final int MAGIC_PIC = 0xFFFFFFFD;
    /** The key the app's CipherUtil uses for encodeType 1. */
    private static final byte[] DEFAULT_KEY = "0000000000000000".getBytes(StandardCharsets.UTF_8);

    private final ServerSocket serverSocket;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong msgIds = new AtomicLong(System.currentTimeMillis());
    /** Logged-in connections by account id. */
    private final Map<String, Client> online = new HashMap<String, Client>();
    /** Texts waiting for an account that is not logged in. */
    private final Map<String, LinkedList<SCPushMsg>> pending = new HashMap<String, LinkedList<SCPushMsg>>();
    /** Message ids each account acknowledged as received. */
    private final Map<String, List<Long>> acked = new HashMap<String, List<Long>>();
    /** Every connection accepted, logged in or not. */
    private final List<Client> clients = new ArrayList<Client>();
    private volatile boolean running = true;

    public QXinServer(int port) throws IOException {
        // reusable at once, so a restarted server can take the same port again
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14000;
        QXinServer server = new QXinServer(port);
        System.out.println("QXinServer listening on 127.0.0.1:" + server.getPort());
        int httpPort = server.startHttp(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("QXinServer HTTP (/mmd/) on http://127.0.0.1:" + httpPort + "/mmd/");
        server.serve();
    }

    /** Starts accepting on a daemon thread, for tests. */
    public QXinServer start() {
        Thread t = new Thread(new Runnable() {
            public void run() {
                serve();
            }
        }, "QXinServer");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void serve() {
        while (running) {
            try {
                final Client client = new Client(serverSocket.accept());
                synchronized (clients) {
                    clients.add(client);
                }
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        client.run();
                    }
                }, "QXinServer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) {
                    System.err.println("QXinServer accept: " + e);
                }
            }
        }
    }

    private com.sun.net.httpserver.HttpServer http;

    /** Starts the HTTP side on 127.0.0.1 (port 0 for a free one); returns its port. */
    public int startHttp(int port) throws IOException {
        http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/mmd/", new com.sun.net.httpserver.HttpHandler() {
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String[] token = path.substring(path.lastIndexOf('/') + 1).split("_");
                byte[] file = null;
                if (token.length >= 4) {
                    // the file key sits between the message id and type and the unique id
                    StringBuilder key = new StringBuilder(token[2]);
                    for (int i = 3; i < token.length - 1; i++) {
                        key.append('_').append(token[i]);
                    }
                    synchronized (pictures) {
                        file = pictures.get(key.toString());
                    }
                }
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte xor = (byte) (1 + random.nextInt(254));
                byte[] body = new byte[file.length + 4];
                body[0] = 1;
                body[1] = xor;
                for (int i = 0; i < file.length; i++) {
                    body[i + 4] = (byte) (file[i] ^ xor);
                }
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        running = false;
        if (http != null) {
            http.stop(0);
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        List<Client> all;
        synchronized (clients) {
            all = new ArrayList<Client>(clients);
            clients.clear();
        }
        for (Client c : all) {
            c.close();
        }
    }

    public boolean isOnline(String account) {
        synchronized (online) {
            return online.containsKey(account);
        }
    }

    /** Requests each account made and the server handled, as "account/cmd". */
    private final java.util.Set<String> handled = new java.util.HashSet<String>();

    /** Whether the server has handled (answered) this request of the account. */
    public boolean hasHandled(String account, int cmd) {
        synchronized (handled) {
            return handled.contains(account + "/" + cmd);
        }
    }

    /** Message ids the account acknowledged as received (CSMsgRecved / CSMsgReaded). */
    public List<Long> getAcked(String account) {
        synchronized (acked) {
            List<Long> l = acked.get(account);
            return l == null ? new ArrayList<Long>() : new ArrayList<Long>(l);
        }
    }

    /** Pictures and files the clients fetch on the picture socket and over HTTP, by file key. */
    private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();

    /** Stores a picture under its file key, as an upload leaves it on the server. */
    public void putPicture(String fileKey, byte[] data) {
        synchronized (pictures) {
            pictures.put(fileKey, data);
        }
    }

    /** Activation codes sent out (by SMS) and not used yet; numbers activated with one. */
    private final List<String> activeCodes = new ArrayList<String>();
    private final List<String> activated = new ArrayList<String>();

    /** Makes an activation code, as the one the server texts to a phone that asks to activate: 4 digits, as the app reads it from the SMS. */
    public String issueActiveCode() {
        String code = String.valueOf(1000 + random.nextInt(9000));
        synchronized (activeCodes) {
            activeCodes.add(code);
        }
        return code;
    }

    /** The last code texted to each number that asked for one (CSGetSmsActiveCode), as its SMS inbox would show it. */
    private final Map<String, String> textedCodes = new HashMap<String, String>();

    public String getTextedCode(String number) {
        synchronized (textedCodes) {
            return textedCodes.get(number);
        }
    }

    /** The numbers activated so far (their account ids). */
    public List<String> getActivated() {
        synchronized (activated) {
            return new ArrayList<String>(activated);
        }
    }

    /** Personal info the accounts set (CSSetPInfo), by "account/type". */
    private final Map<String, byte[]> pinfos = new HashMap<String, byte[]>();

    /** The accounts' user infos (own card: info type to text), by account id. */
    private final Map<String, UserInfo> profiles = new HashMap<String, UserInfo>();

    /** The user info the account keeps on the server (a copy), or null when it set none. */
    public Map<Integer, String> getProfile(String account) {
        synchronized (profiles) {
            UserInfo u = profiles.get(account);
            return u == null ? null : new HashMap<Integer, String>(u.infos);
        }
    }

    /** The accounts' signatures (CSSetPSig), by account id. */
    private final Map<String, String> signatures = new HashMap<String, String>();

    /** The signature the account keeps on the server, or null when it set none. */
    public String getSignature(String account) {
        synchronized (signatures) {
            return signatures.get(account);
        }
    }

    /** The weather days the server gives for each city, by city name. */
    private final Map<String, ArrayList<WeatherDayInfo>> weather = new HashMap<String, ArrayList<WeatherDayInfo>>();

    /** Sets the days of weather the city weather query answers for this city. */
    public void setWeather(String city, WeatherDayInfo... days) {
        synchronized (weather) {
            weather.put(city, new ArrayList<WeatherDayInfo>(java.util.Arrays.asList(days)));
        }
    }

    /** The friends each QQ number has on the friend network: mid (number) to its profile (info type to text). */
    private final Map<Long, Map<String, Map<Integer, String>>> friends = new HashMap<Long, Map<String, Map<Integer, String>>>();

    /** Sets the friend list that CSGetRecommend answers for this QQ number. */
    public void setFriends(long qqNo, Map<String, Map<Integer, String>> list) {
        synchronized (friends) {
            friends.put(Long.valueOf(qqNo), list);
        }
    }

    /** The IM servers the config hands out (one list for every operator), and its stamp. */
    private final List<IPInfo> serverList = new ArrayList<IPInfo>();
    private long serverListStamp;

    /** Sets the server list the config answer carries: numeric IPv4 addresses as in IPInfo. */
    public void setServerList(String host, int port) throws IOException {
        byte[] a = InetAddress.getByName(host).getAddress();
        long ip = ((a[0] & 0xffL) << 24) | ((a[1] & 0xffL) << 16) | ((a[2] & 0xffL) << 8) | (a[3] & 0xffL);
        synchronized (serverList) {
            serverList.clear();
            serverList.add(new IPInfo(ip, port));
            serverListStamp = System.currentTimeMillis();
        }
    }

    /** Accounts whose login was refused (unknown account or wrong key). */
    private final List<String> refused = new ArrayList<String>();

    public boolean wasRefused(String account) {
        synchronized (refused) {
            return refused.contains(account);
        }
    }

    /** Encode keys of the activated accounts, by account id. */
    private final Map<String, byte[]> accounts = new HashMap<String, byte[]>();

    /** Enters an activated account: its id (the mobile number) and its encode key. */
    public void addAccount(String account, String encodeKey) {
        synchronized (accounts) {
            accounts.put(account, encodeKey.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The session key handed to the account's current connection, or null. */
    public String getSessionKey(String account) {
        Client c;
        synchronized (online) {
            c = online.get(account);
        }
        return c == null || c.sessionKey == null ? null : new String(c.sessionKey, StandardCharsets.UTF_8);
    }

    /** How many heartbeats (CSHelloV2) the account's current connection sent. */
    public int getHelloCount(String account) {
        Client c;
        synchronized (online) {
            c = online.get(account);
        }
        return c == null ? 0 : c.hellos;
    }

    private static String accountOf(IdInfo id) {
        if (id == null) {
            return null;
        }
        if (id.id != null && id.id.length() > 0 && !"0".equals(id.id)) {
            return id.id;
        }
        return id.uuid != 0 ? String.valueOf(id.uuid) : null;
    }

    /**
     * Hands a text to its addressee: pushed now when logged in, queued otherwise.
     */
    private void relay(SCPushMsg push) {
        String to = accountOf(push.getInfo().toId);
        if (to == null) {
            return;
        }
        Client target;
        synchronized (online) {
            target = online.get(to);
        }
        if (target == null || !target.push(push)) {
            synchronized (pending) {
                LinkedList<SCPushMsg> q = pending.get(to);
                if (q == null) {
                    q = new LinkedList<SCPushMsg>();
                    pending.put(to, q);
                }
                q.add(push);
            }
        }
    }

    private class Client {
        private final Socket socket;
        private DataOutputStream out;
        private String account;
        private IdInfo userId;
        private long uuid;
        private byte[] sessionKey;
        /** The picture the account uploaded last (CSUploadStuff); its face info (CSSetUserInfo) names it. */
        private byte[] upload;
        private int pushSeq = 1;
        private volatile int hellos;

        Client(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    int magic = in.readInt();
                    int len = in.readInt();
                    if (len < 4 || len > 4 * 1024 * 1024) {
                        break;
                    }
                    byte[] data = new byte[len - 4];
                    in.readFully(data);
                    if (magic == MAGIC_NEW) {
                        handle(data);
                    } else if (magic == MAGIC_PIC) {
                        handlePic(data);
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        void close() {
            if (account != null) {
                synchronized (online) {
                    if (online.get(account) == this) {
                        online.remove(account);
                    }
                }
            }
            synchronized (clients) {
                clients.remove(this);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        /** Type 1 is ciphered with the app's default key, type 2 with the account's encode key. */
        private byte[] decode(byte encodeType, byte[] data, String owner) {
            if (data == null || encodeType == 0) {
                return data;
            }
            if (encodeType == 1) {
                return new TeaCipher().decrypt(data, DEFAULT_KEY);
            }
            byte[] key;
            synchronized (accounts) {
                key = owner == null ? null : accounts.get(owner);
            }
            return key == null ? null : new TeaCipher().decrypt(data, key);
        }

        private void handle(byte[] data) throws IOException {
            QXIN.Package pkg = new QXIN.Package();
            pkg.readFrom(in(data));
            // The head is always under the default key; it names the account whose key the body uses.
            byte[] headBytes = decode(pkg.encodeType == 0 ? 0 : (byte) 1, pkg.head, null);
            Header header = new Header();
            if (headBytes != null) {
                header.readFrom(in(headBytes));
            }
            byte[] body = decode(pkg.encodeType, pkg.body, accountOf(header.userId));
            if (pkg.body != null && pkg.body.length > 0 && body == null) {
                // an unknown account or a wrong key: the body can't be read; a login is refused
                if (pkg.cmd == CMD_CS_LOGIN) {
                    synchronized (refused) {
                        refused.add(accountOf(header.userId));
                    }
                    reply(pkg, CMD_SC_LOGIN_RET, -2, new SCLoginRet());
                }
                return;
            }
            if (header.userId != null) {
                userId = header.userId;
            }
            if (pkg.uuid != 0) {
                uuid = pkg.uuid;
            }
            switch (pkg.cmd) {
                case CMD_CS_LOGIN: {
                    account = accountOf(userId != null ? userId : uuidId());
                    SCLoginRet ret = new SCLoginRet();
                    ret.serverCurrTime = System.currentTimeMillis() / 1000;
                    byte[] cookie = new byte[16];
                    random.nextBytes(cookie);
                    ret.setLoginCookie(cookie);
                    if (account != null) {
                        Client old;
                        synchronized (online) {
                            old = online.put(account, this);
                        }
                        if (old != null && old != this) {
                            old.close();
                        }
                    }
                    reply(pkg, CMD_SC_LOGIN_RET, account == null ? -1 : 0, ret);
                    if (account != null) {
                        deliverPending();
                    }
                    break;
                }
                case CMD_CS_GET_SESSION_KEY: {
                    CSGetSessionKey req = new CSGetSessionKey();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    byte[] raw = new byte[8];
                    random.nextBytes(raw);
                    StringBuilder key = new StringBuilder();
                    for (byte b : raw) {
                        key.append(String.format("%02x", b & 0xff));
                    }
                    sessionKey = key.toString().getBytes(StandardCharsets.UTF_8);
                    SCGetSessionKeyRet ret = new SCGetSessionKeyRet();
                    ret.newSessionKey = key.toString();
                    reply(pkg, CMD_SC_GET_SESSION_KEY_RET, 0, ret);
                    break;
                }
                case CMD_CS_GET_SMS_ACTIVE_CODE: {
                    // A number asks for an activation code: the server makes one and texts it to
                    // the number in the head; with no number there is nothing to text (ret 1).
                    String number = accountOf(header.userId);
                    SCGetSmsActiveCodeRet ret = new SCGetSmsActiveCodeRet();
                    ret.ret = number == null ? 1 : 0;
                    if (number != null) {
                        String code = issueActiveCode();
                        synchronized (textedCodes) {
                            textedCodes.put(number, code);
                        }
                    }
                    reply(pkg, CMD_SC_GET_SMS_ACTIVE_CODE_RET, 0, ret);
                    break;
                }
                case CMD_CS_CHECK_SMS_ACTIVE_CODE: {
                    // Activation: the number in the head with the code the server sent it. A match
                    // gives the number its uuid and encode key; a wrong code gives no key.
                    CSCheckSmsActiveCode req = new CSCheckSmsActiveCode();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    String number = accountOf(header.userId);
                    boolean ok;
                    synchronized (activeCodes) {
                        ok = number != null && activeCodes.remove(req.activeCode);
                    }
                    SCCheckActiveCodeRet ret = new SCCheckActiveCodeRet();
                    ret.userInfo = new UserInfo();
                    ret.userInfo.infos = new HashMap<Integer, String>();
                    ret.userInfo.id = new IdInfo(0, 1, number == null ? "" : number);
                    if (ok) {
                        StringBuilder key = new StringBuilder();
                        for (int i = 0; i < 16; i++) {
                            key.append("0123456789abcdef".charAt(random.nextInt(16)));
                        }
                        ret.userInfo.id.uuid = msgIds.incrementAndGet();
                        ret.encodeKey = key.toString();
                        ret.actType = 1;
                        ret.ret = 0;
                        addAccount(number, ret.encodeKey);
                        synchronized (activated) {
                            activated.add(number);
                        }
                    } else {
                        ret.userInfo.id.uuid = 1;
                        ret.ret = 1;
                    }
                    reply(pkg, CMD_SC_CHECK_ACTIVE_CODE_RET, 0, ret);
                    break;
                }
                case CMD_CS_SET_PINFO: {
                    // the account's personal info (its ability flags), kept by type
                    CSSetPInfo req = new CSSetPInfo();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    if (account != null) {
                        synchronized (pinfos) {
                            pinfos.put(account + "/" + req.type, req.pinfo);
                        }
                    }
                    reply(pkg, CMD_SC_SET_PINFO_RET, account == null ? -1 : 0, new SCSetPInfoRet(0));
                    break;
                }
                case CMD_CS_UPLOAD_STUFF: {
                    CSUploadStuff req = new CSUploadStuff();
                    req.readFrom(in(body));
                    upload = req.stuff;
                    break;
                }
                case CMD_CS_SET_USER_INFO: {
                    // the account's own user info: each type sent replaces the kept one, an empty text clears it
                    CSSetUserInfo req = new CSSetUserInfo();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    SCSetUserInfoRet ret = new SCSetUserInfoRet();
                    if (account == null || req.userInfo == null) {
                        ret.ret = -1;
                        reply(pkg, CMD_SC_SET_USER_INFO_RET, -1, ret);
                        break;
                    }
                    synchronized (profiles) {
                        UserInfo kept = profiles.get(account);
                        if (kept == null) {
                            kept = new UserInfo();
                            kept.id = userId;
                            kept.infos = new HashMap<Integer, String>();
                            profiles.put(account, kept);
                        }
                        if (req.userInfo.infos != null) {
                            for (Map.Entry<Integer, String> e : req.userInfo.infos.entrySet()) {
                                if (e.getValue() == null || e.getValue().length() == 0) {
                                    kept.infos.remove(e.getKey());
                                } else {
                                    kept.infos.put(e.getKey(), e.getValue());
                                    if (e.getKey().intValue() == 1 && upload != null) {
                                        putPicture(e.getValue(), upload); // the face info's text is the picture's file key
                                    }
                                }
                            }
                        }
                        kept.timeStamp = System.currentTimeMillis() / 1000;
                        ret.timestamp = (int) kept.timeStamp;
                        ret.userInfo = kept;
                        ret.ret = 0;
                        reply(pkg, CMD_SC_SET_USER_INFO_RET, 0, ret);
                    }
                    break;
                }
                case CMD_CS_SET_PSIG: {
                    // the account's signature: kept as sent, an empty one too
                    CSSetPSig req = new CSSetPSig();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    if (account != null) {
                        synchronized (signatures) {
                            signatures.put(account, req.signature);
                        }
                    }
                    reply(pkg, CMD_SC_SET_PSIG_RET, account == null ? -1 : 0, new SCSetPSigRet(0));
                    break;
                }
                case CMD_CS_GET_PSIG_BATCH: {
                    // the kept signatures of the asked ids; ids that set none are left out
                    CSGetPSigBatch req = new CSGetPSigBatch();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    ArrayList<PSigItem> sigs = new ArrayList<PSigItem>();
                    for (int i = 0; req.friendIds != null && i < req.friendIds.size(); i++) {
                        String sig;
                        synchronized (signatures) {
                            sig = signatures.get(accountOf(req.friendIds.get(i)));
                        }
                        if (sig != null) {
                            sigs.add(new PSigItem(req.friendIds.get(i), sig));
                        }
                    }
                    reply(pkg, CMD_SC_GET_PSIG_BATCH_RET, 0, new SCGetPSigBatchRet(sigs));
                    break;
                }
                case CMD_CS_GET_USER_INFO: {
                    // each asked account's kept user info (empty when it set none); unknown ids are left out
                    CSGetUserInfo req = new CSGetUserInfo();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    SCGetUserInfoRet ret = new SCGetUserInfoRet();
                    ret.changedUsers = new ArrayList<UserInfo>();
                    for (int i = 0; req.userInfos != null && i < req.userInfos.size(); i++) {
                        String who = accountOf(req.userInfos.get(i).id);
                        boolean known;
                        synchronized (accounts) {
                            known = who != null && accounts.containsKey(who);
                        }
                        if (!known) {
                            continue;
                        }
                        UserInfo u = new UserInfo();
                        u.id = req.userInfos.get(i).id;
                        u.infos = new HashMap<Integer, String>();
                        synchronized (profiles) {
                            UserInfo kept = profiles.get(who);
                            if (kept != null) {
                                u.infos.putAll(kept.infos);
                                u.timeStamp = kept.timeStamp;
                            }
                        }
                        ret.changedUsers.add(u);
                    }
                    reply(pkg, CMD_SC_GET_USER_INFO_RET, 0, ret);
                    break;
                }
                case CMD_CS_TRANS_WEATHER: {
                    // a WeatherPkg: the city query (cmd 3) gets the kept days of each known city (cmd 4), one page
                    WeatherPkg req = new WeatherPkg();
                    req.readFrom(in(body));
                    if (req.cmd != 3) {
                        break;
                    }
                    CSGetCityWeather query = new CSGetCityWeather();
                    query.readFrom(in(req.body));
                    ArrayList<WeatherCityInfo> found = new ArrayList<WeatherCityInfo>();
                    for (int i = 0; query.vtCity != null && i < query.vtCity.size(); i++) {
                        CityInfo city = query.vtCity.get(i);
                        synchronized (weather) {
                            if (weather.containsKey(city.city)) {
                                found.add(new WeatherCityInfo(city, weather.get(city.city)));
                            }
                        }
                    }
                    byte[] page = new SCGetCityWeather(0, 1, found).toByteArray();
                    reply(pkg, CMD_SC_TRANS_WEATHER, 0, new WeatherPkg(4, 0, page));
                    break;
                }
                case CMD_CS_CHECK_USER_ACTIVED: {
                    // the friend match: of the asked ids, those that are activated accounts (with
                    // the uuid their connection logged in with, when online)
                    CSCheckUserActived req = new CSCheckUserActived();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    SCCheckUserActivedRet ret = new SCCheckUserActivedRet();
                    ret.openedUsers = new ArrayList<IdInfo>();
                    for (int i = 0; req.users != null && i < req.users.size(); i++) {
                        IdInfo asked = req.users.get(i);
                        String who = accountOf(asked);
                        boolean known;
                        synchronized (accounts) {
                            known = who != null && accounts.containsKey(who);
                        }
                        if (!known) {
                            continue;
                        }
                        Client c;
                        synchronized (online) {
                            c = online.get(who);
                        }
                        ret.openedUsers.add(new IdInfo(c != null && c.uuid != 0 ? c.uuid : asked.uuid, asked.type, who));
                    }
                    ret.openedUserNum = ret.openedUsers.size();
                    reply(pkg, CMD_SC_CHECK_USER_ACTIVED_RET, 0, ret);
                    break;
                }
                case CMD_CS_GET_RECOMMEND: {
                    // the QQ number's friends, one pack, under the asked condition type
                    CSGetRecommend req = new CSGetRecommend();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    ArrayList<RecommendItem> items = new ArrayList<RecommendItem>();
                    synchronized (friends) {
                        Map<String, Map<Integer, String>> list = friends.get(Long.valueOf(req.qqNo));
                        if (list != null) {
                            for (Map.Entry<String, Map<Integer, String>> e : list.entrySet()) {
                                items.add(new RecommendItem(e.getKey(), new HashMap<Integer, String>(e.getValue())));
                            }
                        }
                    }
                    reply(pkg, CMD_SC_GET_RECOMMEND_RET, 0, new SCGetRecommendRet(0, req.condType, 1, 1, items));
                    break;
                }
                case CMD_CS_GET_CONFIG: {
                    // The server list section (stamp key 2) goes out when the client's stamp is older.
                    CSGetConfig req = new CSGetConfig();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    Long had = req.configStamp == null ? null : req.configStamp.get(Integer.valueOf(2));
                    SCUpdateConfig ret = new SCUpdateConfig();
                    ret.newConfigStamp = new HashMap<Integer, Long>();
                    synchronized (serverList) {
                        if (!serverList.isEmpty() && (had == null || had.longValue() != serverListStamp)) {
                            ret.newConfigStamp.put(Integer.valueOf(2), Long.valueOf(serverListStamp));
                            ArrayList<IPInfo> ips = new ArrayList<IPInfo>(serverList);
                            ret.serverList = new ConfigServerList(ips, ips, ips, ips);
                        }
                    }
                    reply(pkg, CMD_SC_UPDATE_CONFIG, 0, ret);
                    break;
                }
                case CMD_CS_HELLO_V2: {
                    CSHelloV2 req = new CSHelloV2();
                    if (body != null) {
                        req.readFrom(in(body));
                    }
                    hellos++;
                    SCHelloV2Ret ret = new SCHelloV2Ret();
                    ret.echoBack = req.echoBack == null ? new byte[0] : req.echoBack;
                    reply(pkg, CMD_SC_HELLO_V2_RET, 0, ret);
                    break;
                }
                case CMD_CS_SEND_MSG: {
                    CSSendMsg req = new CSSendMsg();
                    req.readFrom(in(body));
                    SCSendMsgRet ret = new SCSendMsgRet();
                    MsgInfo info = req.info;
                    if (account == null || info == null || accountOf(info.toId) == null) {
                        reply(pkg, CMD_SC_SEND_MSG_RET, -1, ret);
                        break;
                    }
                    if (info.msgId == 0) {
                        info.msgId = msgIds.incrementAndGet();
                    }
                    if (info.fromId == null || accountOf(info.fromId) == null) {
                        info.fromId = userId;
                    }
                    ret.msgId = info.msgId;
                    reply(pkg, CMD_SC_SEND_MSG_RET, 0, ret);
                    relay(new SCPushMsg(info, req.data == null ? new byte[0] : req.data, (byte) 1));
                    break;
                }
                case CMD_CS_MSG_RECVED:
                case CMD_CS_MSG_READED: {
                    CSMsgReaded req = new CSMsgReaded();
                    ArrayList<Long> ids = new ArrayList<Long>();
                    if (body != null) {
                        req.readFrom(in(body));
                        if (req.msgInfos != null) {
                            for (MsgInfo m : req.msgInfos) {
                                ids.add(Long.valueOf(m.msgId));
                            }
                        }
                    }
                    if (account != null) {
                        synchronized (acked) {
                            List<Long> l = acked.get(account);
                            if (l == null) {
                                l = new ArrayList<Long>();
                                acked.put(account, l);
                            }
                            l.addAll(ids);
                        }
                    }
                    if (pkg.cmd == CMD_CS_MSG_READED) {
                        reply(pkg, CMD_SC_MSG_READED_RET, 0, new SCMsgReadedRet(ids));
                    }
                    break;
                }
                default:
                    System.err.println("QXinServer: no handler for cmd " + pkg.cmd);
                    break;
            }
            if (account != null) {
                synchronized (handled) {
                    handled.add(account + "/" + pkg.cmd);
                }
            }
        }

        /** A picture request: the stored picture of that file key, or retCode -1 when there is none. */
        private void handlePic(byte[] data) throws IOException {
            QXIN.Package pkg = new QXIN.Package();
            pkg.readFrom(in(data));
            CSGetPic req = new CSGetPic();
            req.readFrom(in(pkg.body));
            byte[] pic;
            synchronized (pictures) {
                pic = pictures.get(req.fileKey);
            }
            Header asked = new Header();
            asked.readFrom(in(pkg.head));
            Header header = new Header();
            header.ver = 4112;
            header.currTime = System.currentTimeMillis() / 1000;
            header.userId = asked.userId == null ? new IdInfo() : asked.userId;
            header.retCode = pic == null ? -1 : 0;
            QXIN.Package ret = new QXIN.Package();
            ret.seqNo = pkg.seqNo;
            ret.cmd = pkg.cmd;
            ret.head = header.toByteArray();
            ret.body = new SCGetPicRet(pic == null ? new byte[0] : pic, header.retCode).toByteArray();
            byte[] out = ret.toByteArray();
            synchronized (this) {
                this.out.writeInt(MAGIC_PIC);
                this.out.writeInt(out.length + 4);
                this.out.write(out);
                this.out.flush();
            }
        }

        private IdInfo uuidId() {
            IdInfo id = new IdInfo();
            id.uuid = uuid;
            return id;
        }

        private void deliverPending() {
            LinkedList<SCPushMsg> q;
            synchronized (pending) {
                q = pending.remove(account);
            }
            if (q == null) {
                return;
            }
            for (Iterator<SCPushMsg> it = q.iterator(); it.hasNext();) {
                SCPushMsg push = it.next();
                if (!push(push)) {
                    relay(push);
                }
            }
        }

        boolean push(SCPushMsg push) {
            try {
                send(uuid, pushSeq++, CMD_SC_PUSH_MSG, 0, push);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        private void reply(QXIN.Package req, int cmd, int retCode, JceStruct body) throws IOException {
            send(req.uuid, req.seqNo, cmd, retCode, body);
        }

        private void send(long toUuid, int seqNo, int cmd, int retCode, JceStruct body) throws IOException {
            Header header = new Header();
            header.ver = 4112;
            header.currTime = System.currentTimeMillis() / 1000;
            header.userId = userId == null ? new IdInfo() : userId;
            header.retCode = retCode;
            QXIN.Package pkg = new QXIN.Package();
            pkg.uuid = toUuid;
            pkg.seqNo = seqNo;
            pkg.cmd = cmd;
            pkg.encodeType = 0;
            pkg.head = header.toByteArray();
            pkg.body = body.toByteArray();
            byte[] data = pkg.toByteArray();
            synchronized (this) {
                out.writeInt(MAGIC_NEW);
                out.writeInt(data.length + 4);
                out.write(data);
                out.flush();
            }
        }
    }

    private static JceInputStream in(byte[] data) {
        JceInputStream in = new JceInputStream(data);
        in.setServerEncoding("UTF-8");
        return in;
    }
}
