package unnamed;

/**
 * An installed service as its installer holds it: register takes a reference (attaching the
 * service), unregister gives it back.
 */
public interface TrackerHandle {
	public void register();

	public void unregister() throws InstallException;

	public ServiceDescriptor getDescriptor();
}
