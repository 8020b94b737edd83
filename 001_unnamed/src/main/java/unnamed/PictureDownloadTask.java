/*
 * Runnable that runs one picture download later, on whatever thread executes it. run resolves the
 * AttachmentType, then passes offset, length, client id, file id and message id to
 * AttachmentEngine.downloadAttachment with the stored listener and flags. All inputs are fixed
 * when the task is constructed.
 */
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

    PictureDownloadTask(AttachmentEngine downloadManager, short fileType, long msgId, long offset, int length, long clientId, long fileId, DownloadListener listener, int flags) {
        manager = downloadManager;
        this.fileType = fileType;
        this.msgId = msgId;
        this.offset = offset;
        this.length = length;
        this.clientId = clientId;
        this.fileId = fileId;
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public void run() {
        // Here the type lookup takes msgId as its second argument, while BatchDownloadTask passes
        // the file id.
        AttachmentType mediaType = manager.getAttachmentType(fileType, msgId);
        manager.downloadAttachment(offset, length, clientId, fileId, msgId, mediaType, listener, null, null, null, flags);
    }
}
