/*
 * Ignores the event's arguments and checks connectivity; only when no network is connected does it
 * post a no-connectivity event through the EventCenter found in ServiceLocator and log it.
 */
package unnamed;

import com.tencent.qqphonebook.common.service.ConnectReceiver;

/**
 * 监听网络变化的类
 */
public class ConnectivityListener implements AdEventListener {

    /**
     * Stored by the constructor but not read by onAdEvent.
     */
    final ConnectReceiver receiver;

    /**
     * 构造函数
     * 
     * @param connectReceiver 连接处理
     */
    public ConnectivityListener(ConnectReceiver connectReceiver) {
        this.receiver = connectReceiver;
    }

    /**
     * 监听事件
     */
    @Override
    public void onAdEvent(String event, int nmsg, int arg, Object data) {

        // 网络未连通
        if (!NetworkStateUtil.isNetworkConnected2()) {

            // 事件中心投递消息
            EventCenter mgr = (EventCenter) ServiceLocator
                    .getService("EventCenter");

            // 无网络消息
            mgr.post("globalevent_connectivity", 3, 0, 0, null);

            Logger.info("ConnectReceiver",
                    "NETWORK_CONNECTIVITY_NOT_EXIST_A_WHILE");

        }

    }

}
