/*
 * Runnable that sends out a batch of attachment downloads described by six parallel lists. It
 * first checks that no list is null and that all have the same length; otherwise the whole batch
 * does nothing and the listener is never called. For each index it unboxes the entries, resolves
 * the AttachmentType from file type and file id, and calls AttachmentEngine.downloadAttachment
 * with the shared listener and flags.
 */
package unnamed;

import java.util.ArrayList;

class BatchDownloadTask implements Runnable {

    final AttachmentEngine manager;
    /**
     * Index i in every list describes the same download. msgIds, offsets, sizes and fileIds hold
     * Long, types holds Integer, and fileTypes holds Short.
     */
    final ArrayList msgIds;
    final ArrayList types;
    final ArrayList offsets;
    final ArrayList sizes;
    final ArrayList fileTypes;
    final ArrayList fileIds;
    final DownloadListener listener;
    final int flags;

    BatchDownloadTask(AttachmentEngine downloadManager, ArrayList msgIdArray, ArrayList fileTypeArray, ArrayList offsetArray, ArrayList sizeArray, ArrayList fileTypeArray2, ArrayList fileIdArray, DownloadListener downloadListener, int downloadFlags) {
        manager = downloadManager;
        msgIds = msgIdArray;
        types = fileTypeArray;
        offsets = offsetArray;
        sizes = sizeArray;
        fileTypes = fileTypeArray2;
        fileIds = fileIdArray;
        listener = downloadListener;
        flags = downloadFlags;
    }

    @Override
    public void run() {
        if (msgIds == null || types == null || offsets == null || sizes == null || fileTypes == null || fileIds == null) {
            return;
        }
        int msgIdsSize = msgIds.size();
        if (msgIdsSize != msgIds.size()
                || msgIdsSize != types.size()
                || msgIdsSize != offsets.size()
                || msgIdsSize != sizes.size()
                || msgIdsSize != fileTypes.size()
                || msgIdsSize != fileIds.size()) {
            return;
        }
        for (int index = 0; index < msgIdsSize; index++) {
            // A wrongly boxed element throws ClassCastException here and stops the loop. Downloads
            // at earlier indexes have already been sent to the engine.
            long msgId = ((Long) msgIds.get(index)).longValue();
            int type = ((Integer) types.get(index)).intValue();
            long offset = ((Long) offsets.get(index)).longValue();
            long length = ((Long) sizes.get(index)).longValue();
            short fileType = ((Short) fileTypes.get(index)).shortValue();
            long fileId = ((Long) fileIds.get(index)).longValue();
            // Only fileTypes and fileIds feed the type lookup. The Integer from types is passed to
            // downloadAttachment as is.
            AttachmentType mediaType = manager.getAttachmentType(fileType, fileId);
            manager.downloadAttachment(msgId, type, offset, length, fileId, mediaType, listener, null, null, null, flags);
        }
    }
}
