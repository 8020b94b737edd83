/*
 * Known phone-state broadcast action strings, which DualSimManager.isPhoneStateAction matches
 * exactly.
 */
package unnamed;

public enum PhoneStateAction
{
  PHONE_STATE("android.intent.action.PHONE_STATE"),
  MOTORPLA_PHONE_STATE_2("android.intent.action.PHONE_STATE_2"),
  ZTE_PHONE_STATE_2("android.intent.action.PHONE_STATE2"),
  HTC_PHONE_STATE_2("android.intent.action.PHONE_STATE_EXT");

  private String actionName;

  public static PhoneStateAction[] getAllActions()
  {
    // Returns a fresh copy, so callers may reorder or overwrite it without affecting the enum.
    return values().clone();
  }

  private PhoneStateAction(String actionName)
  {
    this.actionName = actionName;
  }

  public String getActionName()
  {
    return this.actionName;
  }
}
