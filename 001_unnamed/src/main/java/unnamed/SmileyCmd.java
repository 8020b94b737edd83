/*
 * Mutable record for one smiley_cmd row; thumbData is filled only when the reader asks for the
 * full column set.
 */
package unnamed;

public class SmileyCmd {
    public String resourceId;

    public int version;

    public int oldVersion;

    public String name;

    public int count;

    public String thumbUrl;

    public byte[] thumbData;

    public int pkgSize;

    public String url;

    // 是否需要下载的标记
    public boolean shouldDownload;

    // 是否已经下载的标记
    public boolean hasDownload;

    public int atDl = 0;

    public int smileyType;
}
