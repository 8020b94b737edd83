package unnamed;

/**
 * Hears the attachment engine for the message list: a finished download is applied to the cached
 * row of its message (unique id msgUniId), a running one only updates that row's progress; either
 * way the list is refreshed.
 */
class DataChangeListener implements DownloadListener {
    final MsgListAdapter adapter;

    DataChangeListener(MsgListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDownloadDone(MediaType type, boolean isOk, int action, int completePercent, byte[] content,
            long attachmentId, long msgUniId, String fileName, long msgUniSeq, int completeSize, String extra) {
        MsgItemCache item = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            MessageItem message = (MessageItem) adapter.getItem(i);
            if (message != null && message.getUniqueId() != null && message.getUniqueId().getId() == msgUniId) {
                item = adapter.getMsgItem(message);
                break;
            }
        }
        if (item == null || item.attachInfo == null) {
            return;
        }
        if (isOk) {
            adapter.applyMediaResult(item, msgUniId, content, attachmentId, fileName, completeSize, 0);
        } else {
            item.attachInfo.progress = completePercent;
        }
        adapter.sendRefreshMessage(false);
    }
}
