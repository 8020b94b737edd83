/*
 * Holds a single shared pair of font scale factors, one general and one for messages. Both are
 * loaded from the config store when the object is first built and written back on each set.
 * Callers multiply base sizes through the scale methods; the fixed size fields hold base sizes of
 * 17 or 13 and a default scale of 1.0. A listener set is notified on demand from a snapshot copy.
 */
package unnamed;

import java.util.HashSet;

public final class FontScaleConfig {
    public final float headlineSize = 17.0F;
    public final float captionSize = 13.0F;
    public final float subtitleSize = 17.0F;
    public final float bodySize = 13.0F;
    public final float hintSize = 13.0F;
    public final float labelLargeSize = 17.0F;
    public final float labelSize = 13.0F;
    public final float tabSize = 17.0F;
    public final float chipSize = 13.0F;
    public final float buttonSize = 17.0F;
    public final float footnoteSize = 13.0F;
    public final float defaultScale = 1.0F;
    public boolean enabled = false;
    private float fontScale;
    private float fontScaleMessage;
    private final HashSet listeners = new HashSet();

    /**
     * Both scales fall back to 1.0 when no value is stored, which leaves sizes unchanged.
     */
    FontScaleConfig() {
        ConfigStore store = ConfigManager.getInstance().getStore();
        this.fontScale = store.getFloat("FONT_SCALE", 1.0F);
        this.fontScaleMessage = store.getFloat("FONT_SCALE_MESSAGE", 1.0F);
    }

    public static FontScaleConfig getInstance() {
        return FontScaleHolder.instance;
    }

    public float getFontScale() {
        return this.fontScale;
    }

    public float getFontScaleMessage() {
        return this.fontScaleMessage;
    }

    /**
     * Plain multiplication: a base size of 17 at scale 1.2 gives 20.4.
     */
    public float scaleFont(float size) {
        return this.fontScale * size;
    }

    public float scaleMessage(float size) {
        return this.fontScaleMessage * size;
    }

    /**
     * The setters do not call this, so callers must notify after they change a scale.
     */
    public void notifyListeners() {
        HashSet snapshot;
        synchronized(this.listeners) {
            // Cloning under the lock means a listener that changes the set during its callback
            // does not disturb the loop.
            snapshot = (HashSet)this.listeners.clone();
        }

        // listeners are called outside the lock on a copy of the set
        for (FontScaleListener listener : (HashSet<FontScaleListener>)snapshot) {
            listener.onChanged();
        }

    }

    /**
     * The field is updated before it is persisted, so a getter sees the new value at once.
     */
    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
        ConfigManager.getInstance().getStore().putFloat("FONT_SCALE", this.fontScale);
    }

    public void setFontScaleMessage(float fontScaleMessage) {
        this.fontScaleMessage = fontScaleMessage;
        ConfigManager.getInstance().getStore().putFloat("FONT_SCALE_MESSAGE", this.fontScaleMessage);
    }
}
