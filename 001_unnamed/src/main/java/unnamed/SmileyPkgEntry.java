package unnamed;

import BELNONOR.EmotionAutoDownload;
import BELNONOR.EmotionPkgInfo;

/**
 * A package entry from the server. Entries built by fromPkgInfo carry connect type 0, which never
 * allows background download.
 */
public class SmileyPkgEntry {
    public String resourceId;
    public String name;
    public int version;
    public int count;
    public String thumbUrl;
    public int pkgSize;
    public String url;
    public int emotionType;
    public int connectType; // 自动下载配置

    public static SmileyPkgEntry fromPkgInfo(EmotionPkgInfo info) {
        SmileyPkgEntry entry = new SmileyPkgEntry();
        entry.resourceId = info.resourceid;
        entry.name = info.name;
        entry.version = info.version;
        entry.count = info.count;
        entry.thumbUrl = info.thumburl;
        entry.pkgSize = info.pkgsize;
        entry.url = info.url;
        entry.emotionType = info.emotiontype;
        entry.connectType = 0;

        return entry;
    }

    public static SmileyPkgEntry fromAutoDownload(EmotionAutoDownload info) {
        SmileyPkgEntry entry = new SmileyPkgEntry();
        entry.resourceId = info.resourceid;
        entry.name = info.name;
        entry.version = info.version;
        entry.count = 0;
        entry.thumbUrl = "";
        entry.pkgSize = info.pkgsize;
        entry.url = info.url;
        entry.emotionType = info.emotiontype;
        entry.connectType = info.connecttype;

        return entry;
    }
}
