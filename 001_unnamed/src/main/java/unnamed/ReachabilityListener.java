/*
 * Receives per-user reachable and unreachable marks, each with an immediately flag.
 */
package unnamed;

public interface ReachabilityListener extends HasType {

	public void markReachable(long userID, boolean immediately);

	public void markUnreachable(long userID, boolean immediately);

}
