/*
 * Carries a server result code from onResponse so handleErrorCode runs on the main looper instead
 * of the network callback thread.
 */
package unnamed;

/**
 * 错误码回调：UI线程处理
 */
class ErrorCodeTask implements Runnable {

    final NetTaskManager owner;
    final int errorCode;

    /**
     * 构造函数
     */
    ErrorCodeTask(NetTaskManager owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    /**
     * 回调处理函数
     */
    public void run() {
        // 错误码：密钥过期
        owner.handleErrorCode(errorCode);
    }

}
