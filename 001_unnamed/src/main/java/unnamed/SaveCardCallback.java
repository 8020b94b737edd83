package unnamed;

/**
 * Receives the outcome of the card save task on the UI thread.
 */
public abstract interface SaveCardCallback {
    /**
     * 返回保存名片异步任务结果
     * 
     * @param  isSuccess true--成功，false--失败
     */
    public abstract void onResult(boolean isSuccess);
}
