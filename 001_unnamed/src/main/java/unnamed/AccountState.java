/*
 * Holds one account's login record, an active flag and a sequence-number profile, and builds an
 * IdInfo from the login. setAccount never stores null: a null argument is replaced by a default
 * login from createDefaultAccount with an ID_MB session. isEmptyAccount counts a login as empty
 * when it is null, its key is blank, or its session is missing, blank or has the id "0".
 */
package unnamed;

import QXIN.ID_TYPE;
import QXIN.IdInfo;

public class AccountState
{
    private boolean active;
    private LoginInfo account;
    private SeqNoGenerator profile;

    protected void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean isActive()
    {
        return this.active;
    }

    public LoginInfo getAccount()
    {
        return this.account;
    }

    public boolean setAccount(LoginInfo info)
    {
        // Returns true in every case, including this substitution.
        if (info == null)
            info = createDefaultAccount();

        account = info;

        return true;
    }

    public IdInfo getIdInfo()
    {
        // Stays null when no login or no session is set.
        IdInfo idInfo = null;
        if (account != null)
        {
            QxinId session = account.getSession();
            if (session != null)
            {
                idInfo = session.toIdInfo();
                // The uuid is taken from the login's uid, not from the session.
                idInfo.uuid = account.getUid();
            }
        }

        return idInfo;
    }

    public SeqNoGenerator getProfile()
    {
        return profile;
    }

    public void setProfile(SeqNoGenerator count)
    {
        profile = count;
    }

    private LoginInfo createDefaultAccount()
    {
        LoginInfo info = new LoginInfo();
        info.setKey("");
        info.setSession(QxinId.ofType(ID_TYPE.ID_MB, 0L));
        info.setRawData(new byte[0]);

        return info;
    }

    public boolean isEmptyAccount(LoginInfo refAccount)
    {
        if (refAccount == null)
            return true;

        String refKey = refAccount.getKey();
        QxinId session = refAccount.getSession();

        if (BlankStringUtil.isBlankTrim(refKey) || session == null || BlankStringUtil.isBlankTrim(session.getId()) || session.getId().equals("0"))
            return true;

        return false;
    }
}
