package unnamed;

/**
 * Dual SIM support is always reported; its on state is kept under the key "setting_dualsim_new".
 */
public final class DualSimSettings {
    private ConfigStore prefs = ConfigManager.getInstance().getStore();

    public boolean isSupported() {
        return true;
    }

    public boolean isDualSimEnabled() {
        return this.prefs.getBoolean("setting_dualsim_new");
    }

    public void enableDualSim() {
        // There is no matching call to turn it off; this only sets the flag to true.
        this.prefs.setBoolean("setting_dualsim_new", true);
    }

    /** Whether the notice page was opened from the settings hub since its "new" flag appeared. */
    public boolean isNoticeSeen() {
        return this.prefs.getBoolean("setting_notice_new");
    }

    public void markNoticeSeen() {
        this.prefs.setBoolean("setting_notice_new", true);
    }
}
