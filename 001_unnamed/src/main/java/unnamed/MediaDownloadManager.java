package unnamed;

/**
 * Answers the message list whether a message's media is still being fetched, from the attachment
 * engine's download queue (one queue for every conversation, keyed by the message).
 */
public class MediaDownloadManager {

    private static final MediaDownloadManager instance = new MediaDownloadManager();

    public static MediaDownloadManager getInstance() {
        return instance;
    }

    /**
     * True while a download of the media of message msgId (in conversation convId, private or
     * not) is queued or running.
     */
    public boolean hasTask(boolean isPrivate, long convId, long msgId) {
        return AttachmentEngine.getInstance().isDownloading(msgId);
    }
}
