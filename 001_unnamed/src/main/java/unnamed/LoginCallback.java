package unnamed;

/**
 * Told when the account has logged in or registered.
 */
public interface LoginCallback {

    void onLogin();
}
