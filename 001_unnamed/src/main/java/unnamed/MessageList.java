package unnamed;

public interface MessageList extends ItemSource {
    /**
     * Adds the item whose send has finished.
     */
    public void addItem(MessageItem resultItem);
}
