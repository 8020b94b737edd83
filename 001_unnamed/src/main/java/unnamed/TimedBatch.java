/*
 * Timestamp, count and list set together; the count is stored as given, not computed.
 */
package unnamed;

import java.util.ArrayList;

public class TimedBatch
{
	public long timestamp;
	public int count;
	public ArrayList items;

	public TimedBatch(long timestamp, int count, ArrayList items)
	{
		this.timestamp = timestamp;
		this.count = count;
		this.items = items;
	}
}
