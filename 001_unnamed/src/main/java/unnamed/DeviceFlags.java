package unnamed;

/**
 * Device switch for the message screen display; false unless the device setup sets it.
 */
public final class DeviceFlags {

    public static boolean screenDisplayUnsupported;
}
