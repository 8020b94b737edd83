/*
 * Sends chat messages, read reports, stuff uploads, reset-info requests, exchange cards and media
 * stream chunks, and decodes the incoming command codes listed by isEnabled. Outgoing messages are
 * built with ProtocolMessages.createMsgInfo and serialized by cacheStore. They are sent either
 * with sendPacket or, for synchronous sends, with sendPacketWithCallback plus a callback that
 * copies the reply into an out-parameter. Replies either complete a pending request under their
 * seqNo or are posted as events on statsHolder, while stuff replies go to the optional
 * stuffListener. File sends are delegated to the QxinManager set through setStreamManager, which
 * also holds the per-stream sequence state that sendStream advances. A failed send while the
 * network is up is reported to dataProvider.onInterval.
 */
package unnamed;

import KQQ.UserAbiItem;

import QXIN.ClientStruct;
import QXIN.ColorAttr;
import QXIN.ExChangeInfo;
import QXIN.IdInfo;
import QXIN.MSG_TYPE;
import QXIN.MsgInfo;
import QXIN.SCPushMsg;
import QXIN.STM_TYPE;
import QXIN.StreamData;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class QxinMsgHandler extends BaseHandler
{
    /**
     * Must be set through setStreamManager before sendStream, getStreamSeq or any file send,
     * because those methods use it without a null check.
     */
    private QxinManager streamManager;
    
	public void setStreamManager(final QxinManager streamManager)
	{
		this.streamManager = streamManager;
	}
	
	public void setStuffListener(final ProtocolListener stuffListener)
	{
		this.stuffListener = stuffListener;
	}

	public QxinMsgHandler(final Context mContext)
	{
		super(mContext);
	}

	/**
	 * Optional: the stuff cases check it for null and drop the notification when it is unset.
	 */
	private ProtocolListener stuffListener;
    
	@Override
	protected int[] isEnabled()
	{
		// The leading 2 matches the id sendExChangeCard passes to ConnectionManager.getHandler to
		// reach a QxinMsgHandler; the remaining entries are the command codes with cases below.
		return new int[]{
			2,
			1001,
			1002,
			1003,
			1004,
			1019,
			1005,
			1006,
			1020,
			1007,
		};
	}

	@Override
	protected void onPacketReceived(final int commandCode, final IdInfo info, final int retCode, final int seqNo, final byte[] data)
	{
        // Every packet is logged at error level with its length, so data must be non-null on
        // entry.
        Logger.error("QxinMsgHandler", "handleData()",
                "cmdCode", commandCode,
                "retCode", retCode,
                "seqNo", seqNo,
                "data.length", data.length);
        switch (commandCode)
        {
            case 1001:
            {
                AtomicLong outTime = new AtomicLong();
                boolean decoded = cacheStore.parseSendMsgRet(data, outTime);
                Logger.d("MsgSend", "res", decoded, "seqNo", seqNo);
                TimeCount sendResult = new TimeCount();
                sendResult.timeMillis = outTime.get();
                // count carries the transport retCode; sendStream later reads it as the header
                // retCode of a last chunk.
                sendResult.count = retCode;
                // When setResult returns true, the request is completed and no event is posted;
                // otherwise the TimeCount is posted as event 105. For sendMessageSync,
                // SendMsgCallback moves the stored TimeCount into outExtraResult.
                if (pendingRequests.setResult(seqNo, sendResult))
                {
                    pendingRequests.complete(seqNo, decoded);
                    break;
                }
                statsHolder.postWithType("qxinevent_qxin", 105, seqNo, decoded ? 0 : -101, sendResult, 1);
                break;
            }
            case 1002:
            {
                SCPushMsg pushMsg = new SCPushMsg();
                pushMsg.readFrom(PacketCodec.createInputStream(data));
                // A push without info is dropped with no log and no event.
                if (pushMsg.getInfo() != null)
                {
                    Logger.error("QxinMsgHandler", "[_CMD_SCPushMsg]type", pushMsg.getInfo().type, "msgId:",
                            pushMsg.getInfo().msgId);
                    statsHolder.postWithType("qxinevent_inner", 10007, seqNo, 0, pushMsg, 1);
                }
                break;
            }
            case 1003:
            {
                AtomicReference outFrom = new AtomicReference();
                AtomicReference outList = new AtomicReference();
                boolean decoded = cacheStore.parseMsgRecved(data, outFrom, outList);
                AccountBatch notice = new AccountBatch();
                // Received (1003) and read (1004) notices share event 107 and are told apart only
                // by resultCode, which is 0 here and 1 below.
                notice.resultCode = 0;
                notice.account = QxinId.fromIdInfo((IdInfo) outFrom.get());
                notice.list = (ArrayList) outList.get();
                statsHolder.postWithType("qxinevent_qxin", 107, seqNo, decoded ? 0 : -101, notice, 1);
                break;
            }
            case 1004:
            {
                AtomicReference outFrom = new AtomicReference();
                AtomicReference outList = new AtomicReference();
                boolean decoded = cacheStore.parseMsgReaded(data, outFrom, outList);
                AccountBatch notice = new AccountBatch();
                notice.resultCode = 1;
                notice.account = QxinId.fromIdInfo((IdInfo) outFrom.get());
                notice.list = (ArrayList) outList.get();
                statsHolder.postWithType("qxinevent_qxin", 107, seqNo, decoded ? 0 : -101, notice, 1);
                break;
            }
            case 1005:
            {
                AtomicReference outStuff = new AtomicReference();
                boolean decoded = cacheStore.parseSetStuff(data, outStuff);
                Logger.d("QxinMsgHandler", "RCV _CMD_SCSetStuff");
                if (null != stuffListener)
                {
                    // onData gets 0 when parseSetStuff succeeds and -101 otherwise, together with
                    // whatever bytes it left in outStuff.
                    stuffListener.onData(decoded ? 0 : -101, (byte[]) outStuff.get());
                }
                break;
            }
            case 1006:
                Logger.d("QXinProtocol", "[_CMD_SCRequireStuff]");
                if (null != stuffListener)
                {
                    // No payload is decoded for this command; the listener only receives true and
                    // the seqNo.
                    stuffListener.onStatus(true, seqNo);
                }
                break;
            // Accepted and ignored; the case keeps it out of the default warning.
            case 1007:
                break;
            case 1019:
            {
                AtomicReference outNotify = new AtomicReference();
                boolean decoded = cacheStore.parseMsgReadedRet(data, outNotify);
                // The decoded object is posted as it is, with no wrapper.
                statsHolder.postWithType("qxinevent_qxin", 106, seqNo, decoded ? 0 : -101, outNotify.get(), 1);
                break;
            }
            case 1020:
            {
                AtomicReference outResetInfo = new AtomicReference();
                boolean decoded = cacheStore.parseResetInfoRet(data, outResetInfo);
                Logger.d("QXinProtocol", "[_CMD_SCGetResetInfoRet]");
                // The result is stored before complete, and ResetInfoCallback then copies it into
                // the outList given to getResetInfo.
                pendingRequests.setResult(seqNo, outResetInfo.get());
                pendingRequests.complete(seqNo, decoded);
                break;
            }
            default:
                Logger.warn("QxinMsgHandler", "RCV but no handle");
 
                break;
        }
	}

	public int sendMessage(final MsgInfo msgToSend, final byte[] data, final AtomicReference outExtraResult, final boolean addSeq)
	{
        // -1 is returned without sending anything when isValidMsg rejects the message.
        int seqNo = -1;
        if (ProtocolMessages.isValidMsg(msgToSend))
        {
        	seqNo = sendMessageSync(msgToSend, data, outExtraResult);

            // A negative result while the network is connected is reported to dataProvider, with
            // 13 when addSeq is set and 12 otherwise; the error code is still returned unchanged.
            if (seqNo < 0)
            {
                if (NetworkStateUtil.isNetworkConnected2())
                {
                    int txTypeId;
                    if (addSeq)
                    {
                        txTypeId = 13;
                    }
                    else
                    {
                        txTypeId = 12;
                    }
                    dataProvider.onInterval(txTypeId);
                }
            }
        }
        return seqNo;
	}
	
	
    private int sendMessageSync(final MsgInfo msgToSend, final byte[] msgData, final AtomicReference outExtraResult)
    {
        Logger.d("send_file", "sync sendCSSendMsgPacket");
        Logger.d("qxin", "sendCSSendMsgPacket");
        PacketResultCallback sendMsgCallback = new SendMsgCallback(this);
        
        byte[] data = cacheStore.buildSendMsg(msgToSend, msgData);
        
        // outExtraResult is the first trailing flag, which is where SendMsgCallback places the
        // TimeCount result.
        int seqNo = sendPacketWithCallback(0, true, 
                        60000, 
                        1, 
                        data,
                        (byte) 2,
                        sendMsgCallback, null, outExtraResult);
        return seqNo;
    }
	
	public int sendTextMessage(final int seqNo, final MsgItem item)
	{
		if (item == null)
		{
			return -100;
		}
		
		// A message needs a group id of at least 1 or a sender; for example, group 0 with no
		// sender returns -100.
		if (item.getGroupId() < 1 && 
				item.getSender() == null)
		{
			return -100;
		}
		
		long msgId = item.getMsgId();
		long groupId = item.getGroupId();
		String msgBody = item.getBody();
		int validTime = item.getExpireTimeLen();
		
		HashMap<Integer, byte[]> extAbility = null;
		
		// Only a set color produces extAbility, with key 1 holding the encoded ColorAttr;
		// otherwise null is passed.
		if (item.getColor() != null)
		{
			extAbility = new HashMap<Integer, byte[]>();
            ColorAttr attr = ProtocolMessages.createColorAttr(item.getColor().rgb);
            extAbility.put(1, attr.toByteArray());
        }
		
		final IdInfo to = IdInfoFactory.createIdInfo(item.getSender());
		// Checked only when assertions are enabled; group messages skip the id check.
		assert (item.getGroupId() >= 1 || QxinId.isValidIdInfo("sendMsg()", to)) : "sendMsg() illegal idinfo";
		// A send time of 0 or less is replaced by ClockUtil.now().
		MsgInfo msgToSend = ProtocolMessages.createMsgInfo(MSG_TYPE.MSG_STRING, msgId,
                item.getSendTime() > 0 ? item.getSendTime() : ClockUtil.now(),
                ConnectionManager.getInstance().getAccountState().getIdInfo(), to, groupId, validTime, extAbility);
        if (msgToSend == null)
        {
            return -115;
        }
        byte[] msgData = Utf8Codec.getUtf8Bytes(msgBody);
        // A body that yields no bytes is sent as an empty payload rather than failing.
        if (msgData == null)
        {
            msgData = new byte[0];
        }
        // Sent without waiting and with useRefresh false, so a failure is reported to dataProvider
        // with 12.
        int res = sendMessagePacket(seqNo, msgToSend, msgData, false);
        Logger.d("MsgSend", "seqNo", seqNo, item, "sendRes", res);
		return res;
	}
	
    public int sendMessagePacket(final int seqNo, final MsgInfo msgToSend, final byte[] msgData, final boolean useRefresh)
    {
        Logger.d("qxin", "sendCSSendMsgPacket");
        int result = -1;
        if (ProtocolMessages.isValidMsg(msgToSend))
        {
            // The caller's seqNo is passed through; the result is sendPacket's return value, or -1
            // when isValidMsg rejects the message.
            result = sendPacket(1, true, seqNo, true, 
                        1, 
                        cacheStore.buildSendMsg(msgToSend, msgData), (byte) 2);
            if (result < 0)
            {
                if (NetworkStateUtil.isNetworkConnected2())
                {
                    int txTypeId;
                    if (useRefresh)
                    {
                        txTypeId = 13;
                    }
                    else
                    {
                        txTypeId = 12;
                    }
                    dataProvider.onInterval(txTypeId);
                }
            }
        }
        return result;
    }
    
    private int sendReadPacket(final int seqNo, final ArrayList msgList)
    {
        Logger.d("qxin", "sendCSMsgReadPacket");

        // Called only from sendReadedReport, with the MsgInfos it has already filtered.
        byte[] data = cacheStore.buildMsgRead(msgList);
        
        int packSeqNo = sendPacket(1, true, seqNo, true, 
                2, 
                data, (byte) 2);

        return packSeqNo;
    }
    
    public int sendStuffUploadPacket(final int targetSeqNo, final byte[] picData)
    {
        Logger.d("QxinMsgHandler", "sendCSUploadStuffPacket");

        byte[] data = cacheStore.buildUploadStuff(picData);
        
        int packSeqNo = sendPacket(1, true,
                        targetSeqNo, true, 
                        3, 
                        data, (byte) 2);
        return packSeqNo;
    }
    
    public int getResetInfo(final ArrayList uinList, final AtomicReference outList)
    {
        Logger.d("QxinMsgHandler", "sendCSGetResetInfoPacket");

        // A null outList is rejected with -100 before anything is built or sent.
        if (outList == null)
        {
            return -100;
        }
        
        PacketResultCallback callback = new ResetInfoCallback(this);
        byte[] data = cacheStore.buildGetResetInfo(uinList);
        
        // outList is the first trailing flag, filled by ResetInfoCallback when the 1020 reply
        // completes this request.
        int outSeqNo = sendPacketWithCallback(0, true,
                         60000,
                         8, data,
                         (byte) 2,
                         callback, null, outList);
        return outSeqNo;
    }
    
    public int sendReadedReport(final int seqNo, final ArrayList picList)
    {
          int res = -100;
          // A null or empty list gives -100. Any non-empty list returns 1 whether or not a packet
          // goes out, and sendReadPacket's own result is not returned.
          if ((picList != null) && (picList.size() > 0))
          {
              ArrayList msgList = new ArrayList();
              int count = picList.size();
              for (int i = 0; i < count; i++)
              {
                  PicInfo p = (PicInfo) picList.get(i);
                  // An entry needs a positive offset and a user id, and the id must pass
                  // isValidIdInfo; the offset becomes the message id. For example, three entries
                  // with one offset of 0 send two MsgInfos, and if every entry is skipped nothing
                  // is sent.
                  if ((p.offset > 0L) && (null != p.userId))
                  {
                      IdInfo sender = IdInfoFactory.createIdInfo(p.userId);
              
                      if (QxinId.isValidIdInfo("sendReaded()", sender))
                      {
                          MsgInfo readedMsg = ProtocolMessages.createMsgInfo(MSG_TYPE.MSG_STRING, p.offset, ClockUtil.now(), ConnectionManager.getInstance().getAccountState().getIdInfo(), sender, 0L, 0);
                          if (readedMsg != null)
                          {
                              msgList.add(readedMsg);
                          }
                      }
                  }
              }
              if (msgList.size() > 0)
              {
                  sendReadPacket(seqNo, msgList);
              }
              res = 1;
          }
          return res;
    }
    
    public int syncSendExChangeInfo(final int seqNo, final long toId, final ExChangeInfo exChangeInfo, final QxinId targetUser)
    {
        Logger.d("qxin", "syncSendExChangeInfo");
        
        ClientStruct clStruct = new ClientStruct();
        clStruct.setType(1);
        // The ExChangeInfo bytes are wrapped in a ClientStruct of type 1 and sent as a
        // client-struct message.
        byte[] xmlStr = exChangeInfo.toByteArray();
        clStruct.setCltData(xmlStr);
        
        return syncSendClientStruct(seqNo, toId, clStruct, targetUser);
    }
    
    public int syncSendClientStruct(final int seqNo, final long toId, final ClientStruct clientStruct, final QxinId targetUser)
    {
      Logger.d("qxin", "syncSendClientStruct");
      
      IdInfo to = IdInfoFactory.createIdInfo(targetUser);
      
      // toId becomes the message id, with group id and valid time both 0.
      MsgInfo msgInfo = ProtocolMessages.createMsgInfo(MSG_TYPE.MSG_CLT_STRUCT, toId, 
    		  ClockUtil.now(), ConnectionManager.getInstance().getAccountState().getIdInfo(), to, 0L, 0);
      
      if (msgInfo == null)
      {
          return -115;
      }
      
      byte[] msgData = clientStruct.toByteArray();
      
      // Goes out through sendMessagePacket with useRefresh false, so no callback is attached and
      // the call returns with sendPacket's result.
      int packSeqNo = sendMessagePacket(seqNo, msgInfo, msgData, false);
      
      return packSeqNo;
    }
    
    /**
     * Sends one chunk of a media stream.
     * @return the sequence number, or a negative error code.
     */
    public int sendStream(final StmTransferInfo streamInfo)
    {
    	if (streamInfo == null)
    	{
    		return -100;
    	}
    	
        STM_TYPE stmType = streamInfo.getStmType();
        // The value from getLength serves both as the stream key for getStreamState and as the
        // message id.
        long toIdAsLong = streamInfo.getLength();
        StreamSeqState state = streamManager.getStreamState(toIdAsLong, streamInfo.isComplete());
        // Post-increment means pkgSeq takes the counter's current value and the shared state moves
        // on; for example, 4 here leaves 5 for the next chunk. This happens before the null-data
        // check, so a chunk rejected with -100 still uses up its number.
        short pkgSeq = state.ackSeq++;
        short pkgNum = state.sendSeq;
        boolean eof = streamInfo.isComplete();
        byte[] rawAudio = streamInfo.getData();
        
        int dataLen = 0;
        if(rawAudio != null)
        {
        	dataLen = rawAudio.length;
        }

        long offset = streamInfo.getOffset();
        int sendLen = streamInfo.getIndex();
        int pttLen = streamInfo.getTotal();
        Logger.d("STREAM", pkgSeq, pkgNum, toIdAsLong, eof, dataLen, offset, sendLen);
        Logger.d("tiaopian", pkgSeq, pkgNum, toIdAsLong, eof, dataLen, offset, sendLen);
        // Only the last chunk may arrive without data; it is then sent with an empty byte array.
        if ((!eof) && (null == rawAudio))
        {
            Logger.warn("AttStream", "PTT:sendAudioStream:rawAudio == null");
            return -100;
        }
        
        final IdInfo to = IdInfoFactory.createIdInfo(streamInfo.getTarget());
        // Checked only when assertions are enabled; an offset of 1 or more skips the id check, as
        // a group id does in sendTextMessage.
        assert (offset >= 1 || QxinId.isValidIdInfo("sendQXinStream()", to)) : "sendQXinStream() illegal idinfo";
        
        // offset and pttLen fill the slots where sendTextMessage passes the group id and the valid
        // time.
        MsgInfo msgInfo = ProtocolMessages.createMsgInfo(
        		MSG_TYPE.MSG_STREAM, toIdAsLong,
        		streamInfo.getStartTime() > 0 ? streamInfo.getStartTime() : ClockUtil.now(), ConnectionManager.getInstance().getAccountState().getIdInfo(),
        		to, offset, pttLen);
        if (msgInfo == null)
        {
            return -115;
        }

        int pkgType = 0;
        StreamData msgData = new StreamData();
        // the last chunk closes the stream when the total is not known yet
        if (eof && pkgNum <= 0)
        {
      	  	// For example, a last chunk with pkgSeq 7 and sendSeq 0 is sent with pkgNum 7.
      	  	pkgNum = pkgSeq;
        }

        msgData.info = StreamInfoFactory.createStreamInfo(stmType.value(), pkgSeq, sendLen, pkgNum, (byte) pkgType);
        // The chunk is copied into a new array, so msgData does not share rawAudio.
        msgData.data = new byte[dataLen];
        if (rawAudio != null)
        {
            System.arraycopy(rawAudio, 0, msgData.data, 0, dataLen);
        }
        
        int res = -1;
        // A sequence past a known total, for example pkgSeq 9 with pkgNum 8, returns -1 and sends
        // nothing.
        if ((pkgNum > 0) && (pkgSeq > pkgNum))
        {
            res = -1;
            Logger.warn("send_file", "FATAL ERROR: pkgSeq > pkgNum");
        }
        else if (eof)
        {
            AtomicReference outExtraResult = new AtomicReference();
            // The last chunk goes through the synchronous path so its reply can be checked; addSeq
            // true reports a failure with 13.
            res = sendMessage(msgInfo, msgData.toByteArray(), outExtraResult, true);
            int retCode = -100;
            if ((res >= 0) && (outExtraResult.get() != null))
            {
            	retCode = ((TimeCount) outExtraResult.get()).count;
            }
            Logger.error("send_file", "eof seqNo=" + res, "header retCode: ", retCode);
            
            // Any non-zero retCode turns the result into -1, including the -100 kept when no
            // result came back.
            if (retCode != 0)
            {
                res = -1;
            }
        }
        else
        {
            // Other chunks are sent without waiting, with seqNo 0 and useRefresh true.
            res = sendMessagePacket(0, msgInfo, msgData.toByteArray(), true);
        }
        Logger.d("STREAM", "RES seqNo", res, pkgSeq, pkgNum, toIdAsLong, eof, dataLen, offset, sendLen);
        
        return res;
    }
    
    public int sendExChangeCard(final int seqNo, final ExChangeNotice notice, final QxinId targetEntry)
    {
        // The value from resolveAccountId for the current account becomes the message id of the
        // exchange message.
        long seq = getStreamSeq(ConnectionManager.getInstance().getAccountState().getAccount());
        ArrayList toIdList = new ArrayList();
        toIdList.add(Long.valueOf(notice.getUser().id.getIdAsLong()));
        byte[] requireFlags = { 12 };
        AtomicReference outSelf = new AtomicReference();
        AtomicReference outList = new AtomicReference();
        
        OldQxinHandler oldQxinHandler = (OldQxinHandler) ConnectionManager.getInstance().getHandler(0);
        // Handler 0 is asked for the target user's abilities with require flag 12; a failed query
        // returns -101.
        boolean ret = oldQxinHandler.syncQueryUserAbi(toIdList, requireFlags, outSelf, outList);
        
        if (ret == true)
        {
            ArrayList itemList = (ArrayList) outList.get();
            if ((itemList != null) && (itemList.size() > 0))
            {
                UserAbiItem item = (UserAbiItem)itemList.get(0);
                byte[] abiSupportFlags = item.getVStatus();
                // The send goes ahead only when the first status byte of the first returned item
                // is 1; any other value, or an empty list, returns -1000.
                if (abiSupportFlags[0] == 1)
                {
                    UserRecord contactUpdate = notice.getUser();
                    ExChangeInfo exChangeInfo = new ExChangeInfo();
                    exChangeInfo.action = notice.getAction();
                    exChangeInfo.userInfo = contactUpdate.toUserInfo();
                    // The handler under id 2 is fetched and cast, rather than this instance being
                    // used.
                    QxinMsgHandler qxinMsgHandler = (QxinMsgHandler) ConnectionManager.getInstance().getHandler(2);
                    return qxinMsgHandler.syncSendExChangeInfo(seqNo, seq, exChangeInfo, targetEntry);
                }
                else
                {
                    return -1000;
                }
            }
            else
            {
                return -1000;
            }
        }
        else
        {
            return -101;
        }
    }

    public long getStreamSeq(final LoginInfo loginInfo)
    {
        return streamManager.resolveAccountId(loginInfo);
    }
    
    public int sendPicture(final byte[] picture, final ProgressInfo response, final TransferProgressListener callback)
    {
        QxinFileTransferInfo fileInfo = new QxinFileTransferInfo();
        // The uuid comes from getStreamSeq for the current account, and the width is fixed at 0.
        fileInfo.setUuid(getStreamSeq(ConnectionManager.getInstance().getAccountState().getAccount()));
        fileInfo.setTimeStamp(ClockUtil.now());
        fileInfo.setWidth(0);
        fileInfo.setFileData(picture);
        return sendPicWithUuid(fileInfo, response, callback);
    }

    public int sendPicStream(final QxinFileTransferInfo info,final boolean isSending,final ProgressInfo response)
    {
        // Picture streams use the progress variant with no listener, while ptt and grf streams use
        // plain sendFile.
        return  streamManager.sendFileWithProgress(info, STM_TYPE.STREAM_PIC, isSending, response, null);
    }
    
    public int sendPttStream(final QxinFileTransferInfo info,final boolean isSending)
    {
        return streamManager.sendFile(info, STM_TYPE.STREAM_PTT, isSending);
    }
    
    public int sendGrfStream(final QxinFileTransferInfo info,final boolean isSending)
    {
        return  streamManager.sendFile(info, STM_TYPE.STREAM_GRF, isSending);
    }

    
    public int sendPicWithUuid(final QxinFileTransferInfo fileInfo, final ProgressInfo response, final TransferProgressListener callback)
    {
        if (null == fileInfo.getFileData())
        {
            return -1;
        }
        // Missing file data and a missing own IdInfo both return -1.
        if (null == ConnectionManager.getInstance().getAccountState().getIdInfo())
        {
            return -1;
        }

        // The target is always replaced with QxinId.faceUpload of the user's own uuid, overwriting
        // any target the caller set, and the file is sent with isSending false.
        fileInfo.setTarget(QxinId.faceUpload(ConnectionManager.getInstance().getAccountState().getIdInfo().getUuid()));
        return  streamManager.sendFileWithProgress(fileInfo, STM_TYPE.STREAM_PIC, false, response, callback);
    }
}
