package unnamed;

/**
 * Payload of a message-status event (106 on msg_conv_evt_topic_caller): what happened (action) to
 * which message (msgId), its new type, and its index in the list (-1 when unknown).
 */
public class MsgEventInfo {
    public int action;
    public int type;
    public int index;
    public long msgId;
}
