/*
 * Decides whether to show a tip about unsupported SMS and records that it was shown.
 */
package unnamed;

public class UnsupportedSmsTips {

    public boolean shouldShowTips() {
        // True only while SMS is unsupported and markTipsShown has not yet stored the flag.
        return !AppConfig.smsSupported
                && !ConfigManager.getInstance().getSettings().isFlagSet("show_unspport_sms_tips");
    }

    public void markTipsShown() {
        ConfigManager.getInstance().getSettings().putBoolean("show_unspport_sms_tips", true);
    }
}
