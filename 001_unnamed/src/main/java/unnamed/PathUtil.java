package unnamed;

import java.io.File;

/**
 * The app's folders, each ending in "/": under the app folder on the SD card when one is mounted
 * (and, for a given size, has room for it), else under the app's private files folder. Every
 * folder handed out exists.
 */
public final class PathUtil {

    private PathUtil() {
    }

    /** The app folder itself. */
    public static String getBasePath() {
        return ensure(FileUtil.getAppDirPath(-1, null));
    }

    /** The app folder on the SD card; null when no card is mounted. */
    public static String getSdPath() {
        return StorageUtil.isExternalStorageMounted() ? getBasePath() : null;
    }

    /** The app's private files folder, used when there is no SD card. */
    public static String getLocalPath() {
        return ensure(FileUtil.getFilesDir().getPath() + "/");
    }

    /** Kept data files (matched contacts and the like). */
    public static String getDataDir() {
        return ensure(FileUtil.getAppDirPath(-1, "data"));
    }

    /** Message attachments (pictures, voice, graffiti) as downloaded. */
    public static String getAttachmentDir() {
        return ensure(FileUtil.getAppDirPath(-1, "attachment"));
    }

    /** The attachment folder where content fits; null when no storage has room for it. */
    public static String getSaveDir(byte[] content) {
        return ensure(FileUtil.getAppDirPath(content != null ? content.length : -1, "attachment"));
    }

    /** Pictures the user saves from the message screens (viewer, MMS parts). */
    public static String getSaveDir() {
        return ensure(FileUtil.getAppDirPath(-1, "save"));
    }

    /** Pictures the app makes (chat backgrounds chosen from the album, QR codes). */
    public static String getImageDir() {
        return ensure(FileUtil.getAppDirPath(-1, "image"));
    }

    /** Folder (as a name prefix) for downloaded chat backgrounds of this size; null without room. */
    public static String buildFilePrefix(byte[] data) {
        return ensure(FileUtil.getAppDirPath(data != null ? data.length : -1, "background"));
    }

    /** Recorded voice messages. */
    public static String getRecordDir() {
        return ensure(FileUtil.getAppDirPath(-1, "record"));
    }

    private static String ensure(String dir) {
        if (dir != null) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return dir;
    }
}
