/*
 * Runs on the main looper to give one request's outcome to its callback. Every negative code
 * becomes -1, while zero and positive server results pass through. Callback exceptions are logged
 * and not passed on to the looper.
 */
package unnamed;

/**
 * 执行网络结果回调
 */
class ResponseTask implements Runnable {
    final NetTaskManager owner; // 网络管理类
    final int retCode;
    final NetRequest task; // 网络请求
    final int requestId; // 请求ID
    final byte[] data; // 响应数据

    /**
     * 构造函数
     */
    ResponseTask(NetTaskManager owner, int retCode, NetRequest req,
            int requestId, byte[] buf) {
        this.owner = owner;
        this.retCode = retCode;
        this.task = req;
        this.requestId = requestId;
        this.data = buf;
    }

    /**
     * 执行回调：被主线程调用
     */
    public void run() {

        int ret = retCode;
        if (ret == 0) {
            Logger.debug("gray", "onResp retCode =", ret, " task =", task.taskName);
        } else {
            Logger.error("gray", "onResp retCode =", ret, " task =", task.taskName);
            if (ret < 0) {
                // For example, -3 from an unparseable response becomes -1, while a positive server
                // code such as 5 passes unchanged.
                ret = -1;
            }
        }

        // 对应的回调
        try {
            task.callback.onResult(task.taskName, requestId, ret, data);
        } catch (Exception e) {
            Logger.error("gray", "postRespData", e);
        }

    }

}
