/*
 * Handles account activation. The public methods record the identity on the current session and
 * send one of several activation requests, each packed by cacheStore and sent through sendPacket.
 * onPacketReceived decodes the server's activation replies by type and posts them to statsHolder
 * with postWithType, passing a trailing 1. The private send methods come in pairs in which the
 * outer method only forwards to its Real counterpart.
 */
package unnamed;

import QXIN.ID_TYPE;
import QXIN.IdInfo;
import QXIN.SCBackUpActive;
import QXIN.SCCheckActiveCodeRet;
import QXIN.SCGetSmsActiveCodeRet;
import QXIN.SCGetTcpActiveCodeRet;
import QXIN.SCPushVerifyCode;
import QXIN.SimpleTerminalInfo;
import QXIN.UserInfo;

import android.content.Context;
import android.text.TextUtils;

public class QxinActiveHandler extends BaseHandler {

    public QxinActiveHandler(Context appContext) {
        super(appContext);
    }

    @Override
    protected int[] isEnabled() {
        return new int[]{3,
                1022,
                1011,
                1012,
                1083,
                1017
        };
    }

    @Override
    protected void onPacketReceived(int type, IdInfo to, int trans_id, int seq_id, byte[] buf) {
        switch (type){
            case 1012:
                Logger.d("Active", "RCV _CMD_SCCheckActiveCodeRet");
                Logger.d("QXinProtocol", "RCV _CMD_SCCheckActiveCodeRet");
                SCCheckActiveCodeRet ret = new SCCheckActiveCodeRet();
                ret.readFrom(PacketCodec.createInputStream(buf));
                SyncItem item = new SyncItem();
                IdInfo info = ret.getUserInfo().getId();
                // && binds more tightly than ||, so this reads: (user info present and encode key
                // non-empty) or uuid is 0 or the id is blank. For example, uuid 5, id "a" and an
                // empty key give false, so the item is only marked valid.
                boolean bUpload = ret.getUserInfo() != null && !TextUtils.isEmpty(ret.getEncodeKey())
                        ||  0L == info.getUuid() || BlankStringUtil.isBlankTrim(info.getId());
                if(!bUpload){
                    item.valid = true;
                }else{
                    item.phone = ret.getEncodeKey();
                    item.uin = info.getUuid();
                    item.name = info.getId();
                    item.idType = ID_TYPE.convert(info.getType());
                    // DOWN_SMS is the default. Act types 1, 0 and 5 map to DOWN_SMS, UP_SMS and
                    // KEY_ACTIVE, and any other value keeps the default.
                    item.smsType = SmsOp.DOWN_SMS;
                    if(1 == ret.getActType()){
                        item.smsType = SmsOp.DOWN_SMS;
                    }else if(ret.getActType() == 0){
                        item.smsType = SmsOp.UP_SMS;
                    }else if(5 == ret.getActType()){
                        item.smsType = SmsOp.KEY_ACTIVE;
                    }

                    UserRecord record  = new UserRecord();
                    record.id = QxinId.fromIdInfo(info);
                    UserInfo userInfo = ret.getUserInfo();
                    record.timeStamp = userInfo.timeStamp;
                    record.infos = userInfo.infos;
                    item.userRecord = (record);
                    String str = null;
                    // hidden becomes true only when the info list exists and its first entry is
                    // non-null. A null list leaves it false.
                    if(null != userInfo.getInfos()){
                        str = userInfo.getInfos().get(0);
                        Logger.d("qxin", "name="+str);
                    }
                    item.hidden = (str != null);
                }
                // Status and description are copied in both branches, and the same item is posted
                // to both the inner and the qxin channels.
                item.status = ret.getRet();
                item.email = ret.getDesc();
                statsHolder.postWithType("qxinevent_inner", 11, seq_id, 0, item, 1);
                statsHolder.postWithType("qxinevent_qxin", 11, seq_id, 0, item, 1);
                break;
            case 1011:
                SCGetSmsActiveCodeRet smsActiveRet = new SCGetSmsActiveCodeRet();
                smsActiveRet.readFrom(PacketCodec.createInputStream(buf));
                // A reply ret of 1 maps to -101, and any other value is posted as 0.
                int errCode = smsActiveRet.getRet() == 1 ? -101 : 0;
                statsHolder.postWithType("qxinevent_qxin", 10, seq_id, errCode, null, 1);
                break;
            case 1017:
                SCPushVerifyCode code = new SCPushVerifyCode();
                code.readFrom(PacketCodec.createInputStream(buf));
                Payload payload = new Payload();
                // Posted as event 2 with the picture and description, which is the same event the
                // older handler posts for verification-code pictures.
                payload.payload = code.getPic();
                payload.errorMsg = code.getDesc();
                statsHolder.postWithType("qxinevent_qxin", 2, seq_id, 0, payload, 1);
                break;
            case 1022:
                SCGetTcpActiveCodeRet tcpActiveRet = new SCGetTcpActiveCodeRet();
                tcpActiveRet.readFrom(PacketCodec.createInputStream(buf));
                SmsTask smsTask = new SmsTask();
                // The access number and active code are packed into an UP_SMS task and posted as
                // event 9.
                smsTask.sender = tcpActiveRet.getAccessNo();
                smsTask.content = tcpActiveRet.getActiveCode();
                smsTask.type = SmsOp.UP_SMS;
                Logger.d("qxinEngine", "dispatch QXinMsgCode.MSG_RCV_ACTIVATE_CODE_SMS:accessNum=" +  smsTask.sender+",code="+smsTask.content);
                statsHolder.postWithType("qxinevent_qxin", 9, seq_id, 0, smsTask, 1);
                break;
            case  1083:
                Logger.d("Active", "RCV _CMD_SCBackUpActive");
                Logger.d("QXinProtocol", "RCV _CMD_SCBackUpActive");
                SCBackUpActive scb = new SCBackUpActive();
                scb.readFrom(PacketCodec.createInputStream(buf));
                PhoneRecord r = new PhoneRecord();
                // r.id stays unset when the packet carries no destination id.
                if(null != to)
                    r.id = to.id;
                r.ret = scb.getRet();
                r.activeKey = scb.getActiveKey();
                statsHolder.postWithType("qxinevent_qxin", 20, seq_id, 0, r, 1);
                break;
            default:
                Logger.error("QxinActiveHandler", new Object[]{"RCV but no handle"});
        }
    }

