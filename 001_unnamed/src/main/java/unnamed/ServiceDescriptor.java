package unnamed;

/**
 * Names a service and the TrackerListener (activator) class that provides it.
 */
public class ServiceDescriptor {
	private final String name;
	private final String className;
	private final ClassLoader classLoader;

	/**
	 * @param classLoader loads the activator class; null uses the application's loader
	 */
	public ServiceDescriptor(String name, String className, ClassLoader classLoader) {
		this.name = name;
		this.className = className;
		this.classLoader = classLoader;
	}

	public String getName() {
		return name;
	}

	public String getClassName() {
		return className;
	}

	public ClassLoader getClassLoader() {
		return classLoader != null ? classLoader : ServiceDescriptor.class.getClassLoader();
	}
}
