package unnamed;

/**
 * One update-check result, as CloudUpdateManager reports it to its UpdateCallback listeners.
 * updateType is the outcome: 0 an update is offered, 1 info saved for later display, 2 no reply,
 * 3 no update, 4 a matching APK is already on disk (fileName, size).
 */
public class ToolItemData {
    public final int updateType;
    public final boolean forceFlag;
    public final String title;
    public final String message;
    public final int checkType;
    public final int askType;
    public final String url;
    public final String patchUrl;
    public final String md5;
    public final String fileName;
    public final long size;

    public ToolItemData(int updateType, boolean forceFlag, String title, String message, int checkType, int askType,
            String url, String patchUrl, String md5, String fileName, long size) {
        this.updateType = updateType;
        this.forceFlag = forceFlag;
        this.title = title;
        this.message = message;
        this.checkType = checkType;
        this.askType = askType;
        this.url = url;
        this.patchUrl = patchUrl;
        this.md5 = md5;
        this.fileName = fileName;
        this.size = size;
    }
}
