/*
 * Result values: SUCCESS, FAIL, and two more specific outcomes named by their constants.
 */
package unnamed;

public enum ResultCode {
    SUCCESS,
    FAIL,
    GREATERTHAN128,
    NAMEDUPLICATE;
}
