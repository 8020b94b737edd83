package unnamed;

import android.content.Intent;
import android.os.RemoteException;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.android.internal.telephony.ITelephony;
import com.tencent.qqphonebook.component.dualsim.MTKDualSim;
import com.tencent.qqphonebook.component.dualsim.MTKDualSimV2;
import com.tencent.qqphonebook.component.dualsim.MTKDualSimW;
import com.tencent.qqphonebook.component.dualsim.SingleSim;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * SimManager that picks a DualSimDevice by reusing a stored class name or running detection, and
 * persists the choice.
 */
public final class SimManagerImpl
  implements SimManager
{
  private DualSimDevice simInterface;

  public SimManagerImpl()
  {
    initSimInterface();
    // MTK-family models set a global flag read elsewhere; switching models later does not reset
    // it.
    if (((this.simInterface instanceof MTKDualSim)) || ((this.simInterface instanceof MTKDualSimV2)) || ((this.simInterface instanceof MTKDualSimW)))
      AppConfig.mtkDualSim = true;
  }

  public DualSimDevice getSimInterface()
  {
    return this.simInterface;
  }

  /**
   * The stored class is trusted only when the stored version is at least 5; any failure to load or
   * instantiate it falls through to fresh detection.
   */
  private void initSimInterface()
  {
    Logger.d("htc_tag", "initSimInterface()");
    ConfigStore configStore = ConfigManager.getInstance().getStore();
    String str = configStore.getString("sim_adpt_mod");
    Logger.d("mms_tag", "model : " + AppContext.getModel());
    // reuse the model class stored by an earlier detection
    if ((configStore.getInt("sim_adpt_ver", 0) >= 5) && (!TextUtils.isEmpty(str)))
    {
      Logger.d("dual_sim", "simAdptMod=", str);
      try
      {
        Class clazz = Class.forName(str);
        if (clazz != null)
        {
          DualSimDevice dualSimDevice = (DualSimDevice)clazz.newInstance();
          if (dualSimDevice != null)
          {
            Logger.d("dual_sim", "sim mod resolve success...");
            this.simInterface = dualSimDevice;
            Logger.d("mms_tag", "DualSimModel" + this.simInterface.getClass().getName());
            return;
          }
        }
      }
      catch (Exception e)
      {
        // Swallowed so a stale or missing class name leads to detection instead of a crash.
        e.printStackTrace();
      }
    }
    SimDetectorScanner simDetectorScanner = new SimDetectorScanner();
    try
    {
      this.simInterface = simDetectorScanner.detectSim(AppContext.context, false);
    }
    catch (SearchException ex)
    {
      // Detection failure is logged, not thrown; simInterface then stays null and falls back
      // below.
      Logger.e("dual_sim", "detetor fail|des=", ex.getDetail());
    }
    // Guarantees simInterface is never null after construction.
    if (this.simInterface == null)
      this.simInterface = new SingleSim();
    configStore.putString("sim_adpt_mod", this.simInterface.getClass().getName());
    Logger.d("mms_tag", "DualSimModel" + this.simInterface.getClass().getName());
    // Writing the version after the class name marks the stored class as usable on the next start.
    configStore.putInt("sim_adpt_ver", 5);
  }

  /**
   * Returns true only when the model actually changed; asking for the model already in use returns
   * false and stores nothing.
   */
  public boolean switchSimModel(boolean paramBoolean)
    throws SearchException
  {
    boolean bool1 = true;
    boolean bool2 = false;
    // only switch when the current model differs from the requested one
    if ((this.simInterface instanceof SingleSim) != !paramBoolean)
    {
      if (paramBoolean)
      {
        // Forced detection; a null result leaves the current model in place and returns false.
        DualSimDevice dualSimDevice = new SimDetectorScanner().detectSim(AppContext.context, true);
        if (dualSimDevice != null)
          this.simInterface = dualSimDevice;
        else
          bool1 = false;
        bool2 = bool1;
      }
      else
      {
        this.simInterface = new SingleSim();
        bool2 = true;
      }
      if (bool2)
        ConfigManager.getInstance().getStore().putString("sim_adpt_mod", this.simInterface.getClass().getName());
    }
    return bool2;
  }

  /**
   * Returns false when the config has no detector or detection finds nothing; a SearchException
   * from detection propagates.
   */
  public boolean switchSimDetector(DetectorConfig detectorConfig)
    throws SearchException
  {
    if (detectorConfig.getDetector() != null)
    {
      DualSimDevice dualSimDevice = detectorConfig.getDetector().detectSim(AppContext.context, true);
      if (dualSimDevice != null)
      {
        this.simInterface = dualSimDevice;
        ConfigManager.getInstance().getStore().putString("sim_adpt_mod", this.simInterface.getClass().getName());
        return true;
      }
    }
    return false;
  }

  /**
   * Maps getActivePhoneType: 2 gives CDMA, 1 gives GSM, anything else, a missing ITelephony or a
   * RemoteException gives UNKNOWN.
   */
  public PhoneType getPhoneType(int paramInt)
  {
    ITelephony telephony = getTelephony(paramInt);
    PhoneType phoneType;
    if (telephony == null)
    {
      phoneType = PhoneType.UNKNOWN;
    }
    else
    {
      try
      {
        if (2 == telephony.getActivePhoneType())
          phoneType = PhoneType.CDMA;
        else if (1 == telephony.getActivePhoneType())
          phoneType = PhoneType.GSM;
        else
          phoneType = PhoneType.UNKNOWN;
      }
      catch (RemoteException e)
      {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = e;
        Logger.log("gyz", arrayOfObject);
        phoneType = PhoneType.UNKNOWN;
      }
    }
    return phoneType;
  }

  public ITelephony getTelephony(int paramInt)
  {
    if (this.simInterface == null)
      return null;
    return this.simInterface.getTelephony(AppContext.context, paramInt);
  }

  /**
   * Builds a CDMA SmsMessage from a PDU through hidden classes by reflection; any failure, or a
   * null parse result, returns null.
   */
  public static SmsMessage createCdmaSmsMessage(byte[] data)
  {
    SmsMessage smsMessage;
    try
    {
      Method method = Class.forName("com.android.internal.telephony.cdma.SmsMessage").getMethod("createFromPdu", new Class[] { byte[].class });
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = data;
      Object localObject = method.invoke(null, arrayOfObject);
      if (localObject == null)
      {
        smsMessage = null;
      }
      else
      {
        Class clazz = Class.forName("com.android.internal.telephony.SmsMessageBase");
        // The SmsMessage(SmsMessageBase) constructor is not public, hence setAccessible.
        Constructor localConstructor = Class.forName("android.telephony.SmsMessage").getDeclaredConstructor(new Class[] { clazz });
        localConstructor.setAccessible(true);
        Object[] arrayOfObject2 = new Object[1];
        arrayOfObject2[0] = localObject;
        smsMessage = (SmsMessage)localConstructor.newInstance(arrayOfObject2);
      }
    }
    catch (Throwable e)
    {
      Object[] arrayOfObject1 = new Object[1];
      arrayOfObject1[0] = e;
      Logger.log("gyz", arrayOfObject1);
      smsMessage = null;
    }
    return smsMessage;
  }

  /**
   * GSM counterpart of createCdmaSmsMessage, with the same null-on-any-failure contract.
   */
  public static SmsMessage createGsmSmsMessage(byte[] data)
  {
    SmsMessage smsMessage;
    try
    {
      Method method = Class.forName("com.android.internal.telephony.gsm.SmsMessage").getMethod("createFromPdu", new Class[] { byte[].class });
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = data;
      Object localObject = method.invoke(null, arrayOfObject);
      if (localObject == null)
      {
        smsMessage = null;
      }
      else
      {
        Class clazz = Class.forName("com.android.internal.telephony.SmsMessageBase");
        Constructor constructor = Class.forName("android.telephony.SmsMessage").getDeclaredConstructor(new Class[] { clazz });
        constructor.setAccessible(true);
        Object[] arrayOfObject2 = new Object[1];
        arrayOfObject2[0] = localObject;
        smsMessage = (SmsMessage)constructor.newInstance(arrayOfObject2);
      }
    }
    catch (Throwable e)
    {
      Object[] arrayOfObject1 = new Object[1];
      arrayOfObject1[0] = e;
      Logger.log("gyz", arrayOfObject1);
      smsMessage = null;
    }
    return smsMessage;
  }

  public int getSlotFromIntent(Intent intent)
  {
    if (this.simInterface == null)
      return 0;
    return this.simInterface.getSlotFromIntent(intent);
  }
}
