/*
 * An SmsDao whose overrides neither store nor read messages. Each one logs under the
 * "SecureSmsDao" tag and returns a fixed value: false, -1, 0 or null. insert(SmsEntity,
 * FilterResult) casts the entity to SmsLog and hands it to insertLog, so it also yields -1.
 * Callers that use the results have to handle those constants, including the null lists.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.tmsecure.module.aresengine.FilterResult;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

import java.util.List;

public class SecureSmsDao extends SmsDao {

    private final String tag = "SecureSmsDao";

    public SecureSmsDao() {
        // Passes the name "securesmslog" and a null second argument to SmsDao, which decides what
        // they mean.
        super("securesmslog", null);
    }

    @Override
    public long insert(SmsEntity entity, FilterResult filterResult) {
        // If the entity is not an SmsLog, the cast throws ClassCastException before anything is
        // logged.
        return insertLog((SmsLog) entity, filterResult);
    }

    @Override
    public boolean insert(List list) {
        Logger.log(this.tag, "insert 33");
        return false;
    }

    @Override
    public long insertLog(SmsLog smslog, FilterResult filterResult) {
        Logger.log(this.tag, "insert 22");
        // Returns -1 instead of a row id, and the same value reaches callers of insert(SmsEntity,
        // FilterResult).
        return -1L;
    }

    @Override
    public boolean recoverLog(SmsLog smslog) {
        Logger.log(this.tag, "recover 11");
        return false;
    }

    @Override
    public boolean recoverAll(List list) {
        Logger.log(this.tag, "recover 22");
        return false;
    }

    @Override
    public boolean deleteAll(List list) {
        Logger.log(this.tag, "delete");
        return false;
    }

    @Override
    public List getAll() {
        Logger.log(this.tag, "getAll");
        // Returns null, not an empty list, so iterating the result without a null check throws
        // NullPointerException.
        return null;
    }

    @Override
    public int getSmsNum() {
        Logger.log(this.tag, "getSmsNum");
        return 0;
    }

    @Override
    public boolean clearAll() {
        Logger.log(this.tag, "clearAll");
        return false;
    }

    @Override
    public List getByAddress(String address) {
        Logger.log(this.tag, "getByAddress");
        return null;
    }

    @Override
    public void setToBeRead(int id) {
        Logger.log(this.tag, "setToBeReadByID");
    }

    @Override
    public boolean setAllToBeRead() {
        Logger.log(this.tag, "setAllToBeRead");
        return false;
    }

    @Override
    public synchronized int getUnReadCount() {
        Logger.log(this.tag, "getUnReadCount");
        return 0;
    }

    @Override
    public boolean delete(SmsLog log) {
        Logger.log(this.tag, "delete");
        return false;
    }
}
