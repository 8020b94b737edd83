/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import com.tencent.tmsecure.common.TMSApplication;

/** What the host app supplies to the engine: its lists, logs, converter and device control. */
public abstract class AresEngineFactor {

    public abstract IContactDao getBlackListDao();

    public abstract IContactDao getWhiteListDao();

    public abstract IContactDao getPrivateListDao();

    public abstract ICallLogDao getCallLogDao();

    public abstract ICallLogDao getPrivateCallLogDao();

    public abstract ISmsDao getSmsDao();

    public abstract ISmsDao getPrivateSmsDao();

    public abstract IKeyWordDao getKeyWordDao();

    public abstract AbsSysDao getSysDao();

    public abstract ILastCallLogDao getLastCallLogDao();

    public abstract IEntityConverter getEntityConverter();

    /** The engine's own controller; hosts may wrap or replace it. */
    public IPhoneDeviceController getPhoneDeviceController() {
        return new DefaultPhoneDeviceController(TMSApplication.getApplicaionContext());
    }
}
