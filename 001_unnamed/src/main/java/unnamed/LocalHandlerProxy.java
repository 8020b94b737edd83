/*
 * Client side of ILocalHandler. Each method writes the interface descriptor and its arguments into
 * a pooled Parcel and sends it to the remote binder under the matching LocalHandlerStub
 * transaction code. It then rethrows any exception reported by the other side before reading a
 * result. Calls pass flags 0, so each one blocks until the other side replies. Parcels carry no
 * field names, so the write order here must match the read order in LocalHandlerStub.onTransact
 * exactly.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

import java.util.List;

class LocalHandlerProxy implements ILocalHandler {
	/**
	 * The binder that LocalHandlerStub.asInterface wraps when no local implementation is found in
	 * this process.
	 */
	private IBinder remote;

	LocalHandlerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		// Returns the wrapped binder, so passing the proxy along hands over the same underlying
		// binder.
		return this.remote;
	}

	@Override
	public void reset() throws RemoteException {
		// Both parcels come from the shared pool and are recycled in finally, so they go back even
		// when transact or readException throws.
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			// The descriptor token is what the stub's enforceInterface checks, so a parcel meant
			// for another interface is refused.
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			// The code comes from LocalHandlerStub's constants, so both sides agree on which
			// method is meant.
			this.remote.transact(LocalHandlerStub.TRANSACTION_reset, _data, _reply, 0);
			// Reads the reply header first and throws any exception the stub recorded on this
			// caller's thread; a call with no result only needs this step.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void setMuted(boolean muted) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			// Booleans travel as int 1 or 0, and the stub treats any nonzero value as true.
			_data.writeInt(muted ? 1 : 0);
			this.remote.transact(LocalHandlerStub.TRANSACTION_setMuted, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void setVibrateEnabled(boolean enabled) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			_data.writeInt(enabled ? 1 : 0);
			this.remote.transact(LocalHandlerStub.TRANSACTION_setVibrateEnabled, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void setCallStartTime(long startTimeMillis) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			// Written as a long, matching the stub's readLong; writing an int here would shift the
			// fields read after it.
			_data.writeLong(startTimeMillis);
			this.remote.transact(LocalHandlerStub.TRANSACTION_setCallStartTime, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void clearCache() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.remote.transact(LocalHandlerStub.TRANSACTION_clearCache, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public List getContactsByGroup(int groupType) throws RemoteException {
		List _result;
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			_data.writeInt(groupType);
			this.remote.transact(LocalHandlerStub.TRANSACTION_getContactsByGroup, _data, _reply, 0);
			_reply.readException();
			// The reply list is rebuilt with Contact.CREATOR as a new list in this process; a null
			// list written by the stub comes back as null.
			_result = _reply.createTypedArrayList(Contact.CREATOR);
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public List findContacts(String match) throws RemoteException {
		List _result;
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			// writeString also carries null, which the stub reads back as null.
			_data.writeString(match);
			this.remote.transact(LocalHandlerStub.TRANSACTION_findContacts, _data, _reply, 0);
			_reply.readException();
			_result = _reply.createTypedArrayList(Contact.CREATOR);
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void stopMonitor() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.remote.transact(LocalHandlerStub.TRANSACTION_stopMonitor, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void release() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.remote.transact(LocalHandlerStub.TRANSACTION_release, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean isActive() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.remote.transact(LocalHandlerStub.TRANSACTION_isActive, _data, _reply, 0);
			_reply.readException();
			// The stub writes 1 or 0, so any nonzero value maps to true.
			return _reply.readInt() != 0;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void saveMessages(List messages, int maxCount) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			// The list is written before maxCount because the stub reads it first, rebuilding each
			// element with MPdus.CREATOR, so every element must be that parcelable type.
			_data.writeTypedList(messages);
			_data.writeInt(maxCount);
			this.remote.transact(LocalHandlerStub.TRANSACTION_saveMessages, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void recordCallStats(long date, int type, int duration, int count) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			// The order is long, int, int, int, which the stub reads back in the same order.
			_data.writeLong(date);
			_data.writeInt(type);
			_data.writeInt(duration);
			_data.writeInt(count);
			this.remote.transact(LocalHandlerStub.TRANSACTION_recordCallStats, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void unregister() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.remote.transact(LocalHandlerStub.TRANSACTION_unregister, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void recordCallEnd(long startTimeMillis, int durationSeconds) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			// A long followed by an int, matching the stub's readLong then readInt.
			_data.writeLong(startTimeMillis);
			_data.writeInt(durationSeconds);
			this.remote.transact(LocalHandlerStub.TRANSACTION_recordCallEnd, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void setQuietHours(int enabled, int startHour, int startMinute) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.tencent.qqphonebook.component.remote.LocalHandler");
			// enabled is an int here rather than a boolean, so it is sent unchanged with no 1/0
			// mapping.
			_data.writeInt(enabled);
			_data.writeInt(startHour);
			_data.writeInt(startMinute);
			this.remote.transact(LocalHandlerStub.TRANSACTION_setQuietHours, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
