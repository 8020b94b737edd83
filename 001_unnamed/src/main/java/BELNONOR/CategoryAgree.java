/*
 * Defines exactly two agree/disagree constants, each pairing an int code with its name. convert
 * maps either the code or the name back to the shared instance, and toString gives the name.
 */
package BELNONOR;

public final class CategoryAgree
{
  public static final int _AG_AGREE = 0;

  public static final int _AG_DISAGREE = 1;

  /**
   * This array must be declared before the constants, so it exists when their constructors fill
   * it. Each constant's slot index equals its code.
   */
  private static CategoryAgree[] __values = new CategoryAgree[2];

  public static final CategoryAgree AG_AGREE = new CategoryAgree(_AG_AGREE, _AG_AGREE, "AG_AGREE");
  public static final CategoryAgree AG_DISAGREE = new CategoryAgree(_AG_DISAGREE, _AG_DISAGREE, "AG_DISAGREE");

  @Override
  public String toString() { return this.__T; }

  private String __T = new String();
  private int __value;

  public static CategoryAgree convert(int v)
  {
    for (int i = 0; i < __values.length; ++i)
    {
      if (__values[i].value() == v)
      {
        return __values[i];
      }
    }
    assert false;
    // Input that matches no constant returns null when assertions are disabled.
    return null;
  }

  public static CategoryAgree convert(String s)
  {
    for (int i = 0; i < __values.length; ++i)
    {
      if (__values[i].toString().equals(s))
      {
        return __values[i];
      }
    }
    assert false;
    return null;
  }

  public int value()
  {
    return this.__value;
  }

  private CategoryAgree(int index, int v, String s)
  {
    __T = s;
    __value = v;
    __values[index] = this;
  }
}
