/*
 * Enumerates the two modes, MSG and MICRO_MSG, with no extra data.
 */
package unnamed;

public enum MsgMode {
    MSG,
    MICRO_MSG
}
