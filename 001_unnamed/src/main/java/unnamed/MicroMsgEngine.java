package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;

import com.tencent.qqphonebook.component.msg.MPdus;
import com.tencent.qqphonebook.component.qxin.QXinReceiver;
import com.tencent.qqphonebook.ui.msg.IdModel;

import KQQ.ReqReported;

import QXIN.ID_TYPE;
import QXIN.STM_TYPE;
import QXIN.UserInfo;
import QXIN.UserItem;
import WelvaLia.GrpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 企信消息引擎: the IM side of the message store. It starts the QXinManager component, follows its
 * line state on "qxinevent_qxin", sends the queued IM texts through the message handler (slot 2),
 * turns the send acknowledgements into com.msms.MESSAGE_SENT and the pushed texts into
 * com.msms.SMS_RECEIVED for QXinService, and stores pushed voices and pictures. Storage calls go
 * to the message store engine.
 */
public class MicroMsgEngine implements MessageService, EventListener {

    private static final String TAG = "MicroMsgEngine";
    private static final String[] TOPICS = new String[]{"qxinevent_qxin", "globalevent_qxin"};
    /** The own card's fetches on the line: request sequence number to the screen's request tag. */
    private final HashMap ownCardFetches = new HashMap();

    QXinManager engine;
    FriendEngine contactManager;
    MessageStorage msgStore;
    boolean connected;
    private boolean connectFlag;
    final Object queueLock = new Object();
    Handler handler;

    private boolean running;
    private boolean busy;
    private boolean visible;
    private boolean loading;
    private boolean friendInfoFetched;
    private long friendInfoTime;
    private int lastError;
    private int engineState;
    private int progressState;
    private final ArrayList listeners = new ArrayList();
    private final ArrayList matchedIds = new ArrayList();
    private final HashMap names = new HashMap();
    private final HashMap flags = new HashMap();
    private final HashMap readLists = new HashMap();
    /** Queued IM texts by uri, sent one at a time. */
    private final LinkedList queue = new LinkedList();
    /** Uri of each text in flight, by its sequence number. */
    private final HashMap inFlight = new HashMap();

    public static MicroMsgEngine getInstance() {
        return (MicroMsgEngine) EngineHolder.engine;
    }

    public static MicroMsgEngine getDispatcher() {
        return getInstance();
    }

    public static MicroMsgEngine getEngine() {
        return getInstance();
    }

    public static MicroMsgEngine dispatcher() {
        return getInstance();
    }

    public static MicroMsgEngine getMessageManager() {
        return getInstance();
    }

    MicroMsgEngine(MessageStorage storage) {
        msgStore = storage;
        handler = new Handler(Looper.getMainLooper());
    }

    private ConversationMsgStore store() {
        return MatchStrategy.getEngine();
    }

    private Context context() {
        return TpfManager.currentContext();
    }

    // ---- line state ----

    /**
     * Looks up the QXinManager component, starts it and listens to its events.
     */
    public void start() {
        Logger.debug("boot_network", "MicroMsgEngine -- start()");
        if (engine == null) {
            engine = (QXinManager) ServiceLocator.getService("QXinManager");
            if (engine == null) {
                Logger.warn(TAG, "start()", "no QXinManager");
                return;
            }
            engine.init();
            contactManager = FriendEngine.getInstance();
            EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
            if (center != null) {
                center.register(this, TOPICS);
            }
            GroupLimits.getInstance();
            // pictures are fetched over the engine's picture socket
            AttachmentEngine.getInstance().setNetConfig(new QueryDelegate(this));
        }
        if (new AccountState().isEmptyAccount(engine.getSessionState().getAccount())) {
            LoginInfo saved = loadAccount();
            if (saved != null) {
                engine.sendPacket(saved);
            }
        }
        engine.start(false);
        running = true;
        visible = true;
    }

    public void stop() {
        running = false;
        connected = false;
        if (engine != null) {
            engine.stop();
        }
    }

    public void close() {
        stop();
    }

    public void sync() {
        start();
    }

    public boolean shouldRun(boolean run, boolean now) {
        if (run && (now || !running)) {
            start();
        } else if (!run) {
            stop();
        }
        return running;
    }

    public boolean isRunning() {
        return running && engine != null && engine.isStarted();
    }

    /**
     * As its callers ask it (the activation prompt, the own QXin id, the IM settings, the compose
     * route): whether this phone has an activated IM account, whether or not the line is up.
     */
    public boolean isConnected() {
        return isRegistered();
    }

    /**
     * Its callers clear it as a registration starts and at the start-up's startQxin, the line
     * still logged in: a flag of its own, not the line state, which only the line's event sets.
     */
    public void setConnected(boolean connected) {
        this.connectFlag = connected;
    }

    public boolean isOnline() {
        return engine != null && engine.isOnline();
    }

    public boolean isFinished() {
        return !busy && queue.isEmpty();
    }

    public boolean isLoggedIn() {
        LoginInfo session = getSession();
        return connected && session != null && session.isActive();
    }

    public boolean isRegistered() {
        LoginInfo session = getSession();
        return session != null && session.getUid() != 0;
    }

    public boolean isActivated() {
        return isRegistered();
    }

    public boolean isEnabled() {
        return running;
    }

    public boolean isEnabled(long id, int type) {
        return running && hasFlag(id, type);
    }

    public boolean isValid() {
        return engine != null;
    }

    public boolean isEmpty() {
        return !isRegistered();
    }

    public boolean needRegister() {
        return isEmpty() && !Boolean.TRUE.equals(flags.get("registerPrompted"));
    }

    public void markRegisterPrompted() {
        flags.put("registerPrompted", Boolean.TRUE);
    }

    public boolean needsSyncTypeChoice() {
        return isRegistered() && !friendInfoFetched;
    }