    private int sendTcpActivate(int seqId, SimpleTerminalInfo terminalInfo, long uuid, int udid){
        return sendTcpActivateReal(seqId, terminalInfo, uuid, udid);
    }

    /**
     * Packs the TCP activation request with cacheStore and sends it as transaction 19 to service
     * 1. Every activation sender in this class passes true as the fourth sendPacket argument.
     */
    private int sendTcpActivateReal(int seqId, SimpleTerminalInfo terminalInfo, long uuid, int udid)
    {
        Logger.d("QxinActiveHandler", "MicroMsgNetwork2: sendTcpActivatePacketReal");
        byte[] data = cacheStore.buildGetTcpActiveCode(terminalInfo, uuid, udid);
        return sendPacket(1, false, seqId, true, 19, data, (byte) 1);
    }

    private int sendCSKeyActive(int seqId, String key) {
        return sendCSKeyActiveReal(seqId,  key);
    }

    private int sendCSKeyActiveReal(int seqId, String key) {
        Logger.d("QxinActiveHandler", "MicroMsgNetwork2: sendCSKeyActivePacket");
        byte[] data = cacheStore.buildKeyActive(key);
        return sendPacket(1, false, seqId, true, 75, data, (byte) 1);
    }

    private int sendFetchActivateCode(int seqId, SimpleTerminalInfo terminalInfo, long uuid, int udid) {
        return sendFetchActivateCodeReal(seqId, terminalInfo, uuid, udid);
    }

    private int sendFetchActivateCodeReal(int seqId, SimpleTerminalInfo terminalInfo, long uuid, int udid)
    {
        Logger.d("QxinActiveHandler", "MicroMsgNetwork2: sendFetchActivateCodePacketReal");
        byte[] data = cacheStore.buildGetSmsActiveCode(terminalInfo, uuid, udid);
        return sendPacket(1, false, seqId, true, 9, data, (byte) 1);
    }

    public int sendCheckSmsActiveCode(int seqId, String activeCode) {
        return sendCheckSmsActiveCodeReal(seqId, activeCode);
    }

    private int sendCheckSmsActiveCodeReal(int seqId, String activeCode)
    {
        Logger.d("QxinActiveHandler", "sendCSCheckSmsActiveCodePacketReal");
        byte[] data = cacheStore.buildCheckSmsActiveCode(activeCode);
        return sendPacket(1, false, seqId, true, 10, data, (byte) 1);
    }

    /**
     * When a session exists, its identity type and id are recorded before sending. A null identify
     * stores "0" and takes the TCP activation path; otherwise an SMS activation code is fetched.
     * Returns sendPacket's result.
     */
    public int activateWithTerminal(int seqId, String identify, ID_TYPE identityType, SimpleTerminalInfo terminalInfo, long uuid, int udid) {
        LoginInfo session = ConnectionManager.getInstance().getAccountState().getAccount();
        if(null != session){
            session.getSession().setType(identityType);
            session.getSession().setId(null == identify ? "0" : identify);
        }
        return null == identify ? sendTcpActivate(seqId, terminalInfo, uuid, udid) : sendFetchActivateCode(seqId, terminalInfo, uuid, udid);
    }


    /**
     * Returns -100 without touching the session when either the identity or the code is null.
     * Otherwise the identity is stored on the session before the check request goes out.
     */
    public int checkActiveCodeWithId(int seqId, String identify, ID_TYPE identityType, String activeCode){
        int ret = -100;
        if((null != identify) && (null != activeCode)){
            LoginInfo session = ConnectionManager.getInstance().getAccountState().getAccount();
            if(null != session){
                session.getSession().setType(identityType);
                session.getSession().setId(identify);
            }
            ret = sendCheckSmsActiveCode(seqId, activeCode);
        }
        return ret;
    }

    /**
     * Both strings must be non-blank after trimming, or the method returns -100. The session
     * records ID_MB with mobileKey as its id, while mbKeyRet is the value that is actually sent.
     */
    public int activateWithMobileKey(int seqId, String mobileKey, String mbKeyRet){
        int ret = -100;
        if((! BlankStringUtil.isBlankTrim(mobileKey)) && (! BlankStringUtil.isBlankTrim(mbKeyRet))){
            LoginInfo session = ConnectionManager.getInstance().getAccountState().getAccount();
            if(null != session){
                session.getSession().setType(ID_TYPE.ID_MB);
                session.getSession().setId(mobileKey);
            }
            ret = sendCSKeyActive(seqId, mbKeyRet);
        }
        return ret;
    }
}
