/*
 * Decides which SMS messages belong to private contacts, stores them through SmsSyncManager and
 * tells the conversation list about each stored message. onStart opens the store and calls
 * refresh, which rebuilds PrivateContactCache and disables the manager while the cache is empty.
 * saveIncoming, saveMsg and processQueue all check addresses through handleAddress. handleAddress
 * also rejects non-sync saves for the conversation currently open, which changeAddress tracks. A
 * stored message is announced through the MessageIdAssigner when one is set, and otherwise through
 * an event.
 */
package unnamed;

import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.qqphonebook.ui.msg.IdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 私密短信管理器
 */
public class PrivateMsgManager extends PluginBase{

    /**
     * 锁对象
     */
    protected static final Object lock = new Object();
    
    /**
     * 是否禁用
     */
    private boolean disabled = false;
    /**
     * 当前短信地址
     */
    public String currentAddress;
    /**
     * 短信保存组件
     */
    SmsSyncManager privateMsgStore;
    /**
     * 最后一次看到的时间
     */
    private Map lastSeenTimes = new HashMap();
    /**
     * 远程代理
     */
    private PrivateMsgRemoteBridge remoteBridge;
    /**
     * 消息ID分配器
     */
    private MessageIdAssigner msgHandler;

    public void open() {
        privateMsgStore = new SmsSyncManager();
    }

    public void close() {
        // Needs a prior open. Afterwards privateMsgStore is null, so handleAddress returns false,
        // while queryAddress and setCurrentId use the store directly and need open to have run.
        privateMsgStore.resetState();
        privateMsgStore = null;
    }

    /**
     * 设置远程代理桥
     */
    public void setRemoteBridge(PrivateMsgRemoteBridge bridge) {
        this.remoteBridge = bridge;
    }
    
    /**
     * 设置消息ID分配器
     */
    public void setMsgHandler(MessageIdAssigner handler) {
        this.msgHandler = handler;
    }

    public boolean saveIncoming(MessageItem item) {
        if (disabled)
            return false;

        if (item != null) {
            // A blank address becomes null, which handleAddress rejects.
            String address = (item != null && item.getAddress() != null
                    && item.getAddress().length() > 0 ? item.getAddress()
                    : null);
            // Uses the non-sync check, so a message from the number whose conversation is
            // currently open is not stored here.
            if (!isAllowedAddress(address)) {
                return false;
            }
            item.setRead(0);
            // Incoming messages are stored unread without the lastSeenTimes age check that saveMsg
            // applies.
            Uri uri = privateMsgStore.storeMessage(item);
            notifyConversation(uri, item); //通知短信到来
            EventCenter eventcenter = (EventCenter) ServiceLocator
                    .getService("EventCenter");
            eventcenter.post("privatemsgevent_new_incoming", 0, 0, 0, item.getThreadId());
            return true;
        }

        return false;
    }

    private void notifyConversation(Uri uri, MessageItem item) {
        if (uri == null) {
            return;
        }
        
        // The stored row's id is the last uri segment, so .../17 gives 17. A segment that parses
        // to 0 or less stops the notification.
        String s = uri.getLastPathSegment();
        if (s == null) {
            return;
        }

        long id = ConvertUtil.parseInt(s);
        if (id <= 0) {
            return;
        }
        if (msgHandler != null) {
            //如果msgHandler不空，那么消息转发给msgHandler
            msgHandler.assignId(item, id, 16);
        } else {
            //如果msgHandler为空，那么通过Event把消息通知Conversation list
            if (item instanceof SmsMessageItem) {
                SmsMessageItem sms = ((SmsMessageItem) item);
                sms.setId(Id.forChannel(id));
            }
            List<MessageItem> list = new ArrayList<MessageItem>(1);
            list.add(item);
            EventCenter eventcenter = (EventCenter) ServiceLocator
                    .getService("EventCenter");
            eventcenter.post("msg_conv_evt_topic_caller", 105, 16, 0, list);
        }
    }

    
    /**
     * 存入私密短信
     * @param item
     * @param sync 是否同步
     */
    public boolean saveMsg(MessageItem item, boolean sync) {

        if (disabled) {
            return false;
        }

        if (item != null) {
            //获取地址
            String address = (item != null && item.getAddress() != null
                    && item.getAddress().length() > 0 ? item.getAddress()
                    : null);
            //判断地址是否合法
            if (!handleAddress(address, sync)) {
                return false;
            }
            //判断同步状态
            if (!sync) {
                //判断上次保存时间
                Long lastSavedTime = (Long) lastSeenTimes.get(PhoneFormatter.normalize(address));
                // Drops a non-sync message dated before the time its conversation was last left,
                // if it has a valid unique id. For example, if the conversation was left at 1000,
                // a received message dated 900 is dropped.
                if (lastSavedTime != null && lastSavedTime > 0L
                        && item.getDate() < lastSavedTime
                        && IdType.isValid(item.getUniqueId()) && item.getType() != 2  //非已发送短信
                        && item.getType() != 5) { // 非发送失败短信
                    return false;
                }
            }
            // Type 1 marks a received message. Only these are forced unread and announced as new
            // incoming.
            boolean isNewInsert = item.getType() == 1;
            if (isNewInsert) //如果类型为接收
                item.setRead(0); //设置消息为未读
            Uri uri = privateMsgStore.saveAndNotify(item); 
            notifyConversation(uri, item); //通知会话有新消息
            if (isNewInsert) {
                EventCenter eventcenter = (EventCenter) ServiceLocator
                        .getService("EventCenter");
                eventcenter.post("privatemsgevent_new_incoming", 0, 0, 0,
                        item.getThreadId());
            }
            return true;
        }

        return false;
    }

