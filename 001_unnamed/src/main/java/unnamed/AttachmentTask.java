package unnamed;

/**
 * The caller's own record of an attachment download, handed to downloadAttachment and carried on
 * the network seed while the download runs.
 */
public class AttachmentTask {
}
