package unnamed;

import java.util.HashMap;

import com.tencent.tpf.event.EventCenterActivator;

/**
 * The process-wide service registry. Services are installed as descriptors naming their activator
 * (a TrackerListener); an installed service is attached on first lookup of its name, or at once
 * when a handle registers it. Attaching creates the activator and hands it a TrackerImpl, through
 * which it registers its objects by name; lookups return those objects.
 */
public class ServiceLocator {
	private static ServiceLocator instance;

	/** Registered service objects by name. */
	private final HashMap<String, Object> services = new HashMap<String, Object>();
	/** Installed services by descriptor name. */
	private final HashMap<String, ServiceHandle> handles = new HashMap<String, ServiceHandle>();
	private final InstallLockTable installLocks = new InstallLockTable(this);

	/**
	 * The registry. On first use it is the app's ServiceRegistry when that class is present
	 * (loaded by name, like the activators), whose registerServices then installs its services.
	 */
	public static ServiceLocator getInstance() {
		synchronized (ServiceLocator.class) {
			if (instance != null) {
				return instance;
			}
			ServiceLocator registry;
			try {
				registry = (ServiceLocator) Class.forName("unnamed.ServiceRegistry").newInstance();
			} catch (Exception e) {
				registry = new ServiceLocator();
			}
			instance = registry;
			try {
				registry.registerServices();
			} catch (InstallException e) {
				Logger.error("service", e);
			}
		}
		return instance;
	}

	/**
	 * Installs this registry's own services; the base registry's is the event center, which the
	 * app's services (the plug-ins the PluginManager attaches at once) look up as they attach.
	 */
	protected void registerServices() throws InstallException {
		install(new ServiceDescriptor("EventCenter", EventCenterActivator.class.getName(), null));
	}

	public static ServiceHandle installService(ServiceDescriptor descriptor) throws InstallException {
		return getInstance().install(descriptor);
	}

	public static Object getService(String name) {
		return getInstance().find(name);
	}

	public static Object get(String name) {
		return getService(name);
	}

	public static Object locate(String name) {
		return getService(name);
	}

	public static Object lookup(String name) {
		return getService(name);
	}

	/** A plug-in's service, registered under its plug-in id. */
	public static Object getPlugin(String pluginId) {
		return getService(pluginId);
	}

	/** The service registered under the class's name. */
	public Object getService(Class<?> type) {
		return find(type.getName());
	}

	ServiceHandle install(ServiceDescriptor descriptor) throws InstallException {
		installLocks.acquireInstall(descriptor.getName(), descriptor.getClassName());
		try {
			synchronized (this) {
				ServiceHandle handle = handles.get(descriptor.getName());
				if (handle == null) {
					handle = new ServiceHandle(this, descriptor);
					handles.put(descriptor.getName(), handle);
				}
				return handle;
			}
		} finally {
			installLocks.releaseInstall(descriptor.getName(), descriptor.getClassName());
		}
	}

	Object find(String name) {
		ServiceHandle pending;
		synchronized (this) {
			Object service = services.get(name);
			if (service != null) {
				return service;
			}
			pending = handles.get(name);
		}
		if (pending == null) {
			return null;
		}
		try {
			attach(pending);
		} catch (InstallException e) {
			Logger.error("service", "attach ", name, " failed: ", e);
		}
		synchronized (this) {
			return services.get(name);
		}
	}

	/** Takes a reference to the service, attaching it first. */
	void register(ServiceHandle handle) {
		try {
			attach(handle);
			handle.addReference();
		} catch (InstallException e) {
			Logger.error("service", "register ", handle.getDescriptor().getName(), " failed: ", e);
		}
	}

	/** Gives a reference back; the last one taken detaches an attached service. */
	void unregister(ServiceHandle handle) throws InstallException {
		handle.releaseReference();
		if (handle.getReferenceCount() == 0) {
			detach(handle);
		}
	}

	private synchronized void attach(ServiceHandle handle) throws InstallException {
		if (handle.getListener() != null) {
			return;
		}
		ServiceDescriptor descriptor = handle.getDescriptor();
		TrackerListener listener;
		try {
			listener = (TrackerListener) Class.forName(descriptor.getClassName(), true, descriptor.getClassLoader()).newInstance();
		} catch (Exception e) {
			throw new InstallException("install fail, " + descriptor.getClassName(), e);
		}
		TrackerImpl tracker = new TrackerImpl(handle);
		handle.setListener(listener);
		handle.setTracker(tracker);
		try {
			listener.onAttached(tracker);
		} catch (RuntimeException e) {
			// not attached: the next lookup tries again (a service it needs may be there by then)
			handle.setListener(null);
			handle.setTracker(null);
			throw new InstallException("attach fail, " + descriptor.getClassName(), e);
		}
	}

	private synchronized void detach(ServiceHandle handle) {
		TrackerListener listener = handle.getListener();
		if (listener == null) {
			return;
		}
		TrackerImpl tracker = (TrackerImpl) handle.getTracker();
		listener.onDetached(tracker);
		tracker.disable();
		handle.setListener(null);
		handle.setTracker(null);
	}

	public synchronized void addService(String name, Object service) {
		services.put(name, service);
	}

	public synchronized void removeService(String name) {
		services.remove(name);
	}

	public void logEvent(String event, Object value) {
		Logger.d("tpf", event, "|", value);
	}

	public void logAction(String action) {
		Logger.d("tpf", action);
	}
}
