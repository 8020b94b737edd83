package unnamed;

/**
 * Told when the account logs in or out.
 */
public interface LoginCallback {

    void onLogin();

    void onLogout();
}
