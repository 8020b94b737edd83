package unnamed;

/**
 * Plays a voice message whose file has just been downloaded, for a message the user had already
 * asked to hear.
 */
class SetPictureRunnable implements Runnable {
    final MsgListAdapter adapter;
    final long msgUniqueId;
    final String path;

    SetPictureRunnable(MsgListAdapter adapter, long msgUniqueId, String path) {
        this.adapter = adapter;
        this.msgUniqueId = msgUniqueId;
        this.path = path;
    }

    @Override
    public void run() {
        if (adapter.mediaManager != null) {
            adapter.mediaManager.enqueue(msgUniqueId, path, false);
        }
    }
}
