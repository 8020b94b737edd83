package unnamed;

/**
 * Array sizes for growing arrays of 4-byte entries: the smallest 2^i - 12 bytes (i from 4) that
 * holds the need, so an array plus its header fills a power-of-two allocation.
 */
public class CapacityUtil {

    public static int idealArraySize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }
}
