package unnamed;

/**
 * Receives the outcome of the photo save task on the UI thread.
 */
public abstract interface SavePhotoCallback {
    /**
     * 返回保存头像异步任务结果
     * 
     * @param  isSuccess true--成功，false--失败
     */
    public abstract void onResult(boolean isSuccess);
}
