package unnamed;

import android.app.Activity;

/**
 * The private screen in front (entered on resume, left on pause); null when none is.
 */
public final class CallModeHelper {
    private static Activity current;

    public static void enter(Activity activity) {
        current = activity;
    }

    public static void exit() {
        current = null;
    }

    public static void attach(Activity activity) {
        enter(activity);
    }

    public static void detach() {
        exit();
    }
}
