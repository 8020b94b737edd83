/*
 * Carries an SmsLog together with the flag and kind that ContactSaver passes to the remote proxy's
 * updateSms after a successful save. The number-only constructor builds a new SmsLog with that
 * number, the current time and a body of "-".
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

public final class SmsLogEntry {
    public SmsLog smsLog;
    public boolean flag;
    public int kind;

    public SmsLogEntry(SmsLog smsLog, boolean flag, int kind) {
        this.smsLog = smsLog;
        this.flag = flag;
        this.kind = kind;
    }

    public SmsLogEntry(String phonenum, boolean flag, int kind) {
        this.smsLog = new SmsLog();
        this.flag = flag;
        this.kind = kind;
        this.smsLog.phonenum = phonenum;
        this.smsLog.date = System.currentTimeMillis();
        this.smsLog.body = "-";
    }
}
