/*
 * Holds a SearchList that subclasses build in buildContactList, and rebuilds it when a
 * "contact_event" message with id 1 and level 0 arrives through the EventCenter service.
 * registerEvents must be called before such messages are delivered, and unregisterEvents stops
 * them. Rebuilds run under a private lock and are skipped when the engine's cache check fails,
 * which leaves the old list in place. Event-driven rebuilds and item changes then dispatch a
 * "contact_event" message with id 2 so that other listeners refresh.
 */
package unnamed;

public abstract class ContactListCache implements EventListener {
	protected SearchList contactList;
	protected boolean showAll;
	protected boolean showEmpty;
	private boolean pending;
	private boolean loading;
	private EventCenter eventCenter;
	private Object lock;
	private String[] eventNames;

	public ContactListCache() {
		this.eventNames = new String[] { "contact_event" };
		this.lock = new Object();
		this.eventCenter = ((EventCenter) ServiceLocator.getService("EventCenter"));
	}

	public void registerEvents() {
		this.eventCenter.addListener(this, this.eventNames);
	}

	public void unregisterEvents() {
		this.eventCenter.removeListener(this.eventNames, this);
		this.pending = false;
	}

	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}

	public void setShowEmpty(boolean showEmpty) {
		this.showEmpty = showEmpty;
	}

	public boolean isLoaded() {
		return ContactEngine.getInstance().isCacheReady();
	}

	public boolean hasContacts() {
		return ContactEngine.getInstance().isSynced();
	}

	/**
	 * Rebuilds without dispatching a notification and returns the current list, which is the
	 * earlier one, or null, when the cache check failed.
	 */
	public SearchList refresh() {
		this.pending = true;
		loadContactList(false);
		return this.contactList;
	}

	public SearchList getContactList() {
		return this.contactList;
	}

	/**
	 * Notifies listeners even when there is no list to update.
	 */
	public void onItemChanged(int index, boolean remove) {
		if (this.contactList != null) {
			this.contactList.setFilter(index, remove);
		}
		notifyContactChanged();
	}

	protected abstract SearchList buildContactList();

	public void loadContactList(boolean finished) {
		synchronized (this.lock) {
			Logger.debug("ContactCachedReloaded", "loadContactList");
			this.loading = true;
			try {
				ContactEngine engine = ContactEngine.getInstance();
				// Returning here still runs the finally block, so loading is cleared.
				if (!engine.checkCache()) {
					return;
				}
				this.contactList = buildContactList();
				if (finished) {
					Logger.debug("ContactCachedReloaded", "loadContactList|notify");
					notifyContactChanged();
				}
			} finally {
				this.loading = false;
				Logger.debug("ContactCachedReloaded", "loadContactList|finish");
			}
		}
	}

	private void notifyContactChanged() {
		// Uses message id 2 while onEvent reloads only on id 1, so this class's own notification
		// does not trigger another reload.
		EventMessage message = new EventMessage("contact_event", 2, 0, 0, null);

		this.eventCenter.dispatch(message);
	}

	@Override
	public void onEvent(String topic, int messageId, int level, int costTime, Object message) {
		if ("contact_event".equals(topic)) {
			switch (messageId) {
			case 1:
				if (level == 0) {
					Logger.error("ContactCachedReloaded", "ContactManager|CONTACT_DATA_CHANGE");
					loadContactList(true);
				}
				break;
			default:
				break;
			}
		}
	}
}
