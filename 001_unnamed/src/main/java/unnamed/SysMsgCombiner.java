/*
 * Copies the app's own QxinMessage objects into SMS rows and writes them to the system message
 * store or to the private store. cloneSysSmsFromMms builds the row, with its body from
 * getCombinedBody and service center "qxin"; the insert methods pick a writer and put the new
 * message and thread ids back on the source message. updateMsgStatus later finds the row in one of
 * the two stores, resendQxinMsg marks a failed message for conversion and reruns the router, and a
 * static flag records whether a combine pass is needed.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.qqphonebook.component.plugin.privatemsg.storage.PriMsgContentProvider;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 将feixin消息合并到系统短信库（或私密库）
 */
public class SysMsgCombiner {
    /**
     * Static, so shared by every instance; false until initCombineFlag sets it.
     */
    private static boolean needCombine = false;

    private UriResolver sysWriter = new UriResolverImpl();
    /**
     * sysWriter is built without arguments, qxinWriter with PrivateMsgEngine; each insert or
     * status update goes to one of them.
     */
    private UriResolver qxinWriter = new UriResolverImpl(PrivateMsgEngine.getInstance());

    /**
     * 将feixin消息保存到系统数据库和成功与否
     * 
     * @param msg
     * @param threadIdRef
     * @return true if save success
     */
    public boolean saveMsgToSysDb(QxinMessage msg,
            AtomicReference threadIdRef) {
        // Passing null for bPrivateRef skips reporting which store was used.
        return this.insertMsgToSysDb(msg, threadIdRef, null);
    }
    
    /**
     * 将feixin消息列表插入系统库，并回写其系统id
     * 
     * @param mqxinMsgs
     */
    public boolean combineMsgList(ArrayList mqxinMsgs) {
        // A null list counts as success with nothing inserted.
        if (mqxinMsgs == null)
            return true;
        
        ArrayList msgs = new ArrayList();
        int size = mqxinMsgs.size();
        for (int i = 0; i < size; i++) {
            QxinMessage candidate = (QxinMessage)mqxinMsgs.get(i);
            // msgs keeps the accepted messages in input order, so its indices line up with the
            // clones in msgList and the results of the batch insert.
            if (null != candidate 
                && !candidate.isGroupMsg() 
                && !PhoneFormatter.isSpecialNumber(candidate.getAddress())) { // 排除特殊号码
                
                msgs.add(candidate);
            }
        }

        size = msgs.size();
        List msgList = new ArrayList();
        for (int i = 0; i < size; i++) {
            msgList.add(
                    cloneSysSmsFromMms((QxinMessage) msgs.get(i)));
        }

        ArrayList idList = new ArrayList();
        // idList is filled with thread ids parallel to the returned message ids; a null result
        // means failure and nothing is written back.
        Long[] rets = batchInsertSys(msgList, idList);

        if(null == rets) {
            return false;
        }
        
        int base = 0;
        int retSize = rets.length;
        // rets[i] and idList.get(i) go back onto msgs.get(i), with the length of rets driving the
        // loop.
        for(int i = 0; i < retSize; i++) {
            QxinMessage qxinMsg = (QxinMessage) msgs.get(base + i);
            qxinMsg.setSysMsgId(Id.forContact(rets[i].longValue()));
            qxinMsg.setSysThreadId((Id) idList.get(i));
            Logger.debug("UPDATE", rets[i], ((Id) idList.get(i)).getId());
        }

        return true;
    }

