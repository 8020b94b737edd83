package unnamed;

class PictureDownloadTask implements Runnable {

    final AttachmentEngine manager;
    final short fileType;
    final long msgId;
    final long offset;
    final int length;
    final long clientId;
    final long fileId;
    final DownloadListener listener;
    final int flags;

    PictureDownloadTask(AttachmentEngine downloadManager, short fileType2, long msgId2, long offset2, int length2, long clientId2, long fileId2, DownloadListener listener2, int flags2) {
        manager = downloadManager;
        fileType = fileType2;
        msgId = msgId2;
        offset = offset2;
        length = length2;
        clientId = clientId2;
        fileId = fileId2;
        listener = listener2;
        flags = flags2;
    }

    @Override
    public void run() {
        // The lookup is keyed on msgId here, while the batch task keys it on fileId.
        AttachmentType mediaType = manager.getAttachmentType(fileType, msgId);
        // Argument order differs from the batch task: offset and length come first, then clientId,
        // fileId and msgId.
        manager.downloadAttachment(offset, length, clientId, fileId, msgId, mediaType, listener, null, null, null, flags);
    }
}
