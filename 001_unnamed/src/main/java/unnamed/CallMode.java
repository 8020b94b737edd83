package unnamed;

/**
 * What the in-call screen's left button does: the speaker toggle in a normal call, a plain phone
 * call when the peer can't be reached over VTalk, or a message to the peer.
 */
public enum CallMode {
    Normal,
    OffLineDail,
    SendQMsg
}
