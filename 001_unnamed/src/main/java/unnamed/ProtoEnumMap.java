/*
 * Lets protobuf turn wire numbers into CompressType values by passing each lookup to
 * CompressType.fromNumber.
 */
package unnamed;

import com.google.protobuf.Internal;

final class ProtoEnumMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int i) {
    return ProtoEnumMap.this.getEnumByNumber(i);
  }

  public CompressType getEnumByNumber(int i) {
    return CompressType.fromNumber(i);
  }
}
