package unnamed;

/**
 * The state of a VTalk call as the in-call screen shows it; IDLE is the state after the call ends.
 */
public enum CallState {
    IDLE,
    CALL_INCOMING,
    DIALING_NETWORK_CONNECTING,
    DIALING_WAIT_FOR_PEER_ANSWER,
    TALKING
}
