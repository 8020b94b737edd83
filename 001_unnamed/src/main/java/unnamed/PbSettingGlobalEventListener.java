/*
 * Reacts to a global event only when the event is code 29 from the plugin source and its payload
 * names the root plugin, and only while the activity records that plugin as missing.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.PbSettingActivity;

public class PbSettingGlobalEventListener implements EventListener {
    final PbSettingActivity activity;

    public PbSettingGlobalEventListener(PbSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(String aSource,
            int aEventCode,
            int aPara1,
            int aPara2,
            Object aPara3) {

        // aPara3 is cast to String before the comparison, so a non-String payload throws
        // ClassCastException.
        if ("globalevent_plugin".equals(aSource)
                && 29 == aEventCode
                && "com.tencent.qqphonebook.plugin.root".equals((String) aPara3)
                && PbSettingActivity.isPluginMissing(activity)) {
            // Clearing the flag first makes repeat events do nothing until the flag is set again,
            // so the root-plugin check runs once.
            PbSettingActivity.setPluginMissing(activity, false);
            PbSettingActivity.checkRootPluginFor(activity);
        }
    }
}
