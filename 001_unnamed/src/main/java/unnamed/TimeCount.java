/*
 * Public pair of a millisecond time and an int count.
 */
package unnamed;

public class TimeCount {
    public long timeMillis;
    public int count;

}
