/*
 * Connects a messaging connection to an app-wide event bus and turns server traffic into events on
 * the "qxinevent_qxin" topic. The constructor sets up the shared ConnectionManager singleton,
 * registers its protocol handlers, and builds a RevivalPlot and an AttachmentAssembler around it.
 * start subscribes to four topics; onEvent then sends inner events to dispatchInnerEvent, which
 * handles key and system errors, redirects, config updates, session keys, relogin orders and
 * pushed messages. Relogin and session data are kept through short-lived TpfConfig instances, so
 * writers and readers in different methods share state only through what TpfConfig stores.
 * setSession must be called before start.
 */
package unnamed;

import QXIN.ClientStruct;
import QXIN.ConfigBase;
import QXIN.ConfigServerList;
import QXIN.ConfigUpdate;
import QXIN.ExChangeInfo;
import QXIN.FriendNotifyInfo;
import QXIN.IPInfo;
import QXIN.IdInfo;
import QXIN.MSG_TYPE;
import QXIN.MsgInfo;
import QXIN.PInfoNotify;
import QXIN.PSigNotify;
import QXIN.ResetInfo;
import QXIN.RichFlags;
import QXIN.SCDispatchBusinessCard;
import QXIN.SCGetSessionKeyRet;
import QXIN.SCPushMsg;
import QXIN.SCReLogin;
import QXIN.SCRedirect;
import QXIN.SCSysError;
import QXIN.SCUpdateConfig;
import QXIN.SmartStatus;
import QXIN.StreamData;
import QXIN.UserInfo;
import QXIN.UserInfoChgNotify;

import WelvaLia.ChangeType;
import WelvaLia.GrpInfo;
import WelvaLia.GrpMember;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Acts as a bus listener for the topics in the topics field and as the protocol listener that the
 * connection calls back through onReset, onStatus and onData.
 */
final class QxinNetworkManager implements EventListener, ProtocolListener {
    /**
     * start subscribes with this same array and stop unsubscribes with it, so both calls cover the
     * same four topics.
     */
    private final String[] topics;
    private final Context context;
    final ConnectionManager qxinNetwork;
    private final EventCenter eventBus;
    private final RevivalPlot connectionManager;
    /**
     * Runs NetworkRefreshTask for every onStatus callback; retryExecutor runs ReLoginTask after a
     * late key error, so the two kinds of task sit in separate pools.
     */
    private final WorkerThreadPool innerExecutor;
    private final WorkerThreadPool retryExecutor;
    /**
     * Set as the connection's body provider and fed by onData; reconnectIfNetworkChanged may
     * replace it with a new instance, so other code should not keep a copy of it.
     */
    AttachmentAssembler attachmentAssembler;
    private AccountState session;
    /**
     * Changed only inside the synchronized start and stop, so a second start or stop in a row does
     * nothing.
     */
    private boolean started;

    /**
     * The order of steps matters: qxinNetwork must be set before registerHandlers, RevivalPlot and
     * initAttachmentAssembler, because each of them uses the connection.
     */
    protected QxinNetworkManager(Context context, EventCenter eventBus, QxinManager qxinManager) {
        topics = new String[]{"qxinevent_inner", "qxinevent_sdk", "qxinevent_result", "topic_framework"};
        innerExecutor = new WorkerThreadPool(1, 1, 0);
        retryExecutor = new WorkerThreadPool(1, 1, 0);
        started = false;

        this.context = context;
        this.eventBus = eventBus;
        // Passes this object as the protocol listener and the bus to the shared singleton, so the
        // connection's callbacks reach onReset, onStatus and onData here.
        qxinNetwork = ConnectionManager.getInstance().initialize(this.context, this, this.eventBus);
        registerHandlers(qxinManager);
        connectionManager = new RevivalPlot(this.context, qxinNetwork);
        initAttachmentAssembler(qxinNetwork);
        initStaticState();
    }

    private void registerHandlers(QxinManager qxinManager) {
        ((QxinMsgHandler)getComponent(2)).setStreamManager(qxinManager);

        GroupHandler qxinGroupEngine = new GroupHandler(context);
        qxinNetwork.registerHandler(qxinGroupEngine);

        WeatherHandler qxinServiceEngine = new WeatherHandler(context);
        qxinNetwork.registerHandler(qxinServiceEngine);

        CollectHandler welvaLiaChatEngine = new CollectHandler(context);
        qxinNetwork.registerHandler(welvaLiaChatEngine);

        QxinBumpHandler qxinBusinessEngine = new QxinBumpHandler(context);
        qxinNetwork.registerHandler(qxinBusinessEngine);
    }

    /**
     * Looks up a handler by its numeric type in the connection's registry.
     */
    public BaseHandler getComponent(int type) {
        return this.qxinNetwork.getHandler(type);
    }

    private void initStaticState() {
        // Copies the timeout that TpfConfig stores into the static ClockUtil.timeDiffMs, which
        // every ClockUtil user shares.
        ClockUtil.timeDiffMs = new TpfConfig(this.context).getTimeout();
    }

    /**
     * Gives the same AccountState to the connection; start dereferences the session, so this call
     * has to come first.
     */
    protected void setSession(AccountState session) {
        this.session = session;
        this.qxinNetwork.setAccountState(session);
    }

