/*
 * Creates the ThemeManager singleton when this class is first initialised.
 */
package unnamed;

/**
 * ThemeManager 的单例持有者
 */
class ThemeManagerHolder {
    public static ThemeManager instance = new ThemeManager();
}
