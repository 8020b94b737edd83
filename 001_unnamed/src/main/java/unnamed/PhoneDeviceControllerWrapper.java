/*
 * Wraps the IPhoneDeviceController passed to the first getInstance call and forwards calls to it,
 * logging each one. The useDefaultImpl flag only affects blockSms and unBlockSms: when it is
 * false, those calls are logged and not forwarded, while the other three methods always delegate.
 * unBlockSms also checks whether the incoming-message broadcast should be aborted. When it aborts
 * the broadcast, it stores the message itself through PbDefaultSysDao.insertSms.
 */
package unnamed;

import android.content.BroadcastReceiver;

import com.tencent.tmsecure.module.aresengine.IPhoneDeviceController;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

public class PhoneDeviceControllerWrapper
  implements IPhoneDeviceController
{
  private static PhoneDeviceControllerWrapper instance;
  private final String TAG;
  private IPhoneDeviceController defaultController;
  private boolean useDefaultImpl;

  private PhoneDeviceControllerWrapper(IPhoneDeviceController controller)
  {
    this.TAG = "PbPhoneDeviceControllerWrapper";
    this.defaultController = null;
    this.useDefaultImpl = true;
    Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "PbPhoneDeviceControllerWrapper()" });
    this.defaultController = controller;
  }

  /**
   * Only the controller from the first call is kept, and later arguments are ignored.
   */
  public static synchronized PhoneDeviceControllerWrapper getInstance(IPhoneDeviceController controller)
  {
    if (instance == null)
      instance = new PhoneDeviceControllerWrapper(controller);
    return instance;
  }

  public void setUseDefaultImpl(boolean used)
  {
    Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "setUseDefaultImpl()|used = " + used });
    // Switching this off stops blockSms and unBlockSms from reaching the wrapped controller. The
    // broadcast check in unBlockSms still runs either way.
    this.useDefaultImpl = used;
  }

  @Override
  public void blockSms(Object... args)
  {
    Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "blockSms(), mUseDefaultImpl = ", Boolean.valueOf(this.useDefaultImpl) });
    if (this.useDefaultImpl)
      this.defaultController.blockSms(args);
    else
      Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "*** blockSms() called using customize implementation ***" });
  }

  @Override
  public void cancelMissCall()
  {
    Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "cancelMissCall(), mUseDefaultImpl = ", Boolean.valueOf(this.useDefaultImpl) });
    this.defaultController.cancelMissCall();
  }

  @Override
  public void disableRingVibration(int mode)
  {
    Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "disableRingVibration(), mUseDefaultImpl = ", Boolean.valueOf(this.useDefaultImpl) });
    this.defaultController.disableRingVibration(mode);
  }

  @Override
  public void hangup()
  {
    Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "hangup(), mUseDefaultImpl = ", Boolean.valueOf(this.useDefaultImpl) });
    this.defaultController.hangup();
  }

  @Override
  public void unBlockSms(SmsEntity smsEntity, Object... args)
  {
    Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "unBlockSms(), mUseDefaultImpl = ", Boolean.valueOf(this.useDefaultImpl) });
    if (this.useDefaultImpl)
    {
      this.defaultController.unBlockSms(smsEntity, args);
    }
    else
    {
      Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "*** unBlockSms() called using customize implementation ***" });
      if (smsEntity != null)
        Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "*** body = ", smsEntity.body });
    }
    // the aborted broadcast no longer reaches the system, so the message is stored here
    if (abortMsgBroadcastIfNeeded(args))
    {
      Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "unBlockSms()|insert msg from unBlockSms !!" });
      PbDefaultSysDao.getInstance(AppContext.appContext).insertSms(smsEntity);
    }
  }

  /**
   * Expects args[0] to be an Integer event code and args[1] to be the BroadcastReceiver, so fewer
   * than two args returns false. The broadcast is aborted only when the event is 0, a config store
   * exists, "disable_msg_notify" is false, TmsManager.shouldKeepBroadcast() is false, the receiver
   * is non-null and the SDK is below 19. For example, args {0, receiver} on API 18 with
   * notifications on returns true. On API 19 the same args return false, so unBlockSms inserts
   * nothing.
   */
  private boolean abortMsgBroadcastIfNeeded(Object... args)
  {
    boolean aborted = false;
    if ((args != null) && (args.length >= 2))
    {
      int event = (Integer)args[0];
      Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "abortMsgBroadcastIfNeeded|event = ", Integer.valueOf(event) });
      if (event == 0)
      {
        ConfigStore configStore = ConfigManager.getInstance().getConfigStore();
        if (configStore != null)
        {
          boolean openMsgNotify = !configStore.getBoolean("disable_msg_notify");
          Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "abortMsgBroadcastIfNeeded|openMsgNotify = " + openMsgNotify });
          if ((openMsgNotify) && (!TmsManager.shouldKeepBroadcast()))
          {
            BroadcastReceiver receiver = (BroadcastReceiver)args[1];
            if (receiver != null)
            {
              Logger.info("PbPhoneDeviceControllerWrapper", new Object[] { "abortMsgBroadcastIfNeeded|abortBroadcast() ****" });
              // On SDK 19 and above nothing is aborted, and the method returns false.
              if (!AppContext.isSdkAtLeast19())
              {
                receiver.abortBroadcast();
                aborted = true;
              }
            }
          }
        }
      }
    }
    return aborted;
  }
}
