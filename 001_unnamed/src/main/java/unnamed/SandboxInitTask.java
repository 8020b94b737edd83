/*
 * Runnable that starts SandboxConfigManager with true on the thread that runs it; the app
 * reference is only stored.
 */
package unnamed;

import com.tencent.qqphonebook.PhoneBookApp;

public class SandboxInitTask implements Runnable {
    final PhoneBookApp app;

    public SandboxInitTask(PhoneBookApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        SandboxConfigManager.startup(true);
    }
}
