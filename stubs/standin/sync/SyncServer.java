package standin.sync;

import NORVANO.AccInfo;
import NORVANO.AccSecurityQueryReq;
import NORVANO.AccSecurityQueryResp;
import NORVANO.DeviceBindReq;
import NORVANO.DeviceBindResp;
import NORVANO.VerifyCodeReq;
import NORVANO.VerifyCodeResp;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import unnamed.CipherUtil;

/**
 * Stand-in for the sync/login server of the app's cloud sync (the real one can't be had): a plain
 * Java HTTP server on 127.0.0.1 speaking the protocol of the tccsync stand-ins (stubs/com/tencent/
 * tccsync): "/login" (LoginUtil), "/sync" (RemoteSync), and the reachability probe "/xpimlogin";
 * at "/" the WUP calls of servant norvano the account's security and device authorisation make
 * (accSecurityQuery, getVerifyCode: a code "sent" to the bound mobile, deviceBind), encrypted and
 * encoded as the app's protocol classes (CipherUtil, UniPacket, NORVANO) do.
 * It keeps the entries each account backs up, per data type, so a restore brings them back.
 * Accounts are added with addAccount; login codes (as the app's LoginController reads them): 0 OK,
 * 205 unknown account, 203 wrong password, 101 verify code needed (its picture at
 * "/vcode?account=<account>"), 1003 PIM (second) password needed, 1004 wrong PIM password.
 * WUP requests of servant "cloudsms" (the cloud SMS templates, CloudSmsServant, added with
 * addCloudSmsCategory/addCloudSms) are answered at "/" too.
 * At "/android" it answers the WUP calls of the cloud commands (update offers), the config query and
 * the reports and user feedback, keeping what it received (see cloudCmd, feedback).
 * At "*.asp" it is the enterprise SMS server (XML; enterprises, accounts and members added with
 * addCompany/addCompanyMember): codes "texted" (getCompanySms), registration, member search.
 * Start: java -cp target/classes standin.sync.SyncServer [port]; the app's sync server setting
 * (AppServerConfig.syncUrl, read by ConfigFactory.getJsyncBaseUrl) then points at
 * http://127.0.0.1:port.
 */
public class SyncServer {
    private static final int ERR_BAD_LOGIN = -32215;

    private static class Account {
        String md5Pwd;
        String md5PimPwd;
        String verifyCode;
        String bindMobile = "";
        String sentCode;
        boolean deviceBound;
    }

    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final Map<String, String> keys = new HashMap<String, String>();
    private final Map<String, List<byte[]>> stores = new HashMap<String, List<byte[]>>();
    private final CloudSmsServant cloudSms = new CloudSmsServant();

    /** Adds a cloud SMS template category (servant "cloudsms"). */
    public void addCloudSmsCategory(int classId, String name) {
        cloudSms.addCategory(classId, name);
    }

    /** Adds a template text to a category. */
    public void addCloudSms(int classId, String text) {
        cloudSms.addSms(classId, text);
    }
    private HttpServer server;

    /** Adds an account; pimPassword and verifyCode may be null (not asked for). */
    public synchronized void addAccount(String account, String password, String pimPassword, String verifyCode) {
        Account a = new Account();
        a.md5Pwd = md5Hex(password);
        a.md5PimPwd = pimPassword == null ? null : md5Hex(pimPassword);
        a.verifyCode = verifyCode;
        accounts.put(account, a);
    }

    /** The mobile number the account's security settings bind (where its verify codes go). */
    public synchronized void setBindMobile(String account, String mobile) {
        accounts.get(account).bindMobile = mobile;
    }

    /** The last code sent to the account's bound mobile (getVerifyCode), or null. */
    public synchronized String getSentCode(String account) {
        return accounts.get(account).sentCode;
    }

    /** Whether a device of the account was authorised with its code (deviceBind). */
    public synchronized boolean isDeviceBound(String account) {
        return accounts.get(account).deviceBound;
    }

