package unnamed;

import android.content.Context;

/**
 * Installs an APK silently with root rights.
 */
public class RootInstaller {

    /** 1 when the package manager installed the file, 0 otherwise. */
    public static int install(Context context, String apkPath) {
        if (!RootChecker.isRooted()) {
            return 0;
        }
        return ShellUtil.exec("pm install -r \"" + apkPath + "\"") == 0 ? 1 : 0;
    }
}
