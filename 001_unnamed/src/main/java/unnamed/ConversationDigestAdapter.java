/*
 * Answers digest queries by delegating to the inherited info object, returning neutral defaults
 * when info is null.
 */
package unnamed;

public class ConversationDigestAdapter extends ExtendedItem {
    @Override
    public long getTime() {
        return this.info != null ? this.info.getTime() : 0;
    }

    @Override
    public String getSnippet() {
        return this.info != null ? this.info.getSnippet() : "";
    }

    @Override
    public int getCount() {
        return this.info != null ? this.info.getCount() : 0;
    }

    @Override
    public boolean isRead() {
        // A missing info counts as read, so an empty item never shows unread state.
        return this.info != null ? this.info.isRead() : true;
    }

    @Override
    public int getUnreadCount() {
        return this.info != null ? this.info.getUnreadCount() : 0;
    }
}
