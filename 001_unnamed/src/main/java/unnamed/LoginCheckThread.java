/*
 * Login check run on a named thread. Without a network it logs the user out; otherwise it logs in
 * with the given type, unless a login or connection is already under way and the check is not
 * forced. The checking flag is set while run executes, and only the two login-path branches clear
 * it again.
 */
package unnamed;

class LoginCheckThread extends Thread {
    final ConnectionManager manager;
    private boolean checking = false;
    private int loginType = -1;
    private boolean forceCheck = false;

    //登录校验线程
    public LoginCheckThread(ConnectionManager manager, int loginType, boolean forceCheck) {
        super("CheckLoginThread");
        this.manager = manager;
        this.loginType = loginType;
        this.forceCheck = forceCheck;
    }

    public boolean isChecking() {
        return this.checking;
    }

    //物理网络不通则登出，否则在需要时重新登录
    @Override
    public void run() {
        Logger.e("QxinNetwork", "CheckLoginThread", "run()");
        this.checking = true;
        if (manager.hasNetwork() == false) {
            Logger.e("QxinNetwork", "CheckLoginThread", "!phyNet");
            manager.logout();
        } else if (this.forceCheck || !manager.isLogining() && !manager.isConnecting()) {
            Logger.e("QxinNetwork", "CheckLoginThread", "run()", "login()");
            manager.login(this.loginType);
            this.checking = false;
        } else {
            Logger.e("QxinNetwork", "CheckLoginThread", "!shouldCheck()");
            this.checking = false;
        }
    }
}
