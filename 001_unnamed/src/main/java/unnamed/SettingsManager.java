package unnamed;

/**
 * The config stores under another name; all members are ConfigManager's.
 */
public class SettingsManager extends ConfigManager {
}
