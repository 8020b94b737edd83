/*
 * Outcomes of MessageService requests such as updateName, syncGroups and exportRecords.
 */
package unnamed;

public enum QueryResult {
    SUCCEED,
    FAIL,
    NETWORK_PROBLEM,
    OUTOFTIME
}
