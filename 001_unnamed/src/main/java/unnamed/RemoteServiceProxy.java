/*
 * Wraps calls to the push service's binder: every method except onLocalEvent asks
 * AppRuntime.getRemoteManager for the binder, which also rebinds when needed, and skips the call
 * when it is null. RemoteExceptions are printed and swallowed, so callers get a fallback instead:
 * false, 0, an empty string, or -1 for getCallFlag. onLocalEvent goes the other way, turning
 * numbered events into local actions such as a desktop-call event or a call-screen lock change.
 */
package unnamed;

import android.os.RemoteException;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

public class RemoteServiceProxy {
    /**
     * True only when a binder exists and reports its service running; a bind still in progress
     * reads as false.
     */
    public boolean isEnabled() {
        IRemoteBinder binder = AppRuntime.getRemoteManager()
                .getService();
        if (binder != null) {
            try {
                if (binder.isServiceRunning())
                    return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Forwards to the binder's setEnabled.
     */
    public void notifyConfigChanged(boolean enable) {
        try {
            IRemoteBinder binder = AppRuntime
                    .getRemoteManager().getService();
            if (binder != null)
                binder.setEnabled(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * AppDataObserver passes true when it suspends the message observer and false when it resumes;
     * forwards to the binder's setBackground.
     */
    public void setAutoBlock(boolean enable) {
        try {
            IRemoteBinder binder = AppRuntime.getRemoteManager().getService();
            if (binder != null)
                binder.setBackground(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the binder's stop; AppDataObserver.refreshAll uses this.
     */
    public void reset() {
        try {
            IRemoteBinder binder = AppRuntime.getRemoteManager().getService();
            if (binder != null)
                binder.stop();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the binder's setAutoStart.
     */
    public void setSilent(boolean value) {
        try {
            IRemoteBinder binder = AppRuntime.getRemoteManager().getService();
            if (binder != null)
                binder.setAutoStart(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The binder lookup sits outside the try; only setMode's RemoteException is caught.
     */
    public void setMode(int mode) {
        IRemoteBinder binder = AppRuntime.getRemoteManager().getService();
        if (binder != null)
            try {
                binder.setMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

    /**
     * Returns the id from addSmsLog, or 0 when no binder is bound or the call fails.
     */
    public int saveSms(SmsLog logx, boolean allowDuplicate) {
        int id = 0;
        IRemoteBinder remoteMgr = AppRuntime
                .getRemoteManager().getService();
        if (remoteMgr != null) {
            try {
                id = remoteMgr.addSmsLog(logx, allowDuplicate);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * Same pattern as saveSms for call logs: the id from addCallLog, or 0.
     */
    public int saveCallLog(CallLogx logx, boolean allowDuplicate) {
        int id = 0;
        IRemoteBinder remoteMgr = AppRuntime
                .getRemoteManager().getService();
        if (remoteMgr != null) {
            try {
                id = remoteMgr.addCallLog(logx, allowDuplicate);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * Forwards all three arguments to insertSmsLog; nothing is returned.
     */
    public void updateSms(SmsLog logx, boolean deepCopy, int mode) {
        IRemoteBinder remoteMgr = AppRuntime
                .getRemoteManager().getService();
        if (remoteMgr != null) {
            try {
                remoteMgr.insertSmsLog(logx, deepCopy, mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty string when no binder is bound or the call fails.
     */
    public String getVersion() {
        String version = "";
        IRemoteBinder remoteMgr = AppRuntime
                .getRemoteManager().getService();
        if (remoteMgr != null)
            try {
                version = remoteMgr.getVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        return version;
    }

    /**
     * The binder's state, or 0 when unbound or failed.
     */
    public int getStatus() {
        int enable = 0;
        IRemoteBinder remoteMgr = AppRuntime
                .getRemoteManager().getService();
        if (remoteMgr != null) {
            try {
                enable = remoteMgr.getState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return enable;
    }

    /**
     * Calls the binder's start.
     */
    public void sync() {
        IRemoteBinder remoteMgr = AppRuntime
                .getRemoteManager().getService();
        if (remoteMgr != null)
            try {
                remoteMgr.start();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

    /**
     * Sends a numbered event with two arguments to the remote service, which posts it there as
     * "remote_event" (PushServiceStub.onRemoteEvent); the values pass through unchecked.
     */
    public void sendEvent(int eventId, int arg1, int arg2) {
        IRemoteBinder remoteMgr = AppRuntime.getRemoteManager().getService();
        if (remoteMgr != null)
            try {
                remoteMgr.setSchedule(eventId, arg1, arg2);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

    /**
     * Forwards to updateRecordStatus.
     */
    public void setCallFlag(long id, byte idType, int status) {
        IRemoteBinder remoteMgr = AppRuntime.getRemoteManager().getService();
        if (remoteMgr != null)
            try {
                remoteMgr.updateRecordStatus(id, idType, status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

    /**
     * The binder's record status, or -1 when unbound or failed.
     */
    public int getCallFlag(long id, byte idType) {
        int status = -1;
        IRemoteBinder remoteMgr = AppRuntime.getRemoteManager().getService();
        if (remoteMgr != null)
            try {
                status = remoteMgr.queryRecordStatus(id, idType);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        return status;
    }

    /**
     * Handles ids 1, 2, 4 and 5 and ignores any other; for 1 the event is posted only when an
     * EventCenter is registered.
     */
    public void onLocalEvent(int eventId, int param1, int param2) {
        switch (eventId) {
        case 1:
            EventCenter srv = (EventCenter) ServiceLocator.getService("EventCenter");
            if (srv != null)
                srv.post("desktopcall_event", 1, 0, 0, null);
            break;
        case 2:
            CallMonitor.getInstance().refreshQuickDials();
            break;
        case 4:
            Logger.debug("Lock", "onLocalEvent  setLock");
            CallScreenSettings.setLocked(true);
            break;
        case 5:
            Logger.debug("Lock", "onLocalEvent  setunLock");
            CallScreenSettings.setLocked(false);
            break;
        }
    }


}
