/*
 * Work queued by AccountLogoutConfirmListener. It flags the engine as logged out, clears its
 * account, reloads tool-tab tips with argument 2, resets focus contacts, then finishes the
 * activity.
 */
package unnamed;

class AccountLogoutTask implements Runnable {
    final AccountLogoutConfirmListener owner;

    AccountLogoutTask(AccountLogoutConfirmListener granOwner) {
        this.owner = granOwner;
    }

    @Override
    public void run() {
        MicroMsgEngine.getInstance().setLoggedOut(true);
        MicroMsgEngine.getInstance().clearAccount();
        ToolsTabTipsManager.getInstance().loadDataAsync(2);
        new FocusShortcutHelper().resetFocusContacts();
        owner.activity.finish();
    }
}
