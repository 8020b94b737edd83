/*
 * Holds one pending request's id, encoded packet, callback and task name until NetTaskManager
 * removes it.
 */
package unnamed;

/**
 * 请求对象
 */
class NetRequest {

    int requestId;
    final NetTaskManager owner;
    byte[] buffer;
    RequestResultCallback callback;
    String taskName;

    /**
     * 构造函数
     * 
     * @param netTaskManager 网络管理
     */
    NetRequest(NetTaskManager netTaskManager) {
        owner = netTaskManager;
    }

}
