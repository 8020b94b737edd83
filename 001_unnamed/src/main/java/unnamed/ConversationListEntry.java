/*
 * Read-only view of one conversation row: thread and entry ids, title, display name, counts,
 * status and priority.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

public interface ConversationListEntry {
    public Id getThreadId();

    public int getUnreadCount();

    public String  getDisplayName();

    public int getStatus();

    public int getPriority();

    public Id getId();

    public int getCount();

    public String getTitle();
}
