/*
 * Three outcomes of an import: SUCCEED, FAIL or OUTOFTIME.
 */
package unnamed;

public enum ImportResult {
    SUCCEED,
    FAIL,
    OUTOFTIME
}
