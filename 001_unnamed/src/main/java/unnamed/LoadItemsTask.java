package unnamed;

/**
 * Builds, off the UI thread, the display data of every listed message whose cached row is missing,
 * not yet built or stale, then lets the list load again and refreshes it.
 */
class LoadItemsTask implements Runnable {
    final MsgListAdapter adapter;
    final boolean includeThumbnails;

    LoadItemsTask(MsgListAdapter adapter, boolean includeThumbnails) {
        this.adapter = adapter;
        this.includeThumbnails = includeThumbnails;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < adapter.getCount(); i++) {
                MessageItem message = (MessageItem) adapter.getItem(i);
                if (message == null) {
                    continue;
                }
                MsgItemCache cache = message.getItemCache();
                if (cache == null || !cache.initialized || cache.dirty) {
                    adapter.createMsgItem(message, includeThumbnails);
                }
            }
        } finally {
            adapter.loading = false;
        }
        adapter.sendRefreshMessage(false);
    }
}
