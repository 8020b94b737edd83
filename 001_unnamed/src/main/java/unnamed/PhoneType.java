/*
 * Phone kinds a slot can report; each carries a name spelled like its constant.
 */
package unnamed;

public enum PhoneType
{
  GSM("GSM"),
  CDMA("CDMA"),
  UNKNOWN("UNKNOWN");

  String typeName;

  public static PhoneType[] getAllTypes()
  {
    return values().clone();
  }

  private PhoneType(String typeName)
  {
    this.typeName = typeName;
  }

  public String getTypeName()
  {
    return this.typeName;
  }
}
