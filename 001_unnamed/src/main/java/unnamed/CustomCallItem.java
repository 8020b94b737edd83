package unnamed;

import java.io.Serializable;

/**
 * One call theme of the custom call settings grid: its icons, name, theme index (0 assistant,
 * 1 custom background, 2 boss secretary, 3 call reminder, 4 remind friend) and whether it is the
 * chosen one. It travels to the preview screen as an intent extra.
 */
public class CustomCallItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private int iconRes = -1;
    private int secondIconRes = -1;
    private String name;
    private int index;
    private boolean selected;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getSecondIconRes() {
        return secondIconRes;
    }

    public void setSecondIconRes(int secondIconRes) {
        this.secondIconRes = secondIconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The theme index, which is also the value stored as custom_call_theme. */
    public int getThemeType() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
