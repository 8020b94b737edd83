package unnamed;

/**
 * Hears the voice player for the message list: the message being played (by unique id) and its
 * position go into the list, which is refreshed; when playback ends no message is marked playing.
 */
class SendStatusListener implements PlaybackProgressListener {
    final MsgListAdapter adapter;

    SendStatusListener(MsgListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgress(long msgUniId, int duration, int position, boolean finish) {
        adapter.setMediaMsgId(finish ? -1L : msgUniId);
        for (int i = 0; i < adapter.getCount(); i++) {
            MessageItem message = (MessageItem) adapter.getItem(i);
            if (message != null && message.getUniqueId() != null && message.getUniqueId().getId() == msgUniId) {
                MsgItemCache item = adapter.getMsgItem(message);
                if (item != null && item.attachInfo != null) {
                    item.attachInfo.contentLen = duration;
                    item.attachInfo.playTime = finish ? -1 : position;
                }
                break;
            }
        }
        adapter.sendRefreshMessage(false);
    }
}