    /** Entries the account has on the server for the data type (a copy). */
    public synchronized List<byte[]> getEntries(String account, int dataType) {
        List<byte[]> list = stores.get(account + "/" + dataType);
        return list == null ? new ArrayList<byte[]>() : new ArrayList<byte[]>(list);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        byte[] reply;
        try {
            if (path.endsWith("/login")) {
                reply = login(body);
            } else if (path.endsWith("/sync")) {
                reply = sync(body);
            } else if (path.endsWith("/xpimlogin")) {
                reply = new byte[0];
            } else if (path.equals("/") || path.length() == 0) {
                reply = wup(body);
            } else if (path.endsWith("/android")) {
                reply = cloudCmd(body);
            } else if (path.endsWith(".asp")) {
                reply = rtx(body);
            } else if (path.endsWith("/vcode")) {
                reply = verifyImage(ex.getRequestURI().getQuery());
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        } catch (IOException e) {
            ex.sendResponseHeaders(400, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
        if (reply.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(reply);
            out.close();
        }
        ex.close();
    }

    private synchronized byte[] login(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        if (!"TCCLOGIN1".equals(in.readUTF())) {
            throw new IOException("not a login request");
        }
        in.readUTF(); // device id
        String account = in.readUTF();
        String md5Pwd = in.readUTF();
        String md5Pim = in.readUTF();
        String verifyCode = in.readUTF();
        Account a = accounts.get(account);
        int code;
        String key = "";
        String imageUrl = "";
        if (a == null) {
            code = 205;
        } else if (!a.md5Pwd.equals(md5Pwd)) {
            code = 203;
        } else if (a.verifyCode != null && !a.verifyCode.equals(verifyCode)) {
            code = 101;
            imageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/vcode?account=" + account;
        } else if (a.md5PimPwd != null && md5Pim.length() == 0) {
            code = 1003;
        } else if (a.md5PimPwd != null && !a.md5PimPwd.equals(md5Pim)) {
            code = 1004;
        } else {
            code = 0;
            byte[] k = new byte[16];
            new SecureRandom().nextBytes(k);
            key = hex(k);
            keys.put(account, key);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(code);
        out.writeUTF(key);
        out.writeUTF(imageUrl);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * A WUP call of servant norvano (TEA-encrypted UniPacket, its request under "req"); the reply
     * carries the matching response struct under "resp". The account is the one logged in with the
     * request's login key.
     */
    private synchronized byte[] wup(byte[] body) throws IOException {
        byte[] plain = CipherUtil.teaDecrypt(body);
        if (plain == null) {
            throw new IOException("not a WUP request");
        }
        UniPacket in = request(plain);
        if ("cloudsms".equals(in.getServantName())) {
            UniPacket out = replyTo(in);
            if (!cloudSms.answer(in, out)) {
                throw new IOException("no WUP function cloudsms." + in.getFuncName());
            }
            return CipherUtil.teaEncrypt(out.encode());
        }
        String func = in.getFuncName();
        Object req = in.get("req");
        AccInfo user = req instanceof AccSecurityQueryReq ? ((AccSecurityQueryReq) req).userInfo
                : req instanceof VerifyCodeReq ? ((VerifyCodeReq) req).userInfo
                : req instanceof DeviceBindReq ? ((DeviceBindReq) req).userInfo : null;
        Account a = null;
        for (Map.Entry<String, String> e : keys.entrySet()) {
            if (user != null && e.getValue().equals(user.loginKey)) {
                a = accounts.get(e.getKey());
            }
        }
        int refused = -32215;
        JceStruct resp;
        if ("accSecurityQuery".equals(func)) {
            AccSecurityQueryResp r = new AccSecurityQueryResp();
            r.setResult(a == null ? refused : 0);
            if (a != null) {
                r.setBindMobile(a.bindMobile);
                r.setSecLevel((byte) (a.bindMobile.length() > 0 ? 1 : 0));
            }
            resp = r;
        } else if ("getVerifyCode".equals(func)) {
            VerifyCodeResp r = new VerifyCodeResp();
            if (a == null || a.bindMobile.length() == 0) {
                r.setResult(a == null ? refused : 2);
            } else {
                a.sentCode = String.valueOf(100000 + new SecureRandom().nextInt(900000));
                r.setResult(0);
            }
            resp = r;
        } else if ("deviceBind".equals(func)) {
            DeviceBindResp r = new DeviceBindResp();
            String code = ((DeviceBindReq) req).code;
            if (a == null) {
                r.setResult(refused);
            } else if (a.sentCode == null || !a.sentCode.equals(code)) {
                r.setResult(1);
            } else {
                a.sentCode = null;
                a.deviceBound = true;
                r.setResult(0);
            }
            resp = r;
        } else {
            throw new IOException("no WUP function " + in.getServantName() + "." + func);
        }
        UniPacket out = replyTo(in);
        out.put("resp", resp);
        return CipherUtil.teaEncrypt(out.encode());
    }

    /** The account's verify code drawn as a PNG picture ("account=<account>"). */
    private synchronized byte[] verifyImage(String query) throws IOException {
        Account a = query == null || !query.startsWith("account=") ? null : accounts.get(query.substring(8));
        if (a == null || a.verifyCode == null) {
            throw new IOException("no verify code asked of " + query);
        }
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        g.drawString(a.verifyCode, 10, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static boolean uploads(int syncType) {
        return syncType == 200 || syncType == 201 || syncType == 202 || syncType == 203 || syncType == 215;
    }

    private static boolean replacesServer(int syncType) {
        return syncType == 203 || syncType == 215;
    }

    private static boolean downloads(int syncType) {
        return syncType == 200 || syncType == 201 || syncType == 204 || syncType == 205 || syncType == 213;
    }

    private static boolean contains(List<byte[]> list, byte[] data) {
        for (byte[] b : list) {
            if (Arrays.equals(b, data)) {
                return true;
            }
        }
        return false;
    }

    private synchronized byte[] sync(byte[] body) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        if (!"TCCSYNC1".equals(in.readUTF())) {
            throw new IOException("not a sync request");
        }
        String account = in.readUTF();
        String key = in.readUTF();
        in.readUTF(); // device id
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        if (key.length() == 0 || !key.equals(keys.get(account))) {
            out.writeInt(ERR_BAD_LOGIN);
            out.flush();
            return bytes.toByteArray();
        }
        out.writeInt(0);
        int sources = in.readInt();
        for (int s = 0; s < sources; s++) {
            int dataType = in.readInt();
            int syncType = in.readInt();
            int count = in.readInt();
            List<byte[]> uploaded = new ArrayList<byte[]>();
            for (int n = 0; n < count; n++) {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                uploaded.add(data);
            }
            String storeKey = account + "/" + dataType;
            List<byte[]> store = stores.get(storeKey);
            if (store == null) {
                store = new ArrayList<byte[]>();
                stores.put(storeKey, store);
            }
            List<byte[]> before = new ArrayList<byte[]>(store);
            int added = 0;
            if (uploads(syncType)) {
                if (replacesServer(syncType)) {
                    store.clear();
                }
                for (byte[] data : uploaded) {
                    if (!contains(store, data)) {
                        store.add(data);
                        if (!contains(before, data)) {
                            added++;
                        }
                    }
                }
            }
            List<byte[]> down = new ArrayList<byte[]>();
            if (downloads(syncType)) {
                for (byte[] data : before) {
                    if (!contains(uploaded, data)) {
                        down.add(data);
                    }
                }
            }
            out.writeInt(added);
            out.writeInt(down.size());
            for (byte[] data : down) {
                out.writeInt(data.length);
                out.write(data);
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5Hex(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---- "/android": the WUP calls of the app's cloud commands, config and reports ----

    private int offeredVersion;
    private String offeredTitle;
    private String offeredMessage;
    private String offeredUrl;
    private final List<com.qq.jce.wup.UniPacket> received = new ArrayList<com.qq.jce.wup.UniPacket>();

    /** From now on a client older than version (its MachineInfo.lc) is offered this update. */
    public synchronized void offerUpdate(int version, String title, String message, String url) {
        offeredVersion = version;
        offeredTitle = title;
        offeredMessage = message;
        offeredUrl = url;
    }

    /** The WUP requests received at "/android" for servant.func, in order (copies of the list). */
    public synchronized List<com.qq.jce.wup.UniPacket> received(String servantFunc) {
        List<com.qq.jce.wup.UniPacket> list = new ArrayList<com.qq.jce.wup.UniPacket>();
        for (com.qq.jce.wup.UniPacket p : received) {
            if (servantFunc.equals(p.getServantName() + "." + p.getFuncName())) {
                list.add(p);
            }
        }
        return list;
    }

    /** The feedback texts received (report.reportFeedback), each "content|phone|qq", in order. */
    public synchronized List<String> feedback() {
        List<String> list = new ArrayList<String>();
        for (com.qq.jce.wup.UniPacket p : received("report.reportFeedback")) {
            list.add(p.get("content") + "|" + p.get("phone") + "|" + p.get("qq"));
        }
        return list;
    }

    /**
     * A TEA-encrypted UniPacket: cloudcmd.getServerCmdInfo answers the update offer (command 200
     * with its SoftUpdateInfo) or "default.no.update"; conf.getConfig answers that no config file
     * changed; a
     * report.* call is kept and answered ret 0.
     */
    /** A decrypted WUP request, decoded. */
    private static UniPacket request(byte[] plain) {
        UniPacket in = new UniPacket();
        in.setEncodeName("UTF-8");
        in.decode(plain);
        return in;
    }

    /** The reply to a WUP request: its request id, servant and function. */
    private static UniPacket replyTo(UniPacket in) {
        UniPacket out = new UniPacket();
        out.setEncodeName("UTF-8");
        out.setRequestId(in.getRequestId());
        out.setServantName(in.getServantName());
        out.setFuncName(in.getFuncName());
        return out;
    }

    private synchronized byte[] cloudCmd(byte[] body) throws IOException {
        byte[] plain = unnamed.CipherUtil.teaDecrypt(body);
        if (plain == null) {
            throw new IOException("not a WUP request");
        }
        UniPacket in = request(plain);
        received.add(in);
        UniPacket out = replyTo(in);
        String call = in.getServantName() + "." + in.getFuncName();
        if ("cloudcmd.getServerCmdInfo".equals(call)) {
            BELNONOR.MachineInfo mi = (BELNONOR.MachineInfo) in.get("mi");
            int clientVersion = 0;
            try {
                clientVersion = Integer.parseInt(mi.getLc());
            } catch (RuntimeException e) {
                // an unreadable version is offered any update
            }
            BELNONOR.CloudInfo ci = new BELNONOR.CloudInfo();
            ci.base = new BELNONOR.BaseInfo();
            ci.time = new BELNONOR.TimeCtrl();
            ci.tips = new BELNONOR.TipsInfo();
            ci.cloudcmds = new ArrayList<BELNONOR.CloudCmd>();
            if (offeredVersion > clientVersion) {
                ci.base.tipsid = "update." + offeredVersion;
                ci.time.time = 1;
                ci.tips.title = offeredTitle;
                ci.tips.msg = offeredMessage;
                // an update tip (type 6) to show at once (atype 2), as the settings screen prompts it
                ci.tips.type = 6;
                ci.tips.atype = 2;
                BELNONOR.SoftUpdateInfo info = new BELNONOR.SoftUpdateInfo();
                info.url = offeredUrl;
                info.newversion = new BELNONOR.ProductVersion();
                info.newversion.pversion = offeredVersion;
                com.qq.jce.wup.UniAttribute param = new com.qq.jce.wup.UniAttribute();
                param.setEncodeName("utf-8");
                param.put("cloudcmd", info);
                ci.cloudcmds.add(new BELNONOR.CloudCmd(200, param.encode()));
            } else {
                ci.base.tipsid = "default.no.update";
            }
            BELNONOR.ServerCmdInfo sci = new BELNONOR.ServerCmdInfo();
            sci.cloudinfos = new ArrayList<BELNONOR.CloudInfo>();
            sci.cloudinfos.add(ci);
            sci.nextcheckinterval = 86400;
            out.put("resp", sci);
        } else if ("conf.getConfig".equals(call)) {
            // no "vecConfSrc": no config file changed
            out.put("cookie", "");
        } else {
            out.put("ret", Integer.valueOf(0));
        }
        return unnamed.CipherUtil.teaEncrypt(out.encode());
    }

    // ---- "*.asp": the enterprise SMS server's XML (as unnamed.CompProtocolParser writes and reads it) ----

    private static class Company {
        String name;
        String shortName;
        final Map<String, String> passwords = new HashMap<String, String>();
        /** userName, name, mobile, dept of each member. */
        final List<String[]> members = new ArrayList<String[]>();
    }

    private final Map<String, Company> companies = new HashMap<String, Company>();
    private final Map<String, String> companySms = new HashMap<String, String>();
    private final Map<String, String> companyCodes = new HashMap<String, String>();
    private final Map<String, String> companyTokens = new HashMap<String, String>();

    /** Adds an enterprise with an account of it that may register. */
    public synchronized void addCompany(String shortName, String name, String account, String password) {
        Company c = companies.get(shortName);
        if (c == null) {
            c = new Company();
            c.shortName = shortName;
            c.name = name;
            companies.put(shortName, c);
        }
        c.passwords.put(account, password);
    }

    /** Adds a member to the enterprise's list, which its registered accounts search. */
    public synchronized void addCompanyMember(String shortName, String userName, String name, String mobile, String dept) {
        companies.get(shortName).members.add(new String[] { userName, name, mobile, dept });
    }

    /** The text of the last code SMS sent for the account (to the phone it asked from), or null. */
    public synchronized String getCompanySms(String account) {
        return companySms.get(account);
    }

    /** Whether the account registered (holds a token). */
    public synchronized boolean isCompanyRegistered(String account) {
        return companyTokens.containsValue(account);
    }

    private Company companyOf(String account, String password) {
        for (Company c : companies.values()) {
            if (password != null && password.equals(c.passwords.get(account))) {
                return c;
            }
        }
        return null;
    }

    /**
     * KeyCode 1 texts a code (ErrCode -2: unknown account or wrong password), 3 answers the
     * account's enterprise, 2 registers with the texted code (-3: wrong code) and answers a token
     * in Reply, 4 searches the enterprise's members by keyword for a registered account (6: not
     * registered), answering the page asked (offset Total, size Part) and the match count.
     */
    private synchronized byte[] rtx(byte[] body) throws IOException {
        org.w3c.dom.Element req;
        try {
            req = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body)).getDocumentElement();
        } catch (Exception e) {
            throw new IOException(e);
        }
        int type = Integer.parseInt(text(req, "KeyCode"));
        String account = text(req, "DestAddr");
        String password = text(req, "Message");
        Company c = companyOf(account, password);
        StringBuilder out = new StringBuilder();
        int err = 0;
        if (type == 4) {
            String token = text(req, "ReportUrl");
            c = companies.get(account);
            String user = token == null ? null : companyTokens.get(token);
            if (c == null || user == null || !user.equals(password) || !c.passwords.containsKey(user)) {
                err = 6;
            } else {
                String keyword = text(req, "Keyword") == null ? "" : text(req, "Keyword").toLowerCase();
                List<String[]> found = new ArrayList<String[]>();
                for (String[] m : c.members) {
                    if ((m[0] + " " + m[1] + " " + m[2]).toLowerCase().contains(keyword)) {
                        found.add(m);
                    }
                }
                int from = Math.min(Integer.parseInt(text(req, "Total")), found.size());
                int to = Math.min(from + Integer.parseInt(text(req, "Part")), found.size());
                for (String[] m : found.subList(from, to)) {
                    out.append("<User>").append(tag("UserId", m[0])).append(tag("UserName", m[0]))
                            .append(tag("Name", m[1])).append(tag("Mobile", m[2])).append(tag("Dept", m[3]))
                            .append("</User>");
                }
                out.append(tag("RecordCount", String.valueOf(found.size()))).append(tag("Keyword", text(req, "Keyword")))
                        .append(tag("SeqNo", text(req, "SeqNo")));
            }
        } else if (c == null) {
            err = -2;
        } else if (type == 1) {
            String code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
            companyCodes.put(account, code);
            companySms.put(account, "【" + c.shortName + "】验证码：" + code);
        } else if (type == 3) {
            out.append(tag("EnterpriseName", c.name)).append(tag("EnterpriseShortName", c.shortName));
        } else if (type == 2) {
            String code = companyCodes.get(account);
            if (code == null || !code.equals(text(req, "ReplyCode"))) {
                err = -3;
            } else {
                companyCodes.remove(account);
                String token = md5Hex(account + System.nanoTime());
                companyTokens.put(token, account);
                out.append(tag("Reply", token));
            }
        }
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Response>" + tag("KeyCode", String.valueOf(type))
                + tag("ErrCode", String.valueOf(err)) + "<Body>" + out + "</Body></Response>";
        return xml.getBytes("UTF-8");
    }

    private static String text(org.w3c.dom.Element e, String name) {
        org.w3c.dom.NodeList list = e.getElementsByTagName(name);
        return list.getLength() == 0 ? null : list.item(0).getTextContent();
    }

    private static String tag(String name, String value) {
        String v = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + v + "</" + name + ">";
    }

    public static void main(String[] args) throws IOException {
        SyncServer s = new SyncServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("sync stand-in on http://127.0.0.1:" + port);
    }
}
