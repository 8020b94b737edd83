package unnamed;

import android.graphics.drawable.BitmapDrawable;

/**
 * Server entry whose flags are read as bit fields.
 */
public class EntryInfo {

    private String name;
    private int expireSeconds;
    private String summary;
    private String detail;

    private int primaryFlags;
    private int secondaryFlags;

    private String coverUrl;
    private String subtitle;
    private boolean visible = true;

    private BitmapDrawable icon = null;

    public EntryInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(int seconds) {
        expireSeconds = seconds;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPrimaryFlags(int flags) {
        primaryFlags = flags;
    }

    public void setSecondaryFlags(int flags) {
        secondaryFlags = flags;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String url) {
        coverUrl = url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String title) {
        subtitle = title;
    }

    public void setVisible(boolean flag) {
        visible = flag;
    }

    // index is 1-based
    public boolean isPrimaryFlagSet(int index) {
        // Index 1 tests bit 0; for example flags 0b100 set index 3.
        return (primaryFlags >> (index - 1) & 1) == 1;
    }

    public boolean isSecondaryFlagSet(int index) {
        return (secondaryFlags >> (index - 1) & 1) == 1;
    }

    public boolean isExpired() {
        // Compares the current time with expireSeconds taken as an absolute time, so any value at
        // or before now counts as expired.
        return System.currentTimeMillis() - getExpireSeconds() * 1000L >= 0L;
    }

    public BitmapDrawable getIcon() {
        return this.icon;
    }

    public void setIcon(BitmapDrawable drawable) {
        icon = drawable;
    }
}
