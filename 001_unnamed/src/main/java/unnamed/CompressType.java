/*
 * Protobuf lite enum for compression, with no compression as 0 and zlib as 1.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum CompressType implements Internal.EnumLite {
    Compress_None(0, 0),
    Compress_ZLIB(1, 1);

    private final int index;
    private final int number;

    private static Internal.EnumLiteMap liteMap;

    @Override
    final public int getNumber() {
        return this.number;
    }

    CompressType(int index, int val) {
        this.index = index;
        this.number = val;
    }

    /**
     * Maps a wire number back to a constant; any value other than 0 or 1, such as 2, gives null,
     * so callers must check for it.
     */
    public static CompressType fromNumber(int value) {
        switch (value) {
            case 0:
                return Compress_None;

            case 1:
                return Compress_ZLIB;

            default:
                return null;
        }
    }

    static {
        liteMap = new ProtoEnumMap();
    }
}
