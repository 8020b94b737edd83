package unnamed;

/**
 * The signed-in account (AccountInfo) under another name.
 */
public class AccountHolder extends AccountInfo {
}
