/*
 * Reports whether an su binary exists in any of five system binary directories. The answer is
 * cached in a static field, so the file checks run only until a result is stored, normally on the
 * first call.
 */
package unnamed;

import java.io.File;

public class RootChecker {
    // -1: not checked yet, 0: not rooted, 1: rooted
    private static int rootCache = -1;

    public static boolean isRooted() {
        if (rootCache == 1) {
            return true;
        }
        if (rootCache == 0) {
            return false;
        }
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String path : paths) {
                File file = new File(path + "su");
                if (file != null && file.exists()) {
                    rootCache = 1;
                    return true;
                }
            }
        } catch (Exception e) {
        }
        rootCache = 0;
        return false;
    }
}
