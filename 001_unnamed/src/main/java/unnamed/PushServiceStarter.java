/*
 * Runnable that starts the push service with an explicit intent from the given application;
 * startService returns at once, before the service has started.
 */
package unnamed;

import android.content.Intent;

import com.tencent.qqphonebook.PhoneBookApp;
import com.tencent.qqphonebook.component.remote.PushService;

public class PushServiceStarter implements Runnable {
    final PhoneBookApp app;

    public PushServiceStarter(PhoneBookApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        Intent intent = new Intent(app, PushService.class);
        app.startService(intent);
    }
}
