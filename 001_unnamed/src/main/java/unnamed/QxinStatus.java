package unnamed;

/**
 * Shared list state of the message screens: the first and last visible rows of the conversation
 * list and of the open message list, as the scroll events report them (PrivateMessageHandler), and
 * whether Qxin conversations are shown at all.
 */
public class QxinStatus {
    public static int convTopIndex;
    public static int convBottomIndex;
    public static int msgTopIndex;
    public static int msgBottomIndex;

    /** Forgets the visible ranges, as when a list is shown again from its top. */
    public static void resetIndex() {
        convTopIndex = 0;
        convBottomIndex = 0;
        msgTopIndex = 0;
        msgBottomIndex = 0;
    }

    public static boolean isQxinEnabled() {
        return AppServerConfig.isQxinServiceSwitch();
    }
}
