package unnamed;

/**
 * One update check result, as CloudUpdateManager reports it to its UpdateCallback. resultCode: 0
 * an update is offered, 1 the offer was saved for later, 2 no reply, 3 no update, 4 the offered
 * APK is already on disk (filePath, fileSize).
 */
public class ToolItemData {
    public final int resultCode;
    /** The offer must be taken (the server's "engross" flag). */
    public final boolean hasNewVersion;
    /** The offer's title and text. */
    public final String version;
    public final String desc;
    /** The server's tips type and ask type: how the offer is shown. */
    public final int channelSelect;
    public final int commonChannelSelect;
    /** Full package URL, patch URL and patch MD5. */
    public final String googleLink;
    public final String commonLink;
    public final String plink;
    public final String filePath;
    public final long fileSize;

    public ToolItemData(int resultCode, boolean hasNewVersion, String version, String desc,
            int channelSelect, int commonChannelSelect, String googleLink, String commonLink,
            String plink, String filePath, long fileSize) {
        this.resultCode = resultCode;
        this.hasNewVersion = hasNewVersion;
        this.version = version;
        this.desc = desc;
        this.channelSelect = channelSelect;
        this.commonChannelSelect = commonChannelSelect;
        this.googleLink = googleLink;
        this.commonLink = commonLink;
        this.plink = plink;
        this.filePath = filePath;
        this.fileSize = fileSize;
    }
}
