/*
 * Flushable whose flush only calls isValid on the MicroMsgEngine dispatcher and ignores the
 * result.
 */
package unnamed;

class FlushCallback implements Flushable {

    final AttachmentEngine manager;

    FlushCallback(AttachmentEngine downloadManager) {
        manager = downloadManager;
    }

    @Override
    public void flush() {
        MicroMsgEngine.getDispatcher().isValid();
    }
}
