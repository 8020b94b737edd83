package unnamed;

public interface MessageList extends ItemSource {
    /**
     * Called with the item whose send has finished.
     */
    public void onSendResult(MessageItem resultItem);
}
