/*
 * Holds one background entry, holding remote and thumbnail urls, local file paths, a name, a list
 * position, and pinned, selected and enabled flags. Because it is Serializable, it can be passed
 * whole between components.
 */
package unnamed;

import java.io.Serializable;

public class BackgroundRecord implements Serializable {
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;
    private String picUrl;
    private String thumbUrl;
    private String name;
    private String localPath;
    private String thumbPath;
    private boolean pinned;
    private boolean selected;
    private boolean enabled;

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Two records are equal when their picUrl values match, both null included, whatever their
     * paths or flags. hashCode uses the same field, so a record whose picUrl changes while it is
     * in a hash set or serves as a map key can no longer be found there.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && (o instanceof BackgroundRecord)
                && (picUrl == null ? ((BackgroundRecord) o).picUrl == null
                        : picUrl.equals(((BackgroundRecord) o).picUrl));
    }

    @Override
    public int hashCode() {
        return picUrl == null ? 0 : picUrl.hashCode();
    }
}
