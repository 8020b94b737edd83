package unnamed;

public class SafeInstantiator
{
  /**
   * Returns null when the class name is null or construction fails; the error is logged, never
   * thrown.
   */
  public static Object newInstanceFromString(String s, Object aobj[], Class aclass[])
  {
    Object obj = null;
    if(s != null)
    {
      try {
        obj = ReflectionHelper.newInstance(s, aobj, aclass);
      }
      catch(Exception exception) {
        FileLogger.error("PimClassBuilder", (new StringBuilder()).append("newInstanceFromString():").append(exception.toString()).append(", cause:").append(exception.getCause()).toString());
      }
    }
    return obj;
  }

}
