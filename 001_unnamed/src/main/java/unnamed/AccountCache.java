/*
 * Keeps a map of the device's Android accounts as ContactAccount objects keyed by getNameAndType,
 * plus one entry with empty name and type. reload rebuilds the map under the lock from
 * AccountManager and the hidden list in HiddenAccountUtil, and getAccounts loads it on first use
 * and returns its entries as a list. registerObserver hooks an AccountCursorListener into
 * ContactsProvider, which raises totals on the ContactAccount objects held in accountMap. Each
 * reload creates fresh ContactAccount objects, so totals counted before it are dropped with the
 * old map.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AccountCache {
    private boolean loaded = false;
    private boolean observing = false;
    private Object lock = new Object();
    /**
     * Package-visible so AccountCursorListener can read it. It stays null until the first reload,
     * and each reload replaces it whole.
     */
    Map accountMap = null;

    public AccountCache() {
    }

    public void reload() {
        synchronized(this.lock) {
            this.accountMap = this.buildAccountMap();
            this.loaded = true;
        }
    }

    /**
     * The entry keyed "," goes to the front, and accounts named "sim" in any case are left out.
     * All others follow in HashMap order, which is unspecified. Hidden accounts are still
     * returned, marked only by their show flag.
     */
    public ArrayList getAccounts() {
        if (!this.loaded) {
            this.reload();
        }

        ArrayList accounts = new ArrayList();
        if (this.accountMap != null) {
            Iterator it = this.accountMap.values().iterator();

            while(it.hasNext()) {
                ContactAccount act = (ContactAccount)it.next();
                if (",".equals(act.getNameAndType())) {
                    accounts.add(0, act);
                } else if (!"sim".equalsIgnoreCase(act.getName())) {
                    accounts.add(act);
                }
            }
        }

        return accounts;
    }

    /**
     * Checks observing both outside and inside the lock, so only one listener is installed even
     * when two threads call this at once.
     */
    public void registerObserver() {
        if (!this.observing) {
            synchronized(this.lock) {
                if (!this.observing) {
                    ContactsProvider.getInstance().setListener(new AccountCursorListener(this));
                    this.observing = true;
                }
            }
        }

    }

    /**
     * Reads AccountManager directly and leaves the cache alone, so the set holds current accounts
     * only, with no empty entry and no hidden-account handling. If AccountManager throws, the set
     * is empty.
     */
    public static Set getAccountKeys() {
        Set set = new HashSet();
        Account[] accounts = null;

        try {
            accounts = AccountManager.get(AppContext.context).getAccounts();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (accounts != null) {
            int count = accounts.length;

            for(int i = 0; i < count; ++i) {
                Account account = accounts[i];
                ContactAccount contactAccount = new ContactAccount();
                contactAccount.setName(account.name);
                contactAccount.setType(account.type);
                set.add(contactAccount.getNameAndType());
            }
        }

        return set;
    }

    private Map buildAccountMap() {
        Account[] accounts = null;

        try {
            accounts = AccountManager.get(AppContext.context).getAccounts();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map map = new HashMap();
        if (accounts != null) {
            int count = accounts.length;

            for(int i = 0; i < count; ++i) {
                Account account = accounts[i];
                ContactAccount act = new ContactAccount();
                act.setName(account.name);
                act.setType(account.type);
                String nameType = act.getNameAndType();
                // Accounts that produce the same key overwrite each other, and the last one read
                // wins.
                if (nameType != null) {
                    map.put(nameType, act);
                }
            }
        }

        // Added after the real accounts, so it is always present and replaces any account that
        // produced the same key.
        ContactAccount noAct = new ContactAccount();
        noAct.setName("");
        noAct.setType("");
        map.put(noAct.getNameAndType(), noAct);
        // Hidden keys that match no entry in the map are ignored.
        String[] ignores = HiddenAccountUtil.getHiddenAccounts();
        if (ignores != null) {
            int count = ignores.length;

            for(int i = 0; i < count; ++i) {
                String name = ignores[i];
                ContactAccount noa = (ContactAccount)map.get(name);
                if (noa != null) {
                    noa.setShow(false);
                }
            }
        }

        return map;
    }
}
