package unnamed;

import java.lang.reflect.Method;

/**
 * Calls platform methods that only some Android versions have, by name.
 */
public class ReflectionHelper {

	public static Object invokeStatic(String className, String methodName, Object[] args, Class[] types) throws Exception {
		Method method = Class.forName(className).getMethod(methodName, types);
		return method.invoke(null, args);
	}

	/** A new instance of the named class through its constructor of the given parameter types. */
	public static Object newInstance(String className, Object[] args, Class[] types) throws Exception {
		return Class.forName(className).getConstructor(types).newInstance(args);
	}
}
