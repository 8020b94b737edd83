/*
 * Builds an object from a class name through ReflectionHelper, returning null rather than
 * throwing.
 */
package unnamed;

public class SafeInstantiator
{
  public static Object newInstanceFromString(String className, Object args[], Class argTypes[])
  {
    Object instance = null;
    // A null class name, or any Exception during construction (logged with its cause), leaves the
    // result null.
    if(className != null)
    {
      try {
        instance = ReflectionHelper.newInstance(className, args, argTypes);
      }
      catch(Exception exception) {
        FileLogger.error("PimClassBuilder", (new StringBuilder()).append("newInstanceFromString():").append(exception.toString()).append(", cause:").append(exception.getCause()).toString());
      }
    }
    return instance;
  }

}
