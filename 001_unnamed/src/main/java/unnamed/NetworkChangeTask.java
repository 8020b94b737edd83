/*
 * Tells the native network library that connectivity changed, and only logs a failure, so nothing
 * is thrown into the main looper; scheduleNetworkChange delays it by 3 seconds and replaces any
 * pending run.
 */
package unnamed;

import com.tencent.mm.network.Java2C;

/**
 * 网络切换通知
 */
class NetworkChangeTask implements Runnable {
    final NetTaskManager owner; // 网络管理类

    /**
     * 构造函数
     */
    NetworkChangeTask(NetTaskManager owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            Logger.debug("gray", "onNetworkChange");
            Java2C.onNetworkChange();
        } catch (Throwable e) {
            Logger.error("gray", "doNetworkChange", e);
        }
    }

}
