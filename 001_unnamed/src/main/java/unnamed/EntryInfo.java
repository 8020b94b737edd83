/*
 * Data holder for a tip entry: texts, links, icon, two bit masks, an end time and a clicked flag.
 * The query methods read single mask bits and compare the end time with the current clock.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public class EntryInfo {

    private String tipsId;
    /**
     * In seconds; isExpired multiplies it by 1000 before comparing with currentTimeMillis.
     */
    private int validEndTime;
    private String title;
    private String msg;

    private int useBits;
    private int bitFlag;

    private String linkUrl;
    private String picUrl;
    private boolean clicked = false;

    private BitmapDrawable icon = null;

    public EntryInfo() {
    }

    public String getTipsId() {
        return tipsId;
    }

    public void setTipsId(String tipsId) {
        this.tipsId = tipsId;
    }

    public int getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(int seconds) {
        validEndTime = seconds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUseBits(int flags) {
        useBits = flags;
    }

    public void setBitFlag(int flags) {
        bitFlag = flags;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String url) {
        linkUrl = url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String url) {
        picUrl = url;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    // an entry the user has already opened is not offered again
    public boolean isHidden() {
        return clicked;
    }

    // index is 1-based
    public boolean usesBit(int index) {
        // Example: with useBits 0b101, index 1 gives true, index 2 gives false and index 3 gives
        // true.
        return (useBits >> (index - 1) & 1) == 1;
    }

    public boolean isFlagSet(int index) {
        // Same 1-based bit test as usesBit, applied to bitFlag.
        return (bitFlag >> (index - 1) & 1) == 1;
    }

    public boolean isExpired() {
        // Compares the current time with validEndTime taken as an absolute time, so any value at
        // or before now counts as expired.
        return System.currentTimeMillis() - getValidEndTime() * 1000L >= 0L;
    }

    public BitmapDrawable getIcon() {
        return this.icon;
    }

    public void setIcon(BitmapDrawable drawable) {
        icon = drawable;
    }
}
