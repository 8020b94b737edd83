/*
 * Mutable holder for a plugin's name, description, icon and enabled flag, with plain getters and
 * setters and no checks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 应用程序信息封装。
 */
public class PluginInfo {
    private String name;
    private String description;
    private Drawable icon;
    /**
     * False until setEnabled is called; the other fields start as null.
     */
    private boolean enabled;
    
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
