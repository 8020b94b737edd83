package unnamed;

/**
 * Resets the SMS map off the calling thread, and only if forced or not yet done. After that it
 * stores the done flag.
 */
final class SmsMapCheckTask implements Runnable {
    final boolean force;
    final ConfigStore config;

    SmsMapCheckTask(boolean force, ConfigStore config) {
        this.force = force;
        this.config = config;
    }

    @Override
    public void run() {
        if (force || !config.getBoolean("check_sms_db_map")) {
            SmsDBMapManager.resetSmsMap();
            // The flag is set even if the reset logged an error, so the reset is not retried
            // unless forced.
            config.putBoolean("check_sms_db_map", true);
        }
    }
}
