/*
 * Chooses and holds the dual-SIM device for newer SDK levels. On construction it reuses a device
 * class name saved in configuration, else runs SimDetectorScanner, else falls back to SingleSim,
 * and saves the result for the next start. The switch methods replace the held device on request
 * and save the new class name, while getPhoneType and getTelephony ask the current device per
 * slot. Two static helpers build platform SmsMessage objects from raw PDUs through reflection.
 */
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

public final class SimManagerImpl
  implements SimManager
{
  private DualSimDevice simInterface;

  public SimManagerImpl()
  {
    initSimInterface();
    // The MTK flag is set only here, from the device chosen at construction; the switch methods
    // below do not touch it.
    if (((this.simInterface instanceof MTKDualSim)) || ((this.simInterface instanceof MTKDualSimV2)) || ((this.simInterface instanceof MTKDualSimW)))
      AppConfig.mtkDualSim = true;
  }

  public DualSimDevice getSimInterface()
  {
    return this.simInterface;
  }

  private void initSimInterface()
  {
    Logger.d("htc_tag", "initSimInterface()");
    ConfigStore configStore = ConfigManager.getInstance().getStore();
    String modelClassName = configStore.getString("sim_adpt_mod");
    Logger.d("mms_tag", "model : " + AppContext.getModel());
    // reuse the model class stored by an earlier detection
    if ((configStore.getInt("sim_adpt_ver", 0) >= 5) && (!TextUtils.isEmpty(modelClassName)))
    {
      Logger.d("dual_sim", "simAdptMod=", modelClassName);
      try
      {
        // Needs a class that implements DualSimDevice and has a public no-argument constructor. A
        // missing class, a failing constructor or a failed cast lands in the catch and falls
        // through to a fresh scan.
        Class clazz = Class.forName(modelClassName);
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
        e.printStackTrace();
      }
    }
    SimDetectorScanner simDetectorScanner = new SimDetectorScanner();
    try
    {
      // Scans with force false; a SearchException is logged and leaves the field null, and the
      // SingleSim fallback then covers that.
      this.simInterface = simDetectorScanner.detectSim(AppContext.context, false);
    }
    catch (SearchException ex)
    {
      Logger.e("dual_sim", "detetor fail|des=", ex.getDetail());
    }
    if (this.simInterface == null)
      this.simInterface = new SingleSim();
    // Even a SingleSim fallback is saved with version 5, so later starts reuse it from the cached
    // branch without scanning again.
    configStore.putString("sim_adpt_mod", this.simInterface.getClass().getName());
    Logger.d("mms_tag", "DualSimModel" + this.simInterface.getClass().getName());
    configStore.putInt("sim_adpt_ver", 5);
  }

  public boolean switchSimModel(boolean dualSim)
    throws SearchException
  {
    // Trace of the check below: holding SingleSim with dualSim true gives true != false, so a scan
    // runs. Holding SingleSim with false gives true != true, so nothing changes and false is
    // returned. Holding a dual device with false switches to SingleSim.
    boolean found = true;
    boolean switched = false;
    // only switch when the current model differs from the requested one
    if ((this.simInterface instanceof SingleSim) != !dualSim)
    {
      if (dualSim)
      {
        // Scans with force true; a SearchException propagates to the caller, and a null result
        // keeps the current device and returns false.
        DualSimDevice dualSimDevice = new SimDetectorScanner().detectSim(AppContext.context, true);
        if (dualSimDevice != null)
          this.simInterface = dualSimDevice;
        else
          found = false;
        switched = found;
      }
      else
      {
        this.simInterface = new SingleSim();
        switched = true;
      }
      // Only the class name is saved; the version stored at construction is left as it is.
      if (switched)
        ConfigManager.getInstance().getStore().putString("sim_adpt_mod", this.simInterface.getClass().getName());
    }
    return switched;
  }

  public boolean switchSimDetector(DetectorConfig detectorConfig)
    throws SearchException
  {
    // A config without a detector returns false and keeps the current device.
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

  public PhoneType getPhoneType(int slot)
  {
    ITelephony telephony = getTelephony(slot);
    PhoneType phoneType;
    if (telephony == null)
    {
      phoneType = PhoneType.UNKNOWN;
    }
    else
    {
      try
      {
        // Example: 2 maps to CDMA, 1 to GSM and any other value to UNKNOWN; when the first read is
        // not 2, a second remote read is made for the GSM test.
        if (2 == telephony.getActivePhoneType())
          phoneType = PhoneType.CDMA;
        else if (1 == telephony.getActivePhoneType())
          phoneType = PhoneType.GSM;
        else
          phoneType = PhoneType.UNKNOWN;
      }
      catch (RemoteException e)
      {
        // A failed remote call is logged and reported as UNKNOWN rather than thrown.
        Object[] logArgs = new Object[1];
        logArgs[0] = e;
        Logger.log("gyz", logArgs);
        phoneType = PhoneType.UNKNOWN;
      }
    }
    return phoneType;
  }

  public ITelephony getTelephony(int slot)
  {
    if (this.simInterface == null)
      return null;
    return this.simInterface.getTelephony(AppContext.context, slot);
  }

  public static SmsMessage createCdmaSmsMessage(byte[] data)
  {
    SmsMessage smsMessage;
    try
    {
      // Parses the PDU with the platform's internal CDMA parser, then wraps the result with the
      // hidden SmsMessage constructor that takes a SmsMessageBase, after making it accessible.
      Method method = Class.forName("com.android.internal.telephony.cdma.SmsMessage").getMethod("createFromPdu", new Class[] { byte[].class });
      Object[] pduArgs = new Object[1];
      pduArgs[0] = data;
      Object baseMessage = method.invoke(null, pduArgs);
      if (baseMessage == null)
      {
        smsMessage = null;
      }
      else
      {
        Class clazz = Class.forName("com.android.internal.telephony.SmsMessageBase");
        Constructor constructor = Class.forName("android.telephony.SmsMessage").getDeclaredConstructor(new Class[] { clazz });
        constructor.setAccessible(true);
        Object[] constructorArgs = new Object[1];
        constructorArgs[0] = baseMessage;
        smsMessage = (SmsMessage)constructor.newInstance(constructorArgs);
      }
    }
    catch (Throwable e)
    {
      // Any Throwable, including a class or method missing on this platform, is logged and turns
      // into null.
      Object[] logArgs = new Object[1];
      logArgs[0] = e;
      Logger.log("gyz", logArgs);
      smsMessage = null;
    }
    return smsMessage;
  }

  public static SmsMessage createGsmSmsMessage(byte[] data)
  {
    SmsMessage smsMessage;
    try
    {
      // Same steps as createCdmaSmsMessage, but with the internal GSM parser.
      Method method = Class.forName("com.android.internal.telephony.gsm.SmsMessage").getMethod("createFromPdu", new Class[] { byte[].class });
      Object[] pduArgs = new Object[1];
      pduArgs[0] = data;
      Object baseMessage = method.invoke(null, pduArgs);
      if (baseMessage == null)
      {
        smsMessage = null;
      }
      else
      {
        Class clazz = Class.forName("com.android.internal.telephony.SmsMessageBase");
        Constructor constructor = Class.forName("android.telephony.SmsMessage").getDeclaredConstructor(new Class[] { clazz });
        constructor.setAccessible(true);
        Object[] constructorArgs = new Object[1];
        constructorArgs[0] = baseMessage;
        smsMessage = (SmsMessage)constructor.newInstance(constructorArgs);
      }
    }
    catch (Throwable e)
    {
      Object[] logArgs = new Object[1];
      logArgs[0] = e;
      Logger.log("gyz", logArgs);
      smsMessage = null;
    }
    return smsMessage;
  }

  public int getSlotFromIntent(Intent intent)
  {
    // With no device held, the slot defaults to 0.
    if (this.simInterface == null)
      return 0;
    return this.simInterface.getSlotFromIntent(intent);
  }
}
