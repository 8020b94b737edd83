/*
 * Possible results of sending, including NEED_RELOGIN and SMS_ERROR.
 */
package unnamed;

public enum SendResult {
    SUCCEED,
    FAIL,
    NEED_RELOGIN,
    NETWORK_PROBLEM,
    SMS_ERROR
}