    /**
     * 将feixin消息保存到系统数据库和成功与否
     * 
     * @param msg
     * @param threadIdRef
     *            用于返回插入系统库的thread_id,只返回去一条
     * 
     * @return true if save success
     */
    public boolean insertMsgToSysDb(QxinMessage msg,
            AtomicReference threadIdRef, AtomicBoolean bPrivateRef) {
        // The assert runs only with assertions enabled; without them a null msg fails at
        // isGroupMsg.
        assert msg != null : "msg is null in doSysAndQXinMsgCombine";
        boolean isOK = false;

        if (msg.isGroupMsg() 
            || PhoneFormatter.isSpecialNumber(msg.getAddress())) { // 排除特殊号码
            // Group messages and special numbers return false without writing.
            return isOK;
        }

        SmsMessageItem sysMSg = cloneSysSmsFromMms(msg);
        AtomicReference threadIdRefTmp = new AtomicReference();
        Uri uri = null;

        // bPrivateRef is reset to false, then set true on the private path even if that insert
        // fails.
        if(null != bPrivateRef) bPrivateRef.set(false);
        // 如果此消息的号码属于私密号码则写入私密库
        PrivateMsgManager mgr = (PrivateMsgManager) ServiceLocator
                .get("com.tencent.qqphonebook.plugin.privatemsg");
        // With no private manager registered, every message goes to the system store.
        if (null != mgr && mgr.isAllowedAddress(sysMSg.getAddress())) {
            uri = insertToQxinDb(sysMSg, threadIdRefTmp);
            if(null != bPrivateRef) bPrivateRef.set(true);
            if (null == uri) {
                ReportSettings.getInstance().recordEvent(10523, ReportKey.Qxin_Msg_Insert_Private_Db_Failed,
                        1, new Date().getTime(), false);
            }
        } else {
            AppRefresher.refreshOnStart();
            uri = insertToSysDb(sysMSg, threadIdRefTmp);
            if (null == uri) {
                ReportSettings.getInstance().recordEvent(10524, ReportKey.Qxin_Msg_Insert_Sys_Db_Failed,
                        1, new Date().getTime(), false);
            }
        }
        if (null != uri) {
            long uriId = ContentUris.parseId(uri);
            Id threadIdTmp = (Id) threadIdRefTmp.get();

            // Success needs a parsed id above 0; a row id of 0 or less leaves the message
            // unchanged and returns false.
            if (uriId > 0) {
                msg.setSysMsgId(Id.forContact(uriId));
                msg.setSysThreadId(threadIdTmp);

                // The caller's thread id is filled only on success.
                if (null != threadIdRef) {
                    // 取其一
                    threadIdRef.set(threadIdRefTmp.get());
                }

                isOK = true;
            }// end if
        }// end if

        return isOK;
    }

    /**
     * 更新消息在系统库或私密库中的状态
     * 
     * @param msg
     * @param status
     */
    public void updateMsgStatus(QxinMessage msg, int status) {
        // Messages with no system id are ignored.
        if (msg.getSysMsgId() != null) {
            long msgId = msg.getSysMsgId().getId();
            MessageItem sysMsg = new MessageStorageFacade(2).getMsgByUniId(msgId);
            // A copy of this app's (service center "qxin") in the private store means the row is
            // there; a miss falls through to the system store.
            if (sysMsg != null && MsgUtil.isQxin(sysMsg.getServiceCenter())) {
                // 私密消息
                Uri uri = ContentUris.withAppendedId(PriMsgContentProvider.SMS_URI, msg.getSysMsgId().getId());
                this.qxinWriter.recordStatus(uri, status);
                // Status 5 on the private path also shows a long toast.
                if (status == 5) {
                    ToastUtils.showToastWithDuration(AppContext.context.getString(2131166469), Toast.LENGTH_LONG);
                }
            } else {
                // Any other case writes the status to the system content URI under the same id.
                Uri uri = ContentUris.withAppendedId(Constants.CONTENT_URI, msg.getSysMsgId().getId());
                sysWriter.recordStatus(uri, status);
            }
        }
    }

    /**
     * 初始化合并标记
     */
    public static void initCombineFlag() {
        //如果已经合并完成了
        if (ConfigManager.getInstance().getHolder().getBoolean("QSMSCOMBINE_UPDATE_COMPLETED")) {
            // Combining is not needed once the completed flag is set.
            needCombine = false;
        } else if (CommonDbHelper.getInstance().getDbVersion() >= DatabaseHelper.getInstance().getDatabase().getVersion()
                && !ConfigManager.getInstance().getHolder().getBoolean("NEED_CREATE_SHORTCUT_TEMP_LOCAL")) {
            // Also not needed when the common database version is at least the main database
            // version and no pending flag is stored.
            needCombine = false;
        } else {
            needCombine = true;
            // The pending flag is stored, so later calls keep returning true here until the
            // completed flag is set.
            ConfigManager.getInstance().getHolder().setBoolean("NEED_CREATE_SHORTCUT_TEMP_LOCAL", true);
        }
    }

    public static boolean isCombineNeeded() {
        return needCombine;
    }

    public void dispatchEvent(BatchOperationProgressListener callback) {
        SmsEngine.getInstance().processAllMsgs(callback);
    }

    public Uri insertToSysDb(MessageItem msg, AtomicReference threadIdRef) {
        return sysWriter.resolveUri(msg, threadIdRef);
    }
    
    public Long[] batchInsertSys(List clist, ArrayList idRef) {
        return sysWriter.toLongArray(clist, idRef);
    }

    public Uri insertToQxinDb(MessageItem msg, AtomicReference threadIdRef) {
        return qxinWriter.resolveUri(msg, threadIdRef);
    }

