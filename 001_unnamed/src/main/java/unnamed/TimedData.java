/*
 * Pairs a byte array with a timestamp, both stored as given.
 */
package unnamed;

public class TimedData {
    public byte[] data;
    public long timestamp;

    public TimedData(byte[] data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }

}
