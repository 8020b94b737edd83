package unnamed;

/**
 * Packet arithmetic of QxinManager's stream sends: data goes in blocks of 1024 bytes, packets are
 * numbered from 1, and a resume position names the first packet still to send. A voice stream
 * ends with one more packet that carries no data.
 */
public final class SeqMath {
    static final int BLOCK = 1024;

    private SeqMath() {
    }

    /** Blocks needed for size bytes: 0 gives 0, 1..1024 give 1, 1025 gives 2. */
    public static short countPacks(int size) {
        return (short) ((size + BLOCK - 1) / BLOCK);
    }

    /** Byte offset where packet startPos begins, never past the end of the data. */
    public static int packOffset(int startPos, int size) {
        long offset = (long) (startPos - 1) * BLOCK;
        if (offset < 0) {
            return 0;
        }
        return (int) Math.min(offset, (long) size);
    }

    /** Voice data: its blocks plus the closing empty packet. */
    public static short countPttPacks(int size) {
        return (short) (countPacks(size) + 1);
    }

    public static int pttOffset(int startPos, int size) {
        return packOffset(startPos, size);
    }

    /** Graffiti data is cut like a picture. */
    public static short countPlainPacks(int size) {
        return countPacks(size);
    }

    public static int plainPackOffset(int startPos, int size) {
        return packOffset(startPos, size);
    }
}
