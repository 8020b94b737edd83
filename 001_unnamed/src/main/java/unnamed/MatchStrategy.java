/*
 * Message engine over two stores: the provider given at construction, and MessageStorageProxy(2),
 * which takes sends to private-message addresses and is the second send queue. Sending is
 * serialized by the static isSending flag, so sendFirstQueuedMessage starts one SMS at a time.
 * While a send is in flight, it re-arms a one-minute AlarmCenter check of the queue instead, and
 * resetSendState clears the flag. Saving, resending and locking go to the provider and keep the
 * conversation managers' cached conversations in step.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;

import com.tencent.qqphonebook.common.AlarmCenter;
import com.tencent.qqphonebook.component.remote.SmsNotifyReceiver;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 存储层窥视
 */
public class MatchStrategy extends MsgConvAdapter implements ConversationMsgStore {

    /**
     * Set when sendFirstQueuedMessage hands a message to SmsChannelSender, cleared when that send
     * fails at once or resetSendState runs; being static, it spans both stores and every caller.
     */
    public static boolean isSending = false;

    /**
     * Called when a send result arrives: the in-flight flag is cleared and the queue re-check
     * stops, so the next queued message can be sent.
     */
    public static void resetSendState() {
        isSending = false;
        stopQueueCheck();
    }

    /** The engine over the SMS store and the app's own store, as its own type. */
    public static MatchStrategy getInstance() {
        return (MatchStrategy) MatcherHolder.matcher;
    }

    /**
     * The conversation types the engine's lists load: 7 all conversations, 8 the locked ones (the
     * locked-messages screen sets it while it shows).
     */
    private int pageSize = 7;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Same instance as getInstance, typed as the interface.
     */
    public static ConversationMsgStore getEngine(){
        return MatcherHolder.matcher;
    }

    /** Deletes one message of this store by its id; msgType is "sms" or "mms". */
    public int deleteMessage(final Id msgId, final String msgType) {
        return provider.deleteMsg(msgId.getId(), msgType);
    }

    /**
     * provider is passed on to MsgConvAdapter, and the recipient cache is the shared
     * RecipientCacheManager instance.
     */
    MatchStrategy(final MessageStorageFacade provider) {
        super(provider);
        this.recipientCache = RecipientCacheManager.getInstance();
    }

    /**
     * Looked up lazily in sendMsg; while the service is not registered it stays null and is looked
     * up again on the next send.
     */
    PrivateMsgManager privateMsgPlugin;

    @Override
    public void sendMsg(final List recipients, final MessageItem message, final SpannableString subject, final boolean fromMasSend, final Map linkAddr, final AtomicBoolean out, AtomicReference threadId) {
        Logger.d("sendMsg", "MsgEngine sendMsg");
        if(privateMsgPlugin == null){
            privateMsgPlugin = (PrivateMsgManager) ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
        }
        // queueMessage needs a holder to write into, and updateThreads reads it afterwards, so
        // callers may pass null.
        if (threadId == null) {
            threadId = new AtomicReference();
        }
        boolean success = false;
        boolean isPrivateMsg = false;
        // Only a lone recipient that the plugin allows goes to the private store. For example, one
        // allowed address goes to MessageStorageProxy(2), but the same address plus another goes
        // to provider.
        if (recipients.size() == 1 && privateMsgPlugin != null && privateMsgPlugin.isAllowedAddress((String) recipients.get(0))) {
            success = new MessageStorageProxy(2).queueMessage(message, recipients, subject, linkAddr, null, threadId);
            isPrivateMsg = true;
        } else {
            success = provider.queueMessage(message, recipients, subject, linkAddr, null, threadId);
        }
        if (success) {
            // 同步更新会话列表中的会话项
            updateThreads((List) threadId.get(), isPrivateMsg);
        } else {
            ToastUtils.showToast("\u63d2\u5165\u4fe1\u606f\u6570\u636e\u5e93\u5931\u8d25\uff01");
        }
    }

    /**
     * Appends each queued message that has a thread id to its conversation in the private or the
     * normal conversation manager. When the lookup with false finds no conversation, it fetches
     * again with true and registers the result through updateConversation before adding the
     * message. A null list or a missing manager service does nothing.
     */
    private void updateThreads(final List threads, final boolean isPrivateMsg){
        if(threads == null){
            return;
        }
        BackgroundStore convManager = null;
        if(isPrivateMsg){
            convManager = (BackgroundStore) ServiceLocator.getService("PrivateMsgConvManager");
        }else{
            convManager = (BackgroundStore) ServiceLocator.getService("MsgConvManager");
        }
        if(convManager == null){
            return;
        }
        for (final Iterator iterator = threads.iterator(); iterator.hasNext();) {
            final MessageItem message = (MessageItem) iterator.next();
            final Id convId = message.getThreadId();
            if(convId == null){
                continue;
            }
            BackgroundQuery query = convManager.getConversationById(convId, false);
            if (query != null) {
                query.insertMsg(message);
            } else {
                query = convManager.getConversationById(convId, true);
                if(query != null){
                    convManager.updateConversation(query);
                    query.insertMsg(message);
                }
            }
        }
    }

