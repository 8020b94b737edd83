/*
 * Declares the cross-process contract for a remote service: switches, mode, name, schedule, start
 * and stop, state and version queries, record status updates and SMS and call log submission.
 * RemoteBinderProxy marshals each call into a Parcel and RemoteBinderStub unmarshals it. Every
 * method can throw RemoteException when the remote side fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

public interface IRemoteBinder extends IInterface {
    int addCallLog(CallLogx callLogx, boolean flag) throws RemoteException;

    int addSmsLog(SmsLog smsLog, boolean flag) throws RemoteException;

    String getVersion() throws RemoteException;

    void insertSmsLog(SmsLog smsLog, boolean flag, int value) throws RemoteException;

    boolean isServiceRunning() throws RemoteException;

    int queryRecordStatus(long id, byte type) throws RemoteException;

    /**
     * The callback travels as a binder, so the service can call back into the process that
     * registered it.
     */
    void registerCallback(ILocalHandler callback) throws RemoteException;

    void setAutoStart(boolean enabled) throws RemoteException;

    void setBackground(boolean enabled) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void setName(String name) throws RemoteException;

    void setSchedule(int first, int second, int third) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    void updateRecord(long id, byte type) throws RemoteException;

    void updateRecordStatus(long id, byte type, int status) throws RemoteException;

    int getState() throws RemoteException;
}
