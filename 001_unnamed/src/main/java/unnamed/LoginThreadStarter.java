/*
 * Runnable that creates a LoginCheckThread with the stored type and force flag, stores it in the
 * manager's loginCheckThread field and starts it.
 */
package unnamed;

class LoginThreadStarter implements Runnable {
    final ConnectionManager manager;
    final int loginType;
    final boolean forceCheck;

    LoginThreadStarter(ConnectionManager manager, int loginType, boolean forceCheck) {
        this.manager = manager;
        this.loginType = loginType;
        this.forceCheck = forceCheck;
    }

    @Override
    public void run() {
        Logger.e("QxinNetwork", "checkLoginThread()", "mStartThread.start()");
        // Replaces any earlier thread reference; an older thread is not stopped here.
        manager.loginCheckThread =  new LoginCheckThread(manager, this.loginType, this.forceCheck);
        manager.loginCheckThread.start();
    }
}
