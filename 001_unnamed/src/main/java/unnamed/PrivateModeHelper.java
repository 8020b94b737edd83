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
        finishOpening(1);
    }

    /** The private store is local, so the screens are always connected to it. */
    public static boolean connected = true;
    /** 2 while a chat is being opened. */
    public static int state;
    /** Progress (0 to 100) of the chat being opened. */
    public static int progressTask;
    /** Told of the progress of opening chats; onProgressDetail ends it. */
    static ProgressListener6 progressListener;

    public static void setCallback(ProgressListener6 listener, Activity activity) {
        progressListener = listener;
    }

    /** Nothing to connect to: false means the store is usable at once. */
    public static boolean startConnect(Activity activity) {
        return !connected;
    }

    /** Clears the state left by an earlier chat opening. */
    public static void reconnect() {
        state = 0;
        progressTask = 0;
    }

    public static void release() {
        progressListener = null;
    }

    /** One number opens its chat; several open the private conversation list, where their threads are. */
    public static void openChats(Activity activity, List phones) {
        state = 2;
        if (phones.size() == 1) {
            openChat(activity, (String) phones.get(0), true);
            return;
        }
        PrivateSpaceManager.markUnlocked();
        PrivateSpaceManager.openConversationList(activity);
        finishOpening(phones.size());
    }

    private static void finishOpening(int count) {
        state = 0;
        progressTask = 100;
        if (progressListener != null) {
            progressListener.onProgress(0, progressTask);
            progressListener.onProgressDetail(count, count, 0);
        }
    }
}
