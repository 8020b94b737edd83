/*
 * Runs after a media transfer. It writes the received bytes to a cache file whose extension
 * depends on the media kind, fills the Attachment's status, path, size and dimensions, inserts the
 * record through the engine's storage, reports to the seed's listener, and then calls the next
 * ResultCallback. A failed cache write reports -3 and returns early, skipping the insert and the
 * chained callback. A failed transfer skips the saving and reports -6.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

class SaveMediaCallback implements ResultCallback {

    final AttachmentEngine manager;
    final Attachment task;
    final ResultCallback next;

    SaveMediaCallback(AttachmentEngine downloadManager, Attachment attachment, ResultCallback callback) {
        manager = downloadManager;
        task = attachment;
        next = callback;
    }

    @Override
    public void onResult(AttachmentSeed seed, boolean success) {
        // saveToCache fills this with the cached file name. It stays empty when the transfer
        // failed, so the final report then carries a null name.
        AtomicReference fileName = new AtomicReference();
        // Status 4 is set at the start and becomes 5 only after a successful cache write.
        task.status = 4;

        // A value of -1 means nothing was inserted; the final report turns it into -6.
        long rowId = -1;
        boolean isDownloadThumbPic = false;
        if (success) {
            String ext = "";
            boolean needRead = false;
            if (seed.isImage() || seed.isAvatar()) {
                ext = "jpg";
            } else if (seed.isAudio()) {
                ext = "amr";
                needRead = true;
            } else if (seed.isGraffiti()) {
                ext = "dat";
            } else if (seed.isWeiboGraffiti()) {
                ext = "dat";
            }

            // Only image, avatar, audio and graffiti bytes are cached here.
            if ((seed.isImage() || seed.isAvatar() || seed.isAudio() || seed.isGraffiti() || seed.isWeiboGraffiti()) && manager.saveToCache(seed.requestBody, ext, fileName) != 0) {
                DownloadListener listener = seed.progressListener;
                if (listener != null) {
                    //请求上下文定义的响应下载完成的回调
                    listener.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, seed.requestBody, seed.attachmentId, seed.msgUniId, (String) fileName.get(), seed.msgSeq, -3, null);
                    return;
                }
                return;
            }
            task.status = 5;
            if (needRead) {
                // For audio, contentLen comes from AudioPlayer.getFileType applied to the saved
                // file.
                task.contentLen = AudioPlayer.getFileType((String) fileName.get());
            }
            task.fileSize = FileUtil.getFileSize((String) fileName.get());
            // For an image at scale 960, the saved file becomes largePath. A compressed copy is
            // written over task.path if a path is set, or to a new cache file otherwise.
            if (seed.isImage() && seed.picScale == 960) {
                task.largePath = (String) fileName.get();
                ImageCompressor options = BitmapUtils.createFileImageModel(AppContext.context, (String) fileName.get());
                if (options != null) {
                    task.width = options.getWidth();
                    task.height = options.getHeight();
                }
                byte[] smallImageData = BitmapUtils.compressImageBytes(seed.requestBody);
                if (task.path != null) {
                    try {
                        FileUtil.writeDataToFile(new File(task.path), smallImageData, false);
                        // isDownloadThumbPic is set only when an existing path was overwritten, so
                        // only then does the final report pass task.path as its last argument.
                        isDownloadThumbPic = true;
                    } catch (IOException tr) {
                        Logger.error("MicroMsg", tr);
                        isDownloadThumbPic = false;
                    }
                } else {
                    AtomicReference cachedName = new AtomicReference();
                    manager.saveToCache(smallImageData, ext, cachedName);
                    task.path = (String) cachedName.get();
                }
            } else if (seed.isAvatar() && seed.picScale == 480) {
                task.largePath = (String) fileName.get();
            } else {
                task.path = (String) fileName.get();
            }
            //数据库保存
            rowId = manager.storage.insert(task);
        }
        DownloadListener progressListener = seed.progressListener;
        if (progressListener != null) {
            // This report also runs on failure, with code -6 because rowId stays -1. The success
            // argument is always true.
            progressListener.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, seed.requestBody, seed.attachmentId, seed.msgUniId, (String) fileName.get(),
                    seed.msgSeq, (rowId >= 0) ? 0 : -6, isDownloadThumbPic ? task.path : null);
        }
        if (next != null) {
            // The next callback receives the original success flag, whatever the insert returned.
            next.onResult(seed, success);
        }
    }
}
