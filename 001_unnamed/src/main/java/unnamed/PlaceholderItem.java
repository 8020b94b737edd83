/*
 * Virtual conversation entry backed by a contact ServerInfo. It reports fixed flags as a
 * read-only, hidden, system placeholder of type 2 with no unread messages. Only its name and
 * emptiness depend on the contact, which setContact can swap later.
 */
package unnamed;

public class PlaceholderItem extends ThreadInfo {
    private ServerInfo contact;

    public PlaceholderItem(ServerInfo contact) {
        this.contact = contact;
        this.isVirtual = true;
    }

    @Override
    public String getDisplayName() {
        // A null contact or a blank name falls back to a string resource through the inherited
        // context.
        String name = contact != null ? contact.getName() : null;
        if (StringUtils.isBlank(name)) {
            return context.getString(2131166786);
        }
        return name;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isDeletable() {
        return false;
    }

    @Override
    public boolean hasUnread() {
        return false;
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Empty when there is no contact or its task id is below 1, for example 0.
        return this.contact == null || this.contact.getTaskId() < 1;
    }

    @Override
    public boolean isSystem() {
        return true;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean canReply() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return true;
    }

    public void setContact(ServerInfo serverInfo) {
        this.contact = serverInfo;
    }
}
