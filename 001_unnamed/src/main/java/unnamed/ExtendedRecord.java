package unnamed;

/**
 * Adds start and end times, a name, a size and a MediaType to ProgressInfo.
 */
public class ExtendedRecord extends ProgressInfo {
	public long endTime;
	public long startTime;
	public MediaType detail;
	public String name;
	public long size;
}
