/*
 * Counters for a sync pass: total, added, removed, updated and failed.
 */
package unnamed;

/**
 * 同步状态
 */
public class SyncStats
{
	public int total;
	public int added;
	public int removed;
	public int updated;
	public int failed;
	
}
