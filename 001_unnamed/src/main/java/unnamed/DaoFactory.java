/*
 * Gives access to the app's data stores. Some getters build a fresh object on every call, while
 * others return a shared getInstance result. The two plain ContactDao getters differ only in list
 * type, 0 for black and 1 for white. Each new ContactDao opens its own database wrapper.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.dao.ContactCache;

public abstract class DaoFactory {
    public static ConfigDao getConfigDao() {
        return ConfigDao.getInstance();
    }

    public static SmsDao getSmsDao() {
        return new SmsDao("smslog", null);
    }

    public static SmsDao getSecureSmsDao() {
        return new SecureSmsDao();
    }

    public static ContactDao getContactDao() {
        return new ContactDao(0);
    }

    public static ContactDao getWhiteContactDao() {
        return new ContactDao(1);
    }

    public static ContactDao getSecureContactDao() {
        return SecureContactDao.reloadCache();
    }

    public static CallLogDao getCallLogDao() {
        return new CallLogDao(0);
    }

    public static CallLogDao getAltCallLogDao() {
        return new CallLogDao(1);
    }

    public static SmsReportStore getSmsStore() {
        return new SmsReportStore();
    }

    public static CallReportDao getCallReportDao() {
        return new CallReportDao();
    }

    /**
     * Synchronized on the DaoFactory class, so concurrent calls to this getter are serialized.
     */
    public static synchronized ContactCache getContactCache() {
        return ContactCache.getInstance();
    }

    public static SysDataDao getSysDataDao() {
        return SysDataDao.getInstance();
    }

    public static BlockRecordStore getBlockRecordStore() {
        return BlockRecordStore.getInstance();
    }
}
