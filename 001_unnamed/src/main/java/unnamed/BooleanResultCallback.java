/*
 * Callback that receives a single boolean result once an operation finishes.
 */
package unnamed;

public interface BooleanResultCallback {

    /**
     * 获取到结果后的回调
     */
    public void onResult(boolean ret);

}
