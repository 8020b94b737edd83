/*
 * Loads MMS pictures for the gallery in the background and copies a message's media parts into the
 * shared save directory. enqueueSave marks an item loading and hands it to PartLoadTask, which
 * reports back through handler. resolveSavePath reads the MMS body for the item's dateTaken id and
 * writes each image, video and audio part to its own file, sending a media scan broadcast for
 * each. File names come from the part's own headers, are cut to their last path segment and are
 * made unique with a numeric suffix.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony;
import android.webkit.MimeTypeMap;

import com.android.mms.model.SlideshowModel;
import com.google.android.mms.ContentType;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;
import com.tencent.qqphonebook.ui.msg.GalleryItemData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MmsPartSaver {
    final Handler handler;

    public MmsPartSaver(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    final Context context;

    public void enqueueSave(GalleryItemData item) {
        if (item != null) {
            item.loadState = 1;
            AppRuntime.getCoreConfig().execute(new PartLoadTask(this, item));
        }
    }

    /**
     * Returns null for a null item, a missing save directory, or any part that fails to copy;
     * otherwise it returns the directory itself.
     */
    public String resolveSavePath(GalleryItemData item) {
        String path = null;
        if (item != null && (path = PathUtil.getSaveDir()) != null && !saveAllParts(item.dateTaken)) {
            return null;
        }
        return path;
    }

    /**
     * A missing or unreadable body counts as failure.
     */
    private boolean saveAllParts(long mmsMessageId) {
        Uri uri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, mmsMessageId);
        PduBody body;
        try {
            body = SlideshowModel.getPduBody(this.context, uri);
            if (body == null) {
                return false;
            }
        } catch (MmsException e) {
            return false;
        }
        int partCount = body.getPartsNum();
        boolean success = true;
        for (int i = 0; i < partCount; i++) {
            PduPart part = body.getPart(i);
            String contentType = new String(part.getContentType());
            if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType) || ContentType.isAudioType(contentType)) {
                // The non-short-circuit & still copies every remaining part after a failure, while
                // keeping the overall result false. The fallback name is the message id in hex;
                // for example, 255 becomes ff.
                success = success & copyPart(part, Long.toHexString(mmsMessageId));
            }
        }
        return success;
    }

    /**
     * Example: if photo.jpg exists, photo_2.jpg is tried next, then photo_3.jpg, until a free name
     * is found.
     */
    private File uniqueFile(String baseName, String ext) {
        File file = new File(baseName + "." + ext);
        int counter = 2;
        while (file.exists()) {
            file = new File(baseName + "_" + counter + "." + ext);
            counter++;
        }
        return file;
    }

    /**
     * Keeps only the last path segment of the part's name; an empty result, . or .. falls back to
     * fallbackName.
     */
    private static String lastSegment(String name, String fallbackName) {
        String segment = new File(name).getName();
        if (segment.length() == 0 || segment.equals(".") || segment.equals("..")) {
            return fallbackName;
        }
        return segment;
    }

    private boolean copyPart(PduPart part, String fallbackName) {
        boolean success = false;
        Uri dataUri = part.getDataUri();
        InputStream is = null;
        FileOutputStream outputStream = null;
        try {
            is = this.context.getContentResolver().openInputStream(dataUri);
            if (is instanceof FileInputStream) {
                FileInputStream fis = (FileInputStream) is;
                // Name sources are tried in order: part name, file name, content location, then
                // the fallback.
                byte[] nameBytes = part.getName();
                if (nameBytes == null) {
                    nameBytes = part.getFilename();
                }
                if (nameBytes == null) {
                    nameBytes = part.getContentLocation();
                }
                String fileName = nameBytes == null ? fallbackName : lastSegment(new String(nameBytes), fallbackName);
                String basePath = PathUtil.getSaveDir();
                String extension = null;
                // The first dot splits name from extension, so a.b.jpg gives name a and extension
                // b.jpg; with no dot, the extension comes from the part's MIME type.
                int dotIndex = fileName.indexOf(".");
                if (dotIndex == -1) {
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(new String(part.getContentType()));
                } else {
                    extension = fileName.substring(dotIndex + 1, fileName.length());
                    fileName = fileName.substring(0, dotIndex);
                }
                File targetFile = uniqueFile(basePath + fileName, extension);
                File parentDir = targetFile.getParentFile();
                // When the directory is missing and cannot be created, nothing is written and
                // success stays false.
                if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                    Logger.e("mmslog", "[MMS] copyPart: mkdirs for " + parentDir.getPath() + " failed!");
                } else {
                    try {
                        outputStream = new FileOutputStream(targetFile);
                    } catch (Exception e) {
                        // fall back to a time-based file name
                        targetFile = uniqueFile(basePath + System.currentTimeMillis(), extension);
                        outputStream = new FileOutputStream(targetFile);
                    }
                    // Copies in 8000-byte chunks until read returns -1.
                    byte[] buffer = new byte[8000];
                    while (true) {
                        int bytesRead = fis.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    // The scan broadcast lets the media store pick up the new file.
                    this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(targetFile)));
                    success = true;
                }
            } else {
                // parts not backed by a file are skipped and count as copied
                success = true;
            }
        } catch (IOException e) {
            Logger.e("mmslog", e);
        } finally {
            // A failure to close a stream returns false from finally, overriding an earlier
            // success.
            if (is != null) {
                try {
            is.close();
        } catch (IOException e) {
                    Logger.e("mmslog", e);
                    return false;
                }
            }
            if (outputStream != null) {
                try {
            outputStream.close();
        } catch (IOException e) {
                    Logger.e("mmslog", e);
                    return false;
                }
            }
        }
        return success;
    }
}
