/*
 * Handles the end of an avatar download. When it succeeded and is either full-size or the user's
 * own avatar, it writes the bytes to the friend record through UserInfoStore, then to the local
 * contact avatar through AvatarHelper, and tells FriendEngine the friend changed. Last, it reports
 * to the seed's DownloadListener, if one is set. A failed download, or a thumbnail of another
 * user, skips all storage and reports operate code -6.
 */
package unnamed;

class AvatarResultCallback implements ResultCallback {
    final AttachmentEngine manager;
    final long msgId;
    final String url;
    final boolean isThumb;
    final boolean isSelf;
    final long userId;
    final long sequence;

    // asyncDownloadAvata()
    AvatarResultCallback(AttachmentEngine downloadManager, long msgId, String url, boolean isThumb, boolean isSelf, long userId, long sequence) {
        manager = downloadManager;
        this.msgId = msgId;
        this.url = url;
        this.isThumb = isThumb;
        this.isSelf = isSelf;
        this.userId = userId;
        this.sequence = sequence;
    }

    @Override
    public void onResult(AttachmentSeed attachment, boolean success) {
        Logger.debug("touxiang", "mid", Long.valueOf(msgId), "url", url, "done");
        if (15322364537L == msgId) {
            Logger.debug("debugtouxiang", "mid", Long.valueOf(msgId), "url", url, "done");
        }
        //下载进度回调
        DownloadListener listener = attachment.progressListener;
        // A thumbnail of another user fails this test even when the download succeeded, so it
        // falls to the -6 branch at the end.
        if (success && (!isThumb || isSelf)) {
            Logger.debug("touxiang", "mid", Long.valueOf(msgId), "url", url, "done succ");
            if (15322364537L == msgId) {
                Logger.debug("debugtouxiang", "mid", Long.valueOf(msgId), "url", url, "done succ");
            }
            DownloadTask friend = FriendEngine.getInstance().findFriendById(userId, false);
            boolean friendDbRes = false;
            //更新数据库
            if (null != friend) {
                Logger.debug("downloadAvatar", "update frienddb");
                Logger.debug("touxiang", "mid", Long.valueOf(msgId), "url", url, "null != friend");
                if (15322364537L == msgId) {
                    Logger.debug("debugtouxiang", "mid", Long.valueOf(msgId), "url", url, "null != friend");
                }

                // The own full-size avatar goes through updateBlobAlt, without the sequence. Other
                // users, and the own thumbnail, are saved with the sequence through
                // saveLongAndBlob.
                if (!isSelf || isThumb) {
                    friendDbRes = new UserInfoStore().saveLongAndBlob(friend.getCurrentSize(), sequence, attachment.requestBody);
                } else {
                    friendDbRes = new UserInfoStore().updateBlobAlt(friend.getCurrentSize(), attachment.requestBody);
                }
                // The friend is marked verified only when the store write returned true.
                if (friendDbRes) {
                    friend.setVerified(true);
                }
            }
            if (attachment.requestBody == null) {
                Logger.debug("downloadAvatar", "seed.attachment is null");
            }
            //更新联系人数据库
            if (!isSelf && friendDbRes || isSelf) {
                // For other users, the contact update is skipped entirely while the friend loader
                // is running.
                if (isSelf || !FriendEngine.getInstance().getFriendLoader().isRunning()) {
                    AppDataObserver observer = AppBootstrap.getDataObserver();
                    if (!isSelf && observer != null) {
                        observer.refreshContacts();
                    }
                    boolean localContactDbRes = AvatarHelper.getInstance().setAvatarForMid(userId, attachment.requestBody);
                    Logger.debug("touxiang", "mid", Long.valueOf(msgId), "url", url, "localContactDbRes", Boolean.valueOf(localContactDbRes));
                    if (15322364537L == msgId) {
                        Logger.debug("debugtouxiang", "mid", Long.valueOf(msgId), "url", url, "localContactDbRes", Boolean.valueOf(localContactDbRes));
                    }
                    // When the contact write fails and a friend record exists, updateDataVersion
                    // is called with 0 for that friend.
                    if (!localContactDbRes) {
                        Logger.error("MicroMsg", "MMAttachmentEngine::asyncDownloadAvata, localContactDbRes: false");
                        if (friend != null) {
                            FriendEngine.getInstance().updateDataVersion(userId, friend.getCurrentSize(), 0L);
                        }
                    } else {
                        Logger.debug("downloadAvatar", "update sysdb done");
                    }
                    if (friend != null) {
                        FriendEngine.getInstance().notifyFriendChanged(friend.getCurrentSize());
                    }
                }
            }
            //通知下载结果
            if (listener != null) {
                // The listener gets -4 when the friend store write did not succeed, which includes
                // the case where no friend was found, and 0 otherwise. The success argument is
                // true in both cases.
                if (!friendDbRes) {
                    listener.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, attachment.requestBody, attachment.attachmentId, attachment.msgUniId, null, attachment.msgSeq, -4, null);
                } else {
                    listener.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, attachment.requestBody, attachment.attachmentId, attachment.msgUniId, null, attachment.msgSeq, 0, null);
                }
            }
        } else if (listener != null) {
            // This branch passes the callback's own msgId in the slot where the success branch
            // passes attachment.msgSeq.
            listener.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, attachment.requestBody, attachment.attachmentId, attachment.msgUniId, null, msgId, -6, null);
        }
    }
}
