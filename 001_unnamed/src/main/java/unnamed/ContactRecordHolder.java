/*
 * Decodes incoming packets for the command codes listed by isEnabled, and builds and sends the
 * session-key, login and config requests. Each reply is either posted as an event on statsHolder
 * or stored as a result for a waiting request in pendingRequests. Synchronous sends pass a
 * PacketResultCallback and out-parameters to sendPacketWithCallback. When the matching reply case
 * calls setResult and complete for the same seqNo, that callback copies the result into the
 * out-parameters. cacheStore builds the outgoing payloads and parses the replies that need more
 * than a plain readFrom. syncSessionKey saves the returned key through TpfConfig as the token, and
 * getNetworkType refreshes the shared AppState each time a login payload is built.
 */
package unnamed;

import QXIN.IdInfo;
import QXIN.SCDispatchBusinessCard;
import QXIN.SCExChangeBusinessCardsRet;
import QXIN.SCGetNearbyFriendsRet;
import QXIN.SCGetSessionKeyRet;
import QXIN.SCReLogin;
import QXIN.SCRedirect;
import QXIN.SCSysError;
import QXIN.SCUpdateConfig;
import QXIN.SimpleUserInfoV2;
import QXIN.TerminalInfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class ContactRecordHolder extends BaseHandler
{
	public ContactRecordHolder(final Context appContext)
	{
		super(appContext);
	}

	@Override
	protected int[] isEnabled()
	{
		// The leading 1 matches the id syncSessionKey passes to ConnectionManager.getHandler to
		// reach a ContactRecordHolder; every other entry is a command code with its own case in
		// onPacketReceived.
		return new int[]{
			1,
			1018,
			1009,
			1059,
			1055,
			1082,
			1010,
			1015,
			1016,
			1033,
			1034,
			1035,
		};
	}

	@Override
	public void onPacketReceived(final int commandCode, final IdInfo info, final int retCode, final int seqNo, final byte[] data)
	{
        // Each case decodes data for its command and then posts an event, stores a result for
        // seqNo in pendingRequests, or both; a code with no case falls through to the warning at
        // the end.
        switch (commandCode)
        {
            case 1009:
            {
                SCReLogin reLogin = new SCReLogin();
                reLogin.readFrom(PacketCodec.createInputStream(data));
                Logger.d("QXinProtocol", "[parseSCReLogin]");
                Logger.d("Protocol_Important", "[parseSCReLogin]");
                statsHolder.postWithType("qxinevent_inner", 14, seqNo, 0, reLogin, 1);
                break;
            }
            case 1010:
            {
                SCGetSessionKeyRet sessionKeyRet = new SCGetSessionKeyRet();
                sessionKeyRet.readFrom(PacketCodec.createInputStream(data));
                Logger.d("QXinProtocol", "[parseSCGetSessionKeyRet]");
                Logger.d("Protocol_Important", "[parseSCGetSessionKeyRet]");
                statsHolder.post("qxinevent_inner", 18, seqNo, 0, sessionKeyRet);
                // Besides the posted event, the new key is stored under seqNo before complete is
                // called, and SessionKeyCallback then copies it into the outSessionKey given to
                // syncSendSessionKeyPacket.
                pendingRequests.setResult(seqNo, sessionKeyRet.getNewSessionKey());
                pendingRequests.complete(seqNo, true);
                break;
            }
            case 1015:
            {
                AtomicReference outUin = new AtomicReference();
                AtomicReference outSessionHandle = new AtomicReference();
                AtomicReference outVfCode = new AtomicReference();
                AtomicReference outVfMessage = new AtomicReference();
                AtomicInteger outVfFlag = new AtomicInteger();
                // parseLoginRet fills the five out-references and reports whether decoding worked;
                // complete receives that flag below, not retCode.
                boolean decoded = cacheStore.parseLoginRet(data, outUin, outSessionHandle, outVfCode, outVfMessage, outVfFlag);
                Logger.d("QXinProtocol", "[_CMD_SCLoginRet]");
                // The transport retCode travels as the subRet of the login result, and
                // SyncLoginReplyCallback copies it to the caller's outSubRet.
                pendingRequests.setResult(seqNo, new SyncLoginReply(((Long) outUin.get()).longValue(),
                        ((Long) outSessionHandle.get()).longValue(), retCode,
                        (byte[]) outVfCode.get(), (String) outVfMessage.get(), outVfFlag.get()));
                pendingRequests.complete(seqNo, decoded);
                break;
            }
            case 1016:
            {
                SCUpdateConfig updateConfig = new SCUpdateConfig();
                updateConfig.readFrom(PacketCodec.createInputStream(data));
                // The parsed config is only posted, as event 10001; no pending request is
                // completed for it.
                statsHolder.post("qxinevent_inner", 10001, seqNo, 0, updateConfig);
                break;
            }
            case 1018:
            {
                AtomicReference outResult = new AtomicReference();
                AtomicReference outMessage = new AtomicReference();
                AtomicReference outExtra = new AtomicReference();
                AtomicReference outVfCode = new AtomicReference();
                // decoded only selects the posted status: 0 when parseCheckVerifyCodeRet succeeds,
                // -101 when it fails.
                boolean decoded = cacheStore.parseCheckVerifyCodeRet(data, outResult, outMessage, outExtra, outVfCode);
                Logger.d("QXinProtocol", "[_CMD_SCCheckVerifyCodeRet]");
                VerifyCodeResult verifyResult = new VerifyCodeResult();
                // success is true only for a result of exactly 0, so 0 gives true and 1 gives
                // false.
                verifyResult.success = ((Integer) outResult.get()).intValue() == 0;
                verifyResult.message = (String) outMessage.get();
                verifyResult.verifyCode = (byte[]) outVfCode.get();
                statsHolder.postWithType("qxinevent_qxin", 3, seqNo, decoded ? 0 : -101, verifyResult, 1);
                break;
            }
            case 1033:
            {
                SCGetNearbyFriendsRet nearbyRet = new SCGetNearbyFriendsRet();
                nearbyRet.readFrom(PacketCodec.createInputStream(data));
                NearbyFriendsResult nearbyResult = new NearbyFriendsResult();
                nearbyResult.uiVersion = nearbyRet.UIVersion;
                ArrayList userList = new ArrayList();
                // A missing list gives an empty users list, and entries that parseSimpleUserInfo
                // returns as null are dropped, so three entries with one unreadable give two
                // users.
                if (nearbyRet.simpleUserInfoV2List != null)
                {
                    for (byte[] userData : nearbyRet.simpleUserInfoV2List)
                    {
                        SimpleUserInfoV2 user = cacheStore.parseSimpleUserInfo(userData);
                        if (user != null)
                        {
                            userList.add(user);
                        }
                    }
                }
                nearbyResult.users = SimpleUser.fromSimpleUserList(userList);
                statsHolder.post("qxinevent_qxin", 59, seqNo, 0, nearbyResult);
                break;
            }
            case 1034:
            {
                SCExChangeBusinessCardsRet exchangeRet = new SCExChangeBusinessCardsRet();
                exchangeRet.readFrom(PacketCodec.createInputStream(data));
                CardExchangeResult exchangeResult = new CardExchangeResult();
                exchangeResult.successList = QxinId.fromIdInfoList(exchangeRet.successUsrIdList);
                exchangeResult.failedList = QxinId.fromIdInfoList(exchangeRet.failedUsrIdList);
                statsHolder.post("qxinevent_qxin", 60, seqNo, 0, exchangeResult);
                break;
            }
            case 1035:
            {
                SCDispatchBusinessCard dispatchCard = new SCDispatchBusinessCard();
                dispatchCard.readFrom(PacketCodec.createInputStream(data));
                BusinessCardNotice notice = new BusinessCardNotice();
                notice.version = dispatchCard.BCVersion;
                notice.receiver = QxinId.fromIdInfo(dispatchCard.dstUsrId);
                notice.sender = QxinId.fromIdInfo(dispatchCard.srcUsrId);
                notice.card = dispatchCard.srcBusinessCard;
                // An undecodable otherinfo leaves the sender fields unset, and the notice is still
                // posted.
                SimpleUserInfoV2 otherInfo = cacheStore.parseSimpleUserInfo(dispatchCard.otherinfo);
                SimpleUser senderUser = new SimpleUser();
                if (otherInfo != null)
                {
                    senderUser.userId = QxinId.fromIdInfo(otherInfo.usrid);
                    senderUser.userName = otherInfo.userName;
                    senderUser.headPicUrl = otherInfo.headPicUrl;
                }
                notice.senderInfo = senderUser;
                statsHolder.post("qxinevent_qxin", 61, seqNo, 0, notice);
                break;
            }
            // 1055 is listed in isEnabled, but nothing is decoded or posted for it; having a case
            // keeps it out of the default warning.
            case 1055:
                break;
            case 1059:
            {
                SCRedirect redirect = new SCRedirect();
                redirect.readFrom(PacketCodec.createInputStream(data));
                statsHolder.postWithType("qxinevent_inner", 75, seqNo, 0, redirect, 1);
                break;
            }
            case 1082:
            {
                SCSysError sysError = new SCSysError();
                sysError.readFrom(PacketCodec.createInputStream(data));
                statsHolder.post("qxinevent_inner", 5, seqNo, 0, sysError);
                break;
            }
            default:
                Logger.warn("QxinInnerHandler", "RCV but no handle");
                break;
        }
	}

	public int requestSessionKey(final int seqNo)
	{
        String selfNick = new TpfConfig(appContext).getNickname();
        // A missing nickname is sent as an empty string, so buildGetSessionKey always receives a
        // non-null value.
        if (null == selfNick)
        {
        	selfNick = "";
        }
        // Returns whatever sendPacket returns for this request.
        return sendSessionKeyPacket(seqNo, selfNick);
	}

	public int sendSessionKeyPacket(final int seqNo, final String myNick)
	{
        Logger.d("qxin", "sendCSGetSessionKeyPacket");
        // Unlike syncSendSessionKeyPacket, this sends command 6 under the caller's seqNo with no
        // callback or out-parameter attached.
        return sendPacket(1, false, seqNo, true,
                6, 
                cacheStore.buildGetSessionKey(myNick), (byte) 2);
	}

	public int syncSessionKey()
	{
        SessionSettings sessionMgr = new TpfConfig(appContext);

        String selfNick = sessionMgr.getNickname();
        if (null == selfNick)
        {
            selfNick = "";
        }
        
        // The handler registered under id 1 is fetched and cast, rather than this instance being
        // used; the cast throws ClassCastException if another type is registered there.
        BaseHandler qxinInnerHandler = ConnectionManager.getInstance().getHandler(1);
        AtomicReference outSessionKey = new AtomicReference();
        int seqNo = ((ContactRecordHolder)qxinInnerHandler).syncSendSessionKeyPacket(selfNick, outSessionKey);
        // Only a positive return stores the key as the token; 0 or a negative code leaves the
        // saved token unchanged.
        if (seqNo > 0)
        {
            String newSessionKey = (String) outSessionKey.get();
            sessionMgr.setToken(newSessionKey);
        }
        
        return seqNo;
	}

	public int syncSendSessionKeyPacket(final String myNick, AtomicReference outSessionKey)
	{
        Logger.d("qxin", "syncsendCSGetSessionKeyPacket");
        
        PacketResultCallback callback = new SessionKeyCallback(this);
        // outSessionKey travels as the first trailing flag, which is where SessionKeyCallback
        // reads it.
        return sendPacketWithCallback(0, false,
                        60000,
                        6,
                        cacheStore.buildGetSessionKey(myNick),
                        (byte) 2,
                        callback, null, outSessionKey);
	}
	
    /**
     * Synchronous login: the 1015 reply passes a SyncLoginReply to SyncLoginReplyCallback, which fills the
     * six out-parameters in the order they are passed here.
     */
    public int syncSendLoginPacket(long curTime_s, TerminalInfo terminalInfo, 
                      long uUin, long sessionHandle, String sessionKey,
                      int uPassword, byte[] extendInfo,byte[] customInfo,
                      int operatorType, int language, 
                      AtomicLong outUin, AtomicLong outSessionHandle, AtomicInteger outSubRet, AtomicReference outVfCode,
                      AtomicReference outVfMessage, AtomicInteger outVfFlag)
    {
        Logger.d("qxin", "syncSendCSLoginPacket");
        
        PacketResultCallback callback = new SyncLoginReplyCallback(this);        
        
        // getNetworkType runs while the payload is built, so each login refreshes AppState as a
        // side effect.
        byte[] data = cacheStore.buildLogin(
                terminalInfo, 
                uUin, 
                sessionHandle, 
                sessionKey, 
                getNetworkType(),
                uPassword, 
                extendInfo, 
                customInfo, 
                operatorType,
                language);
        
        // The six out-parameters follow the callback and its null argument in the order
        // SyncLoginReplyCallback indexes them, flags[0] through flags[5].
        return sendPacketWithCallback(1, false,
                        60000,
                        14, 
                        data, 
                        (byte) 2,
                        callback, null,
                        outUin, outSessionHandle, outSubRet, outVfCode, outVfMessage, outVfFlag);
    }
    
    public int sendConfigPacket(final Map confMap)
    {
        Logger.d("QxinInnerHandler", "sendCSGetConfigPacket");
        // Sent with seqNo 0 and flag byte 1, where the session-key and login sends use 2; the
        // sequence number from sendPacket is returned unchanged.
        int seqNo = sendPacket(1, false, 0, true,
            15, 
            cacheStore.buildGetConfig(confMap), 
            (byte) 1);
        return seqNo;
    }
    
	private int getNetworkType()
	{
        // 2 is the fallback for a network state that the switch does not recognise.
        int result = 2;
        
        Logger.d("QxinInnerHandler", "getNetworkType()");

        // Without a context the result is 0 and AppState is not touched.
        if (appContext == null)
        {
            Logger.d("QxinInnerHandler", "getNetworkType() null == appContext");
            result = 0;
        }
        else
        {
            // The flag is cleared before refresh, so the shared static AppState is rewritten on
            // every call.
            AppState.networkRefreshed = false;
            AppState.refresh(appContext);
            // Maps AppState.networkState to the value packed into the login: 1 becomes 2, 2
            // becomes 3, and 3 becomes 1.
            switch (AppState.networkState)
            {
                case 1:
                    result = 2;
        
                    break;
                case 2:
                    result = 3;
        
                    break;
                case 3:
                    result = 1;
        
                    break;
                default:
                    // Any other state returns the default 2 straight away and skips the result log
                    // below.
                    return result;
            }
            Logger.d("QxinInnerHandler", "getNetworkType()", "ret", result);
        }
        return result;
	}
}
