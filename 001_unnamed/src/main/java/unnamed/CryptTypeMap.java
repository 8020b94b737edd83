package unnamed;

import com.google.protobuf.Internal;

/**
 * Looks CryptType values up by their wire number.
 */
final class CryptTypeMap implements Internal.EnumLiteMap {
    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        return CryptType.forNumber(number);
    }
}
