/*
 * Lets protobuf lite look up a CmdType by wire number by forwarding each lookup to
 * CmdType.forNumber, which returns null for unknown numbers.
 */
package unnamed;

import com.google.protobuf.Internal;

final class EnumLiteMapImpl implements Internal.EnumLiteMap {
    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        return forNumber(number);
    }

    public CmdType forNumber(int value) {
        return CmdType.forNumber(value);
    }
}
