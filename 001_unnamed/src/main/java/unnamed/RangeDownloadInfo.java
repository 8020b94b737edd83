/*
 * Mutable holder for one range_download_info row, filled and read by RangeDownloadDao.
 */
package unnamed;

public class RangeDownloadInfo {
    public String resId;
    public String url;
    public long curSize;
    public long totalSize;
    public String dir;
}
