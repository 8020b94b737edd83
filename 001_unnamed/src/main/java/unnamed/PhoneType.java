package unnamed;

/**
 * Phone type per slot; UNKNOWN covers missing or unrecognised types.
 */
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

  private PhoneType(String paramString)
  {
    this.typeName = paramString;
  }

  public String getTypeName()
  {
    return this.typeName;
  }
}
