/*
 * Keeps the list of hidden accounts as one string in the AccountSelect shared preferences, and
 * builds an SQL selection on the raw-contact account name column from the cached account list.
 * updateHiddenAccounts reads the stored list through getHiddenAccounts, adds or drops one entry
 * and writes the result back. buildAccountFilter reads the account cache instead and does not use
 * the stored list.
 */
package unnamed;

import android.provider.ContactsContract;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 隐藏的账户相关的，比如保存隐藏的账户信息、获取隐藏的账户信息、根据账户创建供查询用的过滤条件等。
 */
public final class HiddenAccountUtil
{
    /**
     * Entries are joined with the control character U+0001. It is not a regex metacharacter, so
     * split() in getHiddenAccounts cuts on it literally.
     */
    private static final String SEPARATOR = String.valueOf((char) 1);

    /**
     * With hidden false, the account's name-and-type string is appended unless it is already
     * present; with hidden true, every matching entry is dropped. Example: with A and B stored,
     * item B and hidden true give A; item C and hidden false give A, B, C. A null account writes
     * nothing.
     */
    public static void updateHiddenAccounts(ContactAccount account, boolean hidden)
    {
        if (account != null)
        {
            StringBuilder modified = new StringBuilder();
            final String[] hiddenAccounts = getHiddenAccounts();
            final String item = account.getNameAndType();
            String joined = item;
            String remaining = null;
            if (hiddenAccounts != null)
            {
                int count = 0;
                boolean found = false;
                for (String hiddenAccount : hiddenAccounts)
                {
                    if (hiddenAccount != null)
                    {
                        // An entry equal to the item sets found. It is kept only when hidden is
                        // false, and then the item is not appended again below.
                        if (hiddenAccount.equals(item))
                        {
                            if (hidden)
                            {
                                found = true;
                                continue;
                            }
                            else
                            {
                                found = true;
                            }
                        }

                        modified.append(hiddenAccount).append(SEPARATOR);
                        count++;
                    }
                }

                // Strips the one trailing separator the loop left; if nothing was kept, remaining
                // stays null.
                if (count > 0)
                {
                    remaining = modified.substring(0, modified.length()
                            - SEPARATOR.length());
                }

                // Only a new item with hidden false is appended, or written alone if nothing else
                // is stored. Every other case writes back the kept entries, which is null when
                // none were kept, e.g. after removing the only stored entry.
                if (!found && !hidden)
                {
                    if (count > 0)
                    {
                        joined = remaining + SEPARATOR + item;
                    }
                }
                else
                {
                    joined = remaining;
                }
            }
            else
            {
                // No stored list: hidden true writes null, and hidden false keeps joined as the
                // item alone.
                if (hidden)
                {
                    joined = null;
                }
            }

            Logger.d("contactEngine", "updateHiddenAccounts|str=",
                    joined);
            // commit() writes synchronously on the calling thread.
            AppContext.context.getSharedPreferences(
                    "AccountSelect", Context.MODE_PRIVATE)
                    .edit().putString("hidden_accounts", joined)
                    .commit();
        }
    }

    /**
     * Returns null when nothing or an empty string is stored, otherwise the entries split on the
     * separator; split drops trailing empty pieces.
     */
    public static String[] getHiddenAccounts()
    {
        String stored = AppContext.context.getSharedPreferences(
                "AccountSelect", Context.MODE_PRIVATE)
                .getString(
                        "hidden_accounts",
                        null);
        String[] array = null;
        if (!TextUtils.isEmpty(stored))
        {
            array = stored.split(SEPARATOR);
        }
        return array;
    }

    /**
     * Returns null when account filtering is off or the cache holds no accounts, and an empty
     * string when nothing needs excluding. Otherwise it returns a clause wrapped in spaces and
     * parentheses, ready to append to a selection. The first account never enters the clause
     * itself; whether it is shown decides the mode for the rest.
     */
    public static String buildAccountFilter()
    {
        String mAccountFilter = null;
        if (AppContext.isAccountFilterEnabled())
        {
            AccountCache cache = new AccountCache();
            cache.reload();
            List accountList = cache.getAccounts();
            if ((null == accountList) || (0 == accountList.size()))
            {
                mAccountFilter = null;
            }
            else
            {
                ContactAccount firstAcount = (ContactAccount) accountList
                        .get(0);
                StringBuilder condition = new StringBuilder();
                // First account shown: each later hidden account is excluded. Hidden x and y give
                // account_name != 'x' AND account_name != 'y' OR account_name IS NULL, which SQL
                // reads as both inequalities, or else a null name.
                if (firstAcount.isShow())
                {
                    boolean isCondition = true;
                    for (int i = 1; i < accountList.size(); i++)
                    {
                        ContactAccount acount = (ContactAccount) accountList
                                .get(i);
                        if (!acount.isShow())
                        {
                            if (!isCondition)
                            {
                                condition.append(" AND ");
                            }
                            // Single quotes inside the name are doubled so it stays one SQL string
                            // literal.
                            condition.append(ContactsContract.RawContacts.ACCOUNT_NAME)
                                    .append(" != ")
                                    .append(" '")
                                    .append(String.valueOf(acount.name).replace("'", "''")).append("' ");
                            isCondition = false;
                        }
                    }

                    if (!isCondition)
                    {
                        condition
                                .append(" OR ")
                                .append(ContactsContract.RawContacts.ACCOUNT_NAME)
                                .append(" IS NULL");
                    }
                }
                else
                {
                    // First account hidden: only the later shown accounts are included, joined
                    // with OR.
                    boolean isCondition = true;
                    for (int i = 1; i < accountList.size(); i++)
                    {
                        ContactAccount acount = (ContactAccount) accountList
                                .get(i);
                        if (acount.isShow())
                        {
                            if (!isCondition)
                            {
                                condition.append(" OR ");
                            }
                            condition.append(ContactsContract.RawContacts.ACCOUNT_NAME)
                                    .append(" == ").append(" '")
                                    .append(String.valueOf(acount.name).replace("'", "''")).append("' ");
                            isCondition = false;
                        }
                    }

                    // No later account is shown, so the clause matches only the fixed account name
                    // literal below.
                    if (isCondition)
                    {
                        condition
                                .append(ContactsContract.RawContacts.ACCOUNT_NAME)
                                .append(" == ")
                                .append(" '")
                                .append("qqpb_android_tx")
                                .append("' ");
                    }
                }

                // Empty only in the first-shown mode when no later account is hidden.
                if (condition.toString().trim().length() == 0)
                {
                    mAccountFilter = "";
                }
                else
                {
                    mAccountFilter = " ( " + condition.toString() + " ) ";
                }
            }
        }
        return mAccountFilter;
    }
}
