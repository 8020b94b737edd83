/*
 * Maps a packet type to one of five sync intervals in milliseconds: 0, 1, 5, 10 and 30 minutes.
 */
package unnamed;

import android.content.Context;

public class SyncIntervalOption extends BasePacket {
    private static final int[] intervals = { 0, 60000, 300000, 600000,
            1800000 };

    public SyncIntervalOption(Context ctx, int type) {
        super(type);
        // Clamps packetType into the table's range, e.g. -3 becomes 0 and 9 becomes 4 (30
        // minutes), so getIntervalMs stays inside the array.
        if (packetType < 0)
            packetType = 0;
        if (packetType >= intervals.length)
            packetType = intervals.length - 1;
    }

    public int getCount() {
        return intervals.length;
    }

    public long getIntervalMs() {
        return intervals[packetType];
    }
}
