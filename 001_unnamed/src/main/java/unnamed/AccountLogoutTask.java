package unnamed;

/**
 * Logout steps on an executor thread; finish is called off the UI thread.
 */
class AccountLogoutTask implements Runnable {
    final AccountLogoutConfirmListener owner;

    AccountLogoutTask(AccountLogoutConfirmListener granOwner) {
        this.owner = granOwner;
    }

    @Override
    public void run() {
        AccountManager2.getInstance().setLoggedOut(true);
        AccountManager2.getInstance().clearAccount();
        StatisticsReporter2.getInstance().loadDataAsync(2);
        new FavoriteStore().resetFocusContacts();
        owner.activity.finish();
    }
}