    public boolean isSearchIndexEnabled() {
        return isRegistered();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Reconnects: the line is dropped and logged in again; switched off (setVisible(false), as the
     * IM settings' switch does) the engine stops instead.
     */
    public void retry() {
        connected = false;
        if (!visible) {
            stop();
        } else if (engine != null) {
            engine.login();
        }
    }

    public void ensureOnline() {
        if (!isRunning()) {
            start();
        } else if (!connected) {
            retry();
        }
    }

    public boolean setOnline(boolean online) {
        if (online) {
            ensureOnline();
        } else {
            stop();
        }
        return runRequest(new OnlineStatusRequest(this, online)) >= 0;
    }

    public void refresh() {
        retry();
    }

    public void refreshState() {
        onQxinEngineStateChanged(connected ? 1 : 0);
    }

    public void flush() {
        sendFirstQueuedMessage2(true);
    }

    public void switchGzServer() {
        if (engine != null) {
            engine.pause();
            retry();
        }
    }

    public void showProtocolMonitor() {
        flags.put("protocolMonitor", Boolean.TRUE);
    }

    public void hideProtocolMonitor() {
        flags.remove("protocolMonitor");
    }

    public void showQxinSvrMonitor() {
        flags.put("svrMonitor", Boolean.TRUE);
    }

    public void onError(int code) {
        lastError = code;
        loading = false;
        // The wait for request code is over: its listener is dropped.
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                Object l = it.next();
                if (l instanceof RequestListener && ((RequestListener) l).seqNo == code) {
                    it.remove();
                }
            }
        }
    }

