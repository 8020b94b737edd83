/*
 * Binds RootSettingBase state storage to the clear-missed-call config key.
 */
package unnamed;

public class ClearMissedCallSetting extends RootSettingBase
{
    @Override
    protected String getCommandName() { return "root_setting_enum_clear_missed_call"; }
}
