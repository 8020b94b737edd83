package unnamed;

/**
 * The kind of record a sync entry carries; a message entry is a vMessage.
 */
public enum MessageKind {
    VMESSAGE
}
