package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Which contacts API and screen class the device has.
 */
public final class DeviceUtils {

    /** Set on devices whose contacts have no account to choose. */
    static boolean accountSelectDisabled = false;

    /** True from Android 2.0 (API 5), where contacts live in ContactsContract. */
    public static boolean isNewVersion() {
        return !AppContext.isSdkBelow5();
    }

    /** True below Android 2.0, where only the old People contacts API exists. */
    public static boolean useLegacyContacts() {
        return AppContext.isSdkBelow5();
    }

    public static boolean isTablet() {
        Context context = AppContext.appContext;
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isAccountSelectDisabled() {
        return accountSelectDisabled;
    }

    /**
     * OPHONE when the system build names China Mobile's OMS (OPhone) platform, ANDROID otherwise.
     */
    public static DeviceType getDeviceType() {
        String build = (android.os.Build.DISPLAY + " " + android.os.Build.FINGERPRINT).toLowerCase();
        return (build.contains("ophone") || build.contains("oms")) ? DeviceType.OPHONE : DeviceType.ANDROID;
    }
}
