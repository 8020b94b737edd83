package unnamed;

import com.google.protobuf.Internal;

/**
 * 平台类型 (the header's platform field; Android has the same number as QXIN.PlatformId.Plat_Android).
 */
public enum PlatformType
        implements Internal.EnumLite {
    Plat_Android_ForOld(1);

    private final int number;

    PlatformType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
