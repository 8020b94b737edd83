/*
 * Builds a data-access object for one data kind. An adapter type is first mapped to a power-of-two
 * flag. The flag selects a class index whose name comes from ClassDefiner, and that class's static
 * getIDao(Context) is then called by reflection. Only five flags resolve to a class, so every
 * other flag, and any reflection failure, yields null and callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.qqpim.sdk.defines.ClassDefiner;
import com.tencent.tccsync.ITccSyncDbAdapter.DbAdapterType;

public class DataDaoFactory {

    /**
     * A null type makes the switch in toDataTypeFlag throw NullPointerException. Example: SMS maps
     * to 4, which resolves to the SMS dao class.
     */
    public static IDao getDataDao(DbAdapterType type, Context context) {
       return getDataDaoByType(toDataTypeFlag(type),context);
    }

    public static IDao getDataDaoByType(int dataType, Context context) {
        FileLogger.info("DataDaoFactory", "getDataDao, dataType="+dataType+" context=null :"+ (context==null));
        String className = null;
        IDao dao = null;
        switch (dataType) {
            case 32:
                className = ClassDefiner.getDaoClassName(DataSourceIndex.E_CLASS_INDEX_SYSBookmarkDao.getIndex());
                break;
            case 4:
                className = ClassDefiner.getDaoClassName(DataSourceIndex.E_CLASS_INDEX_SYSSmsDao.getIndex());
                break;
            case 1:
                className = ClassDefiner.getDaoClassName(DataSourceIndex.E_CLASS_INDEX_SYSContactDao.getIndex());
                break;
            case 16:
                className = ClassDefiner.getDaoClassName(DataSourceIndex.E_CLASS_INDEX_SYSCallLogDao.getIndex());
                break;
            case 2048:
                className = ClassDefiner.getDaoClassName(DataSourceIndex.E_CLASS_INDEX_QQBrowserBookmarkDao.getIndex());
                break;
            default:
                break;
        }
        // className stays null for unlisted flags such as 2 (EVENT) or 8 (MMS). Then no reflection
        // is attempted and null is returned.
        if (null != className) {
            FileLogger.info("DataDaoFactory", "getDataDao, className="+className);
            try {
                // Catching Exception turns a missing class, a missing method or a failing getIDao
                // into a logged null result instead of a thrown error.
                dao = (IDao) ReflectionHelper.invokeStatic(className, "getIDao", new Object[] { context }, new Class[] { Context.class });
            } catch (Exception e) {
                FileLogger.error("DataDaoFactory","getDataDao e="+e.toString());
                dao = null;
            }
        }
        return dao;
    }


    /**
     * Each listed constant gets its own bit, from 2 up to 2048. Any constant not listed keeps the
     * starting value 1, which getDataDaoByType resolves to the contact dao.
     */
    private static int toDataTypeFlag(DbAdapterType type){
        int ret = 1;
        switch (type){
            case EVENT:
                ret = 2;
                break;
            case SMS:
                ret = 4;
                break;
            case MMS:
                ret = 8;
                break;
            case CALLLOG:
                ret = 16;
                break;
            case BOOKMARK:
                ret = 32;
                break;
            case TODO:
                ret = 64;
                break;
            case NOTE:
                ret = 128;
                break;
            case TNOTE:
                ret = 256;
                break;
            case SECSMS:
                ret = 512;
                break;
            case BWLIST:
                ret = 1024;
                break;
            case QQBROWSER_BOOKMARK:
                ret = 2048;
                break;
            default:
                break;
        }
        return ret;
    }

}
