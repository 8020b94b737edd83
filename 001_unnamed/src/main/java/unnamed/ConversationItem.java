package unnamed;

/**
 * Copies the fields of a ConversationInfo and formats the display time once when created.
 */
public class ConversationItem extends ConversationInfo {
  final ConversationAdapter adapter;
  private String displayTime;

    public ConversationItem(ConversationAdapter adapter0, ConversationInfo info) {
            super();
            adapter = adapter0;
            id = info.getId();
            address = info.getAddress();
            type = info.getType();
            status = info.getStatus();
            stamp = info.getStamp();
            time = info.getTime();
            // time is in seconds, hence the conversion to milliseconds.
            displayTime = DateUtil.formatDetailTime(info.getTime() * 1000L);
        }

    public String getDisplayTime() {
        return displayTime;
    }
}