    public void addListener(IdCallback listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    void onQxinEngineStateChanged(int state) {
        engineState = state;
    }

    void onMicroMsgEngineStateChanged(int state) {
        progressState = state;
    }

    void resetLxState() {
        engineState = 0;
        progressState = 0;
    }

    void resetSession() {
        connected = false;
        if (engine != null) {
            engine.reset();
        }
    }

    void cleanupOnLogout() {
        synchronized (queueLock) {
            queue.clear();
            inFlight.clear();
        }
        matchedIds.clear();
        names.clear();
    }

    void doReset() {
        resetSession();
        cleanupOnLogout();
    }

    void applyNetworkState() {
        if (isOnline()) {
            ensureOnline();
        }
    }

    public LoginInfo getSession() {
        return engine == null ? null : engine.getSessionState().getAccount();
    }

    public LoginInfo fetchSessionInfo() {
        return getSession();
    }

    /**
     * Runs one request on the line: the request gets the next sequence number as its code.
     */
    int runRequest(ErrorCodeHolder request) {
        if (engine == null || !connected) {
            return -1;
        }
        request.code = engine.getSeqNo();
        return request.getCode();
    }

    public int getCount(String signature) {
        return runRequest(new StringRequest(this, signature));
    }

    /**
     * Asks the server for the recommended friends (CSGetRecommend: condition type, QQ number, login
     * key). With a result holder it waits up to 30 s for the answer's PagingInfo and puts it there.
     */
    public int requestWithId(int type, long id, String name, AtomicReference result) {
        if (result == null) {
            return runRequest(new FriendQueryRequest(this, type, id, name));
        }
        return runAndWait(new FriendQueryRequest(this, type, id, name), result);
    }

    /** Runs the request and waits up to 30 s for its answer, which goes into result. */
    private int runAndWait(ErrorCodeHolder request, AtomicReference result) {
        synchronized (activeResults) {
            int seq = runRequest(request);
            if (seq < 0) {
                return seq;
            }
            Integer key = Integer.valueOf(seq);
            long end = System.currentTimeMillis() + 30000L;
            while (!activeResults.containsKey(key) && System.currentTimeMillis() < end) {
                try {
                    activeResults.wait(Math.max(1L, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
            result.set(activeResults.remove(key));
            return seq;
        }
    }

    public int saveName(String phone, String code) {
        return runRequest(new ComparisonRequest(this, phone, code));
    }

    /**
     * Asks the server to text an activation code to the number (CSGetSmsActiveCode); the answer's
     * status comes to the listeners under the returned sequence number. It needs the line, not a
     * login: no account exists yet.
     */
    public int setFlag(String phone, boolean bySms) {
        if (engine == null) {
            return -1;
        }
        if (engine.getSessionState().getAccount() == null) {
            engine.sendPacket(null);
        }
        return ((QxinActiveHandler) engine.getHandler(3)).activateWithTerminal(0,
                String.valueOf(PhoneFormatter.parseContactId(phone)), ID_TYPE.ID_MB, buildTerminalInfo(),
                ConvertUtil.parseLong(AppServerConfig.getPartnerId()), bySms ? 0 : 1);
    }

    public int deleteList(ArrayList ids) {
        return runRequest(new BatchSubmitRequest(this, ids));
    }

    public int countMatching(List list) {
        return runRequest(new ListDeleteRequest(this, new ArrayList(list)));
    }

    /** Asks for the ids' signatures (CSGetPSigBatch); with a result holder it waits for their PSigItem list. */
    public int uploadList(ArrayList ids, AtomicReference result) {
        return result == null ? runRequest(new ListRequest(this, ids)) : runAndWait(new ListRequest(this, ids), result);
    }

    public int getResult(AtomicReference payload) {
        return runRequest(new DataUploadRequest(this, payload.get() instanceof byte[] ? (byte[]) payload.get() : new byte[0]));
    }

    QXIN.SimpleTerminalInfo buildTerminalInfo() {
        return new QXIN.SimpleTerminalInfo(SyncSdkContext.getImei(true), android.os.Build.MODEL, android.os.Build.MANUFACTURER,
                "Android " + android.os.Build.VERSION.RELEASE, (short) 0, (short) 0, "");
    }

    // ---- sending ----

    /**
     * A QXinService start: a send request wakes the engine when it is down.
     */
    public void startIntent(Intent intent) {
        if (intent != null && "com.msms.SEND_MESSAGE".equals(intent.getAction()) && !isRunning()) {
            start();
        }
    }

    /**
     * Sees every QXinService intent first: a sent text moves to the sent box, a failed one back
     * to the failed box.
     */
    public void handleIntent(Intent intent) {
        if (intent == null || !"com.msms.MESSAGE_SENT".equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        int result = intent.getIntExtra("mmresult", -1);
        deleteByUri(intent.getData(), result == -1 ? 2 : 5, intent.getIntExtra("errorCode", 0));
    }

    /**
     * Moves a stored message to a box (2 sent, 4 outbox, 5 failed, 6 queued).
     */
    public boolean deleteByUri(Uri uri, int box, int error) {
        if (uri == null) {
            return false;
        }
        if (QXIN_MSG_URI.getAuthority().equals(uri.getAuthority())) {
            // a message of the own store moves there and its row in the SMS store with it
            MessageStorage own = new MessageStorage(1);
            MessageItem msg = own.getMsgByUniId(ContentUris.parseId(uri));
            if (msg instanceof QxinMessage) {
                new SysMsgCombiner().updateMsgStatus((QxinMessage) msg, box);
            }
            return own.moveMessageToFolder(uri, box, error);
        }
        return store().moveMessageToFolder(uri, box, error);
    }

    /**
     * Queues one IM text stored at uri and asks QXinService to send it.
     */
    public void queueMessage(Uri uri, MsgItem item) {
        synchronized (queueLock) {
            queue.add(new Object[]{uri, item});
        }
        Context ctx = context();
        if (ctx != null) {
            ctx.sendBroadcast(new Intent("com.msms.SEND_MESSAGE", null, ctx, QXinReceiver.class));
        }
    }

    /** QXinService's send request: with nothing queued it gets a report of no message, which clears its sending flag. */
    public void sendFirstQueuedMessage(boolean isNormalMsg) {
        if (!sendFirstQueuedMessage2(isNormalMsg)) {
            broadcastSent(null, -1);
        }
    }

    /**
     * Sends the head of the queue as CSSendMsg; the acknowledgement (event 105) finishes it. A
     * failed send is reported at once with its result. Returns false when the queue is empty.
     */
    boolean sendFirstQueuedMessage2(boolean isNormalMsg) {
        Object[] head;
        synchronized (queueLock) {
            head = queue.isEmpty() ? null : (Object[]) queue.removeFirst();
        }
        if (head == null) {
            return false;
        }
        Uri uri = (Uri) head[0];
        MsgItem item = (MsgItem) head[1];
        if (engine == null || !connected) {
            broadcastSent(uri, 2);
            return true;
        }
        int seqNo = engine.getSeqNo();
        synchronized (queueLock) {
            inFlight.put(Integer.valueOf(seqNo), uri);
        }
        QxinMsgHandler msgHandler = (QxinMsgHandler) engine.getHandler(2);
        int res = msgHandler.sendTextMessage(seqNo, item);
        if (res < 0) {
            synchronized (queueLock) {
                inFlight.remove(Integer.valueOf(seqNo));
            }
            broadcastSent(uri, 4);
        }
        return true;
    }

    private void broadcastSent(Uri uri, int mmresult) {
        Context ctx = context();
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent("com.msms.MESSAGE_SENT", uri, ctx, QXinReceiver.class);
        intent.putExtra("mmresult", mmresult);
        // a report of no message asks for no next one
        intent.putExtra("SendNextMsg", uri != null);
        ctx.sendBroadcast(intent);
    }

    /**
     * A pushed text becomes one parcelable message for QXinService to store and notify.
     */
    private void onTextReceived(int seqNo, MsgItem item) {
        Context ctx = context();
        if (ctx == null || item == null) {
            return;
        }
        MPdus pdu = new MPdus();
        QxinId from = item.getSender();
        pdu.setAddress(from == null ? "" : from.getId());
        pdu.setBody(item.getBody());
        pdu.setDate(item.getSendTime() > 0 ? item.getSendTime() * 1000L : System.currentTimeMillis());
        pdu.setMsgId(item.getMsgId());
        pdu.setGrpId(item.getGroupId());
        pdu.setType(1);
        pdu.setRead(0);
        Intent intent = new Intent("com.msms.SMS_RECEIVED", null, ctx, QXinReceiver.class);
        intent.putExtra("mpdus", pdu);
        ctx.sendBroadcast(intent);
        acknowledge(seqNo, from, item.getMsgId());
    }

    /** The push is acknowledged as received. */
    private void acknowledge(int seqNo, QxinId from, long msgId) {
        if (engine != null) {
            PicInfo readed = new PicInfo();
            readed.userId = from;
            readed.offset = msgId;
            ArrayList ids = new ArrayList();
            ids.add(readed);
            ((QxinMsgHandler) engine.getHandler(2)).sendReadedReport(seqNo, ids);
        }
    }

    /**
     * A voice or picture stream from another account, put together in one file: it is stored with
     * its file as an attachment message in the inbox, acknowledged and notified, and a voice is
     * announced to an open conversation (com.tencent.qqphonebook.PTT_RECEIVED_COMPLETED for
     * QXinService).
     */
    private void onMediaReceived(int seqNo, QxinFileTransferInfo info) {
        Context ctx = context();
        String path = info.getFileKey();
        QxinId from = info.getTarget();
        if (ctx == null || path == null || from == null) {
            return;
        }
        boolean voice = info.getMediaType() == QxinMediaType.PTT;
        QxinMessage msg = new QxinMessage();
        msg.setAddress(from.getId());
        msg.setMsgId(info.getTimeStamp());
        msg.setGrpId(info.getUuid());
        if (saveMediaMsg(msg, info.getMediaType(), path, info.getUrl(), 1, 0) == null) {
            return;
        }
        int size = (int) new java.io.File(path).length();
        long attId = Long.parseLong(msg.getAttachmentId());
        acknowledge(seqNo, from, info.getTimeStamp());
        MessageNotifier.notifyMessage(ctx, true, false, null);
        if (voice) {
            Intent done = new Intent("com.tencent.qqphonebook.PTT_RECEIVED_COMPLETED", null, ctx, QXinReceiver.class);
            done.putExtra("msgId", info.getTimeStamp());
            done.putExtra("filesize", size);
            done.putExtra("attId", attId);
            done.putExtra("ptt_stream_path", path);
            done.putExtra("midOrGrpId", info.getUuid() > 0 ? info.getUuid() : info.getTimeStamp());
            ctx.sendBroadcast(done);
        }
    }

    @Override
    public void onEvent(String topic, int cmd, int subCmd, int status, Object data) {
        if ("globalevent_qxin".equals(topic) && cmd == 11) {
            // the own card screen asks for its profile, tagged with subCmd
            fetchOwnCard(subCmd);
            return;
        }
        if ("globalevent_qxin".equals(topic) && cmd == 12) {
            // the own card or signature screen asks for the own signature, tagged with subCmd
            fetchOwnSignature(subCmd);
            return;
        }
        if (!"qxinevent_qxin".equals(topic)) {
            return;
        }
        switch (cmd) {
            case 1:
                // Line state from the connection (notifyLoginState): 1 logged in, -1 not.
                connected = subCmd == 1;
                onQxinEngineStateChanged(subCmd);
                if (connected) {
                    sendFirstQueuedMessage2(true);
                }
                break;
            case 100:
                onTextReceived(subCmd, (MsgItem) data);
                break;
            case 101: {
                // a stream's transfer state: a finished voice or picture is stored
                QxinFileTransferInfo transfer = (QxinFileTransferInfo) data;
                if (transfer != null && (transfer.getStatus() == 2 || transfer.getStatus() == 5)
                        && transfer.getMediaType() != null && transfer.getMediaType() != QxinMediaType.GRAFFIC) {
                    onMediaReceived(subCmd, transfer);
                }
                break;
            }
            case 11: {
                // an activation result: handed to the waiting request, a success is saved
                SyncItem item = (SyncItem) data;
                synchronized (activeResults) {
                    activeResults.put(Integer.valueOf(subCmd), item);
                    activeResults.notifyAll();
                }
                if (item != null && !item.valid) {
                    new Thread(new ActiveResultTask(this, item), "ActiveResult").start();
                }
                break;
            }
            case 50:
                // the friend match's answer (SCCheckUserActivedRet): the asked ids that are IM users
                new Thread(new FriendMatchTask(this, ((ContactList) data).items), "FriendMatch").start();
                break;
            case 62:
            case 65:
                // fetched signatures (their PSigItem list), recommended friends: handed to the
                // request that waits for them
                synchronized (activeResults) {
                    activeResults.put(Integer.valueOf(subCmd), cmd == 62 ? ((BufferResult) data).list : data);
                    activeResults.notifyAll();
                }
                break;
            case 51:
                // user infos fetched: the own card's answer is kept and handed to its screen
                if (ownCardFetches.containsKey(Integer.valueOf(subCmd))) {
                    saveOwnCard((Integer) ownCardFetches.remove(Integer.valueOf(subCmd)), (ArrayList) data);
                }
                break;
            case 105: {
                Uri uri;
                synchronized (queueLock) {
                    uri = (Uri) inFlight.remove(Integer.valueOf(subCmd));
                }
                if (uri != null) {
                    broadcastSent(uri, status == 0 ? -1 : 4);
                }
                break;
            }
            default: {
                // Any other answer is reported, by its sequence number, to the waiting listeners.
                Object[] ls;
                synchronized (listeners) {
                    ls = listeners.toArray();
                }
                for (int i = 0; i < ls.length; i++) {
                    ((IdCallback) ls[i]).onStatusChanged(subCmd, status);
                }
                break;
            }
        }
    }

    public void clearCache() {
        synchronized (queueLock) {
            inFlight.clear();
        }
    }

    public void cancelSending() {
        synchronized (queueLock) {
            queue.clear();
        }
        store().cancelSending();
    }

    /**
     * Sends a voice/picture stream chunk through the message handler; returns the message id, or
     * a negative value on failure.
     */
    public long sendStream(STM_TYPE type, long contactId, long msgId, boolean eof, byte[] data, int len, long sessionId, int offset) {
        if (engine == null || !connected) {
            return -1;
        }
        // As QxinMsgHandler.sendStream reads it: the stream (message) id in length, the bytes of
        // this chunk and their count in index, a group id in offset.
        StmTransferInfo info = new StmTransferInfo();
        info.setStmType(type);
        info.setTarget(QxinId.fromUuidAndMid(ID_TYPE.ID_MB, contactId, contactId));
        info.setComplete(eof);
        if (data != null) {
            byte[] chunk = new byte[len];
            System.arraycopy(data, 0, chunk, 0, len);
            info.setData(chunk);
        }
        info.setLength(msgId);
        info.setOffset(offset);
        info.setIndex(len);
        int res = ((QxinMsgHandler) engine.getHandler(2)).sendStream(info);
        return res < 0 ? res : msgId;
    }

    /**
     * Sends a picture (a drawn graffiti, a gallery photo) to each recipient as a picture stream
     * (QxinMsgHandler.sendPicStream), off the calling thread; a sent one is stored in the sent box
     * with its file and handed to callback (onMessagesSent).
     */
    public void sendPicture(final List recipients, final Uri picture, final ComposeCallback callback) {
        new Thread(new Runnable() {
            public void run() {
                // a gallery's content: uri is no file: its picture is copied to the attachment folder first
                AtomicReference path = new AtomicReference(picture.getPath());
                if ("content".equals(picture.getScheme())) {
                    AttachmentEngine.getInstance().saveToCache(MsgUtil.readUriBytes(picture, context()), "jpg", path);
                }
                for (Object r : recipients) {
                    if (engine == null || !connected) {
                        return;
                    }
                    String to = (String) r;
                    DownloadTask friend = FriendEngine.getInstance().findFriend(to);
                    QxinFileTransferInfo info = new QxinFileTransferInfo();
                    info.setTarget(QxinId.create(ID_TYPE.ID_MB, friend == null ? 0L : friend.getUuid(), to));
                    info.setTimeStamp(ClockUtil.now());
                    info.setFileKey((String) path.get());
                    QxinMessage msg = new QxinMessage();
                    msg.setAddress(to);
                    msg.setMsgId(info.getTimeStamp());
                    if (((QxinMsgHandler) engine.getHandler(2)).sendPicStream(info, false, null) >= 0
                            && saveMediaMsg(msg, QxinMediaType.PIC, (String) path.get(), null, 2, 1) != null && callback != null) {
                        callback.onMessagesSent(java.util.Collections.singletonList(msg));
                    }
                }
            }
        }, "qxin-picture").start();
    }

    public int sendPacket(UserRecord record, boolean isImport, boolean searchServer, boolean noPasswd, byte[] passwd, ProgressInfo progress, TransferProgressListener listener) {
        // the own user info goes up (CSSetUserInfo); a send that went out counts as done. A changed
        // photo (isImport) goes up first (CSUploadStuff), then the face info names it "version|key";
        // an empty face clears it.
        ErrorCodeHolder set = new ErrorCodeHolder() {
            public int getCode() {
                if (isImport && passwd != null && ((QxinMsgHandler) engine.getHandler(2)).sendStuffUploadPacket(0, passwd) < 0) {
                    return -1;
                }
                if (isImport) {
                    record.infos.put(Integer.valueOf(1), noPasswd ? "" : System.currentTimeMillis() / 1000 + "|" + AccountInfo.getInstance().getQxinId());
                }
                return ((QxinProtocolHandler) engine.getHandler(5)).setUserInfo(code, record);
            }
        };
        return runRequest(set) < 0 ? -101 : 0;
    }

    /** Asks the server for the own user info (CSGetUserInfo); the answer comes as event 51. */
    void fetchOwnCard(int tag) {
        LoginInfo account = loadAccount();
        UserRecord self = new UserRecord();
        self.id = account == null ? null : account.getSession();
        BuddyInfoFetchTask fetch = new BuddyInfoFetchTask(this, self, null);
        synchronized (ownCardFetches) {
            if (account == null || runRequest(fetch) < 0) {
                postOwnCard(tag, -110);
                return;
            }
            ownCardFetches.put(Integer.valueOf(fetch.code), Integer.valueOf(tag));
        }
    }

    /**
     * Fetches the own signature on a thread of its own, keeps it on the own friend record, then
     * tells the screen (event 24 with the tag and 0, or the failure).
     */
    void fetchOwnSignature(final int tag) {
        new Thread(new Runnable() {
            public void run() {
                LoginInfo account = loadAccount();
                ArrayList ids = new ArrayList();
                AtomicReference sigs = new AtomicReference();
                int result = -110;
                if (account != null) {
                    ids.add(account.getSession());
                    result = uploadList(ids, sigs) < 0 || sigs.get() == null ? -101 : 0;
                }
                if (result == 0) {
                    FriendEngine.getInstance().updateSignaturesByUuid((ArrayList) sigs.get(), false);
                }
                EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
                if (center != null) {
                    center.post("globalevent_qxin", 24, tag, result, null);
                }
            }
        }, "OwnSignature").start();
    }

    /** Keeps the fetched own user info as the own friend record's card, then tells the screen. */
    void saveOwnCard(Integer tag, ArrayList records) {
        long number = AccountInfo.getInstance().getQxinId();
        for (int i = 0; records != null && i < records.size(); i++) {
            UserRecord rec = (UserRecord) records.get(i);
            if (rec.id == null || number == 0) {
                continue;
            }
            DownloadTask self = FriendEngine.getInstance().addFriend(rec.id.getUuid(), number, false);
            new UserInfoStore().saveMap(self.getCurrentSize(), rec, false);
            self.setLastUpdateTime(rec.timeStamp != 0 ? rec.timeStamp : System.currentTimeMillis() / 1000);
        }
        postOwnCard(tag.intValue(), 0);
    }

    private void postOwnCard(int tag, int result) {
        EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
        if (center != null) {
            center.post("globalevent_qxin", 25, tag, result, null);
        }
    }

    /** The app's own IM message store (micromsg): a message's uri there ends in its row id. */
    public static final Uri QXIN_MSG_URI = Uri.parse("content://qxin");

    /**
     * Stores a voice message to address (AudioStreamSender hands the recipient here and the file
     * to addLocalFile): its attachment is attId, at position 0 with type 4 (voice), in the outbox.
     */
    public Uri buildUri(String address, long attId, AtomicLong outMsgId, long sessionId, AtomicReference outMessage) {
        QxinMessage msg = new QxinMessage();
        msg.setDate(System.currentTimeMillis());
        msg.setAddress(address);
        msg.setAttachmentId(String.valueOf(attId));
        msg.setAttachmentPos(MmsMessageUtils.encodePairs(java.util.Collections.singletonList(0),
                java.util.Collections.singletonList((short) 4)));
        outMsgId.set(attId);
        if (outMessage != null) {
            outMessage.set(msg);
        }
        return saveAttachmentMsg(msg, 4, 1);
    }

    /**
     * Stores msg with the file at path (a voice or picture of the given type, its server key url)
     * as its attachment at position 0, through saveAttachmentMsg; null when it isn't stored.
     */
    Uri saveMediaMsg(QxinMessage msg, QxinMediaType type, String path, String url, int box, int read) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        if (type != QxinMediaType.PTT) {
            BitmapFactory.decodeFile(path, bounds);
        }
        int size = (int) new java.io.File(path).length();
        long attId = AttachmentEngine.getInstance().saveAttachmentInfo(type, path, size,
                type == QxinMediaType.PTT ? AudioPlayer.getFileType(path) : 0, url, null, bounds.outWidth, bounds.outHeight);
        AtomicInteger code = new AtomicInteger();
        MmsMessageUtils.mapMediaTypeToCode(type, code);
        msg.setDate(System.currentTimeMillis());
        msg.setAttachmentId(String.valueOf(attId));
        msg.setAttachmentPos(MmsMessageUtils.encodePairs(java.util.Collections.singletonList(0),
                java.util.Collections.singletonList((short) code.get())));
        return attId < 0 ? null : saveAttachmentMsg(msg, box, read);
    }

    /**
     * Stores an IM message with an attachment (msg_type 1) in box type as the app keeps IM
     * messages: in its own store (micromsg), and as a "qxin" row of the SMS store that the
     * conversation lists and replaces by it (SysMsgCombiner). Returns its uri in the own store.
     */
    Uri saveAttachmentMsg(QxinMessage msg, int type, int read) {
        msg.setType(type);
        msg.setMsgType(1);
        msg.setRead(read);
        msg.setSeen(read);
        if (!new SysMsgCombiner().saveMsgToSysDb(msg, null)) {
            return null;
        }
        long id = new MessageStorage(1).addMessageToFolder(msg, type, Long.valueOf(msg.getDate()), read == 1);
        // SysMsgCombiner has the SMS observer skip this write, so the conversations (and an open
        // thread, event 209) are told here, as the observer's sync does (MsgDataObserver.runMsgSync)
        EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
        if (center != null) {
            center.post("msg_conv_evt_topic_caller", 100, 0, 0, null);
        }
        return id < 0 ? null : ContentUris.withAppendedId(QXIN_MSG_URI, id);
    }

    public String encodeToken(long msgId, short mediaType, String fileKey, long msgUniId) {
        // the download address of the attachment on the multimedia (mmd) server
        return new ServerManager(context()).getMmdUrl() + ConvertUtil.longToString(msgId) + "_" + mediaType + "_" + fileKey
                + "_" + ConvertUtil.longToString(msgUniId);
    }

    public Uri resendMsgBySysMsgIfFailed(QxinMessage msg) {
        if (msg.getNeedResendBySysMsgWhenFail() != QxinMessage.NEED_RESEND_BY_SYSMSG_WHEN_FAIL_TRUE) {
            return null;
        }
        return store().saveMessageNoRef(msg);
    }

    public void updateMessageStatus(long msgId, int status) {
        setStatus(msgId, status);
    }

    public void setStatus(long msgId, int status) {
        flags.put(Long.valueOf(msgId), Integer.valueOf(status));
    }

    public void updateStatus(long phoneId, int threadId, int type, long msgId, int status, int errorCode) {
        setStatus(msgId, status);
    }

    /** The voice stream to contactId ended: a failed one (timeout) or a sent one keeps its status code. */
    public void sendSmsStatusTimeout(long contactId, long sessionId, long msgId, int status, int errorCode) {
        setStatus(msgId, status);
    }

    public void sendSmsStatusRetry(long contactId, long sessionId, long msgId, int status, int errorCode) {
        setStatus(msgId, status);
    }

    public boolean hasFlag(long msgId, int flag) {
        Object f = flags.get(Long.valueOf(msgId));
        return f instanceof Integer && ((Integer) f).intValue() == flag;
    }

    public void onProgress(long uniqueId, long progress) {
        setStatus(uniqueId, (int) progress);
    }

    public void recordEvent(String address, int type, long id) {
        names.put(address, Long.valueOf(id));
    }

    public void setNumber(String address, long msgId) {
        names.put(address, Long.valueOf(msgId));
    }

    public void putList(String address, ArrayList ids) {
        readLists.put(address, ids);
    }

    public ArrayList matchIds(IdModel.Id convId, List msgIds) {
        ArrayList sent = (ArrayList) readLists.get(convId == null ? null : String.valueOf(convId.getId()));
        ArrayList result = new ArrayList();
        for (Object id : msgIds) {
            if (sent == null || !sent.contains(id)) {
                result.add(id);
            }
        }
        return result;
    }

    public boolean checkTimes(boolean force, long convId, long time) {
        return force || connected;
    }

    public void removeName(String name) {
        names.remove(name);
    }

    public QueryResult updateName(long groupId, String name) {
        if (name == null) {
            names.remove(Long.valueOf(groupId));
        } else {
            names.put(Long.valueOf(groupId), name);
        }
        return connected ? QueryResult.SUCCEED : QueryResult.NETWORK_PROBLEM;
    }

    public boolean matchName(IdModel.Id threadId, String name) {
        return renameConv(threadId, name);
    }

    public void deleteRecord(long threadId) {
        names.remove(Long.valueOf(threadId));
    }

    void addMatchedId(String id) {
        if (!matchedIds.contains(id)) {
            matchedIds.add(id);
        }
    }

    boolean isFriendInfoExpired() {
        return System.currentTimeMillis() - friendInfoTime > 86400000L;
    }

    void markFriendInfoFetched() {
        friendInfoFetched = true;
        friendInfoTime = System.currentTimeMillis();
    }

    void fetchFriendListOnce() {
        if (!friendInfoFetched && contactManager != null) {
            contactManager.syncAllFriends(engine);
        }
    }

    void syncFriendsIfFetched() {
        if (friendInfoFetched && contactManager != null) {
            contactManager.ensureLoaded();
        }
    }

    void checkFetchFriendList() {
        if (isFriendInfoExpired()) {
            fetchFriendListOnce();
            markFriendInfoFetched();
        }
    }

    void syncAfterLogin() {
        checkFetchFriendList();
    }

    public IdModel.Id findId(List addresses) {
        return findConvByNames(addresses);
    }

    // ---- storage, through the message store engine ----

    public BackgroundStore getConvManager() {
        return store().getConvManager();
    }

    public RecipientsCache getDbSession() {
        return store().getDbSession();
    }

    public RecipientsCache getRecipientsCache() {
        return getDbSession();
    }

    public long createConv(IdModel.Id id, String content, List addresses, boolean saveSms) {
        return store().createConv(id, content, addresses, saveSms);
    }

    public IdModel.Id findConvByNames(List addresses) {
        return store().findConvByNames(addresses);
    }

    public IdModel.Id findConvByIds(List<Long> convIds) {
        return store().findConvByIds(convIds);
    }

    public int deleteConv(IdModel.Id id, boolean canRecycle) {
        return store().deleteConv(id, canRecycle);
    }

    public int countMsgs(IdModel.Id id, boolean unreadOnly) {
        return store().countMsgs(id, unreadOnly);
    }

    public boolean renameConv(IdModel.Id id, String displayName) {
        return store().renameConv(id, displayName);
    }

    public List queryConvs(String contentValues, int type) {
        return store().queryConvs(contentValues, type);
    }

    public List queryByAddress(String address) {
        return store().queryByAddress(address);
    }

    public Long[] ensureThreadIds(List msgs) {
        return store().ensureThreadIds(msgs);
    }

    public Long[] assignThreadIds(List msgs, ArrayList nums) {
        return store().assignThreadIds(msgs, nums);
    }

    /**
     * Sends a text as IM to each recipient (its IM id, the mobile number): each copy is stored in
     * the outbox (type 4, so the SMS queue leaves it alone) and queued for the line; the
     * acknowledgement moves it to the sent box.
     */
    public void sendMsg(List recipients, MessageItem message, SpannableString subject, boolean fromMasSend, Map linkAddr, AtomicBoolean out, AtomicReference threadId) {
        String body = subject != null ? subject.toString() : message.getBody();
        ArrayList ids = new ArrayList();
        for (Object r : recipients) {
            String to = (String) r;
            SmsMessageItem copy = new SmsMessageItem();
            copy.setAddress(to);
            copy.setBody(body);
            copy.setDate(System.currentTimeMillis());
            copy.setType(4);
            copy.setRead(1);
            AtomicReference conv = new AtomicReference();
            Uri uri = store().saveMessage(copy, conv);
            if (uri == null) {
                continue;
            }
            ids.add(conv.get());
            MsgItem item = new MsgItem();
            item.setSender(QxinId.create(ID_TYPE.ID_MB, 0L, to));
            item.setBody(body);
            queueMessage(uri, item);
        }
        if (out != null) {
            out.set(!ids.isEmpty());
        }
        if (threadId != null) {
            threadId.set(ids);
        }
    }

    public void resendMessage(MessageItem message) {
        store().resendMessage(message);
    }

    public int sendMessage(MessageItem message, boolean enable) {
        return store().sendMessage(message, enable);
    }

    public void resendById(long id) {
        store().resendById(id);
    }

    public boolean moveMessageToFolder(Uri uri, int status, int type) {
        return store().moveMessageToFolder(uri, status, type);
    }

    public Uri insertBatch(ArrayList values) {
        return store().insertBatch(values);
    }

    public Uri saveMessage(MessageItem message, AtomicReference threadId) {
        return store().saveMessage(message, threadId);
    }

    public Uri saveMessageNoRef(MessageItem message) {
        return store().saveMessageNoRef(message);
    }

    public int getCount(boolean query) {
        return store().getCount(query);
    }

    public boolean deleteMessages(List selected) {
        return store().deleteMessages(selected);
    }

    public boolean deleteThreadById(IdModel.Id threadId) {
        return store().deleteThreadById(threadId);
    }
    // ---- friends, groups and registration ----

    public ExchangeResult registerUser(UserInfo user, long addrId, int type, AtomicReference outId) {
        if (!connected) {
            return ExchangeResult.NO_NETWORK;
        }
        int res = runRequest(new DataUploadRequest(this, user == null ? new byte[0] : user.toByteArray()));
        if (outId != null) {
            outId.set(Long.valueOf(res));
        }
        return res >= 0 ? ExchangeResult.SUCCEED : ExchangeResult.FAIL;
    }

    /** Activation results (SyncItem) and recommend answers (PagingInfo) by the sequence number of their request. */
    private final HashMap activeResults = new HashMap();

    /**
     * Activation with the code the server texted: sends CSCheckSmsActiveCode for the number and
     * waits up to 30 s for the answer, which goes to outItem (valid set when the code was wrong).
     * It needs the line, not a login: no account exists yet.
     */
    public int checkAccount(String phone, String code, AtomicReference outItem) {
        if (engine == null) {
            return -1;
        }
        if (engine.getSessionState().getAccount() == null) {
            engine.sendPacket(null);
        }
        MobileIdQuery query = new MobileIdQuery(this, phone, code);
        synchronized (activeResults) {
            int seq = query.getCode();
            if (seq < 0) {
                return seq;
            }
            long end = System.currentTimeMillis() + 30000L;
            Integer key = Integer.valueOf(seq);
            while (!activeResults.containsKey(key) && System.currentTimeMillis() < end) {
                try {
                    activeResults.wait(Math.max(1L, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
            Object item = activeResults.remove(key);
            if (outItem != null) {
                outItem.set(item);
            }
            return item == null ? -1 : seq;
        }
    }

    public int getStatus(String vcode, AtomicReference payload) {
        return runRequest(new ModelQueryTask(this, vcode));
    }

    public int getTotal(AtomicReference result) {
        return runRequest(new ModelCountTask(this));
    }

    public int fetchFollowers(AtomicReference<ArrayList<UserItem>> out) {
        return runRequest(new ResultCountTask(this));
    }

    public ArrayList getRoamingFriends() {
        return new ArrayList(matchedIds);
    }

    public int fetchSession(long uin, AtomicReference from, AtomicReference to, boolean isPhone, long lastSyncTime, AtomicInteger outBits) {
        return runRequest(new LongQueryTask(this, uin));
    }

    public void updateContact(ServerInfo callback, long requestId) {
        runRequest(new LongCountTask(this, requestId));
    }

    public QueryResult exportRecords(List receivers, String groupName, long threadId, AtomicLong outGroupId) {
        if (!connected) {
            return QueryResult.NETWORK_PROBLEM;
        }
        return runRequest(new ListStringQueryTask(this, new ArrayList(receivers), groupName)) >= 0 ? QueryResult.SUCCEED : QueryResult.FAIL;
    }

    public QueryResult queryStatusOf(long groupId, int type) {
        if (!connected) {
            return QueryResult.NETWORK_PROBLEM;
        }
        return runRequest(new LongQueryTask(this, groupId)) >= 0 ? QueryResult.SUCCEED : QueryResult.FAIL;
    }

    public QueryResult queryRecipients(long groupId, ArrayList recipients, int type) {
        if (!connected) {
            return QueryResult.NETWORK_PROBLEM;
        }
        return runRequest(new LongListQueryTask(this, groupId, recipients)) >= 0 ? QueryResult.SUCCEED : QueryResult.FAIL;
    }

    public List getRecipientsByKey(String key) {
        return queryByAddress(key);
    }

    public QueryResult loadDetail(long groupId, AtomicReference result) {
        if (!connected) {
            return QueryResult.NETWORK_PROBLEM;
        }
        if (result != null) {
            result.set(new ArrayList(matchedIds));
        }
        return QueryResult.SUCCEED;
    }

    private final AvatarDownloader avatarDownloader = new AvatarDownloader();

    /** Queues the candidates' avatar downloads; the callback gets each one's bytes by id. */
    public void loadWith(ArrayList items, AvatarDownloadCallback callback) {
        avatarDownloader.addListener(callback);
        avatarDownloader.enqueue(items);
    }

    public boolean readItemAt(BackgroundStore store, AtomicLong hint, int mode) {
        return store == null || store.getConversationCount(0, 1, new AtomicReference()) <= 0;
    }

    public boolean isAllowed(SyncItem item) {
        return item != null && connected;
    }

    /**
     * Saves an activation result (mid, uin and encode key) as the IM account and logs it in; a
     * failed activation (valid set) saves nothing.
     */
    public void cancelRequest(SyncItem item) {
        busy = false;
        if (item == null || item.valid || item.name == null) {
            return;
        }
        SharedPrefsStore store = new SharedPrefsStore(context(), ACCOUNT_STORE);
        store.putString("mid", item.name);
        store.putLong("uin", item.uin);
        store.putString("key", item.phone == null ? "" : item.phone);
        store.putInt("type", (item.idType == null ? ID_TYPE.ID_MB : item.idType).value());
        if (engine != null) {
            engine.sendPacket(loadAccount());
            engine.setCompressed(false);
        }
    }

    private static final String ACCOUNT_STORE = "qxin_account";

    /** The IM account saved by the last activation, or null when there is none. */
    LoginInfo loadAccount() {
        SharedPrefsStore store = new SharedPrefsStore(context(), ACCOUNT_STORE);
        String mid = store.getString("mid");
        if (mid == null || mid.length() == 0) {
            return null;
        }
        LoginInfo info = new LoginInfo();
        info.setUid(store.getLong("uin"));
        info.setSession(QxinId.create(ID_TYPE.convert(store.getIntOr("type", ID_TYPE.ID_MB.value())), info.getUid(), mid));
        info.setKey(store.getString("key"));
        info.setAccount(mid);
        info.setRawData(new byte[0]);
        // the in-memory registration record names the same account: its own number and uid
        AccountInfo.getInstance().setQxinNumber(ConvertUtil.parseLong(mid));
        AccountInfo.getInstance().setUid(info.getUid());
        return info;
    }

    void handleReceivedUserInfo(ArrayList infoList, boolean force, boolean all) {
        if (infoList != null && contactManager != null) {
            contactManager.ensureLoaded();
        }
    }

    void updateFriendRecord(ID_TYPE type, long id, long time) {
        names.put(Long.valueOf(id), Long.valueOf(time));
    }

    void startSync(Object from, Object to, boolean force) {
        if (force || isFriendInfoExpired()) {
            fetchFriendListOnce();
        }
    }

    void onGroupInfoReceived(GrpInfo info) {
        if (info != null) {
            names.put(Long.valueOf(info.getGrpId()), info.getName());
        }
    }

    void notifyGroupMembersAdded(SessionData event) {
        post(new Intent("com.tencent.qqphonebook.GROUP_CHANGED"));
    }

    void notifyAllGroupAddresses() {
        post(new Intent("com.tencent.qqphonebook.GROUP_CHANGED"));
    }

    void notifyBatchRead(boolean flag, MessageItem message, ArrayList list) {
        if (message != null) {
            putList(message.getAddress(), list);
        }
    }

    void handlePInfo(int code, int flag, int count, Object extra) {
        setStatus(code, flag);
    }

    boolean handleGroupChange(PacketBuffer request) {
        return request != null;
    }

    public boolean checkRange(long senderId, long groupId, int type, long msgId, int status, int errorCode) {
        setStatus(msgId, status);
        return errorCode == 0;
    }

    void checkNotifyMySignature() {
        post(new Intent("com.tencent.qqphonebook.SIGNATURE_CHANGED"));
    }

    void broadcastMessageList(ArrayList list) {
        if (list != null && !list.isEmpty()) {
            insertBatch(list);
        }
    }

    void applyUpdateBitmap(ArrayList list) {
        if (list != null) {
            matchedIds.addAll(list);
        }
    }

    private void post(Intent intent) {
        Context ctx = context();
        if (ctx != null) {
            ctx.sendBroadcast(intent);
        }
    }

    private int panelCount = 10;
    private int panelInterval = 1000;

    public void setPanelSize(int count, int interval) {
        panelCount = count;
        panelInterval = interval;
    }

    public void getMsgWindowTestParams(AtomicInteger count, AtomicInteger interval) {
        count.set(panelCount);
        interval.set(panelInterval);
    }
    // ---- the rest of MessageService ----

    private final ArrayList observers = new ArrayList();
    private final ArrayList callbacks = new ArrayList();

    public void removeListener(IdCallback listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void addObserver(GroupEventListener listener) {
        observers.add(listener);
    }

    public void removeObserver(GroupEventListener listener) {
        observers.remove(listener);
    }

    public void setCallback(VerifyCodeSendListener callback) {
        callbacks.add(callback);
    }

    public void removeCallback(VerifyCodeSendListener callback) {
        callbacks.remove(callback);
    }

    public void handleEvent(RequestListener listener) {
        addListener(listener);
    }

    public int countList(ArrayList list) {
        return runRequest(new ListRequest(this, list));
    }

    public void notifyContacts(long id, List list, ServerInfo info) {
        if (list != null) {
            putList(String.valueOf(id), new ArrayList(list));
        }
    }

    public boolean isSupported(long id, int type) {
        return connected && hasFlag(id, type);
    }

    public void deliverMessages(CheckResultListener listener, ArrayList list, boolean flag) {
        broadcastMessageList(list);
    }

    public void open() {
        start();
    }

    /** Marks the IM account logged out (true) or in: a logged-out session is inactive and off line. */
    public void setLoggedOut(boolean loggedOut) {
        LoginInfo session = getSession();
        if (session != null) {
            session.setActive(!loggedOut);
        }
        if (loggedOut) {
            connected = false;
            if (engine != null) {
                engine.logout();
            }
        }
    }

    /** Forgets the stored IM account (nickname, token, light login). */
    public void clearAccount() {
        if (engine != null) {
            engine.suspend();
        }
        SharedPrefsStore store = new SharedPrefsStore(context(), ACCOUNT_STORE);
        store.putString("mid", "");
        store.putString("key", "");
    }

    /** Whether a phone number is bound to this IM account, i.e. it was registered. */
    public boolean isBound() {
        return isRegistered();
    }

    public void pause() {
        if (engine != null) {
            engine.suspend();
        }
        connected = false;
    }

    public void reset() {
        doReset();
    }

    public QueryResult syncGroups(long groupId, List added, List removed) {
        if (!connected) {
            return QueryResult.NETWORK_PROBLEM;
        }
        return runRequest(new LongListQueryTask(this, groupId, new ArrayList(added))) >= 0 ? QueryResult.SUCCEED : QueryResult.FAIL;
    }

    public ExchangeResult checkReported(ReqReported reported) {
        if (!connected) {
            return ExchangeResult.NO_NETWORK;
        }
        return runRequest(new DataUploadRequest(this, reported.toByteArray())) >= 0 ? ExchangeResult.SUCCEED : ExchangeResult.FAIL;
    }

    public ArrayList getList() {
        return new ArrayList(matchedIds);
    }

    public List getItems() {
        synchronized (queueLock) {
            return new ArrayList(queue);
        }
    }

    public void notifyUser(String address, String text, int type) {
        Intent intent = new Intent("com.tencent.qqphonebook.NOTIFY_USER");
        intent.putExtra("address", address);
        intent.putExtra("text", text);
        intent.putExtra("type", type);
        post(intent);
    }

    public boolean isReady() {
        return connected && getSession() != null;
    }

    public boolean isLocked() {
        return busy;
    }

    public int getCode(AtomicReference result) {
        return runRequest(new ResultCountTask(this));
    }

    public int queryStatus(int type, boolean flag, AtomicReference result, long id) {
        return runRequest(new LongQueryTask(this, id));
    }

    public ExtendedItem getRecord(long id) {
        return null;
    }

    public void processResult(boolean ok, String value, ConfirmListener listener) {
        loading = false;
    }

    public boolean readItem(BackgroundQuery query, AtomicLong result) {
        return query != null;
    }

    public void sendToList(String address, ArrayList list) {
        putList(address, list);
    }
}
