/*
 * Keeps the current theme index and the style resource ids it maps to, applies a new theme to the
 * app context and announces the change through EventCenter. The singleton comes from
 * ThemeManagerHolder. Only index 0 maps to styles; any other index keeps the previous ids.
 */
package unnamed;

public final class ThemeManager {

    public static ThemeManager getInstance() {
        return ThemeManagerHolder.instance;
    }

    ThemeManager() {
        themeIndex = ConfigManager.getInstance().getConfig().getInt("THEME_INDEX", 1);
        // 读取保存的序号后固定使用主题 0
        themeIndex = 0;
        applyThemeValues();
    }

    /**
     * Order matters: the index is saved and the ids are recomputed before the theme is set and
     * "globalevent_theme" is posted, so listeners read the new values.
     */
    public void setTheme(int index) {
        saveThemeIndex(index);
        applyThemeValues();

        // 设置应用主题
        AppContext.context.setTheme(themeStyle);

        // 广播全局事件
        EventCenter eventCenter = (EventCenter) ServiceLocator.get("EventCenter");
        eventCenter.post("globalevent_theme", 0, 0, 0, null);
    }

    private void applyThemeValues() {
        switch (themeIndex) {
            case 0: {
                themeStyle = 2131623981;
                textColorStyle = 2131623983;
                dividerStyle = 2131623982;
                accentStyle = 2131623984;
                break;
            }

            default:
                break;
        }
    }

    public int getAccentStyle() {
        return accentStyle;
    }

    public int getThemeStyle() {
        return themeStyle;
    }

    public int getThemeIndex() {
        return themeIndex;
    }

    public int getTextColorStyle() {
        return textColorStyle;
    }

    private void saveThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
        ConfigManager.getInstance().getConfig().putInt("THEME_INDEX", themeIndex);
    }

    private int themeStyle;
    private int textColorStyle;
    private int dividerStyle;
    private int accentStyle;

    private int themeIndex = -1;
}
