package unnamed;

/**
 * Callback pair for a confirmation that the user accepts or cancels.
 */
public interface ConfirmListener {
    void onCancel();

    void onConfirm();
}
