package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.IEntityConverter;
import com.tencent.tmsecure.module.aresengine.SmsEntity;
import com.tencent.tmsecure.module.aresengine.TelephonyEntity;

/**
 * Turns the engine's records into the app's models (SmsLog, CallLogx) before they are stored,
 * with the contact name of the number filled in.
 */
public class EntityConverterImpl implements IEntityConverter {

    @Override
    public SmsEntity convert(SmsEntity sms) {
        SmsLog log = sms instanceof SmsLog ? (SmsLog) sms : new SmsLog(sms);
        if (log.name == null || log.name.length() == 0)
            log.name = convertName(log, 0);
        return log;
    }

    @Override
    public CallLogEntity convert(CallLogEntity callLog) {
        CallLogx log = callLog instanceof CallLogx ? (CallLogx) callLog : new CallLogx(callLog);
        if (log.name == null || log.name.length() == 0)
            log.name = convertName(log, log.category);
        return log;
    }

    /** The address-book name of the entity's number, or null when it has none. */
    public static String convertName(TelephonyEntity entity, int category) {
        if (entity == null || entity.phonenum == null)
            return null;
        return SysDataDao.getInstance().getContactName(entity.phonenum);
    }
}
