/*
 * Maps an IDao operation result to the integer code of an ITccSyncDbAdapter.OperationReturnValue,
 * so DAO outcomes can be reported as sync error codes.
 */
package unnamed;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.tccsync.ITccSyncDbAdapter.OperationReturnValue;

public class DaoResultConverter {
    public static int toErrorCode(IDao.ENUM_IDaoReturnValue value) {
        int code = OperationReturnValue.TCC_ERR_NONE.toInt();
        // Any other constant keeps the TCC_ERR_NONE default. A null value makes the enum switch
        // throw NullPointerException.
        switch(value) {
            case ACTION_SUCCEED:
                code = OperationReturnValue.TCC_ERR_NONE.toInt();
                break;
            case ACTION_FAILED:
                code = OperationReturnValue.TCC_ERR_DATA_COMMAND_FAILED.toInt();
                break;
            case ENTITY_NOT_FOUND:
                code = OperationReturnValue.TCC_ERR_DATA_NOT_FOUND.toInt();
        }

        return code;
    }
}
