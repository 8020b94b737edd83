/*
 * Acts as the service side of the remote interface, with a subclass supplying the methods.
 * onTransact decodes each incoming call by its code, checks the interface token and reads the
 * arguments in the order RemoteBinderProxy wrote them. It then calls the matching method and
 * writes a no-exception header plus any result. asInterface turns an IBinder into this object
 * itself when it lives in the same process, or into a RemoteBinderProxy that marshals calls.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

public abstract class RemoteBinderStub extends Binder implements IRemoteBinder {
    public RemoteBinderStub() {
        // Registering under the token lets queryLocalInterface return this object, so same-process
        // callers skip parceling.
        attachInterface(this, "com.tencent.qqphonebook.component.remote.RemoteBinder");
    }

    public static IRemoteBinder asInterface(IBinder iBinder) {
        // A null binder gives null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
        // With no local interface, or one of a different type, the binder lives elsewhere, so
        // calls go through a proxy.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteBinder)) {
            return new RemoteBinderProxy(iBinder);
        }
        return (IRemoteBinder) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Returning true tells Binder the code was handled; codes not listed fall to the default
        // branch.
        switch (code) {
            case 1:
                // Throws SecurityException when the parcel's token differs, before any argument is
                // read.
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                registerCallback(LocalHandlerStub.asInterface(parcel.readStrongBinder()));
                // Written only after the method returns normally; the proxy's readException reads
                // this header first.
                reply.writeNoException();
                return true;
            case 2:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                boolean isServiceRunning = isServiceRunning();
                reply.writeNoException();
                reply.writeInt(isServiceRunning ? 1 : 0);
                return true;
            case 3:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                // Any non-zero int is taken as true.
                setEnabled(parcel.readInt() != 0);
                reply.writeNoException();
                return true;
            case 4:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                setAutoStart(parcel.readInt() != 0);
                reply.writeNoException();
                return true;
            case 5:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                setMode(parcel.readInt());
                reply.writeNoException();
                return true;
            case 6:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                setName(parcel.readString());
                reply.writeNoException();
                return true;
            case 7:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                updateRecord(parcel.readLong(), parcel.readByte());
                reply.writeNoException();
                return true;
            case 8:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                // Java evaluates arguments left to right, so the marker, the optional SmsLog and
                // the flag are read in the order the proxy wrote them; reordering these reads
                // would misparse the parcel.
                int addSmsLog = addSmsLog(parcel.readInt() != 0 ? (SmsLog) SmsLog.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(addSmsLog);
                return true;
            case 9:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                int addCallLog = addCallLog(parcel.readInt() != 0 ? (CallLogx) CallLogx.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(addCallLog);
                return true;
            case 10:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                // Uses the same layout plus a trailing int action; with marker 0 the next two ints
                // are the flag and the action.
                insertSmsLog(parcel.readInt() != 0 ? (SmsLog) SmsLog.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0, parcel.readInt());
                reply.writeNoException();
                return true;
            case 11:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                setBackground(parcel.readInt() != 0);
                reply.writeNoException();
                return true;
            case 12:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                stop();
                reply.writeNoException();
                return true;
            case 13:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;
            case 14:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                int state = getState();
                reply.writeNoException();
                reply.writeInt(state);
                return true;
            case 15:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                start();
                reply.writeNoException();
                return true;
            case 16:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                // The three reads fill first, second and third in that order.
                setSchedule(parcel.readInt(), parcel.readInt(), parcel.readInt());
                reply.writeNoException();
                return true;
            case 17:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                updateRecordStatus(parcel.readLong(), parcel.readByte(), parcel.readInt());
                reply.writeNoException();
                return true;
            case 18:
                parcel.enforceInterface("com.tencent.qqphonebook.component.remote.RemoteBinder");
                int recordStatus = queryRecordStatus(parcel.readLong(), parcel.readByte());
                reply.writeNoException();
                reply.writeInt(recordStatus);
                return true;
            // This is IBinder.INTERFACE_TRANSACTION; the reply is only the descriptor string, with
            // no exception header.
            case 1598968902:
                reply.writeString("com.tencent.qqphonebook.component.remote.RemoteBinder");
                return true;
            default:
                // Lets Binder handle other system codes and return false for unknown ones.
                return super.onTransact(code, parcel, reply, flags);
        }
    }
}
