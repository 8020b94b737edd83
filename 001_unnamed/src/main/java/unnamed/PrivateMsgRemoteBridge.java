/*
 * Forwards the current conversation address and contact id to the remote binder from AppRuntime's
 * remote manager. It does nothing when no binder is available and only prints a RemoteException.
 * Constructing a bridge registers a new PrivateCacheReloadListener for both private message
 * topics, so each instance adds its own listener.
 */
package unnamed;

import android.os.RemoteException;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

/**
 * 私密短信远程代理桥
 * <p>把当前地址和当前会话id发送给远程服务
 */
public class PrivateMsgRemoteBridge {

    /**
     * 当前短信contactId
     */
    private Id contactId;
    /**
     * 私密短信事件名
     */
    private final String[] eventNames = {
            "privatemsgevent_contact_cache_reload",//私密号码缓存重建事件
            "privatemsgevent_new_incoming" //新收到私密号码短信事件
    };
    /**
     * 事件监听器
     */
    private PrivateCacheReloadListener eventListener;

    public PrivateMsgRemoteBridge() {
        eventListener = new PrivateCacheReloadListener(this);
        EventCenter eventcenter = (EventCenter) ServiceLocator
                .getService("EventCenter");
        //给事件中心添加监听器
        eventcenter.addListener(eventListener, eventNames);
    }

    /**
     * 向远程发送地址
     */
    void sendAddress(String address) {
        IRemoteBinder iremotebinder = AppRuntime.getRemoteManager().getService();
        if (iremotebinder != null)
            try {
                iremotebinder.setName(address);
            } catch (RemoteException remoteexception) {
                remoteexception.printStackTrace();
            }
    }

    /**
     * 向远程代理对象发送联系人ID
     */
    void sendContactId(Id contactId) {
        // Kept even when no binder is available to receive it.
        this.contactId = contactId;
        long channelId = -1L;
        byte contactType = 0;
        // A null id is sent as channel -1 with type 0.
        if (contactId != null) {
            channelId = contactId.getId();
            contactType = contactId.getType();
        }
        IRemoteBinder iremotebinder = AppRuntime.getRemoteManager()
                .getService();
        if (iremotebinder != null)
            try {
                iremotebinder.updateRecord(channelId, contactType);
            } catch (RemoteException remoteexception) {
                remoteexception.printStackTrace();
            }
    }

}
