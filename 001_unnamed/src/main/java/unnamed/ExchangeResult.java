/*
 * Outcomes returned by registerUser and checkReported of MessageService.
 */
package unnamed;

public enum ExchangeResult {
    SUCCEED,
    FAIL,
    NO_NETWORK,
    NETWORK_PROBLEM,
    NORESPONE,
    OFFLINE,
    NOT_SUPPORT,
    CANCEL
}
