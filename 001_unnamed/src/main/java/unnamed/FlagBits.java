/*
 * Tests bit 3 (mask 8); the default flags, 21, leave it clear.
 */
package unnamed;

public class FlagBits {

    public static boolean isFlagSet(long flags) {
        long mask = 8L;
        return (mask & flags) != 0L;
    }

    public static long getDefaultFlags() {
        return 21L;
    }
}
