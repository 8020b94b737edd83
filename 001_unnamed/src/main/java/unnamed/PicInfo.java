/*
 * Picture range data: the owning id plus offset, length and total as longs.
 */
package unnamed;

public class PicInfo {
    public QxinId userId;
    public long offset;
    public long length;
    public long total;

}
