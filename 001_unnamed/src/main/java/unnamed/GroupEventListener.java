package unnamed;

/**
 * Observer the messaging engine tells about group changes; it may show a dialog for them.
 */
public interface GroupEventListener {
    void showDialogIfNeeded();
}
