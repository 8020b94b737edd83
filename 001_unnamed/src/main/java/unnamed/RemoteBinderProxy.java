/*
 * Acts as the client side of the remote interface. Each method obtains a request and a reply
 * Parcel, writes the interface token and its arguments in a fixed order, and calls transact with
 * its own code from 1 to 18. It then rethrows any remote exception through readException, reads a
 * result if there is one, and recycles both parcels in a finally block. Codes and argument order
 * must match RemoteBinderStub.onTransact exactly, or the stub reads the wrong fields. Booleans
 * travel as an int 1 or 0, and each nullable Parcelable is preceded by a 1 or 0 presence marker.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

/**
 * Keeps no state apart from the wrapped binder; every call goes straight through transact.
 */
class RemoteBinderProxy implements IRemoteBinder {
    private IBinder remote;

    RemoteBinderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void registerCallback(ILocalHandler callback) throws RemoteException {
        // Parcels come from a pool; recycling both in finally returns them even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token lets the stub's enforceInterface reject a parcel written for another
            // interface.
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            // A null callback is sent as a null binder instead of failing here.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // Flag 0 makes the call synchronous, so transact waits until the stub has filled
            // reply.
            this.remote.transact(1, data, reply, 0);
            // Rethrows an exception the remote side wrote; on success it consumes the no-exception
            // header so any result can be read next.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isServiceRunning() throws RemoteException {
        boolean running = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // Any non-zero int counts as true, which matches the stub's 1 or 0 encoding.
            if (reply.readInt() != 0) {
                running = true;
            }
            return running;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) throws RemoteException {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            // true is sent as 1 and false as 0; the stub treats any non-zero value as true.
            if (enabled) {
                value = 1;
            }
            data.writeInt(value);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setAutoStart(boolean enabled) throws RemoteException {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            if (enabled) {
                value = 1;
            }
            data.writeInt(value);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setMode(int mode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            // The mode is passed on unchecked, and any range rule is left to the service.
            data.writeInt(mode);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setName(String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            // writeString accepts null, and the stub then reads back null.
            data.writeString(name);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void updateRecord(long id, byte type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            // id goes first and then type, the order the stub reads them for code 7.
            data.writeLong(id);
            data.writeByte(type);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int addSmsLog(SmsLog smsLog, boolean inbox) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int readInt;
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            // The presence marker is 1 followed by the object's fields, or 0 with nothing after
            // it, so the stub knows whether to call CREATOR.
            if (smsLog != null) {
                data.writeInt(1);
                smsLog.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // The flag comes after the optional object, so the stub reads it only after the
            // object's fields are consumed.
            data.writeInt(inbox ? 1 : 0);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            // The int result is read only after readException succeeds; when the remote side
            // threw, this line is never reached.
            readInt = reply.readInt();
            return readInt;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int addCallLog(CallLogx callLogx, boolean added) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            int readInt;
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            // Uses the same null-marker layout as addSmsLog, but under code 9.
            if (callLogx != null) {
                data.writeInt(1);
                callLogx.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeInt(added ? 1 : 0);
            this.remote.transact(9, data, reply, 0);
            reply.readException();
            readInt = reply.readInt();
            return readInt;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void insertSmsLog(SmsLog smsLog, boolean inbox, int action) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            if (smsLog != null) {
                data.writeInt(1);
                smsLog.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeInt(inbox ? 1 : 0);
            // The action is written last, after the null marker, the optional object and the flag.
            data.writeInt(action);
            // Code 10 returns no value, so the reply holds only the exception header.
            this.remote.transact(10, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setBackground(boolean enabled) throws RemoteException {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            if (enabled) {
                value = 1;
            }
            data.writeInt(value);
            this.remote.transact(11, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void stop() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            this.remote.transact(12, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            this.remote.transact(13, data, reply, 0);
            reply.readException();
            // Can be null if the service wrote a null string.
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int getState() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            this.remote.transact(14, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void start() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            this.remote.transact(15, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setSchedule(int first, int second, int third) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            // The three ints go in parameter order, and the stub reads them back in that order
            // through left-to-right argument evaluation.
            data.writeInt(first);
            data.writeInt(second);
            data.writeInt(third);
            this.remote.transact(16, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void updateRecordStatus(long id, byte type, int status) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            data.writeLong(id);
            data.writeByte(type);
            // The status follows id and type, so it is the third field the stub reads for code 17.
            data.writeInt(status);
            this.remote.transact(17, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int queryRecordStatus(long id, byte type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.RemoteBinder");
            data.writeLong(id);
            data.writeByte(type);
            this.remote.transact(18, data, reply, 0);
            reply.readException();
            // The meaning of the returned int is defined by the service.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
