package unnamed;

/**
 * Told when a checkable setting row really changes its check state.
 */
public interface CheckStateListener {

    void onCheckStateChanged(boolean checked);
}
