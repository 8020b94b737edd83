package unnamed;

/**
 * The config store's keys under another name; all are ConfigKey's.
 */
public class SettingKey extends ConfigKey {
}
