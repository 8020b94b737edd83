/*
 * A contact store whose membership test asks the private-message service whether a number is
 * allowed, not a table. contains(number, type) answers true only when
 * TmsBackStageModel.privateMsgStarted is set and the service found through ServiceLocator allows
 * the number. Every other override only logs and then hits assert false. With assertions enabled
 * that throws AssertionError; without them it returns null or false or 0. Callers reach the single
 * shared object through reloadCache.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

import java.util.List;

public class SecureContactDao extends ContactDao {
    /**
     * Created on the first reloadCache call and then shared by every caller.
     */
    private static SecureContactDao instance = null;
    private final String tag = "SecureContactDao";

    private SecureContactDao() {
        super(2);
    }

    /**
     * Builds the instance only when none exists and otherwise returns the existing one, so no data
     * is reloaded.
     */
    public static SecureContactDao reloadCache() {
        if (instance == null) {
            instance = new SecureContactDao();
        }
        return instance;
    }

    @Override
    public boolean contains(String number, int type) {
        Logger.log("SecureContactDao", "contains()");
        boolean ret = false;
        if (TmsBackStageModel.privateMsgStarted) {
            PrivateMsgManager privateMsgManager = (PrivateMsgManager) ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
            // A null manager means no service is registered under that key, which gives false.
            if (privateMsgManager != null && privateMsgManager.isAllowedAddress(number)) {
                ret = true;
            }
        }
        Logger.log("SecureContactDao", "contains|ret = " + ret);
        return ret;
    }

    @Override
    public List getAll() {
        Logger.log("SecureContactDao", "getAll");
        // With java -ea this throws AssertionError; otherwise the method goes on to return null.
        assert false;
        return null;
    }

    @Override
    public long insert(Contact contact) {
        Logger.log("SecureContactDao", "insert");
        assert false;
        return 0L;
    }

    @Override
    public boolean deleteAll() {
        Logger.log("SecureContactDao", "clearAll");
        assert false;
        return false;
    }

    @Override
    public boolean update(Contact contact) {
        Logger.log("SecureContactDao", "update");
        assert false;
        return false;
    }

    @Override
    public Contact findByNumber(String number) {
        Logger.log("SecureContactDao", "getByNumber");
        assert false;
        return null;
    }

    @Override
    public boolean containsNumber(String number) {
        Logger.log("SecureContactDao", "contains");
        assert false;
        return false;
    }

    @Override
    public String lookupMapped(String number) {
        Logger.log("SecureContactDao", "getName");
        assert false;
        return null;
    }

    @Override
    public boolean containsContact(Contact contact) {
        Logger.log("SecureContactDao", "delete");
        assert false;
        return false;
    }
}
