/*
 * Relays every onDownloadDone call to AttachmentEngine.notifyListeners, which passes it to all
 * registered listeners with the media type reset to UNKNOWN and the extra string dropped.
 */
package unnamed;

class EngineProgressForwarder implements DownloadListener {
    final AttachmentEngine engine;

    EngineProgressForwarder(AttachmentEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onDownloadDone(MediaType mediaType, boolean isCompleted, int completeSize, int completePercent,
            byte[] data, long attachmentId, long msgUniId, String fileName, long uniseq, int what, String extra) {
        this.engine.notifyListeners(MediaType.UNKNOWN, isCompleted, completeSize, completePercent, data, attachmentId,
                msgUniId, fileName, uniseq, what);
    }
}
