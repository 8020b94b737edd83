/*
 * Keeps one TCP connection for the Qxin protocol alive, logged in and carrying packets. The
 * constructor builds the sender, listeners and codecs. initialize then supplies the Context,
 * listener and event center, creates the schedulers and registers the packet handlers. Login runs
 * in checkLogin under lock2, and each lineStat change goes through setLineStat so that timing,
 * events and listeners follow it. Incoming bytes are unpacked and routed by command code to a
 * registered handler or to requestTable. Outgoing bodies go through dispatchPacket, which frames
 * them by encryption type and hands them to sendBuffer. initialize and setBodyProvider must run
 * before any login or send, because those paths use eventCenter, picNetwork, config, the
 * schedulers and bodyProvider.
 */
package unnamed;

import QXIN.ConfigBase;
import QXIN.Header;
import QXIN.IdInfo;
import QXIN.RichFlags;
import QXIN.TerminalInfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Extends HandlerRegistry for its handlers map and registerHandler, and implements four interfaces
 * so that asTimeListener, getLoginSync and getLoginCallback can each hand out this same object.
 */
public class ConnectionManager extends HandlerRegistry implements PlotTimeListener,
PlotConfig, PlotQueueHolder, RevivalPlotListener {
    public static final String TAG = "QxinNetwork";

    /**
     * reachability and networkSender are filled by initLogSink from TpfManager data sources 1 and
     * 2. If that lookup throws they stay null, so every use below checks for null first.
     */
    ReachabilityListener reachability;
    NetworkSender networkSender;
    PlotStatistics plotStatistics;

    ///////////////////////////////////////////////////////////////////////////////

    private SessionRegistry sessionRegistry;
    private ProtoBytes protoBytes;
    private QXinProtocol qxinProtocol;
    private RequestTable requestTable;

    LoginCheckThread loginCheckThread;
    private ReconnectReason loginSender;

    private GetPicNetwork picNetwork;
    private EventCenter eventCenter;

    private AccountState accountState;

    private ChangeListener changeListener;

    //28800s = 8 hour
    private long windowStart = 0L;
    /**
     * windowStart, reportInterval and helloTimeout are read only by applyHelloConfig when
     * DormancyPlot.DEBUG is set; otherwise the config's half-time window is used.
     */
    private long reportInterval = 8 * 3600L;
    //300s = 5min
    private long helloTimeout = 300L;

    /**
     * Stores the debug hello window and applies it at once. timeout is in seconds, so the default
     * 300 becomes a 300000 ms cycle in applyHelloConfig. Before initialize has created
     * helloScheduler, the values are only stored and are applied later.
     */
    public void setTimeWindow(long start, long interval, long timeout) {
        helloTimeout = timeout;
        windowStart = start;
        reportInterval = interval;

        applyHelloConfig();
    }

    /**
     * Separate from qxinSwitch: setQxinFlag changes only what isQxinFlag reports, while the login
     * and switch-off checks read qxinSwitch.
     */
    boolean qxinSwitchOn = false;

    public void setQxinFlag(boolean enabled) {
        qxinSwitchOn = enabled;
    }

    public boolean isQxinFlag() {
        return qxinSwitchOn;
    }

    /**
     * Cookie from the last accepted login reply, sent back with the next login request. initialize
     * clears it so the first login sends none.
     */
    private byte[] loginCookie;
    private boolean useLightLogin = false;
    /**
     * Login type of the most recent attempt: 1 is normal, 2 is wifi-only mobile. isWifiOnly reads
     * it.
     */
    private int loginType = 0;
    /**
     * lastLoginTime is set when each attempt starts and loginTime only when a login fully
     * succeeds; onlineDuration is recomputed from loginTime by getBackoffMillis.
     */
    private volatile long lastLoginTime = 0;
    private volatile long loginTime = 0;
    private volatile long onlineDuration = 0;

    /**
     * Counted by countHeartbeatFail and reset by handleTcpOpen and after every sixth failure.
     */
    private int heartbeatFailCount = 0;

    private ProtocolListener networkListener;
    private Context appContext;

    public boolean hasNetwork() {
        return NetworkStateUtil.isNetworkConnected2();
    }

    public void initLogSink() {
        try {
            // A failed lookup or cast is logged and leaves both fields unchanged, which is null on
            // the first call from the constructor.
            reachability = (ReachabilityListener) TpfManager.getDataSource(1);
            networkSender = (NetworkSender) TpfManager.getDataSource(2);
        } catch (Exception e) {
            Logger.log("gyz", new Object[]{e});
        }
    }

    /**
     * Order matters: helloSender must exist before TcpSender is built with it, and the protocol
     * and dormancy listeners can be attached only after tcpSender exists. Context-dependent parts
     * are left for initialize.
     */
    ConnectionManager() {
        initHandlerList();

        tcpSender = new TcpSender((byte) 0, helloSender, true);

        initProtocolHandler();

        initQxinProtocol();

        initAccountCheck();

        initQxinEvent();

        initSessionRegistry();

        initPacketSender();

        initBaseProtocol();

        initLogSink();

    }

    public static ConnectionManager getInstance() {
        return ManagerHolder.instance;
    }

    private void initAccountCheck() {
        loginSender = new ReconnectReason(this);
    }

    private void initQxinEvent() {
        changeListener = NetworkLoopProvider.getLoop();
    }

    protected SessionRegistry getSessionRegistry() {
        return sessionRegistry;
    }

    protected ProtoBytes getProtoBytes() {
        return protoBytes;
    }

    protected QXinProtocol getQXinProtocol() {
        return qxinProtocol;
    }

    protected RequestTable getRequestTable() {
        return requestTable;
    }

    protected EventCenter getEventCenter() {
        return eventCenter;
    }

    protected AccountState getAccountState() {
        return accountState;
    }

    protected PlotTimeListener asTimeListener() {
        return this;
    }

    /**
     * Lazily creates the single-thread pool that runs connectivity, time-sync and login-starter
     * tasks. The null check is not synchronized.
     */
    private void ensureTaskQueue() {
        if (workerPool == null) {
            workerPool = new WorkerThreadPool(1, 1, 0);
        }
    }

    /**
     * Stops the login, hello and reconnect schedulers, drops the socket and cancels pending
     * requests. checkLogin calls it when no usable account is found.
     */
    public void release() {
        if (loginTimer != null) {
            loginTimer.stop();
        }

        if (helloScheduler != null) {
            helloScheduler.stop();
        }

        if (reconnectScheduler != null) {
            reconnectScheduler.stop();
        }

        if (tcpSender != null) {
            tcpSender.disconnect();
        }

        stopHeartbeat();
    }

    /**
     * Pushes the account into both codecs, the address plotter and the picture client.
     * errorNotifier and picNetwork are created in initialize, so calling this earlier throws
     * NullPointerException.
     */
    public void setAccountState(AccountState qXinContext) {
        accountState = qXinContext;

        protoBytes.setAccountState(accountState);
        qxinProtocol.setAccountState(accountState);

        errorNotifier.setAccountSource(accountState);

        picNetwork.setListener(accountState);
    }

    /**
     * Only asks errorNotifier to refresh its address list; it stops nothing and does nothing
     * before initialize.
     */
    public void stopLoop() {
        if (errorNotifier != null) {
            errorNotifier.refreshIpList();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////

    private void initSessionRegistry() {
        sessionRegistry = new SessionRegistry();
    }

    private void initHandlerList() {
        helloSender = new HelloChecker(this);
    }

    private void initBaseProtocol() {
        protoBytes = new ProtoBytes();

        qxinProtocol = new QXinProtocol();
    }

    private void initPacketSender() {
        requestTable = new RequestTable();
    }

    public void setUseLightLogin(boolean enabled) {
        useLightLogin = enabled;
    }

    public boolean isUseLightLogin() {
        return useLightLogin;
    }

    @Override
    public boolean isWifiOnly() {
        // True when the last login attempt went out as type 2, which checkLogin picks while light
        // login is on.
        return 2 == loginType;
    }

    /**
     * Maps lineStat to display text; values outside the five known states keep the default text.
     */
    public String getLineStatText() {
        String stateText = "未知";

        switch (lineStat) {
            case LINE_STAT_NO_CONN:
                stateText = "未连接";
                break;

            case LINE_STAT_CONNECTING:
                stateText = "正在连接";
                break;

            case LINE_STAT_CONNECTED2041:
                stateText = "已接在登";
                break;

            case LINE_STAT_LOGIN_SUCC:
                stateText = "登陆成功";
                break;

            case LINE_STAT_LOGIN_FAIL:
                stateText = "登陆失败";
                break;

            default:
                break;
        }

        return stateText;
    }

    /**
     * Every state change should pass through here: it records the time for the new state in
     * intervalTimer, which the connect and login durations are computed from, and then signals
     * networkSender.
     */
    public void setLineStat(int stat) {
        Logger.e("QxinNetwork", "setLineStat()", "lineStat", stat);

        lineStat = stat;
        updateLineStat(lineStat);

        notifyLineStatChange();
    }

    @Override
    public long getTimeoutMillis() {
        // Span between the times recorded for states 2 and 1, reported by handleLoginStatic as the
        // connect time; -1 until a first state has been recorded.
        return intervalTimer == null ? -1 : intervalTimer.elapsedBetween(2, 1);
    }

    @Override
    public long getSleepMillis() {
        // Span between the times recorded for states 3 and 2, reported by handleLoginStatic as the
        // login time; -1 until a first state has been recorded.
        return intervalTimer == null ? -1 : intervalTimer.elapsedBetween(3, 2);
    }

    private void updateLineStat(int stat) {
        if (intervalTimer == null) {
            intervalTimer = new IntervalTimer(this);
        }
        intervalTimer.recordTime(stat);
    }

    public boolean isLogining() {
        return LINE_STAT_CONNECTED2041 == lineStat;
    }

    public boolean isLogined() {
        return LINE_STAT_LOGIN_SUCC == lineStat;
    }

    final boolean isConnecting() {
        return LINE_STAT_CONNECTING == lineStat;
    }

    /**
     * Unpacks a new-format frame into sequence number, uid, command, header and body. Frames that
     * fail to unpack, or that lack a header or body, are dropped with nothing more than a log
     * line. Accepted frames are mirrored to networkSender, counted in statistics when the L_S flag
     * is on, and then routed by handleNewProtocolBody.
     */
    void handleQxinNewProtocolData(byte[] data) {
        Logger.e("QxinNetwork", "handleQxinNewProtocolData()");

        AtomicInteger seqNo = new AtomicInteger();
        AtomicLong uID = new AtomicLong();
        AtomicInteger cmdCode = new AtomicInteger();
        AtomicReference<byte[]> headRefer = new AtomicReference<>();
        AtomicReference<byte[]> bodyRefer = new AtomicReference<>();

        boolean ret = QXinProtocol.unpackPackage(data, seqNo, uID, cmdCode, headRefer, bodyRefer);
        if (ret) {
            Logger.e("QxinNetwork", "handleQxinNewProtocolData()", "seqNo", seqNo.get(), "uID", uID.get(),
                    "cmdCode", cmdCode.get());

            byte[] head = headRefer.get();
            byte[] body = bodyRefer.get();
            if (null == head || null == body) {
                Logger.e("QxinNetwork", "handleQxinNewProtocolData()", "null == head || null == body");
                return;
            }

            if (networkSender != null) {
                networkSender.sendPacket(seqNo.get(), cmdCode.get(), data, 1, "Mode_Type_Qxin_new");
            }

            if (usingRealLoginSync) {
                ensureSyncPacket();

                if (plotStatistics != null) {
                    // Size recorded for statistics is the payload plus 32 bytes: a 100-byte frame
                    // is recorded as 132.
                    int recvSize = data.length + 4 + 28;
                    plotStatistics.endRecord(seqNo.get(), recvSize);
                }
            }

            handleNewProtocolBody(seqNo.get(), uID.get(), cmdCode.get(), head, body);
        }
    }

    /**
     * Old-format frames carry no separate header. A frame is dropped when unpacking fails or the
     * body is null; otherwise it follows the same mirroring and statistics path as new-format
     * frames.
     */
    void handleQxinOldProtocolData(byte[] data) {
        Logger.e("QxinNetwork", "handleQxinOldProtocolData()");

        AtomicInteger seqNo = new AtomicInteger();
        AtomicLong uID = new AtomicLong();
        AtomicInteger cmdCode = new AtomicInteger();
        AtomicReference<byte[]> bodyRefer = new AtomicReference<>();

        boolean ret = ProtoBytes.unpackPackage(data, seqNo, uID, cmdCode, bodyRefer);
        if (ret) {
            Logger.e("QxinNetwork", "handleQxinOldProtocolData()", "seqNo", seqNo.get(), "uID", uID.get(), "cmdCode", cmdCode.get());

            byte[] body = bodyRefer.get();
            if (body != null) {
                if (networkSender != null) {
                    networkSender.sendPacket(seqNo.get(), cmdCode.get(), data, 1, "Mode_Type_Qxin_old");
                }

                if (usingRealLoginSync) {
                    ensureSyncPacket();

                    if (plotStatistics != null) {
                        int recvSize = data.length + 4 + 28;
                        plotStatistics.endRecord(seqNo.get(), recvSize);
                    }
                }

                // Every old-format frame goes to the handler stored under key 0, cast to
                // OldQxinHandler, whatever its command code.
                OldQxinHandler handler = (OldQxinHandler) handlers.get(0);
                handler.dispatchOld(seqNo.get(), uID.get(), cmdCode.get(), body);
            }
        }
    }

    /**
     * Parses the header into return code, return text, id info and server time in seconds. Command
     * 1071, the hello reply, completes the waiting entry in requestTable; every other command goes
     * to the handler registered under that command code.
     */
    private void handleNewProtocolBody(int seqNo, long uID, int cmdCode, byte[] head, byte[] body) {
        Logger.e("QxinNetwork", "handleQxinNewProtocolBody()", "head", head.length, "body", body.length);

        AtomicInteger retCode = new AtomicInteger();
        AtomicReference<String> retStr = new AtomicReference<>();
        AtomicReference<IdInfo> idRefer = new AtomicReference<>();
        AtomicLong currTimeSecond = new AtomicLong();

        qxinProtocol.parseHeader(head, retCode, retStr, idRefer, currTimeSecond);

        Logger.e("QxinNetwork", "handleQxinNewProtocolBody()",
                "seqNo", seqNo,
                "uid", uID,
                "cmdCode", cmdCode,
                "head", head.length,
                "body", body.length,
                "retCode", retCode.get(),
                "retStr", retStr.get(),
                "currTimeSecond", currTimeSecond.get());

        // Only packets other than 1071 move the dormancy start to now, so hello replies alone
        // never reset it.
        if (1071 != cmdCode) {
            tcpSender.setDormancyStart(System.currentTimeMillis());
        }

        boolean succ;
        switch (cmdCode) {
            case 1071: {
                AtomicReference<byte[]> abyteRefer = new AtomicReference<>();

                succ = qxinProtocol.parseHelloV2Ret(body, abyteRefer);

                // The result is stored before complete is called, so the reply bytes and server
                // time are already attached when the request is marked finished.
                TimedData data = new TimedData(abyteRefer.get(), currTimeSecond.get());
                requestTable.setResult(seqNo, data);
                requestTable.complete(seqNo, succ);
                break;
            }

            default: {
                BaseHandler handler = (BaseHandler) handlers.get(cmdCode);
                if (handler != null) {
                    Logger.e("QxinNetwork", "handleQxinNewProtocolBody()", "cmdCode", cmdCode);

                    handler.onPacketReceived(cmdCode, idRefer.get(), retCode.get(), seqNo, body);
                } else {
                    // Commands with no registered handler are logged and discarded.
                    Logger.info("QxinNetwork", "handleQxinNewProtocolBody()", "nobody handle", "cmdCode", cmdCode, "seqNo", seqNo);
                }
            }
        }
    }

    /**
     * Network type 4 is treated as wifi, the same test onConnectivityChange uses. The payload is
     * forwarded with sequence -1 because no sequence number could be read.
     */
    private void handleQxinUnknownData(byte[] data) {
        if (reachability != null) {
            boolean onWifi = (4 == NetConfig.networkType);
            reachability.markUnreachable(data.length, onWifi);
        }

        if (networkSender != null) {
            networkSender.sendPayload(-1, data, 1, "Mode_Type_Qxin_unknowyet");
        }
    }

    /**
     * Requires tcpSender, so the constructor runs this only after building the sender.
     */
    private void initQxinProtocol() {
        dormancyListener = new DormancyEndHandler(this);
        tcpSender.setDormancyListener(dormancyListener);
    }

    private void initProtocolHandler() {
        packetListener = new PacketDispatcher(this);
        tcpSender.setPacketListener(packetListener);
    }

    final void reportQxinStart() {
        eventCenter.post("qxinevent_qxin", 16, 0, 0, null);
    }

    /**
     * Posts event 21 on every sixth failure and then restarts the count: failures 1 to 5 post
     * nothing, the 6th posts and resets, and the 12th posts again. handleTcpOpen also resets the
     * count.
     */
    final void countHeartbeatFail() {
        heartbeatFailCount++;

        if (heartbeatFailCount >= 6) {
            eventCenter.post("qxinevent_qxin", 21, 0, 0, null);

            heartbeatFailCount = 0;
        }
    }

    /**
     * Hands the unresolved login address to errorNotifier.reset; before initialize nothing
     * happens.
     */
    void handleDomainFailed(HostPort loginAddress) {
        Logger.e("QxinNetwork", "handleDomainFaild()");

        if (errorNotifier != null) {
            Logger.e("QxinNetwork", "handleDomainFaild()", "notifyConnErrDomainParseFailed()");
            errorNotifier.reset(loginAddress);
        }
    }

    /**
     * Adds the failed address to errorNotifier; before initialize nothing happens.
     */
    void handleIpFailed(HostPort address) {
        Logger.e("QxinNetwork", "handleIpFaild()");

        if (errorNotifier != null) {
            Logger.e("QxinNetwork", "handleIpFaild()", "notifyConnErrInThisSvrList()");
            errorNotifier.addIp(address);
        }
    }

    final void onConnectOk() {
        setLineStat(LINE_STAT_CONNECTING);
    }

    /**
     * Runs when the socket opens. The assert only works with assertions enabled; otherwise a null
     * accountState fails on the next line with NullPointerException. No login starts for an empty
     * account, or while checkLogin is mid-attempt, because that attempt's own connect opened this
     * socket. Otherwise it logs in with reason 6.
     */
    final void handleTcpOpen() {
        Logger.e("QxinNetwork", "handelTcpOpen()");

        heartbeatFailCount = 0;

        assert (null != this.accountState) : "null == mQXinContext";
        LoginInfo accInfo = this.accountState.getAccount();
        if (this.accountState.isEmptyAccount(accInfo)) {
            Logger.e("QxinNetwork", "handelTcpOpen() isEmpty");
            return;
        }

        if (realLoginSyncing) {
            Logger.e("QxinNetwork", "handelTcpOpen() mRealLoginSyncDoing");
            return;
        }

        login(6);
    }

    /**
     * The order is: pause picture traffic, cancel pending requests, set NO_CONN, then post login
     * state -1 to listeners.
     */
    final void handleTcpClose() {
        Logger.e("QxinNetwork", "handleTcpClose()");

        picNetwork.pause();

        stopHeartbeat();

        setLineStat(LINE_STAT_NO_CONN);

        notifyLoginState();
    }

    /**
     * Each collaborator is created only while still null, so a second call keeps the existing
     * schedulers and config but creates the picture client again and registers the handlers again.
     * The config is read before the schedulers are built, so their apply methods take effect
     * immediately; loadConfig then reads the config again from storage and applies it a second
     * time.
     */
    public ConnectionManager initialize(Context context, ProtocolListener listener, EventCenter center) {
        assert (null != context) : "null == context";
        assert (null != listener) : "null == networkListner";
        assert (null != center) : "null == eventCenter";

        appContext = context;
        networkListener = listener;
        eventCenter = center;

        if (null == config) {
            TpfConfig appCfg = new TpfConfig(appContext);
            config = appCfg.getConfig();
        }

        if (null == errorNotifier) {
            errorNotifier = new OldIpPlotter(appContext);
        }

        if (null == loginTimer) {
            loginTimer = new RetryPlot(appContext, tcpSender);
            loginTimer.configure(12, 30000);
        }

        if (null == helloScheduler) {
            helloScheduler = new DormancyPlot(appContext, tcpSender);
            applyHelloConfig();
        }

        if (null == reconnectScheduler) {
            reconnectScheduler = new HalfPlot(appContext, tcpSender);
            applyReconConfig();
        }

        // Clears any old cookie so that the first login after initialize sends none.
        setLoginCookie(null);

        loadConfig();

        initNetworkTimer();

        initQchHandler();

        initMoreHandler();

        initMsgHandler(listener);

        initLoginHandler();

        initAdminHandler();

        // The L_S flag is read only here, so changing it in storage takes effect only when
        // initialize runs again.
        updateMode();

        return this;
    }

    private void updateMode() {
        usingRealLoginSync = readLoginSyncFlag();
    }

    private void initQchHandler() {
        // Elsewhere, casts expect a ContactRecordHolder under key 1, a QxinProtocolHandler under
        // key 5 and an OldQxinHandler under key 0.
        ContactRecordHolder qch = new ContactRecordHolder(this.appContext);
        registerHandler(qch);
    }

    private void initMoreHandler() {
        QxinActiveHandler qch = new QxinActiveHandler(this.appContext);
        registerHandler(qch);
    }

    /**
     * The caller's ProtocolListener is also attached to the message handler through
     * setStuffListener.
     */
    private void initMsgHandler(ProtocolListener msgProcessor) {
        QxinMsgHandler qch = new QxinMsgHandler(this.appContext);
        qch.setStuffListener(msgProcessor);

        registerHandler(qch);
    }

    private void initLoginHandler() {
        QxinProtocolHandler qch = new QxinProtocolHandler(this.appContext);
        registerHandler(qch);
    }

    private void initAdminHandler() {
        OldQxinHandler aqh = new OldQxinHandler(this.appContext);
        registerHandler(aqh);
    }

    private void initNetworkTimer() {
        picNetwork = new GetPicNetwork(appContext);
    }

    /**
     * Must be set before any login: checkLogin calls bodyProvider.getBody without a null check.
     */
    public void setBodyProvider(BodyProvider provider) {
        bodyProvider = provider;
    }

    /**
     * Replaces the config and applies it to both schedulers; each apply does nothing while its
     * scheduler is still null.
     */
    public void setConfig(ConfigBase config) {
        this.config = config;

        applyHelloConfig();

        applyReconConfig();
    }

    /**
     * Saves the address as the assigned IP in errorNotifier, which checkStart passes to
     * tcpSender.connect, and then logs in with reason 2. The result is whether the line reached
     * LOGIN_SUCC.
     */
    public boolean loginWithIp(HostPort loginAddress) {
        Logger.e("QxinNetwork", "loginWithIp()");

        assert (null != loginAddress) : "null == ipEndPoint";

        if (errorNotifier != null) {
            errorNotifier.setAssignedIp(loginAddress);
        }

        return login(2);
    }

    /**
     * Returns whether the line ended in LOGIN_SUCC, not the checkLogin code. A redirect is
     * followed once, by logging out and logging in again with reason 3.
     */
    public boolean login(int reason) {
        Logger.e("QxinNetwork", "login()");

        Logger.trace("QxinNetwork");

        int ret = checkLogin(reason);
        if (QXINNETWORK_LOGINRED == ret) {
            Logger.e("QxinNetwork", "login() QXINNETWORK_LOGINRED == ret");

            // Light login is turned off before the retry, so the second attempt goes out as login
            // type 1. The retry's return code is not checked; only the final line state counts.
            setUseLightLogin(false);

            logout();
            checkLogin(3);
        }

        Logger.e("QxinNetwork", "login() end");

        return isLogined();
    }

    public PlotConfig getLoginSync() {
        return this;
    }

    public PlotQueueHolder getLoginCallback() {
        return this;
    }

    /**
     * Turning the switch off logs out at once. checkLogin reads the switch again inside its locked
     * section, before sending and after the reply, so switching it off during an attempt ends that
     * attempt with SWITCH_OFF.
     */
    @Override
    public void setEnabled(boolean enabled) {
        Logger.e("QxinNetwork", "setQxinSwitchOn()");

        qxinSwitch = enabled;
        if (!qxinSwitch) {
            logout();
        }
    }

    @Override
    public boolean isEnabled() {
        return qxinSwitch;
    }

    /**
     * Fails both for a null account and for one accountState reports as empty.
     */
    private boolean checkAccount() {
        boolean ret = false;
        LoginInfo account = accountState.getAccount();

        if (null == account) {
            Logger.e("QxinNetwork", "checkAccount()", "null == accountInfo");
        } else if (accountState.isEmptyAccount(account)) {
            Logger.e("QxinNetwork", "checkAccount()", "isEmpty");
        } else {
            ret = true;
        }

        return ret;
    }

    /**
     * Returns 0 with no network, 6 with no account, 7 with the switch off, 1 when the connection
     * cannot be started, and 5 on a redirect. It returns 4 when already logged in and after every
     * completed exchange, failed ones included, so callers judge success by isLogined. The checks
     * made before the lock are repeated inside it because another thread may log in while this one
     * waits for lock2.
     */
    private int checkLogin(int reason) {
        Logger.e("QxinNetwork", "checkLogin()", "reason", reason);

        int ret = 0;

        if (!hasNetwork()) {
            Logger.e("QxinNetwork", "checkLogin()", "!phyNet");

            return ret;
        }

        if (!checkAccount()) {
            Logger.e("QxinNetwork", "checkLogin()", "!checkAccount");

            // With no usable account the whole connection is torn down, schedulers included, not
            // just marked unconnected.
            setLineStat(LINE_STAT_NO_CONN);

            release();

            return QXINNETWORK_NOACC;
        }

        if (!qxinSwitch) {
            Logger.e("QxinNetwork", "checkLogin()", "qxinSwitchOff");

            return QXINNETWORK_QXIN_SWITCH_OFF;
        }

        if (isLogined()) {
            Logger.e("QxinNetwork", "checkLogin()", "isLogined()");

            return 4;
        }

        Logger.e("QxinNetwork", "checkLogin()", "before mRealLoginSync");
        synchronized (this.lock2) {
            // While this flag is set, handleTcpOpen does not start its own login, so a socket
            // opened by this attempt does not trigger a second one. Every exit after this point
            // clears it again.
            realLoginSyncing = true;

            if (!checkAccount()) {
                Logger.e("QxinNetwork", "checkLogin()", "in mRealLoginSync !checkAccount");

                realLoginSyncing = false;

                setLineStat(LINE_STAT_NO_CONN);

                return QXINNETWORK_NOACC;
            } else if (isLogined()) {
                Logger.e("QxinNetwork", "checkLogin()", "in mRealLoginSync isLogined()");

                realLoginSyncing = false;

                return 4;
            }

            // The reason is recorded on loginSender; getAppId later reports its text.
            this.loginSender.setReason(reason);

            if (!this.tcpSender.isConnected()) {
                setLineStat(LINE_STAT_NO_CONN);
            }

            // On connect failure checkStart has already asked loginTimer to retry, so this path
            // only resets the state.
            boolean startRet = checkStart();
            if (!startRet) {
                Logger.e("QxinNetwork", "checkLogin()", "!checkStart");

                realLoginSyncing = false;

                setLineStat(LINE_STAT_NO_CONN);

                return QXINNETWORK_TRYLOGIN_LATER;
            }

            if (!qxinSwitch) {
                Logger.e("QxinNetwork", "checkLogin()", "mRealLoginSync qxinSwitchOff");

                realLoginSyncing = false;

                setLineStat(LINE_STAT_NO_CONN);

                return QXINNETWORK_QXIN_SWITCH_OFF;
            }

            if (isLogined()) {
                Logger.e("QxinNetwork", "checkLogin()", "mRealLoginSync isLogined()");

                realLoginSyncing = false;

                return 4;
            }

            // State 2 means the login request is about to go out; while it holds, isLogining is
            // true and unforced checkLoginThread calls start nothing new.
            setLineStat(LINE_STAT_CONNECTED2041);

            boolean useLightLogin = isUseLightLogin();
            Logger.e("QxinNetwork", "checkLogin()", "useLightLogin", useLightLogin);

            ContactRecordHolder qch = (ContactRecordHolder) this.handlers.get(1);

            boolean signSucc = false;
            boolean sessionKeySucc = false;

            assert (null != qch) : "null == qch";

            checkQchReady();

            byte[] stuff = bodyProvider.getBody();

            lastLoginTime = ClockUtil.now();
            AtomicLong previousTime = new AtomicLong();
            AtomicLong currTimeSecond = new AtomicLong();
            AtomicInteger retCode = new AtomicInteger();
            AtomicReference<byte[]> aloginCookie = new AtomicReference<>();
            AtomicReference<String> redirectIp = new AtomicReference<>();
            AtomicInteger redirectPort = new AtomicInteger();

            // Screen width and height are cast to short for the terminal record.
            TerminalInfo termInfo = TerminalInfoFactory.createTerminalInfo(
                    PhoneFormatter.getDeviceId(appContext),
                    OsVersion.getBrand(),
                    OsVersion.getModel(),
                    OsVersion.getOsVersion(),
                    (short) OsVersion.getScreenWidth(appContext),
                    (short) OsVersion.getScreenHeight(appContext));

            // sendTimeMs and recvTimeMs bracket the blocking login exchange;
            // updateServerTimeOffset uses half their difference as the one-way delay.
            long sendTimeMs = System.currentTimeMillis();
            this.protoBytes.setUserId(accountState.getAccount().getUid());

            int loginType = useLightLogin ? QXIN_LOGIN_TYPE_WIFIONLY_MOBILE : QXIN_LOGIN_TYPE_NORMAL;

            this.loginType = loginType;

            // Blocks until the login reply arrives or the send fails. A negative return means the
            // send failed. The reply fills server seconds, previous time, return code, cookie and
            // redirect address.
            int seqNo = qch.syncSendLoginPacket(accountState.getAccount().getUid(),
                    termInfo,
                    TerminalInfoFactory.getMask(),
                    ConvertUtil.parseLong(AppServerConfig.getPartnerId()),
                    TpfAppConfig.getCountryCode(),
                    loginType,
                    getLoginCookie(),
                    stuff,
                    reason,
                    mapLoginType(NetConfig.disconnReason),
                    currTimeSecond,
                    previousTime,
                    retCode,
                    aloginCookie,
                    redirectIp,
                    redirectPort);

            long recvTimeMs = System.currentTimeMillis();
            boolean succ = (seqNo > -1);

            Logger.e("QxinNetwork", "checkLogin()", "syncSendCSLoginPacket", "loginType", loginType,
                    "reason", reason, "sendSucc", succ, "stuff", ConvertUtil.bytesToHex(stuff));

            // Counts as success only if the send worked and TerminalInfoFactory accepts the
            // server's return code.
            boolean ok = succ && TerminalInfoFactory.isSuccess(retCode.get());
            if (ok) {
                // The new cookie is kept even if the session key step below fails, so the retry
                // sends it.
                setLoginCookie(aloginCookie.get());

                // A redirect address from the server ends this attempt with QXINNETWORK_LOGINRED.
                // login then logs out and calls checkLogin again with reason 3, and that call
                // uses the address stored in errorNotifier.
                succ = handleLoginRedirectData(redirectIp.get(), redirectPort.get());
                if (succ) {
                    realLoginSyncing = false;

                    setLineStat(LINE_STAT_LOGIN_FAIL);

                    return QXINNETWORK_LOGINRED;
                }

                // Values above -1 count as success here.
                int temp = syncReqUpdateSessionKey();

                sessionKeySucc = temp > -1;

                Logger.e("QxinNetwork", "checkLogin()", "syncReqUpdateSessionKey", "sendSkSucc", sessionKeySucc);

                // The clock offset, server switch flags and light-login mode are set only after the
                // session key request also succeeds. A good login reply alone still ends in
                // LOGIN_FAIL, logout and a retry.
                if (sessionKeySucc) {
                    // The server time arrives in seconds and is multiplied by 1000 to match the
                    // millisecond send and receive times.
                    updateServerTimeOffset(currTimeSecond.get() * 1000, recvTimeMs, sendTimeMs);
                    saveLoginTime(previousTime.get());

                    // After one full success, later logins use the wifi-only mobile login type
                    // (2). login switches this off again before retrying after a redirect.
                    setUseLightLogin(true);

                    signSucc = true;
                }
            }

            // The switch is checked again after the blocking exchange; if it was turned off
            // meanwhile, the connection is dropped even when the login itself succeeded.
            if (!qxinSwitch) {
                Logger.e("QxinNetwork", "checkLogin()", "mRealLoginSync qxinSwitchOff");

                realLoginSyncing = false;

                setLineStat(LINE_STAT_NO_CONN);

                logout();
                return QXINNETWORK_QXIN_SWITCH_OFF;
            }

            Logger.e("QxinNetwork", "checkLogin()", "loginSucc", signSucc, "reason", reason);

            // Success records loginTime and may send the login statistics. Failure sets
            // LOGIN_FAIL, disconnects and asks loginTimer to schedule a retry.
            if (signSucc) {
                setLineStat(LINE_STAT_LOGIN_SUCC);

                loginTime = ClockUtil.now();

                handleLoginStatic();
            } else {
                setLineStat(LINE_STAT_LOGIN_FAIL);

                logout();

                loginTimer.retry();
            }

            Logger.e("QxinNetwork", "checkLogin()", "notifyLoginState()");
            notifyLoginState();

            // Only after a full success: both schedulers start, the ability flags and config
            // request go out, and with the L_S flag on the statistics object is discarded and
            // replaced with a fresh one.
            if (isLogined()) {
                helloScheduler.start();

                reconnectScheduler.start();

                reportUpdateFlag();

                reqUpdateConfig(true);

                if (usingRealLoginSync) {
                    releaseSyncPacket();

                    ensureSyncPacketAgain();
                }
            }

            realLoginSyncing = false;

            ret = 4;
        }

        return ret;
    }

    /**
     * A redirect needs a non-null IP and a positive port; for example, port 0 with any IP is
     * ignored and the login stands.
     */
    private boolean handleLoginRedirectData(String ip, int port) {
        Logger.e("QxinNetwork", "handleLoginRedirectData()", "ip", ip, "port", port);

        boolean redirected = false;
        if (ip != null && port > 0) {
            Logger.e("QxinNetwork", "handleLoginRedirectData()", "setLoginRedirectIpAndPort");

            redirected = true;

            if (errorNotifier != null) {
                HostPort hostPort = new HostPort(ip, port, 0);
                errorNotifier.setAssignedIp(hostPort);
            }
        }

        return redirected;
    }

    /**
     * Adds one to causes 0 through 8, so cause 3 becomes 4; any other byte value, negatives
     * included, maps to 0.
     */
    private int mapLoginType(byte cause) {
        int reasonCode = 0;
        switch (cause) {
            case 0: {
                reasonCode = 1;
                break;
            }
            case 1: {
                reasonCode = 2;
                break;
            }
            case 2: {
                reasonCode = 3;
                break;
            }
            case 3: {
                reasonCode = 4;
                break;
            }
            case 4: {
                reasonCode = 5;
                break;
            }
            case 5: {
                reasonCode = 6;
                break;
            }
            case 6: {
                reasonCode = 7;
                break;
            }
            case 7: {
                reasonCode = 8;
                break;
            }
            case 8: {
                reasonCode = 9;
                break;
            }

            default:
                break;
        }

        return reasonCode;
    }

    private byte[] getLoginCookie() {
        Logger.e("QxinNetwork", "getLoginCookie()", "mLoginCookie", loginCookie == null ? 0 : loginCookie.length);

        return loginCookie;
    }

    void setLoginCookie(byte[] cookie) {
        loginCookie = cookie;

        Logger.e("QxinNetwork", "setLoginCookie()", "mLoginCookie", loginCookie == null ? 0 : loginCookie.length);
    }

    /**
     * Sends at most one login statistics report per 4 hours, measured from the saved timestamp: 3
     * hours after the last report it returns early, 5 hours after it sends. Both recorded spans
     * must be positive. The timestamp is saved only after a report is handed to
     * sendReportStatData.
     */
    private void handleLoginStatic() {
        Logger.e("QxinNetwork", "handleLoginStatic()");

        TpfConfig cfg = new TpfConfig(appContext);

        long lastTimestamp = cfg.getLgStatTimestamp();
        long currentTimestamp = System.currentTimeMillis();

        final int HOUR = 4;

        int diffHour = DateUtil.hoursBetween(currentTimestamp, lastTimestamp);
        if (diffHour < HOUR) {
            Logger.e("QxinNetwork", "handleLoginStatic()", "diffHour < 4");
            return;
        }

        long connectWasteTime = getTimeoutMillis();
        long loginWasteTime = getSleepMillis();
        if (connectWasteTime <= 0 || loginWasteTime <= 0) {
            Logger.e("QxinNetwork", "handleLoginStatic()", "conWasteTime", connectWasteTime, "logWasteTime", loginWasteTime);
            return;
        }

        ArrayList<String> fields = new ArrayList<String>();
        fields.add(NetConfig.apn);
        fields.add(ConvertUtil.longToString(connectWasteTime));
        fields.add(ConvertUtil.longToString(loginWasteTime));

        Logger.e("QxinNetwork", "handleLoginStatic()", "apn", NetConfig.apn,
                "connectWasteTime", connectWasteTime, "loginWasteTime", loginWasteTime);

        sendReportStatData("login", fields);

        cfg.setLgStatTimestamp(currentTimestamp);
    }

    /**
     * Calls the listener's onReset before every login attempt, ahead of reading the login body.
     */
    private void checkQchReady() {
        networkListener.onReset();
    }

    /**
     * Adds half the round trip to the server time and stores the difference from local time.
     * Example: sent at 10000, received at 10400, server time 20000 gives a delay of 200 and a
     * corrected 20200; with a local time of 10400 the stored offset is 9800 ms. The offset is also
     * persisted through TpfConfig.
     */
    final void updateServerTimeOffset(long svrTime, long revTime, long sndTime) {
        long delay = Math.abs(revTime - sndTime) / 2;
        svrTime += delay;

        long currTime = System.currentTimeMillis();
        ClockUtil.timeDiffMs = svrTime - currTime;

        TpfConfig cfg = new TpfConfig(appContext);
        cfg.setTimeDiffInMs(ClockUtil.timeDiffMs);
    }

    /**
     * Stores the server's previous-time value as the timeout setting. Logger.update runs only when
     * the L_S flag is off.
     */
    private void saveLoginTime(long timeout) {
        TpfConfig cfg = new TpfConfig(appContext);
        cfg.setTimeout(timeout);

        SharedPrefsStore shareDb = new SharedPrefsStore(AppContext.context, "TEST_CONFIG");

        boolean isFlag = shareDb.getBooleanOr("L_S", false);
        if (!isFlag) {
            Logger.update(cfg.isConnected());
        }
    }

    /**
     * Reads the L_S flag from the TEST_CONFIG store, false when it is absent.
     */
    private static boolean readLoginSyncFlag() {
        SharedPrefsStore shareDb = new SharedPrefsStore(AppContext.context, "TEST_CONFIG");

        return shareDb.getBooleanOr("L_S", false);
    }

    /**
     * Creates the statistics object lazily; the check is not synchronized.
     */
    final void ensureSyncPacket() {
        if (plotStatistics == null) {
            plotStatistics = new PlotStatistics();
        }
    }

    private void ensureSyncPacketAgain() {
        ensureSyncPacket();
    }

    /**
     * Ends with plotStatistics null after its slots are reset; the next ensureSyncPacket builds a
     * new one.
     */
    private void releaseSyncPacket() {
        ensureSyncPacket();

        if (plotStatistics != null) {
            plotStatistics.resetSlots();
            plotStatistics = null;
        }
    }

    /**
     * Formats loginTime, the time of the last successful login, with the given pattern; before any
     * success that value is 0.
     */
    @Override
    public String getToken() {
        final String ERROR_TIME_FORMAT = "yyyy-MM-dd kk:mm:ss";

        return DateUtil.formatMillis(getRetryMillis(), ERROR_TIME_FORMAT);
    }

    /**
     * Start time of the latest attempt, whether or not it succeeded; getRetryMillis gives the time
     * of the last success.
     */
    public long getCurrentLoginTime() {
        return lastLoginTime;
    }

    @Override
    public long getRetryMillis() {
        return loginTime;
    }

    /**
     * While logged in, recomputes how long the session has lasted from loginTime. Otherwise it
     * returns the value from the last call made while online, so after a drop it reports that
     * older duration.
     */
    @Override
    public long getBackoffMillis() {
        if (isLogined()) {
            long currentTime = ClockUtil.now();

            onlineDuration = Math.abs(currentTime - loginTime);
        }

        return onlineDuration;
    }

    /**
     * Returns true and does nothing when no socket is connected. State, events and statistics
     * change only when disconnect reports success; a failed disconnect returns false and leaves
     * lineStat unchanged.
     */
    public boolean logout() {
        Logger.e("QxinNetwork", "logout()");

        Logger.trace("QxinNetwork");

        boolean ret = true;
        if (tcpSender == null || !tcpSender.isConnected()) {
            return ret;
        }

        ret = tcpSender.disconnect();

        if (ret) {
            stopHeartbeat();

            setLineStat(LINE_STAT_NO_CONN);

            notifyLoginState();

            if (usingRealLoginSync) {
                releaseSyncPacket();
            }
            Logger.e("QxinNetwork", "logout() end");
        }

        return ret;
    }

    /**
     * Scheduler callback: drops the connection and logs in again, using the technique type as the
     * login reason.
     */
    @Override
    public void onInterval(int techniqueType) {
        Logger.trace("QxinNetwork");

        logout();

        login(techniqueType);
    }

    private void loadConfig() {
        TpfConfig cfg = new TpfConfig(appContext);
        ConfigBase base = cfg.getConfig();
        setConfig(base);
    }

    /**
     * If TpfConfig reports no logged state, the expire time is reset to 0, VIP is set and the
     * request always goes out. Otherwise it is skipped while the last sync is less than 7 whole
     * days old: after 6.9 days the day count is 6 and it returns, after 7 days it sends. A clock
     * less than a day behind the last sync gives 0 and also skips. After sending, the sync time is
     * set to now.
     */
    private void reqUpdateConfig(boolean enabled) {
        Logger.d("qxinEngine", "reqUpdateConfig");

        TpfConfig dataCenter = new TpfConfig(appContext);
        if(!dataCenter.isLogged()) {
            dataCenter.setExpireTime(0L);
            dataCenter.setVip(true);
            enabled = false;
        }
        if(enabled) {
            long currentTime = System.currentTimeMillis();
            long lastTime = dataCenter.getLastSyncTime();
            long timeDiff = (currentTime - lastTime)/(1000*60*60*24);
            Logger.d("qxinEngine", "reqUpdateConfig time="+lastTime+",r="+timeDiff);
            if(timeDiff>-1 && timeDiff<7) {
                Logger.d("qxinEngine", "reqUpdateConfig false return");
                return;
            }
        }

        long cfgBaseStamp = dataCenter.getLastLoginTime();
        long cfgSvrListStamp = dataCenter.getExpireTime();
        long cfgUpdateStamp = dataCenter.getHeartbeatInterval();

        // The three stored stamps are sent under keys 1, 2 and 3 through the handler registered
        // under key 1.
        HashMap<Integer, Long> m = new HashMap<Integer, Long>();
        m.put(1, new Long(cfgBaseStamp));
        m.put(2, new Long(cfgSvrListStamp));
        m.put(3, new Long(cfgUpdateStamp));

        ContactRecordHolder qch = (ContactRecordHolder) this.handlers.get(1);
        assert (null != qch) : "null == qch";

        qch.sendConfigPacket(m);

        Logger.d("qxinEngine", "reqUpdateConfig", "cfgBaseStamp", cfgBaseStamp, "cfgSvrListStamp", cfgSvrListStamp,
                "cfgUpdateStamp", cfgUpdateStamp);

        dataCenter.setLastSyncTime(System.currentTimeMillis());
    }

    /**
     * Runs only for non-VIP users. It sends the terminal ability mask through the handler under
     * key 5 and marks the connection flag when the send returns zero or more. checkLogin calls it
     * before reqUpdateConfig, so a VIP flag set there affects only later logins.
     */
    private void reportUpdateFlag() {
        TpfConfig dataCenter = new TpfConfig(appContext);
        if (!dataCenter.isVip()) {
            QxinProtocolHandler qch = (QxinProtocolHandler) this.handlers.get(5);
            assert (null != qch) : "null == qch";

            RichFlags flags = new RichFlags();
            flags.ability = TerminalInfoFactory.getMask();

            if (qch.syncSendCSSetPInfo(flags) >= 0) {
                boolean isConnected = true;

                dataCenter.setConnected(isConnected);
            }
        }
    }

    /**
     * A missing nickname is sent as an empty string. The returned key is saved as the token only
     * when the result is positive.
     */
    protected int syncReqUpdateSessionKey() {
        TpfConfig appCfg = new TpfConfig(appContext);
        String nickName = appCfg.getNickname();
        if (null == nickName) {
            nickName = "";
        }

        ContactRecordHolder qch = (ContactRecordHolder) this.handlers.get(1);
        assert (null != qch) : "null == qch";

        AtomicReference<String> sessionKey = new AtomicReference<>();

        int ret = qch.syncSendSessionKeyPacket(nickName, sessionKey);
        if (ret > 0) {
            appCfg.setToken(sessionKey.get());
        }

        return ret;
    }

    /**
     * Posts state 1 when logged in and -1 otherwise, then signals networkSender as setLineStat
     * does.
     */
    private void notifyLoginState() {
        int state = isLogined() ? 1 : -1;

        Logger.e("QxinNetwork", "notifyLoginState()", "state", state);

        eventCenter.postWithType("qxinevent_qxin", 1, state, 0,
                null, 1);

        notifyLineStatChange();
    }

    private void notifyLineStatChange() {
        if (networkSender != null) {
            networkSender.sendUnreliable(false, -1, -1, null, 1, "Mode_Type_Qxin_new");
        }
    }

    /**
     * Cancels every entry in requestTable; does nothing before the constructor has built it.
     */
    private void stopHeartbeat() {
        if (requestTable != null) {
            requestTable.cancelAll();
        }
    }

    /**
     * Records whether the connect started in the push process, cancels pending requests when the
     * socket is down, and then asks tcpSender to connect with errorNotifier as its address source.
     * A failed connect asks loginTimer to schedule a retry.
     */
    private boolean checkStart() {
        boolean ret = false;

        Logger.e("QxinNetwork", "checkStart()");

        Logger.trace("QxinNetwork");

        reportRealConnect();

        boolean isConnected = tcpSender.isConnected();
        if (!isConnected) {
            stopHeartbeat();
        }

        boolean started = this.tcpSender.connect(this.appContext, this.errorNotifier);
        if (!started) {
            this.loginTimer.retry();
        } else {
            ret = started;
        }

        return ret;
    }

    /**
     * Records event 10811 when running in the push process and 10812 otherwise, each with the
     * current time.
     */
    private void reportRealConnect() {
        if(ProcessUtil.isPushProcess()) {

            Logger.log("reLogin",new Object[]{"realConnect() ProcessUtil.isBackStageProcess()"});
            Logger.trace("reLogin");
            ReportSettings.getInstance().recordEvent(10811, ReportKey.StartNetwrok_In_Back, 1, new Date().getTime(), false);
        } else {
            ReportSettings.getInstance().recordEvent(10812, ReportKey.StartNetwrok_In_Front, 1, new Date().getTime(), false);
        }
    }

    /**
     * Copies the hello scheduler's window start, window end and cycle into the holders; before
     * initialize the holders are left unchanged.
     */
    public void fillHelloWindow(AtomicLong valuePoint, AtomicLong valueWindowSize, AtomicLong valueIntervalSize) {
        if (helloScheduler != null) {
            valuePoint.set(helloScheduler.getWindowStart());
            valueWindowSize.set(helloScheduler.getWindowEnd());
            valueIntervalSize.set(helloScheduler.getCycleMillis());
        }
    }

    /**
     * Does nothing until both config and helloScheduler exist; initialize and setConfig call it
     * again later. The hello interval is in seconds, so 240 becomes 240000 ms. With
     * DormancyPlot.DEBUG the values from setTimeWindow replace the cycle and window.
     */
    private void applyHelloConfig() {
        if (config == null || helloScheduler == null) {
            return;
        }

        int helloTimeInt = config.getHelloTimeInt();
        long start = config.halfTimeBeg;
        long end = config.halfTimeEnd;

        helloScheduler.setCycleMillis(helloTimeInt * 1000);

        if(DormancyPlot.DEBUG) {
            helloScheduler.setCycleMillis(helloTimeout * 1000);
            helloScheduler.setWindow(windowStart, reportInterval);
        } else {
            helloScheduler.setWindow(start, end);
        }
    }

    /**
     * Uses the same half-time window as the hello scheduler; the reconnect cycle and the close
     * retry are passed in seconds.
     */
    private void applyReconConfig() {
        if (config == null || reconnectScheduler == null) {
            return;
        }

        int reconTimeInt = config.reconTimeInt;
        int closeTimeInt = config.closeTimeInt;
        long timeBeg = config.halfTimeBeg;
        long timeEnd = config.halfTimeEnd;

        reconnectScheduler.setWindow(timeBeg, timeEnd);

        reconnectScheduler.setCycleSeconds(reconTimeInt);

        reconnectScheduler.setRetrySeconds(closeTimeInt);
    }

    /**
     * A null buffer returns -100 before anything is queued. Otherwise the fAsync flag picks
     * between the queued and the waiting send.
     */
    private int sendBuffer(boolean fCompress, boolean fEncrypt, boolean fAsync, int priority, int seqNo, int cmdCode, byte[] data, boolean useQXinNewProtocol) {
        if (null == data) {
            Logger.d("qxin", "sendPacket null == buf");
            return -100;
        }

        if (fAsync) {
            return sendAsyncInLoop(fCompress, fEncrypt, priority, seqNo, cmdCode, data, useQXinNewProtocol);
        } else {
            return sendSyncInLoop(fCompress, fEncrypt, priority, seqNo, cmdCode, data, useQXinNewProtocol);
        }
    }

    /**
     * Without a network it reports the packet with code -13 and returns -13. Otherwise it queues a
     * SendDataTask on the change listener and returns the sequence number straight away, which
     * only means the packet was queued.
     */
    private int sendAsyncInLoop(boolean fCompress, boolean fEncrypt, int priority, int seqNo, int cmdCode, byte[] data, boolean useQXinNewProtocol) {
        Logger.d("QxinNetwork", "sendDataAsyncNewInLoop_Async()", "priority", priority, "data.length", data.length, "useQXinNewProtocol", useQXinNewProtocol);

        int ret = 1;
        if (!NetworkStateUtil.isNetworkConnected2()) {
            ret = -13;

            Logger.e("QxinNetwork", "sendDataAsyncNewInLoop_Async()", "!phyNet");

            if (networkSender != null) {
                networkSender.sendReliable(false, ret, cmdCode, data, 1, useQXinNewProtocol ? "Mode_Type_Qxin_new" : "Mode_Type_Qxin_old");
            }
        } else {
            if (networkSender != null) {
                networkSender.sendReliable(false, seqNo, cmdCode, data, 1, useQXinNewProtocol ? "Mode_Type_Qxin_new" : "Mode_Type_Qxin_old");
            }

            SendDataTask task = new SendDataTask(this, fCompress, fEncrypt, data, useQXinNewProtocol, seqNo, cmdCode, priority);

            changeListener.onChanged(task);

            ret = seqNo;
        }

        return ret;
    }

    /**
     * Runs the task through the change listener and returns the given sequence number if the
     * task's result is true, -1 otherwise.
     */
    private int sendSyncInLoop(boolean fCompress, boolean fEncrypt, int priority, int sequenceNo, int cmdCode, byte[] data, boolean useQXinNewProtocol) {
        Logger.d("QxinNetwork", "sendDataAsyncNewInLoop_Sync()", "priority", priority,
                "seqNo", sequenceNo,
                "cmdCode", cmdCode,
                "data.length", data.length,
                "useQXinNewProtocol", useQXinNewProtocol);

        AsyncSendTask task = new AsyncSendTask(this, fCompress, fEncrypt, data,
                useQXinNewProtocol, priority);

        task.execute(changeListener);

        int ret = sequenceNo;
        if (!((Boolean) task.getResult()).booleanValue()) {
            ret = -1;
        }

        return ret;
    }

    /**
     * Returns -1 for a null buffer or before requestTable exists. The request is registered under
     * the caller's sequence number before sending, so a reply that arrives early finds it. A
     * failed send returns -1 and leaves that entry in the table.
     */
    private int sendRawPacket(boolean fCompress, boolean fEncrypt, boolean fAsync, int priority, int sequenceNo,
                              boolean useQXinNewProtocol, int cmdCode, byte[] data, RequestEntry request) {
        int result = -1;

        if(null == data) {
            result = -1;
        } else {
            if (requestTable == null) {
                result = -1;
            } else {
                if (null != request) {
                    request.id = sequenceNo;
                    requestTable.add(request);
                }

                int ret = sendBuffer(fCompress, fEncrypt, fAsync, priority, sequenceNo, cmdCode,
                        data, useQXinNewProtocol);
                if (ret < 0) {
                    result = -1;
                    StringBuilder sbResult = new StringBuilder().
                            append("send|").
                            append("sendRawPacket").append("|").
                            append("seqNo=").append(sequenceNo).append("|").
                            append("result=fail");
                    Logger.d("sdk_io", sbResult.toString());

                } else {
                    result = sequenceNo;
                    StringBuilder sbResult = new StringBuilder().
                            append("send|").
                            append("sendRawPacket").append("|").
                            append("seqNo=").append(sequenceNo);
                    Logger.d("sdk_io", sbResult.toString());
                }
            }
        }

        return result;
    }

    /**
     * Needs an account with a non-null account value and a non-null body, or returns -100.
     * dispatchPacket passes useQXinNewProtocol into oldPrivateFormat: true builds the frame with
     * qxinProtocol and the id info, false with protoBytes and the session id; both use the account
     * key. The builder may replace the starting sequence number, and the final number is the one
     * registered, checked by the condition and returned.
     */
    private int sendKeyEncryptPacket(boolean fCompress, boolean fEncrypt, boolean fAsync,
                                     int priority,
                                     int retrys,
                                     boolean oldPrivateFormat,
                                     int cmd,
                                     byte[] body,
                                     RequestEntry request,
                                     IntCondition condition) {
        int newSeqNo = -1;

        LoginInfo accInfo = accountState.getAccount();
        if (accInfo == null || accInfo.getAccount() == null) {
            return -100;
        }

        if (null == body) {
            return -100;
        }

        IdInfo idInfo = accountState.getIdInfo();
        assert QxinId.isValidIdInfo("sendKeyEncryptPacket()", idInfo) : "sendKeyEncryptPacket() illegal idinfo";
        AtomicInteger outSeqNo = new AtomicInteger();
        outSeqNo.set(retrys);

        byte[] finalPacket;
        if (!oldPrivateFormat) {
            finalPacket = this.protoBytes.buildPackage(cmd, accInfo.getSessionId(), (byte) 2, body,
            		accountState.getAccount().getKeyBytes(), outSeqNo);
        } else {
            try {
                long sendTime = ClockUtil.now() / 1000L;

                finalPacket = this.qxinProtocol.
                        buildReqPackage(cmd, (byte) 1, (byte) 2, body, sendTime,
                                outSeqNo, accountState.getIdInfo(),
                                accountState.getAccount().getKeyBytes(),
                                accountState.getAccount().getCode());

            } catch (TpfRuntimeException e) {
                Logger.d("QxinNetwork", "[sendKeyEncryptPacket]:can not get IdInfo");
                return -1;
            }
        }

        if (request != null) {
            request.id = outSeqNo.get();
            requestTable.add(request);
        }

        // The request is already in requestTable when the condition rejects the sequence number,
        // and it stays there.
        if (condition != null && !condition.isAllowed(outSeqNo.get())) {
            return -1;
        }

        int result = sendBuffer(fCompress, fEncrypt, fAsync, priority,
                outSeqNo.get(), cmd, finalPacket, oldPrivateFormat);

        if (result < 0) {
            newSeqNo = -1;

            StringBuilder dataString = new StringBuilder();
            dataString.append("send|");
            dataString.append("cmd=").append(cmd).append("|");
            dataString.append("seqNo=").append(outSeqNo.get()).append("|");
            dataString.append("result=fail");
            Logger.d("sdk_io", dataString.toString());
        } else {
            newSeqNo = outSeqNo.get();
            StringBuilder dataString = new StringBuilder().
                    append("send|").
                    append("cmd=").append(cmd).append("|").
                    append("seqNo=").append(outSeqNo.get());
            Logger.d("sdk_io", dataString.toString());
        }

        return newSeqNo;
    }

    /**
     * Same framing choice as sendKeyEncryptPacket but with encryption type 1 and no key; the
     * session id is 0 when there is no account. A null frame returns -1.
     */
    private int sendConstEncryptPacket(boolean lFastReconnect, boolean lHiPriority, boolean lUsePCSType, int loginType, int seqNo, boolean oldPrivateFormat, int CMDCode, byte[] body, RequestEntry request) {
        if (null == body) {
            return -1;
        }

        AtomicInteger atomicSeqno = new AtomicInteger();
        atomicSeqno.set(seqNo);

        byte[] newBuf_1 = null;
        if (!oldPrivateFormat) {
        	newBuf_1 = protoBytes.buildPackage(CMDCode, accountState.getAccount() != null ? accountState.getAccount().getSessionId() : 0L,
            		(byte) 1, body, null, atomicSeqno);
        } else {
            try {
                long currTimeInSecond = ClockUtil.now() / 1000L;
                newBuf_1 = this.qxinProtocol.buildReqPackage(CMDCode, (byte) 1, (byte) 1, body, currTimeInSecond, atomicSeqno, accountState.getIdInfo(), null, accountState.getAccount().getCode());
            } catch (Exception e) {
                Logger.d("QxinNetwork", "[sendConstEncryptPacket]:can not get IdInfo");
                return -1;
            }
        }

        if (null == newBuf_1) {
            return -1;
        }

        int iResult;
        if (null != request) {
            request.id = atomicSeqno.get();
            requestTable.add(request);
        }

        iResult = sendBuffer(lFastReconnect, lHiPriority, lUsePCSType,
                loginType, seqNo, CMDCode, newBuf_1, oldPrivateFormat);
        if (iResult < 0) {
            iResult = -1;

            StringBuilder string = new StringBuilder();

            string.append("send|");
            string.append("cmd=").append(CMDCode).append("|");
            string.append("seqNo=").append(atomicSeqno.get()).append("|");
            string.append("result=fail");
            Logger.d("sdk_io", string.toString());
        } else {
            iResult = atomicSeqno.get();

            StringBuilder string = new StringBuilder();

            string.append("send|");
            string.append("cmd=").append(CMDCode).append("|");
            string.append("seqNo=").append(atomicSeqno.get());

            Logger.d("sdk_io", string.toString());
        }

        return iResult;
    }

    /**
     * Sends without a waiting request or condition; the result is the sequence number, or a
     * negative value on failure.
     */
    public int sendPacket(boolean fAsync, int priority, boolean fEncrypt, int seqNo, boolean useQXinNewProtocol, int cmdCode, byte[] buf, byte encryptType) {
        return dispatchPacket(fAsync, priority, false, fEncrypt, seqNo, useQXinNewProtocol, cmdCode, buf, encryptType, null, null);
    }

    /** Returns true when the packet must not be sent: the connection could not be started or the login failed. */
    boolean canSendPacket(boolean skipCheck, boolean needLogin) {
        if (!skipCheck) {
            if (needLogin) {
                // Logging in here takes lock2 and may run a full blocking login exchange with
                // reason 9 before the packet goes out.
                if (!login(9)) {
                    Logger.e("QxinNetwork", "sendQxinPacket()", "!isLogined()");
                    return true;
                }
            } else if (!checkStart()) {
                Logger.e("QxinNetwork", "sendQxinPacket()", "!checkStart()");
                return true;
            }
        }

        return false;
    }

    /**
     * The gate receives fCompress as skipCheck and fEncrypt as needLogin. syncSendHelloV2Packet
     * passes true in the third position, so hello packets skip the gate. syncSendPacket passes
     * false there, and its Async flag decides whether a login or only checkStart comes first.
     * Encryption types 0, 1 and 2 pick raw, constant-key or session-key framing; any other type
     * sends nothing and returns 0.
     */
    private int dispatchPacket(boolean fAsync, int priority, boolean fCompress, boolean fEncrypt, int seqNo, boolean useQXinNewProtocol, int cmdCode, byte[] buf, byte encryptType, RequestEntry request, IntCondition cond) {
        if (canSendPacket(fCompress, fEncrypt)) {
            return -1;
        }

        int ret = 0;
        switch (encryptType) {
            case 0: {
                ret = sendRawPacket(
                        fCompress, fEncrypt, fAsync, priority, seqNo,
                        useQXinNewProtocol, cmdCode, buf, request);
                break;
            }
            case 1: {
                ret = sendConstEncryptPacket(
                        fCompress, fEncrypt, fAsync, priority, seqNo,
                        useQXinNewProtocol, cmdCode, buf, request);
                break;
            }
            case 2: {
                ret = sendKeyEncryptPacket(
                        fCompress, fEncrypt, fAsync, priority, seqNo,
                        useQXinNewProtocol, cmdCode, buf, request, cond);
                break;
            }
            default:
                break;
        }

        return ret;
    }

    /**
     * Sent queued at priority 1 in the new format with constant-key framing; with the third flag
     * false the gate runs checkStart first.
     */
    private int sendReportStatData(String byeType, ArrayList<String> res) {
        Logger.d("QxinNetwork", "sendReportStatData");

        return sendPacket(true, 1, false, 0, true, CMDCode_ReportStatData,
                qxinProtocol.buildReportStatData(byeType, res),
                (byte) 1);
    }

    /**
     * Waits up to 60 s for the hello reply with session-key framing. A ResultSetter, the body
     * holder and time2 are passed as the processor and its arguments for when the reply arrives.
     */
    public int syncSendHelloV2Packet(AtomicLong time2) {
        Logger.d("qxin", "syncSendHelloV2Packet");

        AtomicReference<byte[]> body = new AtomicReference<>();
        ResultSetter notifyer = new ResultSetter(this);

        return syncSendQxinPacket(1, true, false, 60000, CMDCode_HelloV2,
                qxinProtocol.buildHelloV2Body((byte[]) null), (byte) 2,
                notifyer, null, body, time2);
    }

    public int syncSendPacket(
            int priority,
            boolean Async,
            int timeout,
            int CMDCode,
            byte[] body, byte encryptType, PacketResultCallback processor, IntCondition condition, Object... processorArgs) {
        return syncSendQxinPacket(
                priority, false, Async, timeout,
                CMDCode,
                body, encryptType, processor, condition, processorArgs);
    }

    private int syncSendQxinPacket(int priority, boolean fFastReconnect, boolean lHiPriority,
                                   int timeout,
                                   int cmd, byte[] body, byte encryptType, PacketResultCallback processor, IntCondition condition, Object... processorArgs) {
        Logger.d("QxinNetwork", "syncSendQxinPacket()");

        RequestEntry request = new RequestEntry();
        // The request's monitor is held from before the dispatch through the timed wait, which
        // Object.wait requires. An interrupt is logged and handled like a timeout. The entry is
        // removed from requestTable after every wait, whatever the outcome. The processor runs
        // only when the checked flags show the request finished and arguments were given;
        // otherwise the call returns -1.
        synchronized (request) {
            int seq = dispatchPacket(
                    true,
                    priority,
                    fFastReconnect,
                    lHiPriority,
                    0,
                    true,
                    cmd,
                    body,
                    encryptType,
                    request,
                    condition);
            if (seq >= 0) {
                try {
                    request.wait(timeout);
                } catch (InterruptedException e) {
                    Logger.e("QxinNetwork", e);
                }

                requestTable.remove(seq);

                boolean valid = (request.cancelled && request.done);
                if(valid) {
                    if (processor != null && processorArgs != null && processorArgs.length > 0) {
                        processor.onResult(request.result, processorArgs);
                    }
                } else {
                    seq = -1;
                }
            }

            return seq;
        }
    }

    /**
     * Delegates to the picture client together with networkSender and reachability, either of
     * which may be null.
     */
    public void sendReqPic(IdInfo idInfo, String fileKey, int format, String token) throws InvalidServiceException {
        Logger.d("QxinNetwork", "sendReqPic()", "fileKey", fileKey);

        picNetwork.sendReqPic(idInfo, fileKey, format, token, networkSender, reachability);
    }

    public byte[] getRespPic(TransferProgressListener processor) throws InvalidServiceException {
        Logger.d("QxinNetwork", "getRespPic()");

        return picNetwork.getRespPic(processor, networkSender, reachability);
    }

    public void parseGroupList(byte[] buf, AtomicReference outGroupInfo) {
        assert (null != outGroupInfo);

        qxinProtocol.parseGrpListRefresh(buf, outGroupInfo);
    }

    /**
     * Returns a placeholder text naming the first missing piece, header, id info or id, instead of
     * null.
     */
    @Override
    public String getUserIdString() {
        String appId = "header null";

        Header header = qxinProtocol.getHeader();
        if (null != header) {
            IdInfo idInfo = header.userId;
            if (null == idInfo) {
                appId = "IdInfo null";
            } else if (null == idInfo.id) {
                appId = "IdInfo.id null";
            } else {
                appId = idInfo.id;
            }
        }

        return appId;
    }

    /**
     * Returns 0 when the header or its id info is missing.
     */
    @Override
    public long getUserUuid() {
        long uid = 0;

        Header header = qxinProtocol.getHeader();
        if (null != header) {
            IdInfo idInfo = header.userId;
            if (null != idInfo) {
                uid = idInfo.uuid;
            }
        }

        return uid;
    }

    public void clearSessionData() {
        if (qxinProtocol != null) {
            qxinProtocol.resetVersion();
        }
    }

    /**
     * These PlotConfig getters all forward to tcpSender's own settings.
     */
    @Override
    public boolean isEnabledForMobile() {
        return tcpSender.isEnabledForMobile();
    }

    @Override
    public boolean isEnabledForWifi() {
        return tcpSender.isEnabledForWifi();
    }

    @Override
    public boolean isLogging() {
        return tcpSender.isLogging();
    }

    @Override
    public boolean isStrict() {
        return tcpSender.isStrict();
    }

    @Override
    public boolean isDebug() {
        return tcpSender.isDebug();
    }

    @Override
    public boolean isRoamingAllowed() {
        return tcpSender.isRoamingAllowed();
    }

    @Override
    public int getMaxRetries() {
        return tcpSender.getMaxRetries();
    }

    @Override
    public int getPort() {
        return tcpSender.getPort();
    }

    @Override
    public String getKey() {
        return tcpSender.getKey();
    }

    @Override
    public int getBatchSize() {
        return tcpSender.getBatchSize();
    }

    @Override
    public String getUser() {
        return tcpSender.getUser();
    }

    @Override
    public int getPriority() {
        return tcpSender.getPriority();
    }

    @Override
    public String getAppId() {
        // Reports the text of the login reason that checkLogin last recorded.
        return loginSender == null ? "null" : loginSender.getReasonText();
    }

    public HostPort getLastError() {
        return tcpSender.getCurrentAddress();
    }

    /**
     * When not logged in, starts an unforced login check with reason 4.
     */
    @Override
    public void onScreenOn() {
        Logger.e("QxinNetwork", "onScreenOn()");
        if (isLogined()) {
            Logger.e("QxinNetwork", "onScreenOn()", "isLogined", isLogined());
        } else {
            checkLoginThread(4, false);
        }
    }

    @Override
    public void onConnectivityChange() {
        // Losing the network runs a MainLoopTask on the worker thread. Regaining it starts a
        // forced check with reason 6, which ignores an attempt already in progress.
        boolean usingWifi = (4 == NetConfig.networkType);
        Logger.e("QxinNetwork", "onConnectChange()", "apn", NetConfig.apn, "usingWifi", usingWifi);
        if (!hasNetwork()) {
            Logger.e("QxinNetwork", "onConnectChange()", "!phyNet");
            ensureTaskQueue();
            workerPool.execute(new MainLoopTask(this));
        } else {
            checkLoginThread(6, true);
        }
    }

    @Override
    public void onEnterApp() {
        Logger.e("QxinNetwork", "onEnterApp()");
        if (isLogined()) {
            Logger.e("QxinNetwork", "onEnterApp()", "isLogined", isLogined());
        } else {
            // Entering the app and Qxin starting both use reason 5, and switching Qxin on uses
            // reason 7; each is unforced and only when not logged in.
            checkLoginThread(5, false);
        }
    }

    @Override
    public void onQxinStart() {
        Logger.e("QxinNetwork", "onQxinStart()");
        if (isLogined()) {
            Logger.e("QxinNetwork", "onQxinStart()", "isLogined", isLogined());
        } else {
            checkLoginThread(5, false);
        }
    }

    @Override
    public void onQxinSwitchOn() {
        Logger.e("QxinNetwork", "onQxinSwitchOn()");
        if (isLogined()) {
            Logger.e("QxinNetwork", "onQxinSwitchOn()", "isLogined", isLogined());
        } else {
            checkLoginThread(7, false);
        }
    }

    @Override
    public void onDateTimeChange() {
        Logger.e("QxinNetwork", "onDateTimeChange()");
        ensureTaskQueue();
        workerPool.execute(new TimeSyncTask(this));
    }

    /**
     * Skips without a network. Unless forced, it also skips while the line is connecting or a
     * login request is out, and while the last LoginCheckThread is still checking or alive.
     * Nothing starts before tcpSender exists. The check itself runs on the single worker thread.
     */
    void checkLoginThread(int reason, boolean force) {
        Logger.e("QxinNetwork", "checkLoginThread()", "reason", reason);
        if (!hasNetwork()) {
            Logger.e("QxinNetwork", "checkLoginThread()", "!phyNet");
        } else if (!force && (isLogining() || isConnecting())) {
            Logger.e("QxinNetwork", "checkLoginThread()", "isLogining", isLogining(), "isConnecting", isConnecting());
        } else if (tcpSender != null) {
            if (!force && loginCheckThread != null && (loginCheckThread.isChecking() || loginCheckThread.isAlive())) {
                Logger.e("QxinNetwork", "checkLoginThread()", loginCheckThread != null,
                        loginCheckThread.isChecking(), loginCheckThread.isAlive());
            } else {
                startCheckLoginThread(reason, force);
            }
        }
    }

    private void startCheckLoginThread(int reason, boolean force) {
        ensureTaskQueue();
        workerPool.execute(new LoginThreadStarter(this, reason, force));
    }

    public PlotStatistics getPlotStatistics() {
        return plotStatistics;
    }

    /**
     * Null before initialize has created errorNotifier.
     */
    @Override
    public PlotQueue getPlotQueue() {
        return errorNotifier == null ? null : errorNotifier.getQueue();
    }

    /**
     * On by default; setEnabled(false) logs out, and checkLogin returns SWITCH_OFF while it stays
     * off.
     */
    private boolean qxinSwitch = true;
    private ConfigBase config;
    private PacketListener packetListener;
    private DormancyListener dormancyListener;
    private HelloSender helloSender;
    TcpSender tcpSender;
    private WorkerThreadPool workerPool;
    private IntervalTimer intervalTimer;
    private OldIpPlotter errorNotifier;
    private RetryPlot loginTimer;
    private DormancyPlot helloScheduler;
    private HalfPlot reconnectScheduler;
    private BodyProvider bodyProvider;

    /**
     * Line states in the order of a normal login: 0, then 1 once the connection is reported up, 2
     * when the login request is sent, then 3 or 4 for the outcome.
     */
    private static final int LINE_STAT_NO_CONN = 0;
    private static final int LINE_STAT_CONNECTING = 1;
    //提交了在登记求, 但未收到回应
    private static final int LINE_STAT_CONNECTED2041 = 2;
    private static final int LINE_STAT_LOGIN_SUCC = 3;
    private static final int LINE_STAT_LOGIN_FAIL = 4;

    /**
     * Written from both login and socket threads without synchronization. Only checkLogin's
     * critical section runs under lock2.
     */
    private int lineStat = LINE_STAT_NO_CONN;
    private final boolean usePcsFormat = true;

    /**
     * Serializes the locked section of checkLogin so that only one login exchange runs at a time.
     */
    private final Object lock2 = new Object();

    /**
     * Set for the length of a checkLogin attempt and read by handleTcpOpen, which may run on
     * another thread; hence volatile.
     */
    private volatile boolean realLoginSyncing = false;
    /**
     * Copied from the L_S flag in initialize; turns on receive statistics and their reset after a
     * login.
     */
    boolean usingRealLoginSync = false;

    private static final int QXIN_LOGIN_TYPE_NORMAL = 1;
    private static final int QXIN_LOGIN_TYPE_WIFIONLY_MOBILE = 2;

    /**
     * Status codes returned by checkLogin next to 0 (no network) and 4 (done or already logged
     * in).
     */
    private static final int QXINNETWORK_TRYLOGIN_LATER = 1;
    private static final int QXINNETWORK_LOGINRED = 5;
    private static final int QXINNETWORK_NOACC = 6;
    private static final int QXINNETWORK_QXIN_SWITCH_OFF = 7;

    private static final int CMDCode_HelloV2 = 65;

    private static final int CMDCode_ReportStatData = 82;
}