    /**
     * Synchronized together with stop, and guarded by started, so repeated calls are no-ops. A
     * session must be set first, because its profile is activated here.
     */
    protected synchronized void start(boolean isBackgroundProcess) {
        Logger.debug("boot_network", "QXinNetworkManager -- start()");
        if (started) {
            Logger.debug("boot_network", "QXinNetworkManager -- start() has mStarted");
        } else {
            // The profile is reset on every real start, but not on a start that the started flag
            // turns into a no-op.
            this.session.getProfile().reset();
            // stop later removes this subscription with the same topics array.
            this.eventBus.addListener(this, this.topics);
            connectionManager.start();
            // A background process signals a plain start to RevivalPlot; a foreground start
            // signals that the app was entered.
            if (isBackgroundProcess) {
                connectionManager.notifyQxinStart();
            } else {
                connectionManager.notifyEnterApp();
            }
            started = true;
        }
    }

    /**
     * Unsubscribes, releases the connection and stops RevivalPlot, then clears started so that a
     * later start runs its full sequence again.
     */
    protected synchronized void stop() {
        Logger.debug("boot_network", "QXinNetworkManager -- stop()");
        if (started) {
            Logger.debug("boot_network", "QXinNetworkManager -- stop()", "unregist");
            eventBus.removeListener(topics, this);
            qxinNetwork.release();
            connectionManager.stop();
            started = false;
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Runs for cmd -1 on the SDK topic; with no logged-in identity (uuid 0 or lower) it does
     * nothing.
     */
    private void tryConnect() {
        if (this.isLoggedIn()) {
            if (null != this.connectionManager) {
                this.connectionManager.notifyQxinSwitchOn();
            }
        }
    }

    /**
     * Runs for cmd -2 on the SDK topic. It acts only when an identity exists, the connection is
     * not logged in and the device reports a network; a stored relogin takes priority over a fresh
     * start.
     */
    private void checkLogin() {
        Logger.debug("qxinEngine", "QXinMsgCode.MSG_CHECK_LOGIN");
        if (this.isLoggedIn()) {
            if (!this.isNetworkConnected() && NetworkStateUtil.isNetworkConnected2()) {
                if (!this.checkStoredReLogin()) {
                    if (null != this.connectionManager) {
                        this.connectionManager.notifyQxinStart();
                    }
                }
            }
        }
    }

    /**
     * Handles events from the "qxinevent_inner" topic by cmd code; codes not listed are ignored,
     * and status is never read.
     */
    private void dispatchInnerEvent(int cmd, int subCmd, int status, Object param) {
        switch (cmd) {
            case 4:
                // The absolute gap in ms between login time and now; for example, login at 100000
                // and now 130000 gives 30000, which is below 60000, so the account is dropped; at
                // now 190000 the gap is 90000, so ReLoginTask is queued.
                long delta = Math.abs(this.qxinNetwork.getCurrentLoginTime() - ClockUtil.now());
                Logger.debug("keysys", "QXinNetworkManager KeyError", "onlineTime", delta);
                // A key error within a minute of going online drops the account instead of retrying
                if (delta < 1000 * 60) {
                    // The account is cleared before stop, then the original payload is reposted
                    // with the same cmd so listeners on "qxinevent_qxin" can react.
                    this.session.setAccount((LoginInfo)null);
                    this.stop();
                    this.eventBus.post("qxinevent_qxin", 4, 0, 0, param);
                } else {
                    this.retryExecutor.execute(new ReLoginTask(this));
                }
                break;
            case 5:
                Logger.debug("keysys", "QXinNetworkManager SysError", ((SCSysError)param).getErrCode());
                // A system error always ends the session, whatever the login time; the return has
                // the same effect as break, since nothing follows the switch.
                this.session.setAccount((LoginInfo)null);
                this.stop();
                this.eventBus.post("qxinevent_qxin", 5, 0, 0, param);
                return;
            case 11:
                Logger.debug("qxinEngine", "QXinMsgCode.MSG_RCV_ACTIVATE_RESULT");
                // SyncItem.valid is set when the activation failed (see RegisterThread).
                SyncItem response = (SyncItem)param;
                if (null != response && response.valid) {
                    this.qxinNetwork.setUseLightLogin(false);
                    this.clearReloginFlag();
                }
                break;
            case 75:
                // An empty or null redirect is dropped without touching the connection.
                SCRedirect redirect = (SCRedirect)param;
                if (redirect != null) {
                    this.handleRedirect(redirect);
                }
                break;
            case 10001:
                Logger.debug("qxinEngine", "QXinMsgCode.MSG_RCV_UPDATE_CONFIG");
                SCUpdateConfig config = (SCUpdateConfig)param;
                if (config != null) {
                    this.handleUpdateConfig(config);
                }
                break;
            case 18:
                // The new session key is stored through setToken and then reposted with type 1;
                // clearAccount later blanks the token again.
                SCGetSessionKeyRet ret = (SCGetSessionKeyRet)param;
                if (null != ret) {
                    SessionSettings t = new TpfConfig(this.context);
                    t.setToken(ret.getNewSessionKey());
                    this.eventBus.postWithType("qxinevent_qxin", 18, 0, 0, ret.getNewSessionKey(), 1);
                }
                break;
            case 14:
                SCReLogin relogin = (SCReLogin)param;
                if (null != relogin) {
                    // Result code 1 stores the relogin data for checkStoredReLogin and hands off
                    // to handleReLogin; any other code turns light login off and sends interval
                    // code 15 to the connection.
                    if (1 == relogin.getResultCode()) {
                        Logger.debug("reLogin", "kiff off " + relogin.getResultStr());
                        SessionSettings tpfConfig = new TpfConfig(this.context);
                        tpfConfig.setEnabled(true);
                        // The result code is stored as the retry count, so in this branch it is
                        // always 1.
                        tpfConfig.setRetryCount(relogin.getResultCode());
                        tpfConfig.setServerHost(relogin.getResultStr());
                        // The relogin bytes are stored as hex; checkStoredReLogin converts them
                        // back with hexToBytes.
                        String tokenHex = BlankStringUtil.nullToEmpty(ConvertUtil.bytesToHex(relogin.getRelogininfo()));
                        tpfConfig.setAccount(tokenHex);
                        this.handleReLogin(relogin);
                    } else {
                        this.qxinNetwork.setUseLightLogin(false);
                        this.qxinNetwork.onInterval(15);
                    }
                }
                break;
            case 2105:
                // Only subCmd 0 is handled, the same rule as for cmd 2105 on the
                // "qxinevent_result" topic.
                if (0 == subCmd) {
                    this.handleSessionKey((PacketBuffer)param);
                }
                break;
            case 10007:
                Logger.error("QxinMsgHandler", "QXinMsgCode.MSG_RCV_SC_SEND_MSG_RAW");
                SCPushMsg msg = (SCPushMsg)param;
                if (msg != null) {
                    // subCmd is passed on as the sequence number of the pushed message.
                    this.onSCPushMsg(subCmd, msg.getInfo(), msg.getData(), msg.getNeedReaded());
                }
        }

    }

    private void handleRedirect(SCRedirect redirect) {
        Logger.debug("qxin", "handleRedirectWithIp()");
        ArrayList<IPInfo> ips = redirect.ip;
        // A redirect with no addresses leaves the current connection as it is.
        if (null == ips || 0 == ips.size()) {
            Logger.debug("qxin", "handleRedirectWithIp() null == ips || 0 == ips.size()");
            return;
        }

        // Shuffling and then taking the first entry picks one address at random from the list.
        shuffleIpList(ips);
        HostPort address = buildRedirectAddress(redirect.type, ips.get(0));
        Logger.debug("qxin", "handleRedirectWithIp()", "oper", address.getType(), "ip", address.toString());
        // Light login is turned off and the current session is logged out before the new address
        // is used.
        this.qxinNetwork.setUseLightLogin(false);
        this.qxinNetwork.logout();
        this.qxinNetwork.loginWithIp(address);
    }

    /**
     * Service types 0, 1 and 2 map to address types 1, 2 and 3; any other service type leaves the
     * type at 0.
     */
    private HostPort buildRedirectAddress(int serviceType, IPInfo ip) {
        int oper = 0;
        switch (serviceType) {
            case 0:
                oper = 1;
                break;
            case 1:
                oper = 2;
                break;
            case 2:
                oper = 3;
                break;
            default:
        }

        HostPort address = new HostPort();
        address.setHost(ip.getHost());
        address.setPort(ip.getPort());
        address.setType(oper);
        return address;
    }

    /**
     * Shuffles in place by walking down from the last index and swapping each slot with a random
     * slot at or below it. Math.random() is below 1, so rand stays in 0..i; with 3 entries, i=2
     * draws from 0..2 and i=1 draws from 0..1.
     */
    private void shuffleIpList(ArrayList<IPInfo> ips) {
        for(int i = ips.size() - 1; i > 0; --i) {
            int rand = (int)((double)(i + 1) * Math.random());
            IPInfo temp = ips.get(i);
            ips.set(i, ips.get(rand));
            ips.set(rand, temp);
        }

    }

    @Override
    public void onEvent(String topic, int cmd, int subCmd, int status, Object data) {
        if ("qxinevent_inner".equals(topic)) {
            this.dispatchInnerEvent(cmd, subCmd, status, data);
        } else if ("qxinevent_sdk".equals(topic)) {
            switch (cmd) {
                case -2:
                    this.checkLogin();
                    break;
                case -1:
                    this.tryConnect();
            }
        } else if ("qxinevent_result".equals(topic)) {
            if (0 == subCmd) {
                switch (cmd) {
                    case 2105:
                        this.handleSessionKey((PacketBuffer)data);
                }
            }
        } else if ("topic_framework".equals(topic)) {
            // Framework cmd -3 makes the connection initialize its log sink again.
            if (-3 == cmd) {
                if (null != this.qxinNetwork) {
                    this.qxinNetwork.initLogSink();
                }
            }
        }

    }

    /**
     * Stores the hex of the packet bytes through setNickname; a null packet or null data stores
     * nothing. clearAccount resets this value to an empty string.
     */
    private void handleSessionKey(PacketBuffer session) {
        if (null != session && null != session.data) {
            String key = BlankStringUtil.nullToEmpty(ConvertUtil.bytesToHex(session.data));
            SessionSettings config = new TpfConfig(this.context);
            config.setNickname(key);
        }
    }

    /**
     * Returns false for a null msgInfo or an unknown message type and true otherwise. Each type is
     * decoded by ProtocolMessages or a helper and reposted under its own event code.
     */
    private boolean onSCPushMsg(int seqNo, MsgInfo msgInfo, byte[] data, byte needRead) {
        boolean handled = true;
        Logger.debug("qxin", "MicroMsgEngine::onSCPushMsg()");
        Logger.error("QxinMsgHandler", "onSCPushMsg()");
        if (null == msgInfo) {
            Logger.debug("qxinEngine", "MicroMsgEngine::onSCPushMsg(), null == msgInfo");
            handled = false;
        } else {
            // data.length is read here and in the type-1 branch, so data must not be null once
            // msgInfo is present.
            Logger.error("QxinMsgHandler", "onSCPushMsg()", "seqNo", seqNo, "data.length", data.length);
            switch (msgInfo.type) {
                case 1:
                    // A type 1 message is UTF-8 text; it is wrapped in a MsgItem and posted as
                    // event 100 with type 1.
                    String body = Utf8Codec.fromUtf8Bytes(data);
                    MsgItem item = MsgItem.fromMsgInfo(msgInfo);
                    item.setBody(body);
                    Logger.error("QxinMsgHandler", "onSCPushMsg()", "seqNo", seqNo, "data.length", data.length, "body", body);
                    this.eventBus.postWithType("qxinevent_qxin", 100, seqNo, 0, item, 1);
                    break;
                case 2:
                    Logger.debug("qxin", "MicroMsgEngine::onSCPushMsg MSG_TYPE._MSG_STREAM");
                    this.handleStreamMsg(seqNo, msgInfo, data);
                    break;
                case 4:
                    FriendNotifyInfo notifyInfo = ProtocolMessages.parseFriendNotify(data);
                    FriendList list = FriendList.fromFriendNotifyInfo(notifyInfo);
                    this.eventBus.post("qxinevent_qxin", 103, seqNo, 0, list);
                    break;
                case 5:
                    ClientStruct cltStuct = ProtocolMessages.parseClientStruct(data);
                    this.handleClientStruct(seqNo, msgInfo, cltStuct);
                    break;
                case 6:
                    PSigNotify pSigNotify = ProtocolMessages.parsePSigNotify(data);
                    this.eventBus.post("qxinevent_qxin", 63, seqNo, 0, pSigNotify);
                    break;
                case 8:
                    this.handleUserFlags(seqNo, data);
                    break;
                case 9:
                    this.handleGroupChange(seqNo, msgInfo, data);
                    break;
                case 10:
                    // parseGroupList fills resp, and whatever it holds, possibly null, is posted
                    // as event 2110.
                    AtomicReference resp = new AtomicReference();
                    this.qxinNetwork.parseGroupList(data, resp);
                    Logger.debug("welvaLia", "GRPLIST_REFRESH");
                    this.eventBus.post("qxinevent_qxin", 2110, seqNo, 0, resp.get());
                    break;
                case 11:
                    notifyFriendChange(seqNo, ProtocolMessages.parseUserInfoChg(data));
                    break;
                case 12:
                    this.handleSmartStatus(seqNo, data);
                    break;
                default:
                    handled = false;
            }
        }

        return handled;
    }

    /**
     * Wraps one friend change in a one-element list; the count, 1, goes in the status argument of
     * event 79.
     */
    private void notifyFriendChange(int seqNo, UserInfoChgNotify notify) {
        ArrayList<UserRecord> users = new ArrayList<UserRecord>(1);
        UserRecord user = new UserRecord();
        user.id = QxinId.fromIdInfo(notify.frdId);
        user.timeStamp = notify.timeStamp_discard;
        user.infos = notify.frdInfos;
        users.add(user);
        this.eventBus.post("qxinevent_qxin", 79, seqNo, users.size(), users);
    }

    /**
     * parseGrpNotify fills both references. Change 1 posts the group info (2108), change 2 posts
     * the member list (2109), change 4 posts the raw GrpInfo (2111), and any other value posts
     * nothing.
     */
    private void handleGroupChange(int seqNo, MsgInfo msgInfo, byte[] data) {
        AtomicReference<ChangeType> type = new AtomicReference();
        AtomicReference<GrpInfo> item = new AtomicReference();
        ProtocolMessages.parseGrpNotify(data, type, item);
        ChangeType groupChangeType = type.get();
        GrpInfo grpInfo = item.get();
        switch (groupChangeType.value()) {
            case 1:
                this.notifyGroupInfo(seqNo, grpInfo, QxinId.fromIdInfo(msgInfo.fromId));
                break;
            case 2:
                this.notifyGroupMembers(seqNo, grpInfo, QxinId.fromIdInfo(msgInfo.fromId));
                break;
            case 4:
                this.eventBus.post("qxinevent_qxin", 2111, seqNo, 0, grpInfo);
        }

    }

    /**
     * Adds one chunk to the assembler; the stream is keyed by groupId when it is above 0, and
     * otherwise by the sender's uuid. The chunk counts as the last one when packSeq equals
     * packNum; for example, with packNum 4 only packSeq 4 sets endFlag.
     */
    private void handleStreamMsg(int seqNo, MsgInfo msgInfo, byte[] data) {
        StreamData streamData = ProtocolMessages.parseStreamData(data);
        AtomicReference<String> fileKey = new AtomicReference();
        boolean endFlag = streamData.info.packSeq == streamData.info.packNum;
        // The message id doubles as the stream timestamp; getStreamResetPos compares a reset
        // entry's msgId against this same value.
        long timeStamp = msgInfo.msgId;
        byte result = this.attachmentAssembler.addPack(false, streamData.info.type, msgInfo.groupId > 0L ? msgInfo.groupId : msgInfo.fromId.getUuid(), streamData.data, timeStamp, streamData.info.packSeq, endFlag, fileKey);
        QxinFileTransferInfo transferInfo = new QxinFileTransferInfo();
        transferInfo.setFileKey(fileKey.get());
        transferInfo.setUuid(msgInfo.groupId);
        transferInfo.setTimeStamp(timeStamp);
        transferInfo.setTarget(QxinId.fromMsgInfo(msgInfo));
        transferInfo.setExpireTime(msgInfo.sendTime);
        transferInfo.setUrl(streamData.info.fileKey);
        transferInfo.setThumbUrl(streamData.info.picUrl);
        QxinMediaType mediaType = null;
        Logger.debug("qxin", "MicroMsgEngine::onSCPushMsg MSG_TYPE._MSG_STREAM," + "type=" + streamData.info.type);
        // Types 1, 2 and 3 map to PTT, PIC and GRAFFIC; any other type leaves the media type null.
        switch (streamData.info.type) {
            case 1:
                mediaType = QxinMediaType.PTT;
                break;
            case 2:
                mediaType = QxinMediaType.PIC;
                break;
            case 3:
                mediaType = QxinMediaType.GRAFFIC;
        }

        transferInfo.setMediaType(mediaType);
        // Assembler results map to status codes: 0 to 4, 1 to 2, 3 to 5, 2 to 1, and any negative
        // result to 3. A positive result other than 1, 2 or 3 posts nothing.
        if (0 == result) {
            transferInfo.setStatus(4);
            this.eventBus.postWithType("qxinevent_qxin", 101, seqNo, 0, transferInfo, 1);
        } else if (1 == result) {
            Logger.debug("qxin", "HiAttachmentAssembler.ERR_NONE_FILE_COMPLETED ");
            transferInfo.setStatus(2);
            this.eventBus.postWithType("qxinevent_qxin", 101, seqNo, 0, transferInfo, 1);
        } else if (3 == result) {
            Logger.debug("qxin", "HiAttachmentAssembler.ERR_NONE_FILE_ONE_PACK ");
            transferInfo.setStatus(5);
            this.eventBus.postWithType("qxinevent_qxin", 101, seqNo, 0, transferInfo, 1);
        } else if (2 == result) {
            Logger.debug("qxin", "HiAttachmentAssembler.ERR_NONE_FILE_START == assembleRes");
            transferInfo.setStatus(1);
            this.eventBus.postWithType("qxinevent_qxin", 101, seqNo, 0, transferInfo, 1);
        } else if (result < 0) {
            Logger.debug("qxin", "assembleRes < 0");
            transferInfo.setStatus(3);
            this.eventBus.postWithType("qxinevent_qxin", 101, seqNo, 0, transferInfo, 1);
        }

    }

    /**
     * Posts the group id, the sender as owner and the members turned into QxinIds as event 2109.
     */
    private void notifyGroupMembers(int seqNo, GrpInfo grpInfo, QxinId owner) {
        SessionData data = new SessionData();
        data.info = owner;
        data.id = grpInfo.grpId;
        ArrayList<GrpMember> members = grpInfo.members;
        ArrayList<QxinId> expanded = new ArrayList<QxinId>(members.size());

        for (GrpMember member : members) {
            expanded.add(QxinId.fromIdInfo(member.idInfo));
        }

        data.list = expanded;
        this.eventBus.post("qxinevent_qxin", 2109, seqNo, 0, data);
    }

    /**
     * Builds the same member list as notifyGroupMembers but also carries the group name, and posts
     * it as event 2108.
     */
    private void notifyGroupInfo(int seqNo, GrpInfo grpInfo, QxinId owner) {
        GroupEntry info = new GroupEntry();
        info.name = grpInfo.name;
        info.groupId = grpInfo.grpId;
        info.owner = owner;
        ArrayList<GrpMember> members = grpInfo.members;
        ArrayList<QxinId> expanded = new ArrayList<QxinId>(members.size());

        for (GrpMember member : members) {
            expanded.add(QxinId.fromIdInfo(member.idInfo));
        }

        info.members = expanded;
        this.eventBus.post("qxinevent_qxin", 2108, seqNo, 0, info);
    }

    /**
     * Only notify type 1 is handled; its payload is parsed as RichFlags and posted as event 67
     * together with the user's id.
     */
    private void handleUserFlags(int seqNo, byte[] data) {
        PInfoNotify notify = ProtocolMessages.parsePInfoNotify(data);
        if (null != notify) {
            switch (notify.type) {
                case 1:
                    RichFlags flags = ProtocolMessages.parseRichFlags(notify.pinfo);
                    RichItem richItem = new RichItem();
                    richItem.id = QxinId.fromIdInfo(notify.userId);
                    richItem.flags = flags;
                    if (null != richItem) {
                        this.eventBus.post("qxinevent_qxin", 67, seqNo, 0, richItem);
                    }
                default:
            }
        }
    }

    /**
     * Nothing is posted if either parsing or conversion returns null; otherwise the converted
     * session goes out as event 72.
     */
    private void handleSmartStatus(int seqNo, byte[] data) {
        SmartStatus status = SmartStatusParser.parseSmartStatus(data);
        if (null != status) {
            IdSession session = SmartStatusParser.convertSmartStatus(status);
            if (null != session) {
                this.eventBus.post("qxinevent_qxin", 72, seqNo, 0, session);
            }
        }
    }

    /**
     * A null struct or null data is ignored. Type 1 is an exchange notice (event 104), type 3 a
     * business card (event 61), and other types are dropped.
     */
    private void handleClientStruct(int seqNo, MsgInfo msgInfo, ClientStruct cltStuct) {
        if (null != cltStuct && null != cltStuct.cltData) {
            switch (cltStuct.type) {
                case 1:
                    ExChangeInfo exChangeInfo = ProtocolMessages.parseExChange(cltStuct.cltData);
                    ExChangeNotice notice = ExChangeNotice.fromExChangeInfo(exChangeInfo);
                    PicInfo info = new PicInfo();
                    // The PicInfo fields are reused to carry the message id in offset, the sender
                    // in userId and the send time in total.
                    info.offset = msgInfo.msgId;
                    info.userId = QxinId.fromMsgInfo(msgInfo);
                    info.total = msgInfo.sendTime;
                    notice.setPicInfo(info);
                    this.eventBus.postWithType("qxinevent_qxin", 104, seqNo, 0, notice, 1);
                    break;
                case 3:
                    SCDispatchBusinessCard card = new SCDispatchBusinessCard();
                    // The card is decoded in place from a stream over the struct's raw bytes
                    // before its fields are read.
                    card.readFrom(PacketCodec.createInputStream(cltStuct.cltData));
                    ChatSessionInfo chatSessionInfo = new ChatSessionInfo();
                    chatSessionInfo.kind = card.BCVersion;
                    chatSessionInfo.owner = QxinId.fromIdInfo(card.dstUsrId);
                    chatSessionInfo.peer = QxinId.fromIdInfo(card.srcUsrId);
                    chatSessionInfo.attributes = card.srcBusinessCard;
                    this.eventBus.post("qxinevent_qxin", 61, seqNo, 0, chatSessionInfo);
            }

        }
    }

    /**
     * Counts as logged in only when the session has an identity whose uuid is positive.
     */
    protected boolean isLoggedIn() {
        return this.session != null && this.session.getIdInfo() != null && this.session.getIdInfo().getUuid() > 0L;
    }

    /**
     * The field is nulled even when it was already null, so callers can create a new instance
     * right after this.
     */
    private void releaseAttachments() {
        if (this.attachmentAssembler != null) {
            this.attachmentAssembler.release();
        }

        this.attachmentAssembler = null;
    }

    /**
     * The argument is checked only by the assert, which runs only when assertions are on; the new
     * assembler is registered on the qxinNetwork field.
     */
    void initAttachmentAssembler(ConnectionManager mgr) {
        assert null != mgr : "null == qxinNetwork";

        this.attachmentAssembler = new AttachmentAssembler();
        this.qxinNetwork.setBodyProvider(this.attachmentAssembler);
    }

    protected boolean isNetworkConnected() {
        return this.qxinNetwork.isLogined();
    }

    protected String getCurrentHost() {
        return this.qxinNetwork.getLineStatText();
    }

    /**
     * The relogin command is sent only when a stored relogin flag was actually cleared.
     */
    protected void reloginIfNeeded() {
        if (this.clearReloginFlag()) {
            this.sendReLoginCmd();
        }

    }

    /**
     * Returns true only when the stored flag was set. In that case it also clears the flag and
     * turns light login off, which is why case 11 calls it after a result.
     */
    protected boolean clearReloginFlag() {
        boolean damaged = false;
        SessionSettings config = new TpfConfig(this.context);
        if (config.isEnabled()) {
            config.setEnabled(false);
            this.qxinNetwork.setUseLightLogin(false);
            damaged = true;
        }

        return damaged;
    }

    /**
     * Logs in only while the session is inactive, with source 8 for a peer kick and 9 otherwise;
     * if the session is active it returns false without trying.
     */
    protected boolean requestReconnect(boolean isPeerKick) {
        boolean returnValue = false;
        if (!this.session.isActive()) {
            int fromSource = isPeerKick ? 8 : 9;
            returnValue = this.qxinNetwork.login(fromSource);
        }

        return returnValue;
    }

    /**
     * Interval code 14 asks the connection to relogin; the failed-relogin branch of case 14 sends
     * 15 instead.
     */
    protected void sendReLoginCmd() {
        this.qxinNetwork.onInterval(14);
    }

    /**
     * Stamp keys 1, 2 and 3 select the base config, the server list and the update notice; each
     * part is handled only when its stamp is present, and all three share one TpfConfig instance.
     */
    private void handleUpdateConfig(SCUpdateConfig config) {
        Map<Integer, Long> configStamps = config.getNewConfigStamp();
        if (null != configStamps) {
            SessionSettings t = new TpfConfig(this.context);
            Long baseStamp = configStamps.get(1);
            if (null != baseStamp) {
                this.handleBaseConfig(baseStamp, config.getBaseConf(), t);
            }

            Long serverListStamp = configStamps.get(2);
            if (null != serverListStamp) {
                this.handleServerList(serverListStamp, config.getServerList(), t);
            }

            Long updateStamp = configStamps.get(3);
            if (null != updateStamp) {
                this.handleUpdateNotice(updateStamp, config.getUpdateInfo(), t);
            }
        }

    }

    /**
     * Any stamp that differs from the stored one, older or newer, applies the base config and
     * stores the stamp. After that, event 13 carries the admin record when one is present, and
     * event 15 always carries the group limits packed into SyncStats fields.
     */
    private void handleBaseConfig(long baseStamp, ConfigBase baseConfig, SessionSettings t) {
        if (baseStamp != t.getLastLoginTime()) {
            this.qxinNetwork.setConfig(baseConfig);
            t.setLastLoginTime(baseStamp);
            t.setConfig(baseConfig);
            UserInfo adminInfo = baseConfig.getAdminInfo();
            UserRecord adminRecord = UserRecord.fromUserInfo(adminInfo);
            if (adminInfo != null) {
                this.eventBus.post("qxinevent_qxin", 13, 0, 0, adminRecord);
            }

            SyncStats stats = new SyncStats();
            stats.total = baseConfig.maxMemberNum;
            stats.added = baseConfig.privilegeGroupMaxMember;
            stats.removed = baseConfig.largeGroupMaxMember;
            stats.updated = baseConfig.maxCreateNum;
            stats.failed = baseConfig.maxPullGroupNum;
            this.eventBus.post("qxinevent_qxin", 15, 0, 0, stats);
        }

    }

    /**
     * Only a stamp greater than the stored one counts. It is stored even when updateInfo is null;
     * types 1 and 3 post the url and description as event 12, and other types post nothing.
     */
    private void handleUpdateNotice(long updateStamp, ConfigUpdate updateInfo, SessionSettings t) {
        if (updateStamp > t.getHeartbeatInterval()) {
            t.setHeartbeatInterval(updateStamp);
            if (null != updateInfo) {
                switch (updateInfo.type) {
                    case 1:
                        KeyValue kv0 = new KeyValue();
                        kv0.key = updateInfo.url;
                        kv0.value = updateInfo.desc;
                        this.eventBus.post("qxinevent_qxin", 12, 0, 0, kv0);
                    default:
                        break;
                    case 3:
                        KeyValue kv1 = new KeyValue();
                        kv1.key = updateInfo.url;
                        kv1.value = updateInfo.desc;
                        this.eventBus.post("qxinevent_qxin", 12, 0, 0, kv1);
                }
            }
        }

    }

    /**
     * A differing stamp triggers a save. The stamp is recorded, and the connection's loop stopped,
     * only when at least one server was saved, so a save of 0 rows lets the same stamp be tried
     * again.
     */
    private void handleServerList(long serverListStamp, ConfigServerList serverList, SessionSettings t) {
        Logger.debug("qxinEngine", "handleSvrListConfig");
        long savedStamp = t.getExpireTime();
        Logger.debug("qxinEngine", "handleSvrListConfig", "svrListStamp", serverListStamp, "cfgSvrListStamp", savedStamp);
        if (serverListStamp != savedStamp) {
            Logger.debug("qxinEngine", "handleSvrListConfig", "serverListDao.save");
            ServerListDao dao = new ServerListDao();
            int count = dao.saveServers(serverList);
            if (count > 0) {
                Logger.debug("qxinEngine", "handleSvrListConfig", "count > 0");
                t.setExpireTime(serverListStamp);
                this.qxinNetwork.stopLoop();
            }
        }

    }

    /**
     * Resets the stored server list through its DAO.
     */
    public void clearServerList() {
        ServerListDao dao = new ServerListDao();
        dao.refreshCounts();
    }

    /**
     * Blanks the values written by handleSessionKey and by case 18, and turns light login off.
     */
    public void clearAccount() {
        SessionSettings t = new TpfConfig(this.context);
        t.setNickname("");
        t.setToken("");
        this.qxinNetwork.setUseLightLogin(false);
    }

    /**
     * Sends the bytes through the type-2 message handler with a first argument of 0 and returns
     * that handler's result.
     */
    protected int sendRawData(byte[] stuff) {
        return ((QxinMsgHandler)this.qxinNetwork.getHandler(2)).sendStuffUploadPacket(0, stuff);
    }

    /**
     * Returns -110 when the connection is not logged in and -115 when the query message cannot be
     * built. It returns 1 when the query fails or the reply does not match, and otherwise the
     * server's break-point pack sequence. For example, timeStamp 5000 with a single reply whose
     * msgId is 5000 and breakPackSeq is 7 returns 7; a msgId of 4999 returns 1.
     */
    public int getStreamResetPos(QxinId user, long resetStreamOffset, long timeStamp) {
        if (!this.isNetworkConnected()) {
            return -110;
        } else {
            ArrayList<MsgInfo> idlist = new ArrayList<MsgInfo>();
            IdInfo destination = IdInfoFactory.createIdInfo(user);
            if (resetStreamOffset < 1L) {
                // The id is checked only when the offset is below 1, and only when assertions are
                // on.
                assert QxinId.isValidIdInfo("syncGetStreamResetPosInNetwork()", destination) : "syncGetStreamResetPosInNetwork() illegal idinfo";
            }

            MsgInfo idParam = ProtocolMessages.createMsgInfo(MSG_TYPE.MSG_STREAM, timeStamp, ClockUtil.getNowMillis(), this.session.getIdInfo(), destination, resetStreamOffset, 0);
            if (null == idParam) {
                return -115;
            } else {
                idlist.add(idParam);
                BaseHandler engine = this.qxinNetwork.getHandler(2);
                AtomicReference resetInfoList = new AtomicReference();
                int result = ((QxinMsgHandler)engine).getResetInfo(idlist, resetInfoList);
                if (result < 0) {
                    return 1;
                } else {
                    ArrayList<ResetInfo> list = (ArrayList)resetInfoList.get();
                    if (null != list && list.size() == 1) {
                        ResetInfo resetInfo = list.get(0);
                        if (null != resetInfo && null != resetInfo.info && resetInfo.info.msgId == timeStamp) {
                            Logger.error("send_file", "rcv break point=" + resetInfo.breakPackSeq);
                            return resetInfo.breakPackSeq;
                        } else {
                            return 1;
                        }
                    } else {
                        return 1;
                    }
                }
            }
        }
    }

    /**
     * Returns the value that case 14 stored through setAccount, the hex relogin info.
     */
    protected String getStoredSessionKey() {
        TpfConfig c = new TpfConfig(this.context);
        return c.getAccount();
    }

    /**
     * Maps SMALL_AVATA to 150, LARGE_AVATA to 480 and LARGE_ATTACHMENT_PIC to 960; null or any
     * other value gives -1, which downloadFile rejects.
     */
    private int avatarSizeFor(PicSizeType pictureSize) {
        int avatarSize = -1;
        if (null != pictureSize) {
            switch (pictureSize) {
                case SMALL_AVATA:
                    avatarSize = 150;
                    break;
                case LARGE_AVATA:
                    avatarSize = 480;
                    break;
                case LARGE_ATTACHMENT_PIC:
                    avatarSize = 960;
            }
        }

        return avatarSize;
    }

    /**
     * Returns -1000 for an unsupported size and -101 when the response is empty, null or the
     * service throws; it returns 0 on success. The bytes are handed over only when result is not
     * null.
     */
    int downloadFile(String fileKey, String md5, PicSizeType pictureSize, TransferProgressListener listener, AtomicReference<byte[]> result) {
        int ret = 0;
        if (this.avatarSizeFor(pictureSize) < 0) {
            return -1000;
        } else {
            try {
                this.qxinNetwork.sendReqPic(this.session.getIdInfo(), fileKey, this.avatarSizeFor(pictureSize), md5);
                byte[] data = this.qxinNetwork.getRespPic(listener);
                if (null != data && data.length > 0) {
                    if (null != result) {
                        result.set(data);
                    }
                } else {
                    ret = -101;
                }
            } catch (InvalidServiceException ex) {
                Logger.info("qxinEngine", new Object[]{ex});
                ret = -101;
            }

            return ret;
        }
    }

    /**
     * In the push process it records the event and then throws, so no caller code after it runs
     * there. In the foreground it records the event, releases the connection and posts event 14
     * with the relogin data.
     */
    private void handleReLogin(SCReLogin relogin) {
        boolean isBackground = ProcessUtil.isPushProcess();
        Logger.info("reLogin", "QXIN.CMD._CMD_SCReLogin", "ProcessUtil.isBackStageProcess()", isBackground);
        if (isBackground) {
            Logger.info("reLogin");
            ReportSettings.getInstance().recordEvent(10809, ReportKey.Recv_Relogin_In_Back, 1, (new Date()).getTime(), false);
            throw new RuntimeException("QxinSocket wants to run in Back Process");
        } else {
            ReportSettings.getInstance().recordEvent(10810, ReportKey.Recv_Relogin_In_Front, 1, (new Date()).getTime(), false);
            this.qxinNetwork.release();
            this.eventBus.post("qxinevent_qxin", 14, 0, 0, relogin);
        }
    }

    /**
     * Needs both the app-wide TpfAppConfig switch and the stored per-account flag. It returns true
     * after handing off to handleReLogin, which throws instead of returning when run in the push
     * process.
     */
    private boolean checkStoredReLogin() {
        boolean handled = false;
        if (TpfAppConfig.isEnabled()) {
            SessionSettings config = new TpfConfig(this.context);
            if (config.isEnabled()) {
                Logger.error("reLogin", "need relogin");
                // This reads back what the case-14 branch in dispatchInnerEvent stored. The token
                // is hex-decoded back into bytes, getToken reads the key setServerHost wrote, and
                // the retry count is narrowed to short to match the SCReLogin constructor.
                byte[] tokenBytes = ConvertUtil.hexToBytes(config.getAccount());
                SCReLogin relogin = new SCReLogin((short)config.getRetryCount(), config.getToken(), tokenBytes);
                this.handleReLogin(relogin);
                handled = true;
            }
        }

        return handled;
    }

    /**
     * This and the next three getters each return the connection accessor shown in their body,
     * whose name differs from the getter's own.
     */
    public PlotConfig getChatManager() {
        return this.qxinNetwork.getLoginSync();
    }

    public PlotQueueHolder getGroupManager() {
        return this.qxinNetwork.getLoginCallback();
    }

    public PlotStatistics getFileManager() {
        return this.qxinNetwork.getPlotStatistics();
    }

    public HostPort getDefaultServer() {
        return this.qxinNetwork.getLastError();
    }

    /**
     * Creates a new assembler when there is none or the current one reports stale, releasing the
     * old one first.
     */
    private void reconnectIfNetworkChanged() {
        if (this.attachmentAssembler != null) {
            if (this.attachmentAssembler.isStale()) {
                this.releaseAttachments();
                this.initAttachmentAssembler(this.qxinNetwork);
            }
        } else {
            this.initAttachmentAssembler(this.qxinNetwork);
        }

    }

    @Override
    public void onReset() {
        this.reconnectIfNetworkChanged();
    }

    @Override
    public void onStatus(boolean connected, int networkState) {
        this.postStatusUpdate();
    }

    private void postStatusUpdate() {
        this.innerExecutor.execute(new NetworkRefreshTask(this));
    }

    @Override
    public void onData(int type, byte[] data) {
        if (null != data) {
            this.attachmentAssembler.setStuff(data);
        }

    }

    /**
     * Clears the session data that the connection holds.
     */
    public void clearNetworkState() {
        this.qxinNetwork.clearSessionData();
    }

    /**
     * Sends a hello packet with a null AtomicLong and returns the connection's int result.
     */
    public int getConnectionId() {
        return this.qxinNetwork.syncSendHelloV2Packet((AtomicLong)null);
    }
}
