/*
 * Holds the single AccountInfo that AccountInfo.getInstance returns.
 */
package unnamed;

class AccountInfoHolder {

    public static AccountInfo INSTANCE = new AccountInfo();
}
