package unnamed;

/**
 * The signed-in account (AccountInfo) under another name.
 */
public class AccountManager extends AccountInfo {
    public static AccountInfo instance() {
        return getInstance();
    }
}
