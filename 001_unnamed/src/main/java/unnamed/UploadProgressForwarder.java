/*
 * Upload progress listener for syncUploadAttachment: it relays each onDownloadDone call to
 * AttachmentEngine.notifyListeners, so registered listeners see it with the media type and extra
 * string replaced.
 */
package unnamed;

class UploadProgressForwarder implements DownloadListener {
    final AttachmentEngine engine;

    UploadProgressForwarder(AttachmentEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onDownloadDone(MediaType mediaType, boolean isCompleted, int completeSize, int totalSize, byte[] data,
            long attachmentId, long msgUniId, String fileName, long uniseq, int what, String extra) {
        this.engine.notifyListeners(MediaType.UNKNOWN, isCompleted, completeSize, totalSize, data, attachmentId, msgUniId,
                fileName, uniseq, what);
    }
}
