/*
 * Sets or clears the locked flag on the stored copy of a message, found by its thread id and then
 * its unique id through the given store.
 */
package unnamed;

public class ConversationLockUtil {
    public static boolean setMessageLocked(BackgroundStore m, MessageItem item, boolean enabled) {
        boolean result = false;
        if (m != null && item != null) {
            final BackgroundQuery conv = m.getConversationById(item.getThreadId(), false);
            if (conv != null) {
                final MessageItem snapshot = conv.getMessage(item.getUniqueId(), false);
                if (snapshot != null) {
                    // The flag is stored as an int, 1 when locked and 0 when unlocked; the result
                    // is true only when the stored message was found and updated.
                    snapshot.setLocked(enabled ? 1 : 0);
                    result = true;
                }
            }
        }
        return result;
    }
}
