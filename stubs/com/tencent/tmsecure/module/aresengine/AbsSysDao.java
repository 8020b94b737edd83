/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import java.util.List;

/** The phone's own stores (address book, call log, SMS) as the host app reaches them. */
public abstract class AbsSysDao {

    /** True when the number is in the address book. */
    public abstract boolean contains(String phonenum);

    public abstract List getAllCallLog();

    public abstract List getAllContact();

    public abstract List getSimContact();

    public abstract CallLogEntity getLastCallLog();

    public abstract SmsEntity getLastInBoxSms(int boxType, int addressType);

    public abstract SmsEntity getLastOutBoxSms(int addressType);

    public abstract SmsEntity getLastOutBoxMms(int addressType);

    public abstract boolean insert(SmsEntity sms);

    public abstract boolean remove(SmsEntity sms);

    public abstract boolean remove(CallLogEntity log);

    public abstract boolean supportThisPhone();
}
