package unnamed;

/**
 * Told by CallLogEngine when the call state changes.
 */
public interface CallStateCallback {

    void onCallStateChanged(int state);
}
