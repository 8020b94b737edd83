package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Process-wide facade over the chosen SimManager; most methods delegate to its DualSimDevice, so
 * they throw if that device is null.
 */
public class DualSimManager
{
  private static DualSimManager instance = null;
  boolean gsmAvailable = false;
  boolean cdmaAvailable = false;
  SimManager simHelper = null;
  private String simTag = null;

  public static boolean isPhoneStateAction(String paramString)
  {
    PhoneStateAction[] arrayOfPhoneStateAction = PhoneStateAction.getAllActions();
    for (int j = 0; j < arrayOfPhoneStateAction.length; j++)
      if (arrayOfPhoneStateAction[j].getActionName().equals(paramString))
        return true;
    return false;
  }

  /**
   * SIM types are probed once here; gsmAvailable and cdmaAvailable are not recomputed after a
   * model switch.
   */
  private DualSimManager()
  {
    initSimHelper();
    if ((this.simHelper != null) && (this.simHelper.getSimInterface() != null))
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = ("DualSimModel" + this.simHelper.getSimInterface().getClass().getName());
      Logger.d("mms_tag", arrayOfObject);
    }
    detectSimTypes();
  }

  public SimManager getSimHelper()
  {
    return this.simHelper;
  }

  public void setSimTag(String paramString)
  {
    this.simTag = paramString;
  }

  /**
   * Double-checked lazy init; instance is not volatile, so another thread may see a partly built
   * object.
   */
  public static DualSimManager getInstance()
  {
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

  /**
   * Sets a flag for each active slot whose type is CDMA or GSM; UNKNOWN slots set neither.
   */
  private void detectSimTypes()
  {
    int i = getSimCount();
    for (int j = 0; j < i; j++)
      if (hasSimAt(j))
      {
        PhoneType localPhoneType = getPhoneType(j);
        if (localPhoneType == PhoneType.CDMA)
          this.cdmaAvailable = true;
        else if (localPhoneType == PhoneType.GSM)
          this.gsmAvailable = true;
      }
  }

  public void initSimHelper()
  {
    // SDK levels below 4 get LegacySimManager.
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
    ArrayList localArrayList = new ArrayList();
    int i = getSimCount();
    for (int j = 0; j < i; j++)
      if (hasSimAt(j))
        localArrayList.add(Integer.valueOf(j));
    return localArrayList;
  }

  /** With more than one usable SIM the user picks the SIM for each message. */
  public boolean isAskEveryTime()
  {
    return getUsableSimSlots().size() > 1;
  }

  /** The action the second SIM's incoming SMS comes with (SamsungDualSimV2 reads it as slot 1). */
  public String getSim2SmsReceivedAction()
  {
    return "android.provider.Telephony.GSM_SMS_RECEIVED";
  }

  public boolean isDualSim()
  {
    return this.simHelper.getSimInterface().isReady();
  }

  public PhoneType getPhoneType(int paramInt)
  {
    return this.simHelper.getPhoneType(paramInt);
  }

  public boolean hasSimAt(int paramInt)
  {
    return this.simHelper.getSimInterface().isSimActive(paramInt);
  }

  public void dialNumber(Context paramContext, String paramString, int paramInt)
  {
    // Skipped silently when no SIM device is set.
    if (this.simHelper.getSimInterface() != null)
    {
      DesktopCallService localDesktopCallService = (DesktopCallService)ServiceLocator.getService("DesktopCallService");
      // With the desktop call service enabled and available, it is released and the call runs on a
      // new thread; otherwise it runs on the caller's thread.
      if ((AppConfig.desktopCallEnabled) && (localDesktopCallService != null) && (localDesktopCallService.isCallScreenOn(paramContext)))
      {
        localDesktopCallService.hideCallWindow();
        new SimCallThread(this, paramContext, paramString, paramInt).start();
      }
      else
      {
        this.simHelper.getSimInterface().dial(paramContext, paramString, paramInt);
      }
    }
  }

  public boolean hasMultipleSims()
  {
    return this.simHelper.getSimInterface().getSimSlotCount() > 1;
  }

  public ArrayList getSimInfoList()
  {
    return this.simHelper.getSimInterface().getSimList();
  }

  public String getNumberFromIntent(Intent paramIntent)
  {
    return this.simHelper.getSimInterface().getExtraFromIntent(paramIntent);
  }

  public String getSimNameFromIntent(Intent paramIntent)
  {
    return this.simHelper.getSimInterface().getNameFromIntent(paramIntent);
  }

  public String getSimOperator()
  {
    return this.simHelper.getSimInterface().getDeviceId();
  }

  public PhoneType getPhoneTypeByName(String paramString)
  {
    return this.simHelper.getSimInterface().findRecord(paramString);
  }

  public int getCallState(Context paramContext, Intent paramIntent)
  {
    return this.simHelper.getSimInterface().sendIntent(paramContext, paramIntent);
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

  public int getSimState(int paramInt)
  {
    return this.simHelper.getSimInterface().getSimState(paramInt);
  }

  public String getSimLine()
  {
    return this.simHelper.getSimInterface().getCarrierName();
  }

  public String getSimIccId(int paramInt)
  {
    return this.simHelper.getSimInterface().getSubscriberId(paramInt);
  }

  public String getSimCarrier(int paramInt)
  {
    return this.simHelper.getSimInterface().getSimSerial(paramInt);
  }

  public boolean isSimDataEnabled(ConnectivityManager paramConnectivityManager, int paramInt)
  {
    return this.simHelper.getSimInterface().isDataEnabled(paramConnectivityManager, paramInt);
  }

  public String getSimImei()
  {
    return this.simHelper.getSimInterface().getLine1Number();
  }

  public String getSimIdentifier()
  {
    return this.simHelper.getSimInterface().getVersionName();
  }

  /**
   * A null name returns -1 without reaching the device.
   */
  public int getSimSlotByName(String paramString)
  {
    if (paramString == null)
      return -1;
    return this.simHelper.getSimInterface().getSlotForOperator(paramString);
  }

  public int getSimIndexByName(String paramString)
  {
    return this.simHelper.getSimInterface().getSlotForName(paramString);
  }

  /**
   * A null number returns -1 without reaching the device.
   */
  public int getSimSlotForNumber(String paramString)
  {
    if (paramString == null)
      return -1;
    return this.simHelper.getSimInterface().getIndexByName(paramString);
  }

  public int getSimSlotForType(PhoneType paramPhoneType)
  {
    return this.simHelper.getSimInterface().processRecord(paramPhoneType);
  }

  public PhoneType getPhoneTypeAt(int paramInt)
  {
    return this.simHelper.getSimInterface().getRecord(paramInt);
  }

  public String getSimSubscriber(int paramInt)
  {
    return this.simHelper.getSimInterface().getSimOperatorName(paramInt);
  }

  public String[] getSimNames(int paramInt)
  {
    return this.simHelper.getSimInterface().getSimNumbers(paramInt);
  }

  public String getSimNumberFor(String paramString)
  {
    return this.simHelper.getSimInterface().resolveName(paramString);
  }

  public String getSimLabel(int paramInt, Context paramContext)
  {
    return this.simHelper.getSimInterface().getSimName(paramInt, paramContext);
  }

  public Uri getSimUriAt(int paramInt)
  {
    return this.simHelper.getSimInterface().getUriForSlot(paramInt);
  }

  public int getSimCountForType(PhoneType paramPhoneType)
  {
    return this.simHelper.getSimInterface().saveRecord(paramPhoneType);
  }

  public int sendMultipartTextMessage(int paramInt, String paramString1, String paramString2, ArrayList paramArrayList1, ArrayList paramArrayList2, ArrayList paramArrayList3)
  {
    Object[] arrayOfObject = new Object[4];
    arrayOfObject[0] = " DualSimManager | sendMultipartTextMessage mDualSimHelper:";
    arrayOfObject[1] = this.simHelper.getSimInterface().getClass().getName();
    arrayOfObject[2] = " simSlotPos = ";
    arrayOfObject[3] = Integer.valueOf(paramInt);
    Logger.d("sendMsg", arrayOfObject);
    return this.simHelper.getSimInterface().sendMessageParts(paramInt, paramString1, paramString2, paramArrayList1, paramArrayList2, paramArrayList3);
  }

  public String getSimSerialAt(int paramInt)
  {
    return this.simHelper.getSimInterface().getSimOperator(paramInt);
  }

  /**
   * Reads the stored "sidual" flag, not the device.
   */
  public boolean isSimSupported()
  {
    return ConfigManager.getInstance().getStore().getBoolean("sidual");
  }

  public DualSimDevice getSimInterface()
  {
    return this.simHelper.getSimInterface();
  }

  /**
   * Notifies the remote proxy only when a switch happened and the proxy exists.
   */
  public boolean switchSimModel(boolean paramBoolean)
    throws SearchException
  {
    boolean bool = this.simHelper.switchSimModel(paramBoolean);
    if ((bool) && (AppBootstrap.remoteProxy != null))
      AppBootstrap.remoteProxy.onLocalEvent(1, 0, 0);
    return bool;
  }

  public boolean switchSimDetector(DetectorConfig paramDetectorConfig)
    throws SearchException
  {
    boolean bool = this.simHelper.switchSimDetector(paramDetectorConfig);
    if ((bool) && (AppBootstrap.remoteProxy != null))
      AppBootstrap.remoteProxy.onLocalEvent(1, 0, 0);
    return bool;
  }

  public String getSimFromTag(String paramString)
  {
    return this.simHelper.getSimInterface().normalizeNumber(paramString);
  }

  public boolean isSimReady()
  {
    return this.simHelper.getSimInterface().isMultiSim();
  }
}
