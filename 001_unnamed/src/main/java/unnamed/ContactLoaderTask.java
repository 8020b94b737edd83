/*
 * Runnable that builds a new ContactLoader and runs its load on the executing thread.
 */
package unnamed;

import com.tencent.qqphonebook.PhoneBookApp;

public class ContactLoaderTask implements Runnable {
    final PhoneBookApp app;

    public ContactLoaderTask(PhoneBookApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        new ContactLoader().load();
    }
}
