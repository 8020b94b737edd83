/*
 * Lookup table from a PhoneType ordinal to a small switch code.
 */
package unnamed;

public class PhoneTypeMapping
{
  /**
   * Ordinals are GSM 0, CDMA 1 and UNKNOWN 2, so the filled array is [2, 1, 3]; any slot left
   * unset stays 0.
   */
  public static final int[] PHONE_TYPE_SWITCH_MAP = new int[PhoneType.getAllTypes().length];

  // entries missing from the enum at runtime are skipped
  static
  {
    try
    {
      PHONE_TYPE_SWITCH_MAP[PhoneType.CDMA.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      PHONE_TYPE_SWITCH_MAP[PhoneType.GSM.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      PHONE_TYPE_SWITCH_MAP[PhoneType.UNKNOWN.ordinal()] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
  }
}
