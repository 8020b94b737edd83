package unnamed;

/**
 * A message that carries a file attachment whose details are known without loading the MMS.
 */
public interface AttachmentMessage extends MessageItem {
    MsgAttachInfo getAttachInfo();
}
