/*
 * Type-safe enumeration of four soft operations, where each is a singleton carrying an int code
 * and a name, looked up by code or by name through a shared static table.
 */
package BELNONOR;

public final class SoftOperation
{
  public static final int _SO_Operation_None = 0;
  public static final int _SO_Operation_Add = 1;
  public static final int _SO_Operation_Delete = 2;
  public static final int _SO_Operation_End = 3;
  /**
   * Must be declared before the constants, because static initializers run in textual order and
   * each constructor stores itself into this array.
   */
  private static SoftOperation[] values = new SoftOperation[4];
  public static final SoftOperation SO_Operation_None = new SoftOperation(0, 0, "SO_Operation_None");

  public static final SoftOperation SO_Operation_Add = new SoftOperation(1, 1, "SO_Operation_Add");

  public static final SoftOperation SO_Operation_Delete = new SoftOperation(2, 2, "SO_Operation_Delete");

  public static final SoftOperation SO_Operation_End = new SoftOperation(3, 3, "SO_Operation_End");
  private String name = new String();
  private int code;

  private SoftOperation(int index, int val, String name)
  {
    this.name = name;
    this.code = val;
    values[index] = this;
  }

  public static SoftOperation convert(int val)
  {
    // Linear scan over all four constants; an unmatched code such as 7 returns null, or fails the
    // assert when assertions are enabled.
    for (int i = 0; i < values.length; i++)
      if (values[i].value() == val)
        return values[i];
    assert false;
    return null;
  }

  public static SoftOperation convert(String val)
  {
    for (int i = 0; i < values.length; i++)
      if (values[i].toString().equals(val))
        return values[i];
    assert false;
    return null;
  }

  public int value()
  {
    return this.code;
  }

  @Override
  public String toString()
  {
    return this.name;
  }
}
