package unnamed;

import java.util.HashMap;

/**
 * Told the unread messages by conversation and their total whenever they change.
 */
public interface UnreadSmsListener {
    void onUnreadSmsChanged(HashMap map, int unreadSms);
}
