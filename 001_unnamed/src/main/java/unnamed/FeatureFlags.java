package unnamed;

/**
 * 特性开关，SDK 版本低于 4 时关闭
 */
public final class FeatureFlags {

    public static boolean smoothScrollEnabled = true;
    public static boolean imageCacheEnabled = true;
    /** Whether the remote service looks for queued SMS left unsent at its start. */
    public static boolean pendingSmsCheckEnabled = true;
    /** Whether MMS sending tries the other network features/types when connecting fails. */
    public static boolean mmsNetworkTryEnabled = true;
    /** Whether list rows name a call's or message's network in text rather than with an icon. */
    public static boolean useNetworkText = false;
    /** Whether CoreService treats this device as unsupported whatever its platform. */
    public static boolean forceUnsupported = false;
    /** Whether a device counts as supported when its platform is not. */
    public static boolean supportedByDefault = true;

    public static boolean isPendingSmsCheckEnabled() {
        return pendingSmsCheckEnabled;
    }

    static {
        // Both features are switched off on SDK versions below 4.
        if (AppContext.getSdkVersion() < 4) {
            smoothScrollEnabled = false;
            imageCacheEnabled = false;
        }
    }
}
