package unnamed;

/**
 * Told by VTalkManager whenever the state of the current call changes.
 */
public interface PhoneListener {
    void onCallStateChanged(CallState state);
}
