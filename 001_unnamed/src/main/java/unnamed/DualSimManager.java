/*
 * Serves as the single process-wide entry point for dual-SIM work. It picks a SimManager by SDK
 * level, then forwards queries, dialing and SMS sending to the DualSimDevice that manager
 * currently holds. Construction runs initSimHelper before detectSimTypes, because slots can only
 * be probed once a device is chosen. Each forwarding call fetches the device afresh, so a
 * successful switchSimModel or switchSimDetector changes what later calls reach, and a remote
 * proxy is told when one is set. A few calls screen null names, or dial on a background thread,
 * before delegating.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.util.ArrayList;

public class DualSimManager
{
  private static DualSimManager instance = null;
  boolean gsmAvailable = false;
  boolean cdmaAvailable = false;
  SimManager simHelper = null;
  private String simTag = null;

  /**
   * Compares the action with each known PhoneStateAction string exactly; a null action gives
   * false, and a difference in case means no match.
   */
  public static boolean isPhoneStateAction(String action)
  {
    PhoneStateAction[] arrayOfPhoneStateAction = PhoneStateAction.getAllActions();
    for (int j = 0; j < arrayOfPhoneStateAction.length; j++)
      if (arrayOfPhoneStateAction[j].getActionName().equals(action))
        return true;
    return false;
  }

  private DualSimManager()
  {
    initSimHelper();
    if ((this.simHelper != null) && (this.simHelper.getSimInterface() != null))
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = ("DualSimModel" + this.simHelper.getSimInterface().getClass().getName());
      Logger.d("mms_tag", arrayOfObject);
    }
    // detectSimTypes is called only from here, after initSimHelper, because slot probing goes
    // through the helper's device.
    detectSimTypes();
  }

  public SimManager getSimHelper()
  {
    return this.simHelper;
  }

  public void setSimTag(String tag)
  {
    this.simTag = tag;
  }

  public static DualSimManager getInstance()
  {
    // The unlocked check skips locking once the instance exists. The second check inside the lock
    // stops two threads that both saw null from each building one.
    if (instance == null)
    {
      synchronized (DualSimManager.class)
      {
        if (instance == null)
          instance = new DualSimManager();
      }
    }
    return instance;
  }

  private void detectSimTypes()
  {
    int simCount = getSimCount();
    // Example: with two slots where only slot 1 is active and reports CDMA, cdmaAvailable is set
    // and gsmAvailable stays false; UNKNOWN slots set neither flag.
    for (int j = 0; j < simCount; j++)
      if (hasSimAt(j))
      {
        PhoneType phoneType = getPhoneType(j);
        if (phoneType == PhoneType.CDMA)
          this.cdmaAvailable = true;
        else if (phoneType == PhoneType.GSM)
          this.gsmAvailable = true;
      }
  }

  public void initSimHelper()
  {
    // Below SDK level 4 the legacy helper is used, which always holds a single-SIM device and
    // reports UNKNOWN types; otherwise SimManagerImpl runs detection. Calling this again replaces
    // the helper.
    if (AppContext.getSdkVersion() < 4)
      this.simHelper = new LegacySimManager();
    else
      this.simHelper = new SimManagerImpl();
  }

  public int getSimCount()
  {
    return this.simHelper.getSimInterface().getSimCount();
  }

  /** The slots whose SIM is active, in slot order. */
  public ArrayList getUsableSimSlots()
  {
    // Raw list of Integer slot indexes: with two slots where only slot 1 is active the result is
    // [1], and with none active it is empty.
    ArrayList slots = new ArrayList();
    int simCount = getSimCount();
    for (int j = 0; j < simCount; j++)
      if (hasSimAt(j))
        slots.add(Integer.valueOf(j));
    return slots;
  }

  /** With more than one usable SIM the user picks the SIM for each message. */
  public boolean isAskEveryTime()
  {
    // Example: usable slots [0, 1] give size 2 and true; a single usable slot, or none, gives
    // false.
    return getUsableSimSlots().size() > 1;
  }

  /** The action the second SIM's incoming SMS comes with (SamsungDualSimV2 reads it as slot 1). */
  public String getSim2SmsReceivedAction()
  {
    // Fixed string, independent of which device was detected.
    return "android.provider.Telephony.GSM_SMS_RECEIVED";
  }

  public boolean isDualSim()
  {
    return this.simHelper.getSimInterface().isReady();
  }

  public PhoneType getPhoneType(int slot)
  {
    return this.simHelper.getPhoneType(slot);
  }

  public boolean hasSimAt(int slot)
  {
    return this.simHelper.getSimInterface().isSimActive(slot);
  }

  public void dialNumber(Context context, String number, int slot)
  {
    // With no device held, the call does nothing.
    if (this.simHelper.getSimInterface() != null)
    {
      // The service is looked up by name and cast; if it is missing, the direct-dial branch runs.
      DesktopCallService desktopCallService = (DesktopCallService)ServiceLocator.getService("DesktopCallService");
      if ((AppConfig.desktopCallEnabled) && (desktopCallService != null) && (desktopCallService.isCallScreenOn(context)))
      {
        // The call window is hidden first, then dialing runs on a new thread so this caller does
        // not wait for it.
        desktopCallService.hideCallWindow();
        new SimCallThread(this, context, number, slot).start();
      }
      else
      {
        // Otherwise dialing runs synchronously on the calling thread.
        this.simHelper.getSimInterface().dial(context, number, slot);
      }
    }
  }

  public boolean hasMultipleSims()
  {
    return this.simHelper.getSimInterface().getSimSlotCount() > 1;
  }

  /**
   * The getters from here on each fetch the device anew and call it, so their results follow
   * whatever device the latest successful switch installed.
   */
  public ArrayList getSimInfoList()
  {
    return this.simHelper.getSimInterface().getSimList();
  }

  public String getNumberFromIntent(Intent intent)
  {
    return this.simHelper.getSimInterface().getExtraFromIntent(intent);
  }

  public String getSimNameFromIntent(Intent intent)
  {
    return this.simHelper.getSimInterface().getNameFromIntent(intent);
  }

  public String getSimOperator()
  {
    return this.simHelper.getSimInterface().getDeviceId();
  }

  public PhoneType getPhoneTypeByName(String name)
  {
    return this.simHelper.getSimInterface().findRecord(name);
  }

  public int getCallState(Context context, Intent intent)
  {
    return this.simHelper.getSimInterface().sendIntent(context, intent);
  }

  public String getSimSerial()
  {
    return this.simHelper.getSimInterface().getCountryIso();
  }

  public String getSimSubscriberId()
  {
    return this.simHelper.getSimInterface().getNetworkOperator();
  }

  public Uri getSimUri()
  {
    return this.simHelper.getSimInterface().getDefaultUri();
  }

  public int getSimState(int slot)
  {
    return this.simHelper.getSimInterface().getSimState(slot);
  }

  public String getSimLine()
  {
    return this.simHelper.getSimInterface().getCarrierName();
  }

  public String getSimIccId(int slot)
  {
    return this.simHelper.getSimInterface().getSubscriberId(slot);
  }

  public String getSimCarrier(int slot)
  {
    return this.simHelper.getSimInterface().getSimSerial(slot);
  }

  public boolean isSimDataEnabled(ConnectivityManager connectivityManager, int slot)
  {
    return this.simHelper.getSimInterface().isDataEnabled(connectivityManager, slot);
  }

  public String getSimImei()
  {
    return this.simHelper.getSimInterface().getLine1Number();
  }

  public String getSimIdentifier()
  {
    return this.simHelper.getSimInterface().getVersionName();
  }

  public int getSimSlotByName(String operatorName)
  {
    // A null name returns -1 without reaching the device; getSimIndexByName below has no such
    // check and passes null on.
    if (operatorName == null)
      return -1;
    return this.simHelper.getSimInterface().getSlotForOperator(operatorName);
  }

  public int getSimIndexByName(String name)
  {
    return this.simHelper.getSimInterface().getSlotForName(name);
  }

  public int getSimSlotForNumber(String name)
  {
    if (name == null)
      return -1;
    return this.simHelper.getSimInterface().getIndexByName(name);
  }

  public int getSimSlotForType(PhoneType phoneType)
  {
    return this.simHelper.getSimInterface().processRecord(phoneType);
  }

  public PhoneType getPhoneTypeAt(int slot)
  {
    return this.simHelper.getSimInterface().getRecord(slot);
  }

  public String getSimSubscriber(int slot)
  {
    return this.simHelper.getSimInterface().getSimOperatorName(slot);
  }

  public String[] getSimNames(int slot)
  {
    return this.simHelper.getSimInterface().getSimNumbers(slot);
  }

  public String getSimNumberFor(String name)
  {
    return this.simHelper.getSimInterface().resolveName(name);
  }

  public String getSimLabel(int slot, Context context)
  {
    return this.simHelper.getSimInterface().getSimName(slot, context);
  }

  public Uri getSimUriAt(int slot)
  {
    return this.simHelper.getSimInterface().getUriForSlot(slot);
  }

  public int getSimCountForType(PhoneType phoneType)
  {
    return this.simHelper.getSimInterface().saveRecord(phoneType);
  }

  public int sendMultipartTextMessage(int slot, String destinationAddress, String scAddress, ArrayList parts, ArrayList sentIntents, ArrayList deliveryIntents)
  {
    // Logs the device class and slot before sending; the return value is the device's own result,
    // passed back unchanged.
    Object[] arrayOfObject = new Object[4];
    arrayOfObject[0] = " DualSimManager | sendMultipartTextMessage mDualSimHelper:";
    arrayOfObject[1] = this.simHelper.getSimInterface().getClass().getName();
    arrayOfObject[2] = " simSlotPos = ";
    arrayOfObject[3] = Integer.valueOf(slot);
    Logger.d("sendMsg", arrayOfObject);
    return this.simHelper.getSimInterface().sendMessageParts(slot, destinationAddress, scAddress, parts, sentIntents, deliveryIntents);
  }

  public String getSimSerialAt(int slot)
  {
    return this.simHelper.getSimInterface().getSimOperator(slot);
  }

  public boolean isSimSupported()
  {
    // Reads the stored "sidual" flag from configuration instead of asking the device.
    return ConfigManager.getInstance().getStore().getBoolean("sidual");
  }

  public DualSimDevice getSimInterface()
  {
    return this.simHelper.getSimInterface();
  }

  public boolean switchSimModel(boolean paramBoolean)
    throws SearchException
  {
    // Any SearchException from the helper propagates before the proxy is told; with the legacy
    // helper the result is always false, so no event is sent.
    boolean bool = this.simHelper.switchSimModel(paramBoolean);
    if ((bool) && (AppBootstrap.remoteProxy != null))
      AppBootstrap.remoteProxy.onLocalEvent(1, 0, 0);
    return bool;
  }

  public boolean switchSimDetector(DetectorConfig config)
    throws SearchException
  {
    // Same notification as switchSimModel: onLocalEvent(1, 0, 0) goes to the remote proxy only on
    // success and only when a proxy is set.
    boolean bool = this.simHelper.switchSimDetector(config);
    if ((bool) && (AppBootstrap.remoteProxy != null))
      AppBootstrap.remoteProxy.onLocalEvent(1, 0, 0);
    return bool;
  }

  public String getSimFromTag(String number)
  {
    return this.simHelper.getSimInterface().normalizeNumber(number);
  }

  public boolean isSimReady()
  {
    return this.simHelper.getSimInterface().isMultiSim();
  }
}
