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
}
