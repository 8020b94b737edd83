/*
 * Wraps an optional remote ILocalHandler service and forwards calls to it. Each call checks for
 * the service first, so with no service it does nothing or returns false or null. setService
 * supplies the service, and disconnect clears it and sends a push tick. checkAlive pings the
 * binder and disconnects when the ping fails. The two contact queries fall back to local lookups
 * when the service cannot answer. The constructor registers for "remote_event", whose codes
 * onEvent maps to dual-SIM, desk-call window and call-screen actions.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;

public class PushServiceClient implements EventListener {
	/**
	 * Null until setService is called, and null again after disconnect. Every method reads it
	 * before calling.
	 */
	private ILocalHandler service;

	public PushServiceClient() {
		((EventCenter) ServiceLocator.get("EventCenter")).addListener(this, new String[]{"remote_event"});
	}

	public void setService(ILocalHandler service) {
		this.service = service;
	}

	/**
	 * Also called by the query methods when a DeadObjectException shows the remote side has gone.
	 */
	public void disconnect() {
		this.service = null;
		PushTickScheduler.sendPushTick(AppContext.context);
	}

	public void checkAlive() {
		// Stays false when there is no service or no binder, so either case also ends in
		// disconnect.
		boolean result = false;
		boolean alive;
		if (this.service != null) {
			IBinder binder = this.service.asBinder();
			if (binder != null) {
				alive = binder.pingBinder();
				result = alive;
			}
		}
		Object[] arrayOfObject = new Object[2];
		arrayOfObject[0] = "checkAlive|result=";
		arrayOfObject[1] = Boolean.valueOf(result);
		Logger.debug("PushService", arrayOfObject);
		if (!result)
			disconnect();
	}

	/**
	 * Only checks that a service was set. Use checkAlive to learn whether it still responds.
	 */
	public boolean isConnected() {
		boolean bool = false;
		if (this.service != null) {
			bool = true;
		}
		return bool;
	}

	/**
	 * A RemoteException is logged and reported as not enabled.
	 */
	public boolean isEnabled() {
		boolean result = false;
		if (this.service != null) {
			try {
				boolean active = this.service.isActive();
				result = active;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public void setAlarmEnabled(boolean enabled) {
		if (this.service != null) {
			try {
				this.service.setMuted(enabled);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void setNotifyEnabled(boolean enabled) {
		if (this.service != null) {
			try {
				this.service.setVibrateEnabled(enabled);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A null number gives null. With a service, the service's list is returned. A
	 * DeadObjectException disconnects and switches to the local lookup, while any other
	 * RemoteException returns null. Without a service no local lookup is made, so the result is
	 * null.
	 */
	public List queryContacts(String phoneNumber) {
		int fallback = 0;
		List contacts = null;
		if (phoneNumber != null) {
			if (this.service != null) {
				try {
					List remoteContacts = this.service.findContacts(phoneNumber);
					contacts = remoteContacts;
				} catch (RemoteException e) {
					// Only a dead binder sets the fallback flag.
					if ((e instanceof DeadObjectException)) {
						disconnect();
						fallback = 1;
					}
					e.printStackTrace();
					contacts = null;
				}
			}
			// the remote service died: look the number up locally
			if (fallback == 1) {
				ContactItem contactsItem = ContactCallUtils.findContactByNumber(phoneNumber, false, false);
				if (contactsItem != null) {
					List list = ContactConverter.toContactList(contactsItem);
					contacts = list;
				}
			}
		}
		return contacts;
	}

	public List queryContactById(int contactId) {
		boolean fallback;
		List contacts;
		// The fallback is chosen when there is no service, the list is null or empty, the first
		// Contact has id 0, or a RemoteException occurs.
		if (this.service != null) {
			try {
				contacts = this.service.getContactsByGroup(contactId);
				if ((contacts != null) && (contacts.size() > 0)) {
					Contact contactModel = (Contact) contacts.get(0);
					// An id of 0 in the first entry counts as no real answer.
					if (contactModel.id == 0) {
						fallback = true;
						contacts = null;
					} else {
						fallback = false;
					}
				} else {
					fallback = true;
					contacts = null;
				}
			} catch (RemoteException e) {
				if ((e instanceof DeadObjectException)) {
					disconnect();
				}
				e.printStackTrace();
				fallback = true;
				contacts = null;
			}
		} else {
			fallback = true;
			contacts = null;
		}
		// no usable answer from the service: read the contact from the system address book
		if (fallback) {
			ContactDetail baseContact = ContactEngine.getInstance().getContactDetail(contactId);
			if (baseContact != null) {
				List phoneEntries = baseContact.getPhones();
				contacts = new ArrayList();
				// One Contact is made per non-null phone entry, and all share the id, name and
				// flags, so a detail with two numbers yields two entries. If getContactDetail
				// returns null, contacts stays null.
				for (FlagField phoneEntry : (List<FlagField>) phoneEntries) {
					if (phoneEntry != null) {
						Contact contactModel = new Contact();
						contactModel.id = contactId;
						contactModel.name = baseContact.getDisplayName();
						contactModel.phonenum = phoneEntry.getNumber();
						// The record's flag getters: isSelectable is the starred bit, isVisible the locked bit.
						contactModel.setMarked(baseContact.isSelectable());
						contactModel.setLocked(baseContact.isVisible());
						contactModel.setHidden(baseContact.isHidden());
						contacts.add(contactModel);
					}
				}
			}
		}
		return contacts;
	}

	public void removeContact(Id id) {
		if (this.service != null) {
			try {
				this.service.setCallStartTime(id.getId());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void resumeService() {
		if (this.service != null) {
			try {
				this.service.clearCache();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void pauseService() {
		if (this.service != null) {
			try {
				this.service.unregister();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void startService() {
		if (this.service != null) {
			try {
				this.service.stopMonitor();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void stopService() {
		if (this.service != null) {
			try {
				this.service.release();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void reportEvent(long msgId, int type, int status,
			int idKind) {
		if (this.service != null) {
			try {
				this.service.recordCallStats(msgId, type,
						status, idKind);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void reportStatus(long paramLong, int paramInt) {
		if (this.service != null) {
			try {
				this.service.recordCallEnd(paramLong, paramInt);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Unlike the other forwarders, this catches any Exception, not just RemoteException.
	 */
	public void reportCounts(int eventId, int arg1, int arg2) {
		if (this.service != null) {
			try {
				this.service.setQuietHours(eventId, arg1, arg2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onEvent(String event, int switchWhat, int arg1, int arg2,
			Object data) {
		// Events other than "remote_event" are ignored, and so are unknown codes.
		if ("remote_event".equals(event)) {
			switch (switchWhat) {
			case 1:
				DualSimManager.getInstance().initSimHelper();
				break;

			// Codes 2 and 4 both open the desk-call window, and code 3 closes it.
			case 2:
				DesktopCallWindow.startDeskCall(AppContext.context);
				break;

			case 3:
				DesktopCallWindow.closeDeskCall(AppContext.context);
				break;

			case 4:
				DesktopCallWindow.startDeskCall(AppContext.context);
				break;

			// Posts a "desktopcall_event" of type 0 with the incoming arguments, then clears
			// pending refresh messages.
			case 5:
				EventCenter eventCenter = (EventCenter) ServiceLocator
						.get("EventCenter");
				if (eventCenter != null)
					eventCenter.post("desktopcall_event", 0, arg1, arg2,
							null);
				DesktopCallService desktopCallService = (DesktopCallService) ServiceLocator
						.get("DesktopCallService");
				desktopCallService.removeRefreshMessages();
				break;

			case 6:
				((DesktopCallService) ServiceLocator.get("DesktopCallService"))
						.removeRefreshMessages();
				break;

			// Posts a "desktopcall_event" of type 3 with zero arguments.
			case 7:
				EventCenter center = (EventCenter) ServiceLocator
						.get("EventCenter");
				if (center != null)
					center.post("desktopcall_event", 3, 0, 0, null);
				break;

			// Codes 8 and 9 turn the call-screen setting on and off.
			case 8:
				CallScreenSettings.setEnabled(true);
				break;

			case 9:
				CallScreenSettings.setEnabled(false);
				break;

			default:
				break;
			}
		}
	}

}
