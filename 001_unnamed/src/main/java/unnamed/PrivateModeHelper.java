package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Private-mode state of the private message screens: the event callback of the screen in front,
 * whether an unlock check is pending, the screen to go on to after it, and opening a private chat.
 */
public final class PrivateModeHelper {
    /** Progress shown in the password prompt dialog. */
    public static final int promptTag = 0;
    public static boolean pendingCheck;
    public static String targetClass;
    static EventCallback callback;

    public static void register(EventCallback eventCallback, Activity activity) {
        callback = eventCallback;
    }

    public static void unregister() {
        callback = null;
    }

    /** True when the private space is locked with a password: the lock screen is then shown. */
    public static boolean needsPrompt(Activity activity) {
        return PrivateSpaceManager.launchLockIfNeeded(activity);
    }

    public static void reset() {
        pendingCheck = false;
        targetClass = null;
    }

    /** Opens the private conversation with the number, unlocked. */
    public static void openChat(Activity activity, String phone, boolean unlocked) {
        List addresses = new ArrayList();
        addresses.add(phone);
        if (unlocked) {
            PrivateSpaceManager.markUnlocked();
        }
        PrivateSpaceManager.openComposeMsg(activity, PrivateMsgEngine.getInstance().findConvByNames(addresses));
    }
}
