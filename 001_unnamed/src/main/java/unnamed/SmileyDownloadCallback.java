package unnamed;

/**
 * Sends download events to the per-package listener and the all-downloads listener. task.filePath
 * is used as the resource id key and task.sessionId as the downloaded file path.
 */
class SmileyDownloadCallback implements ResourceListener {
    final SmileyDataModel owner;

    SmileyDownloadCallback(SmileyDataModel outer) {
        owner = outer;
    }

    @Override
    public void onStateChanged(byte status, long fileLength, FileTransferInfo task) {
        if (owner.listeners == null || task == null) {
            return;
        }

        if (task.filePath == null) {
            return;
        }
        ResourceListener listener = (ResourceListener) owner.listeners.get(task.filePath);
        ResourceListener defaultListener = (ResourceListener) owner.listeners.get(owner.allKey);

        if (7 == status) {
            // Unzipping runs before the listeners are told about status 7, so they see the
            // finished result.
            owner.onDownloadFinished(task.filePath, task.sessionId, listener, defaultListener);
        }
        if (listener != null) {
            listener.onStateChanged(status, fileLength, task);
        }
        if (defaultListener != null) {
            defaultListener.onStateChanged(status, fileLength, task);
        }

        // Statuses 0 and 1 (started, restarted from the beginning) keep the per-package listener
        // registered for the progress that follows; every other status ends the download and
        // removes it.
        if (!(0 == status || 1 == status)) {
            owner.listeners.remove(task.filePath);
        }

    }

    @Override
    public void onProgress(FileTransferInfo task) {
        if (owner.listeners == null || task == null) {
            return;
        }
        if (task.filePath == null) {
            return;
        }
        ResourceListener l1 = (ResourceListener) owner.listeners.get(task.filePath);
        if (l1 != null) {
            l1.onProgress(task);
        }
    }
}
