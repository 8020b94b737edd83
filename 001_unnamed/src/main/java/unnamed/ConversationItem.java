/*
 * Copies a conversation record's fields into a new item tied to an adapter, and formats its time
 * once, when the item is built, so getDisplayTime only returns the stored string.
 */
package unnamed;

public class ConversationItem extends ConversationInfo {
  final ConversationAdapter adapter;
  private String displayTime;

    public ConversationItem(ConversationAdapter conversationAdapter, ConversationInfo info) {
            super();
            adapter = conversationAdapter;
            id = info.getId();
            address = info.getAddress();
            msgType = info.getMsgType();
            status = info.getStatus();
            msgContent = info.getMsgContent();
            data = info.getData();
            // The data value is multiplied by 1000L, so it is read as seconds and handed on as a
            // long millisecond value; for example 5 becomes 5000.
            displayTime = DateUtil.formatDetailTime(info.getData() * 1000L);
        }

    public String getDisplayTime() {
        return displayTime;
    }
}
