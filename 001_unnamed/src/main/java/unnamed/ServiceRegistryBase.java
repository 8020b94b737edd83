package unnamed;

/**
 * Base of the app's service registry: installs services by name and activator class.
 */
public abstract class ServiceRegistryBase extends ServiceLocator {

	protected void registerService(String name, String className) throws InstallException {
		install(new ServiceDescriptor(name, className, null));
	}

	/**
	 * @param lazy false attaches the service at once instead of on its first lookup
	 * @param type the service type the handle carries
	 * @param shared unused by the registry; kept for the registrations that pass it
	 */
	protected void registerService(String name, String className, boolean lazy, byte type, boolean shared) throws InstallException {
		ServiceHandle handle = install(new ServiceDescriptor(name, className, null));
		handle.setType(type);
		if (!lazy) {
			handle.register();
		}
	}
}