    /**
     * 发送队列中的下一条短信
     */
    @Override
    public void sendFirstQueuedMessage(final boolean bNormalQueue) {
        // A send is in flight, so nothing is sent now. The queue listener is removed and added
        // again, and ACTION_CHECK_SMS_QUEE is scheduled one minute later, so the queue is looked
        // at again.
        if(isSending){
             //重新尝试发送
            stopQueueCheck();
            startQueueCheck();
            scheduleQueueCheck();
            Logger.d("sendMsg","sendFirstQueuedMessage|isSending stop to wait");
            return;
        }
        // 两个队列同时只发送单条
        MessageItem smsMsg = provider.getFirstNormalQueueMsg();
        // The provider's queue comes first; the private store's queue is read only when the
        // provider has nothing queued.
        if (smsMsg == null) {
            smsMsg = new MessageStorageProxy(2).getFirstNormalQueueMsg();
        }
        if(smsMsg != null){
            // Set before sendSms, so a call arriving meanwhile takes the waiting path. A result of
            // 0 leaves the flag set until resetSendState runs, while any other result clears it
            // and reports the failure by broadcast.
            MatchStrategy.isSending = true;
            SendMsgTracer.getInstance().setStatus(smsMsg.getUniqueId().getId(), smsMsg.getUniqueId().getType(), 107);
            int result = SmsChannelSender.getInstance().sendSms(smsMsg, true);
            if (result != 0) {
                MatchStrategy.isSending = false;
                broadcastSendResult(smsMsg, result);
            }
        }
        Logger.d("sendMsg","sendFirstQueuedMessage|end");
    }

    /**
     * Explicit broadcast to SmsNotifyReceiver with the MESSAGE_SENT action and the message's uri
     * as data; extra_send_sms carries the result code and SendNextMsg is set to true.
     */
    private void broadcastSendResult(final MessageItem smsMsg, final int result){
        Context context = AppContext.appContext;
        Intent intent = new Intent("com.android.mms.transaction.MESSAGE_SENT",
                MsgUtil.getMessageUri(smsMsg), context,
                SmsNotifyReceiver.class);
        intent.putExtra("extra_send_sms", result);
        intent.putExtra("SendNextMsg", true);
        context.sendBroadcast(intent);
    }

    /**
     * Holds at most one alarm listener; start and stop read and change it only while holding lock,
     * which all callers share.
     */
    private static AdEventListener queueCheckReceiver;
    private static Object lock = new Object();
    /** 监听发送队列 **/
    public static void startQueueCheck() {
        synchronized (lock) {
            // A second start while a listener is registered keeps the existing one.
            if (queueCheckReceiver == null) {
                queueCheckReceiver = new SmsQueueEventListener();

                AlarmCenter.getInstance().addListener(
                        "ACTION_CHECK_SMS_QUEE",
                        queueCheckReceiver);
            }
        }
    }
    /** 发送队列回检 **/
    private static void scheduleQueueCheck() {
        // The unit is Calendar.MILLISECOND, so 60000 puts the alarm one minute from now.
        AlarmCenter.getInstance().scheduleAlarm(
                "ACTION_CHECK_SMS_QUEE",
                Calendar.MILLISECOND,
                60000);
    }

    public static void stopQueueCheck() {
        synchronized (lock) {

            if (queueCheckReceiver != null) {
                AlarmCenter.getInstance().removeListener(queueCheckReceiver);
                queueCheckReceiver = null;
            }
        }
    }


    /**
     * 发送uri对应的信息
     */
    public void moveToSend(final Uri uri, final boolean isMms) {
        // A null uri is ignored. The id at the end of the uri is looked up in
        // MessageStorageProxy(2) for an MMS uri and in provider otherwise, and an id with no
        // message sends nothing.
        if (uri == null) {
            return;
        }
        long id = ContentUris.parseId(uri);
        MessageItem msg = null;
        if (MsgUtil.isMmsUri(uri)) {
            msg = new MessageStorageProxy(2).getMsgByUniId(id);
        } else {
            msg = provider.getMsgByUniId(id);
        }
        if (msg != null) {
            SmsChannelSender.getInstance().sendSms(msg, isMms);
        }
    }

    @Override
    public boolean moveMessageToFolder(final Uri uri ,final int folder ,final int readStatus){
        Logger.d("sendMsg", "moveMessageToFolder|folder=" + folder);
        return provider.moveMessageToFolder(uri, folder, readStatus);
    }