    /**
     * 发送失败后，将对应的飞信消息标记为转系统消息并重新处理
     * 
     * @param destSysUri
     * @param localQxinId
     *                飞信消息的唯一id
     * @param date
     *                消息的时间
     * @param sendSuccess
     *                是否发送成功
     */
    public static void resendQxinMsg(final long destSysUri,
            long localQxinId, long date, boolean sendSuccess) {
        // A successful send needs no resend.
        if (sendSuccess) {
            return;
        }

        MessageStorageFacade storage = new MessageStorageFacade(0);
        MessageItem qxinMsg = storage.getMsgByUniId(localQxinId);

        if (null == qxinMsg) {
            Logger.debug("MsgMerger", "resendQXinMsgBySysMsg", "null == msg");
            return;

        } else if(qxinMsg.getDate() == date){
            // Reached only when the stored date equals date, which MsgRouterEngine passes as the
            // router record's update time.
            int count = storage.updateServiceCenter(
                    qxinMsg.getUniqueId().getId(),
                    "qxin_convert_sys");
            // Only an updated row clears the router record, reruns the router on a new thread and
            // reports the event.
            if (count > 0) {
                // 清除该飞信消息智能路由记录
                new SmartRouterDao().deleteByMsgId(
                        qxinMsg.getUniqueId().getId());

                MsgRouterEngine.getInstance().refresh();
                ReportSettings.getInstance().recordEvent(10131,
                        ReportKey.SmartRoute_Msg, 1, new Date().getTime(),
                        false);
            }
        }
    }

    // 根据消息类型qxinType映射为ContentProvider的数据类型
    private static int mapMsgType(int qxinType) {
        // Types 1 and 3 pass through unchanged; every other value, for example 0 or -1, maps to 2.
        switch (qxinType) {
        case 3:
            qxinType = 3;
            break;
        case 1:
            qxinType = 1;
            break;
        default:
            qxinType = 2;
            break;
        }

        return qxinType;
    }

    /**
     * 从消息内部获得用户所看到的body
     * 
     * @param item
     * @return
     */
    public static String getCombinedBody(QxinMessage item) {
        String body = item.getBody();

        // A card exchange or type -1 appends the card suffix to a non-null body; otherwise a blank
        // attachment id keeps the body as is, including null.
        if ((item.getExchangeCardStatus() > 0 || -1 == item
                .getType()) && body != null) {
            body += StringResources.getCardSuffix();
        } else if (StringUtils.isBlank(item.getAttachmentId())) {
            body = item.getBody();
        } else {
            // Messages with attachments show generic attachment text unless the first attachment
            // resolves to a known kind; audio and video share the media text.
            body = StringResources.getAttachmentText();

            List ids = MmsMessageUtils.parseLongList(item.getAttachmentId());
            // Only the first parsed id is consulted.
            if (ids != null && ids.size() > 0) {
                long id = ((Long) ids.get(0)).longValue();
                Attachment stat = AttachmentEngine.getInstance().getAttachment(
                        id);
                if (stat != null) {
                    if (stat.isDocument()) {
                        body = StringResources.getDocumentText();
                    } else if (stat.isImage()) {
                        body = StringResources.getImageText();
                    } else if (stat.isAudio()) {
                        body = StringResources.getMediaText();
                    } else if (stat.isVideo()) {
                        body = StringResources.getMediaText();
                    }
                }
            }
        }

        return body;
    }

    /**
     * 将feixin消息克隆为系统库消息
     * 
     * @param msg
     * 
     * @return SmsMessage
     */
    public static SmsMessageItem cloneSysSmsFromMms(QxinMessage msg) {
        assert (null != msg) : "msg is null in cloneSysSmsFromMmsg";

        SmsMessageItem smsMsg = new SmsMessageItem();

        smsMsg.setAddress(msg.getAddress());
        smsMsg.setAttachmentId(msg.getAttachmentId());
        smsMsg.setBody(getCombinedBody(msg));
        smsMsg.setDate(msg.getDate());
        smsMsg.setDiscriminator(msg.getDiscriminator());
        smsMsg.setDisplayTime(msg.getDisplayTime());
        smsMsg.setErrorCode(msg.getErrorCode());
        smsMsg.setLocked(msg.getLocked());
        smsMsg.setMark(msg.getMark());
        smsMsg.setMsgType(msg.getMsgType());
        smsMsg.setPerson(msg.getPerson());
        smsMsg.setRead(msg.getRead());
        // seen is copied from the read flag, so unread messages are also unseen.
        smsMsg.setSeen(msg.getRead());
        // updateMsgStatus checks the stored service center with MsgUtil.isQxin to pick the private
        // store.
        smsMsg.setServiceCenter("qxin");
        smsMsg.setStatus(DbUtils.convertStatus(msg.getStatus()));
        
        // An invalid source thread id leaves the thread id unset on the copy.
        if(Id.isValid(msg.getSysThreadId())) {
            smsMsg.setThreadId(msg.getSysThreadId());
        }
        
        smsMsg.setType(mapMsgType(msg.getType()));

        return smsMsg;

    }
}
