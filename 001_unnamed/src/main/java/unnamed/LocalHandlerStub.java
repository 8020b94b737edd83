/*
 * Server side of ILocalHandler: an abstract Binder that a service subclasses to supply the method
 * bodies. asInterface turns an IBinder into an ILocalHandler, returning the object itself within
 * the same process and a LocalHandlerProxy otherwise. onTransact decodes each incoming code,
 * checks the descriptor, and reads arguments in the order the proxy wrote them. It then calls the
 * subclass method and writes a no-exception header followed by any result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.qqphonebook.component.msg.MPdus;

import java.util.List;

public abstract class LocalHandlerStub extends Binder implements ILocalHandler {

	/**
	 * The codes are consecutive from FIRST_CALL_TRANSACTION and shared with the proxy. Inserting
	 * or renumbering one changes which method a caller still using the old numbering would reach.
	 */
	static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_setMuted = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_setVibrateEnabled = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_setCallStartTime = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_clearCache = IBinder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_getContactsByGroup = IBinder.FIRST_CALL_TRANSACTION + 5;
	static final int TRANSACTION_findContacts = IBinder.FIRST_CALL_TRANSACTION + 6;
	static final int TRANSACTION_stopMonitor = IBinder.FIRST_CALL_TRANSACTION + 7;
	static final int TRANSACTION_release = IBinder.FIRST_CALL_TRANSACTION + 8;
	static final int TRANSACTION_isActive = IBinder.FIRST_CALL_TRANSACTION + 9;
	static final int TRANSACTION_saveMessages = IBinder.FIRST_CALL_TRANSACTION + 10;
	static final int TRANSACTION_recordCallStats = IBinder.FIRST_CALL_TRANSACTION + 11;
	static final int TRANSACTION_unregister = IBinder.FIRST_CALL_TRANSACTION + 12;
	static final int TRANSACTION_recordCallEnd = IBinder.FIRST_CALL_TRANSACTION + 13;
	static final int TRANSACTION_setQuietHours = IBinder.FIRST_CALL_TRANSACTION + 14;

	/**
	 * Registering this object under the descriptor lets queryLocalInterface find it in the same
	 * process, so asInterface can skip the proxy.
	 */
	public LocalHandlerStub() {
		this.attachInterface(this, "com.tencent.qqphonebook.component.remote.LocalHandler");
	}

	/**
	 * A null binder gives null. A local match gives direct calls with no parceling; anything else
	 * is wrapped in a proxy.
	 */
	public static ILocalHandler asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj
				.queryLocalInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
		// The instanceof check covers a local object registered under this descriptor that does
		// not implement ILocalHandler; such an object is proxied instead of cast.
		return ((iin != null) && ((iin instanceof ILocalHandler))) ? ((ILocalHandler) iin)
				: new LocalHandlerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		int call = code;

		// Handled codes return true; only the default branch can yield another value, taken from
		// Binder's own handling.
		boolean os = true;
		switch (call) {

		case TRANSACTION_reset: {
			// enforceInterface throws SecurityException when the token written by the caller is
			// not this descriptor, so the method is never invoked.
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.reset();
			// The no-exception header must come before any result, because the proxy's
			// readException consumes it first.
			reply.writeNoException();
		}
			break;
		case TRANSACTION_setMuted: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			boolean _arg0;
			// Any nonzero int is read as true, matching the proxy's 1 or 0.
			_arg0 = data.readInt() != 0;
			this.setMuted(_arg0);
			reply.writeNoException();
		}
			break;
		case TRANSACTION_setVibrateEnabled: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			boolean _arg0;
			_arg0 = data.readInt() != 0;
			this.setVibrateEnabled(_arg0);
			reply.writeNoException();
		}
			break;
		case TRANSACTION_setCallStartTime: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			long _arg0 = data.readLong();
			this.setCallStartTime(_arg0);
			reply.writeNoException();
		}
			break;
		case TRANSACTION_clearCache: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.clearCache();
			reply.writeNoException();
		}
			break;
		case TRANSACTION_getContactsByGroup: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			int _arg0 = data.readInt();
			List _result = this.getContactsByGroup(_arg0);
			reply.writeNoException();
			// The result goes after the header. The proxy rebuilds it with Contact.CREATOR, so the
			// implementation must return items that parcel as Contact.
			reply.writeTypedList(_result);
		}
			break;
		case TRANSACTION_findContacts: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			String _arg0 = data.readString();
			List _result = this.findContacts(_arg0);
			reply.writeNoException();
			reply.writeTypedList(_result);
		}
			break;
		case TRANSACTION_stopMonitor: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.stopMonitor();
			reply.writeNoException();
		}
			break;
		case TRANSACTION_release: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.release();
			reply.writeNoException();
		}
			break;
		case TRANSACTION_isActive: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			boolean _result = this.isActive();
			reply.writeNoException();
			// The boolean goes back as 1 or 0, and the proxy tests it against zero.
			reply.writeInt(_result ? 1 : 0);
		}
			break;
		case TRANSACTION_saveMessages: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			List _arg0;
			// Rebuilds the list with MPdus.CREATOR and then reads maxCount, mirroring the proxy's
			// write order.
			_arg0 = data.createTypedArrayList(MPdus.CREATOR);
			int _arg1 = data.readInt();
			this.saveMessages(_arg0, _arg1);
			reply.writeNoException();
		}
			break;
		case TRANSACTION_recordCallStats: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			// Reads a long and then three ints, in the same order the proxy's recordCallStats
			// writes them.
			long _arg0 = data.readLong();
			int _arg1 = data.readInt();
			int _arg2 = data.readInt();
			int _arg3 = data.readInt();
			this.recordCallStats(_arg0, _arg1, _arg2, _arg3);
			reply.writeNoException();
		}
			break;
		case TRANSACTION_unregister: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			this.unregister();
			reply.writeNoException();
		}
			break;
		case TRANSACTION_recordCallEnd: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			long _arg0 = data.readLong();
			int _arg1 = data.readInt();
			this.recordCallEnd(_arg0, _arg1);
			reply.writeNoException();
		}
			break;
		case TRANSACTION_setQuietHours: {
			data.enforceInterface("com.tencent.qqphonebook.component.remote.LocalHandler");
			int _arg0 = data.readInt();
			int _arg1 = data.readInt();
			int _arg2 = data.readInt();
			this.setQuietHours(_arg0, _arg1, _arg2);
			reply.writeNoException();
		}
			break;
		// Answers descriptor queries with the descriptor string directly, with no enforceInterface
		// check.
		case IBinder.INTERFACE_TRANSACTION: {
			reply.writeString("com.tencent.qqphonebook.component.remote.LocalHandler");
			break;
		}
		default: {
			// Codes this class does not know go to Binder, whose result is returned unchanged.
			os = super.onTransact(call, data, reply, flags);
		}
		}

		return os;
	}
}