    /**
     * 处理队列
     */
    public void processQueue() {

        if (disabled) {
            return;
        }
        //是否继续处理
        boolean saved = true;
        //是否遇到发送失败的短信
        boolean hasFailedMsg = false;
        // The static lock serializes queue draining across instances.
        synchronized (lock) {
            //获取消息存储器
            MessageStorageFacade messageStorage = new MessageStorageFacade(0);
            while (saved) {
                // Repeats until a save is refused, no message comes back, or MsgUtil.isQxin
                // matches the message's service center.
                MessageItem messageitem = messageStorage.getLastSms(60);
                if (messageitem != null
                        && !MsgUtil.isQxin(messageitem
                                .getServiceCenter())) {
                    saved = saveMsg(messageitem, false);
                    if (messageitem.getType() == 5) {
                        hasFailedMsg = true;
                    }
                } else {
                    saved = false;
                }

                // Once a failed message has been seen, the flag stays set, so updateUndelivered
                // runs on that iteration and on every later one.
                if (hasFailedMsg) {
                    MessageNotifier.updateUndelivered(AppContext
                            .context);
                }
            } 
        }
    }

    public boolean isAllowedAddress(String address) {
        return handleAddress(address, false);
    }
    
    public boolean handleAddress(String address, boolean sync) {
        if(disabled) {
            //disabled为true，返回false
            return false;
        }
        //号码为空，返回false
        if (StringUtils.isBlank(address)) {
            return false;
        }
        // Rejects a non-sync address only when both addresses are set and PhoneFormatter treats
        // them as the same number, that is, when the message belongs to the conversation now open.
        if (!(sync || currentAddress == null || address == null ||
                 !PhoneFormatter.isSameNumber(currentAddress, address))) {
             return false;
        }
        if (privateMsgStore == null) {
            return false;
        }
        return privateMsgStore.containsAddress(address);
    }

    public String queryAddress(String address) {
        return privateMsgStore.lookupName(address, true);
    }

    /**
     * 改变地址
     */
    public void changeAddress(String address) {
        String s = null;
        // Remembers the previous address only when leaving a conversation, meaning the new address
        // is blank and the old one was not.
        if (StringUtils.isBlank(address)
                && !StringUtils.isBlank(currentAddress)) {
            s = currentAddress;
        }
        currentAddress = address;
        // With a remote bridge, the address is forwarded and no leave time is recorded. Without
        // one, the leave time feeds the age check in saveMsg.
        if (remoteBridge != null) {
            remoteBridge.sendAddress(address);
        } else if (s != null) {
            lastSeenTimes.put(PhoneFormatter.normalize(s), Long
                    .valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * 重置私密号码的缓存，读库
     */
    public void refresh() {
        //把数据库中的private_contact的数据都更新到缓存中
        PrivateContactCache.getInstance().rebuild();
        //cache的记录数为0,则disable为true
        disabled = PrivateContactCache.getInstance().getCache().size() == 0;
    }

    /**
     * 设置当前会话id
     */
    public void setCurrentId(Id id) {
        //设置页面激活线程id
        PrivateMessageNotifier.activeThreadId = id;
        //设置存储组件的当前会话id
        privateMsgStore.setThreadId(id);
        if (remoteBridge != null) {
            //向远程代理发送当前会话id
            remoteBridge.sendContactId(id);
        }
    }

    /**
     * 获取私密联系人数
     */
    public int getUnreadCount() {
        //返回记录数
        return PrivateContactCache.getInstance().getCount();
    }

    
    /**
     * 插件启动: 打开存储组件, 读入私密号码
     */
    @Override
    public void onStart() {
        super.onStart();
        open();
        refresh();
    }

    /**
     * 插件停止: 关闭存储组件
     */
    @Override
    public void onStop() {
        super.onStop();
        close();
    }

    /**
     * 当插件被暂停时的回调
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the notification, stores false under whether_private_sms_change and tells
        // the remote proxy, if there is one; onResume sends true.
        PrivateMessageNotifier.cancelNotification(AppContext.context);
        ConfigManager.getInstance().getDefaultStore().putBoolean("whether_private_sms_change",false);
        if (AppBootstrap.remoteProxy != null)
            AppBootstrap.remoteProxy.notifyConfigChanged(false);
    }

    /**
     * 当插件被重启时的回调。
     */
    @Override
    public void onResume() {
        super.onResume();
        PrivateMessageNotifier.notifyUpdate(AppContext.context, false);
        if (AppBootstrap.remoteProxy != null)
            AppBootstrap.remoteProxy.notifyConfigChanged(true);
    }

    /**
     * 获取插件名
     */
    @Override
    protected String getPluginPackage() {
        return "com.tencent.qqphonebook.plugin.privatemsg";
    }
}
