package unnamed;

/**
 * The root plug-in's features; each keeps its state in the plug-in's config under its command
 * name (see RootSettingBase).
 */
public enum FeatureKey {
    CLEAR_MISSCALL_NOTIFICATION("root_setting_enum_clear_missed_call"),
    SET_PREFERRED_APPLICATION("root_setting_enum_set_preferred_application");

    final String command;

    FeatureKey(String command) {
        this.command = command;
    }
}