    @Override
    public Uri saveMessageNoRef(final MessageItem msg){
        // Same as saveMessage, without the thread-id out value.
        return saveMessage(msg, null);
    }

    /**
     * Inserts msg through provider and returns the new row's uri. It returns null when msg is null
     * or when no conversation is found for its address.
     */
    @Override
    public Uri saveMessage(final MessageItem msg, final AtomicReference threadId){
        Uri ret = null;
        if (msg != null) {
            Id convId = msg.getThreadId();
            final String addr = msg.getAddress();
            if (!TextUtils.isEmpty(addr)) {
            }

            // A missing or zero thread id is resolved from the address alone, as
            // findConvByNames([address]). An empty result stops the save before anything is
            // written.
            if ((convId == null || convId.getId() == 0) && addr != null) {
                final List contacts = new ArrayList();
                contacts.add(addr);
                convId = findConvByNames(contacts);
                if(Id.isEmpty(convId)){
                    return null;
                }
                // Only SmsMessageItem gets the resolved id written back.
                if (msg instanceof SmsMessageItem) {
                    ((SmsMessageItem)msg).setThreadId(convId);
                }
            }
            // The holder gets the final thread id, resolved here or not, before the insert.
            if(threadId != null){
                threadId.set(convId);
            }
            ret = provider.insertMsgWithUri(msg);
        }
        return ret;
    }

    /**
     * Only SMS is handled, so an MMS message is left as it is. A message matching
     * MsgUtil.matchesStatus(msg, false) is moved to folder 6 in the SMS content uri and its
     * in-memory type is set to 6, which requires it to be an SmsMessageItem. The send receiver is
     * then woken by broadcast. Any other message is unlocked and sent again to its address through
     * sendMsg.
     */
    @Override
    public void resendMessage(final MessageItem msg){
        // 重新发送
        if(!MsgUtil.isMmsProtocol(msg.getDiscriminator())){
            if (MsgUtil.matchesStatus(msg, false)) {
                moveMessageToFolder(ContentUris.withAppendedId(Constants.CONTENT_URI, msg.getUniqueId().getId()), 6, 0);
                ((SmsMessageItem) msg).setType(6);
                final Context context = AppContext.appContext;
                final Intent intent = new Intent(
                        "com.android.mms.transaction.SEND_MESSAGE", null, context,
                        SmsNotifyReceiver.class);
                context.sendBroadcast(intent);
            } else{
                final List contacts = new ArrayList();
                contacts.add(msg.getAddress());
                msg.setLocked(0);
                sendMsg(contacts, msg, null, false, null, null, null);
            }
        }
    }

    @Override
    public void resendById(final long id) {
        // Ids of 0 or less do nothing; the row is moved to folder 6 before the SEND_MESSAGE
        // broadcast goes to SmsNotifyReceiver.
        if (id > 0) {
            moveMessageToFolder(ContentUris.withAppendedId(Constants.CONTENT_URI, id),
                    6, 0);
            final Context context = AppContext.appContext;
            final Intent intent = new Intent("com.android.mms.transaction.SEND_MESSAGE", null,
                    context, SmsNotifyReceiver.class);
            context.sendBroadcast(intent);
            // The event carries the SMS id and its new type (queued), status kept (-1), to the
            // msg_conv_evt_topic_caller topic.
            final ConvMatcher info = new ConvMatcher();
            info.msgType = 1;
            info.type = 6;
            info.status = -1;
            info.itemId = id;
            final EventCenter ec = (EventCenter)ServiceLocator.getService("EventCenter");
            ec.post("msg_conv_evt_topic_caller",
                    106, 0, 0, info);
        }
    }

    @Override
    protected Id convFromId(final long cid) {
        return Id.forContact(cid);
    }

    @Override
    public int sendMessage(final MessageItem msg, final boolean mark){
        int ret = 0;
        if(msg == null){
            return ret;
        }
        // The conversation's cached copy takes the flag too, as the private store's engine does.
        ConversationLockUtil.setMessageLocked(getConvManager(), msg, mark);
        ret = provider.markLocked(
            MsgUtil.isMmsProtocol(msg.getDiscriminator()),msg.getUniqueId().getId(),
            mark);
        return ret;
    }

    @Override
    public boolean deleteMessages(List selected) {
        return provider.batchDelete(selected);
    }

    @Override
    public boolean deleteThreadById(Id threadId) {
        // Only queries: true when threadId is a contact id whose thread holds locked messages,
        // false for null or non-contact ids; nothing is deleted here.
        return threadId != null && threadId.isContact() ? provider.hasLockedMsgInThread(threadId.getId()) : false;
    }

    @Override
    public Uri insertBatch(ArrayList values) {
        // Returns null whatever values holds.
        return null;
    }
}
