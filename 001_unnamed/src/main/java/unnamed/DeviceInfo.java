package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

/**
 * Device identity and storage facts: the IMEI, model, SDK level, vendor and SD-card path.
 */
public final class DeviceInfo {

    /** Set by the dual-SIM setup when the device has two SIM slots. */
    public static boolean isDualSim = false;

    public DeviceInfo(Context context) {
    }

    /** The device's IMEI as AppContext resolves it. */
    public String getDeviceId() {
        return AppContext.getImei();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The vendor (manufacturer) name. */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The SD card's root path, or null when no card is mounted.
     */
    public static String getExternalPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return null;
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
