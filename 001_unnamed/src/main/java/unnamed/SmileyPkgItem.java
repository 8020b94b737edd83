package unnamed;

/**
 * Display state of a package; version holds the smiley count.
 */
public class SmileyPkgItem {
    public String pkgId;
    public String name;
    public int version;
    public long size;
    public boolean downloaded;
    public boolean visible;
    public boolean hasUpdate;
    public int connectType; // 自动下载配置
    public int emotionType;
}
