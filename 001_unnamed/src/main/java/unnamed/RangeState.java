/*
 * Snapshot of a resource's downloaded and total byte counts.
 */
package unnamed;

public class RangeState
{
	public long curSize;

	public long totalSize;

	// 是否需要继续下载,
	public boolean needsDownload;

	public boolean isComplete()
	{
		return curSize > 0 && curSize == totalSize;
	}
}
