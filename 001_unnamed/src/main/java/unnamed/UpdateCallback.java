/*
 * Callback that receives one ToolItemData through onResult.
 */
package unnamed;

public interface UpdateCallback {

    public void onResult(ToolItemData info);
}
