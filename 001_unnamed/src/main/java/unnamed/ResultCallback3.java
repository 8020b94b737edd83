package unnamed;

/**
 * Callback that receives a boolean result.
 */
public interface ResultCallback3 {

    /**
     * 获取到结果后的回调
     */
    public void onResult(boolean ret);

}
