/*
 * Records user-action events and counters and uploads them, through static entry points that act
 * on one registered instance. Entry points such as onUserAction check three things first: the
 * instance is enabled, any required query has finished, and today's wifi plus non-wifi consumption
 * is below mMaxDailyConsume. Events go either to a shared real-time recorder or to a shared common
 * recorder, and uploads draw on matching shared upload-data holders. The constructor creates all
 * four disabled, and setEnableModule switches them together. Superclass callbacks drive the
 * lifecycle: strategy changes enable or disable the module, query completion purges week-old
 * records, a version change repeats that purge with the current time, and app exit closes the
 * recorders and clears the instance.
 */
package com.tencent.feedback;

import android.content.Context;
import android.util.DisplayMetrics;

import com.tencent.feedback.a.a;
import com.tencent.feedback.common.CommonInfo;
import com.tencent.feedback.common.Constants;
import com.tencent.feedback.common.DeviceInfo;
import com.tencent.feedback.common.ELog;
import com.tencent.feedback.common.NetConsumeUtil;
import com.tencent.feedback.common.Setting;
import com.tencent.feedback.common.e;
import com.tencent.feedback.common.strategy.UploadStrategyBean;
import com.tencent.feedback.count.CountItem;
import com.tencent.feedback.ua.CommonProcess;
import com.tencent.feedback.ua.CommonRecordUploadDatas;
import com.tencent.feedback.ua.RealTimeProcess;
import com.tencent.feedback.ua.RealTimeRecordUploadDatas;
import com.tencent.feedback.ua.f;
import com.tencent.feedback.ua.g;
import com.tencent.feedback.upload.AbstractUploadDatas;
import com.tencent.feedback.upload.UploadHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserActionRecord extends e
{
  /**
   * These constants are event names and parameter keys. Several methods below pass the same
   * literals directly: "rqd_applaunched" in onAppLauched, "rqd_appexited" in onAppExited and
   * "rqd_upload_maxdayflow_reached" in isConsumeOverControl. Changing a constant's value therefore
   * does not change those calls.
   */
  public static final String AppExited = "rqd_appexited";
  public static final String AppLaunchedEvent = "rqd_applaunched";
  public static final String CountBean_StartTime = "starttime";
  public static final String CountBean_TimesCounted = "timescounted";
  public static final String CountBean_UpconSumed = "upconsumed";
  public static final String CountItem_rqdEventCount = "rqdEC";
  public static final String CountItem_rqdFalseCount = "rqdFC";
  public static final String CountItem_rqdFalseElapse = "rqdFE";
  public static final String CountItem_rqdFalseSize = "rqdFS";
  public static final String CountItem_rqdTrueElapse = "rqdTE";
  public static final String CountItem_rqdTrueSize = "rqdTS";
  public static final String CountItem_rqdUpdateTime = "rqdUT";
  public static final String Count_NotWifiConsumed = "rqd_upload_nowifi_consumed";
  public static final String Count_WifiConsumed = "rqd_upload_wifi_consumed";
  private static final int DAYSAGOSHOULDDELETE = 7;
  public static final String DisplayEvent = "rqd_display";
  public static final String SM_DNSServer = "dnsserver";
  public static final String SM_DNSTime = "dnstime";
  public static final String SM_NetWaitTime = "netwaittime";
  public static final String SM_RequestSendTime = "requestsendtime";
  public static final String SM_ResponSerecvReadTime = "responserecvreadtime";
  public static final String SM_TargeTip = "targetip";
  public static final String SM_TcpTime = "tcptime";
  public static final String Today_ConsumedTooMuch = "rqd_upload_maxdayflow_reached";
  public static final String UAParam_APN = "apn";
  public static final String UAParam_Elapse = "elapse";
  public static final String UAParam_IMEI = "param_IMEI";
  public static final String UAParam_ISOK = "isok";
  public static final String UAParam_RDMUid = "rdmuid";
  public static final String UAParam_Size = "size";
  public static final String UAParam_SrcIp = "srcip";
  /**
   * The two recorders and two upload-data holders are static and shared by whichever instance is
   * registered. They are read and replaced under the UserActionRecord class lock. The constructor
   * creates each only if it is absent, so a later instance reuses the existing objects.
   */
  private static CommonProcess commonRecorder = null;
  private static CommonRecordUploadDatas commonUploadDatas = null;
  /**
   * The registered instance. The constructor stores itself here, setInstance replaces it, and app
   * exit clears it. Static methods copy it under the class lock and then work on the copy outside
   * the lock.
   */
  protected static UserActionRecord instance = null;
  /**
   * Whether uploads were allowed at the last consumption check. isConsumeOverControl uses the
   * change from true to false to send the limit-reached event once, not on every check.
   */
  private static boolean isOpenUpload = false;
  /**
   * Starts at Long.MAX_VALUE, so the limit cannot trigger until a constructor copies
   * MaxDailyConsume from the common record setting.
   */
  private static long mMaxDailyConsume = 9223372036854775807L;
  protected static RealTimeProcess realTimeRecorder = null;
  private static RealTimeRecordUploadDatas realTimeUplaodDatas = null;

  /**
   * Uploads common records with the non-wifi size cap, but only when the registered instance is
   * enabled and the daily limit has not been reached. Exceptions from the upload are logged and
   * swallowed, so the caller never sees them.
   */
  public static void doUploadRecentCommonData()
  {
    ELog.info("UserActionRecord.doUploadRecentCommonData() start");
    UserActionRecord currentInstance;
    synchronized (UserActionRecord.class)
    {
      currentInstance = instance;
    }
    if ((currentInstance != null) && (currentInstance.isEnableModule()))
    {
      if (!isConsumeOverControl(currentInstance.mContext))
      {
        try
        {
          // doUploadRecentCommonDataOnSize repeats the enable and limit checks and adds the
          // query-finished check, so this call can still do nothing.
          doUploadRecentCommonDataOnSize(Setting.getCommonRecordSetting().MaxSizeToUpload_NotWifi);
        }
        catch (Exception exception)
        {
          ELog.error("UserActionRecord.doUploadRecentCommonData error");
          exception.printStackTrace();
        }
        ELog.info("UserActionRecord.doUploadRecentCommonData() end");
      }
    }
    else
    {
      ELog.error("UserActionRecord SDKModule instance == null || !instance.isEnableModule() , return!");
    }
  }

  /**
   * Runs one upload of the common holder with maxSize as its temporary cap. Each guard returns
   * quietly: global power-off, no enabled instance, a pending query when the instance starts after
   * query, the daily limit reached, no upload handler, or getCommonUploadDatas returning null.
   */
  protected static void doUploadRecentCommonDataOnSize(long maxSize)
  {
    ELog.info("UserActionRecord.doUploadRecentCommonDataOnSize() start");
    if (Constants.isAllFunctionPowerOff())
    {
      ELog.debug("UserActionRecord function close");
      return;
    }
    UserActionRecord currentInstance;
    synchronized (UserActionRecord.class)
    {
      currentInstance = instance;
    }
    if ((currentInstance == null) || (!currentInstance.isEnableModule()))
    {
      ELog.error("UserActionRecord SDKModule instance == null || !instance.isEnableModule() , return!");
      return;
    }
    if ((currentInstance.isStartAfterQuery()) && (!currentInstance.isQueryFinish()))
    {
      ELog.info("waiting for query fininsh,so return");
      return;
    }
    if (isConsumeOverControl(currentInstance.mContext))
      return;
    UploadHandler uploadHandler = currentInstance.getUploadHandler();
    if (uploadHandler == null)
    {
      ELog.debug("uploader == null return");
      return;
    }
    ELog.debug("get IUpload to start doUpload");
    try
    {
      AbstractUploadDatas uploadDatas = getCommonUploadDatas();
      // getCommonUploadDatas is typed as AbstractUploadDatas and can return null, so this check
      // must pass before the size cap can be set.
      if ((uploadDatas != null) && (CommonRecordUploadDatas.class.isInstance(uploadDatas)))
      {
        CommonRecordUploadDatas commonDatas = (CommonRecordUploadDatas)CommonRecordUploadDatas.class.cast(uploadDatas);
        // upload with the given size limit, then restore the previous one
        long previousMaxSize = commonDatas.getmMaxSize();
        commonDatas.setmMaxSize(maxSize);
        uploadHandler.doUpload(uploadDatas, null, null);
        commonDatas.setmMaxSize(previousMaxSize);
      }
    }
    catch (Throwable throwable)
    {
      // Any Throwable from the upload, errors included, is caught here, so the caller continues
      // normally.
      throwable.printStackTrace();
      ELog.error("UserActionRecord.doUploadRecentCommonDataOnSize error");
    }
    ELog.debug("UserActionRecord.doUploadRecentCommonDataOnSize() end");
  }

  public static synchronized CommonProcess getCommonRecorder()
  {
    return commonRecorder;
  }

  /**
   * Returns the object from upload.e.a(context) and does not depend on the registered instance.
   */
  public static UploadHandler getDefaultUpload(Context context)
  {
    ELog.debug("UserActionRecord.getDefaultUpload() start");
    return com.tencent.feedback.upload.e.a(context);
  }

  public static synchronized RealTimeProcess getRealTimeRecorder()
  {
    return realTimeRecorder;
  }

  public static synchronized RealTimeRecordUploadDatas getRealTimeUplaodDatas()
  {
    return realTimeUplaodDatas;
  }

  /**
   * Creates the instance on the first call. Later calls return the existing instance and ignore
   * all four arguments. The constructor already stores itself in instance, so this assignment
   * repeats that under the same reentrant class lock.
   */
  public static synchronized UserActionRecord getInstance(Context context, String moduleName, boolean startAfterQuery, UploadHandler uploadHandler)
  {
    if (instance == null)
    {
      ELog.info("create UserActionRecord instance");
      instance = new UserActionRecord(context, moduleName, startAfterQuery, uploadHandler);
    }
    return instance;
  }

  /**
   * Returns null when no instance is registered. Otherwise it returns the registered instance's
   * getUploadHandler result.
   */
  public static synchronized UploadHandler getMyUpload()
  {
    ELog.debug("UserActionRecord.getMyUpload() start");
    UploadHandler uploadHandler;
    if (instance == null)
    {
      ELog.error("instance == null , return!");
      uploadHandler = null;
    }
    else
    {
      uploadHandler = instance.getUploadHandler();
    }
    return uploadHandler;
  }

  /**
   * Compares today's non-wifi plus wifi consumption with mMaxDailyConsume. For example, 300 + 200
   * against a limit of 500 gives 500 >= 500, so uploads close and the method returns true. With
   * 300 + 199, uploads reopen and it returns false. A null consumption record counts as under the
   * limit.
   */
  protected static synchronized boolean isConsumeOverControl(Context context)
  {
    NetConsumeUtil.NetConsumeBean todayConsume = NetConsumeUtil.getTodayConsume(context);
    boolean overControl;
    if ((todayConsume != null) && (todayConsume.notWifiConsume + todayConsume.wifiConsume >= mMaxDailyConsume))
    {
      ELog.error("too much daily Consume , close upload until tomorrow!");
      // The flag is cleared right after this test, so only the first over-limit check after
      // uploads were open sends the event. Later over-limit checks return true quietly until a
      // check below the limit sets the flag again.
      if (isOpenUpload())
      {
        setOpenUpload(false);
        if (realTimeRecorder != null)
        {
          ELog.error("temp close upload , fire error event first");
          Map<String, String> params = new HashMap<String, String>();
          params.put("downConsumed", Long.toString(todayConsume.downConsume));
          params.put("counts", Long.toString(todayConsume.uploadTimes));
          // The event goes straight to the real-time recorder instead of through onUserAction,
          // which would be stopped by this same limit check.
          realTimeRecorder.processUA(f.a(context, "rqd_upload_maxdayflow_reached", true, 0L, todayConsume.uploadConsume, params));
        }
      }
      overControl = true;
    }
    else
    {
      setOpenUpload(true);
      overControl = false;
    }
    return overControl;
  }

  protected static synchronized boolean isOpenUpload()
  {
    return isOpenUpload;
  }

  /**
   * Passes a named counter and its values to the object from count.c.a. Returns false on
   * power-off, with no enabled instance, for a null or blank name, or when count.c.a returns null;
   * otherwise it returns true. Unlike onUserAction, it neither waits for the query nor checks the
   * daily limit.
   */
  public static boolean onCountUserAction(String eventName, long[] values)
  {
    if (Constants.isAllFunctionPowerOff())
    {
      ELog.debug("UserActionRecord function close");
      return false;
    }
    UserActionRecord currentInstance;
    synchronized (UserActionRecord.class)
    {
      if ((instance == null) || (!instance.isEnableModule()))
      {
        ELog.error("UserActionRecord SDKModule instance == null || !instance.isEnableModule() , return!");
        return false;
      }
      currentInstance = instance;
    }
    // Because of trim(), a name made only of spaces, such as "  ", is rejected just like an empty
    // name.
    if ((eventName == null) || (eventName.trim().length() <= 0))
    {
      ELog.error("eventName == null || eventName.trim().length() <= 0");
      return false;
    }
    // Uses the instance copied under the lock above.
    com.tencent.feedback.count.c countProcess = com.tencent.feedback.count.c.a(currentInstance.getmContext());
    if (countProcess == null)
      return false;
    countProcess.a(eventName, values, false, false);
    return true;
  }

  /**
   * The four onMergeUserAction variants differ only in the real-time flag and in taking varargs or
   * a List. All of them go through onMergeUserActionCommon.
   */
  public static void onMergeUserAction(String eventName, boolean isSucceed, long elapse, long size, CountItem... items)
  {
    ELog.info("onCountUserAction start");
    onMergeUserActionCommon(eventName, isSucceed, elapse, size, false, items);
    ELog.info("onCountUserAction end");
  }

  public static void onMergeUserAction(String eventName, boolean isSucceed, long elapse, long size, List<CountItem> items)
  {
    ELog.info("onMergeUserActionCommon start");
    // A null list becomes a null array, which onMergeUserActionCommon logs as zero items and
    // passes on unchanged.
    onMergeUserActionCommon(eventName, isSucceed, elapse, size, false, items == null ? null : (CountItem[])items.toArray(new CountItem[0]));
    ELog.info("onMergeUserActionCommon end");
  }

  public static void onMergeUserActionRealTime(String eventName, boolean isSucceed, long elapse, long size, CountItem... items)
  {
    ELog.info("onMergeUserActionRealTime start");
    onMergeUserActionCommon(eventName, isSucceed, elapse, size, true, items);
    ELog.info("onMergeUserActionRealTime end");
  }

  public static void onMergeUserActionRealTime(String eventName, boolean isSucceed, long elapse, long size, List<CountItem> items)
  {
    ELog.info("onMergeUserActionRealTime start");
    onMergeUserActionCommon(eventName, isSucceed, elapse, size, true, items == null ? null : (CountItem[])items.toArray(new CountItem[0]));
    ELog.info("onMergeUserActionRealTime end");
  }

  /**
   * Routes a merged count to the real-time or the common recorder. The recorder is picked under
   * the class lock after the enable, query and limit checks. processUACount then runs outside the
   * lock, so the other synchronized static methods are not held up while recording.
   */
  protected static void onMergeUserActionCommon(String eventName, boolean isSucceed, long elapse, long size, boolean isRealTime, CountItem... items)
  {
    ELog.info("onMergeUserActionCommon start");
    ELog.step("onMergeUserActionCommon %s %b  elapase:%d size:%d isRealTime:%b , items:%d", new Object[] { eventName, Boolean.valueOf(isSucceed), Long.valueOf(elapse), Long.valueOf(size), Boolean.valueOf(isRealTime), Integer.valueOf(items == null ? 0 : items.length) });
    com.tencent.feedback.ua.c recorder;
    synchronized (UserActionRecord.class)
    {
      if ((instance == null) || (!instance.isEnableModule()))
      {
        ELog.warn("UserActionRecord SDKModule instance == null || !instance.isEnableModule() , return!");
        return;
      }
      if ((instance.isStartAfterQuery()) && (!instance.isQueryFinish()))
      {
        ELog.warn("waiting for query fininsh,so return");
        return;
      }
      if (isConsumeOverControl(instance.mContext))
      {
        ELog.warn("isConsumeOverControl");
        return;
      }
      if (isRealTime)
        recorder = realTimeRecorder;
      else
        recorder = commonRecorder;
    }
    // The recorder field can be null if setRealTimeRecorder or setCommonRecorder stored null.
    if (recorder == null)
    {
      ELog.warn("process == null , pls check!");
      return;
    }
    recorder.processUACount(eventName, isSucceed, elapse, size, items);
    ELog.info("onCountUserAction end");
  }

  /**
   * Returns the shared common holder. It returns null when all functions are off, when no enabled
   * instance exists, when the holder is missing or disabled, or when the instance is still waiting
   * for its query. The daily limit is not checked here, so doUploadRecentCommonDataOnSize checks
   * it before calling.
   */
  public static synchronized AbstractUploadDatas getCommonUploadDatas()
  {
    ELog.info("UserActionRecord.getCommonUploadDatas() start");
    CommonRecordUploadDatas uploadDatas;
    if (Constants.isAllFunctionPowerOff())
    {
      ELog.debug("UserActionRecord function close");
      uploadDatas = null;
    }
    else if ((instance != null) && (instance.isEnableModule()))
    {
      if ((commonUploadDatas != null) && (commonUploadDatas.isEnable()))
      {
        if ((instance.isStartAfterQuery()) && (!instance.isQueryFinish()))
        {
          ELog.debug("waiting for query fininsh,so return");
          uploadDatas = null;
        }
        else
        {
          uploadDatas = commonUploadDatas;
        }
      }
      else
      {
        ELog.debug("commonUploadDatas == null || !commonUploadDatas.isEnable()");
        uploadDatas = null;
      }
    }
    else
    {
      ELog.error("UserActionRecord SDKModule instance == null || !instance.isEnableModule() , return!");
      uploadDatas = null;
    }
    return uploadDatas;
  }

  /**
   * Applies the same rules as getCommonUploadDatas to the real-time holder.
   */
  public static synchronized AbstractUploadDatas getRealTimeDatas()
  {
    ELog.info("UserActionRecord.getRealTimeDatas() start");
    RealTimeRecordUploadDatas uploadDatas;
    if (Constants.isAllFunctionPowerOff())
    {
      ELog.debug("UserActionRecord function close");
      uploadDatas = null;
    }
    else if ((instance != null) && (instance.isEnableModule()))
    {
      if ((realTimeUplaodDatas != null) && (realTimeUplaodDatas.isEnable()))
      {
        if ((instance.isStartAfterQuery()) && (!instance.isQueryFinish()))
        {
          ELog.info("waiting for query fininsh,so return");
          uploadDatas = null;
        }
        else
        {
          uploadDatas = realTimeUplaodDatas;
        }
      }
      else
      {
        ELog.debug("realTimeUplaodDatas == null || !realTimeUplaodDatas.isEnable()");
        uploadDatas = null;
      }
    }
    else
    {
      ELog.error("UserActionRecord SDKModule instance == null || !instance.isEnableModule() , return!");
      uploadDatas = null;
    }
    return uploadDatas;
  }

  public static synchronized void setCommonRecorder(CommonProcess recorder)
  {
    commonRecorder = recorder;
  }

  public static synchronized void setCommonUploadDatas(CommonRecordUploadDatas uploadDatas)
  {
    commonUploadDatas = uploadDatas;
  }

  /**
   * Calls closeSDKModule on a previously registered instance if it differs from the new one.
   * Passing the current instance again only logs. onAppExited passes null, so an instance that is
   * still registered is closed before being cleared.
   */
  public static synchronized void setInstance(UserActionRecord newInstance)
  {
    ELog.info("UserActionRecord setInstance " + newInstance);
    if ((instance != null) && (instance != newInstance))
    {
      ELog.info("close old one,to permit no mutiple instances in memory!");
      instance.closeSDKModule();
    }
    instance = newInstance;
    ELog.info("UserActionRecord setInstance end");
  }

  /**
   * Has no effect when no instance is registered. The handler is set on the registered instance
   * and is not stored in a static field.
   */
  public static synchronized void setMyUpload(UploadHandler uploadHandler)
  {
    ELog.info("UserActionRecord.setMyUpload() start");
    if (instance == null)
    {
      ELog.error("instance == null , return!");
    }
    else
    {
      instance.setUploadHandler(uploadHandler);
      ELog.info("UserActionRecord.setMyUpload() end");
    }
  }

  protected static synchronized void setOpenUpload(boolean openUpload)
  {
    isOpenUpload = openUpload;
  }

  public static synchronized void setRealTimeRecorder(RealTimeProcess recorder)
  {
    realTimeRecorder = recorder;
  }

  public static synchronized void setRealTimeUplaodDatas(RealTimeRecordUploadDatas uploadDatas)
  {
    realTimeUplaodDatas = uploadDatas;
  }

  /**
   * Records one event through the chosen recorder. It returns quietly on power-off, with no
   * enabled instance, while a query is pending, at the daily limit, or when the recorder is null.
   * The instance is copied under the lock because its mContext is read after the lock is released,
   * when another thread may already have replaced or cleared instance.
   */
  public static void onUserAction(String eventName, boolean isSucceed, long elapse, long size, Map<String, String> params, boolean isRealTime)
  {
    ELog.debug("UserActionRecord.onUserAction() start");
    ELog.step("onUserAction eventName:%s  isRealTime:%b", new Object[] { eventName, Boolean.valueOf(isRealTime) });
    if (Constants.isAllFunctionPowerOff())
    {
      ELog.debug("UserActionRecord function close");
      return;
    }
    com.tencent.feedback.ua.c recorder;
    UserActionRecord currentInstance;
    synchronized (UserActionRecord.class)
    {
      if ((instance == null) || (!instance.isEnableModule()))
      {
        ELog.error("UserActionRecord SDKModule instance == null || !instance.isEnableModule() , return!");
        return;
      }
      if ((instance.isStartAfterQuery()) && (!instance.isQueryFinish()))
      {
        ELog.info("waiting for query fininsh,so return");
        return;
      }
      if (isConsumeOverControl(instance.mContext))
      {
        ELog.error("isConsumeOverControl");
        return;
      }
      if (isRealTime)
        recorder = realTimeRecorder;
      else
        recorder = commonRecorder;
      currentInstance = instance;
    }
    if (recorder != null)
    {
      recorder.processUA(f.a(currentInstance.mContext, eventName, isSucceed, elapse, size, params));
      ELog.debug("UserActionRecord.onUserAction() end");
    }
  }

  /**
   * First adds two objects built from the context to the object returned by upload.e.a(context).
   * It then creates any missing shared recorders and holders in the disabled state, reloads the
   * daily limit, and registers itself as instance. A second construction therefore replaces
   * instance directly, without the closeSDKModule call that setInstance makes.
   */
  protected UserActionRecord(Context context, String moduleName, boolean startAfterQuery, UploadHandler uploadHandler)
  {
    super(context, moduleName, startAfterQuery, uploadHandler);
    com.tencent.feedback.upload.e defaultUpload = com.tencent.feedback.upload.e.a(context);
    if ((defaultUpload != null) && (com.tencent.feedback.upload.e.class.isInstance(defaultUpload)))
    {
      com.tencent.feedback.upload.e upload = (com.tencent.feedback.upload.e)com.tencent.feedback.upload.e.class.cast(defaultUpload);
      upload.a(new com.tencent.feedback.count.b(context));
      upload.a(new a(context));
    }
    synchronized (UserActionRecord.class)
    {
      if (commonRecorder == null)
      {
        commonRecorder = new CommonProcess(context);
        commonRecorder.setEnable(false);
      }
      if (commonUploadDatas == null)
      {
        commonUploadDatas = new CommonRecordUploadDatas(context);
        commonUploadDatas.setEnable(false);
      }
      if (realTimeRecorder == null)
      {
        realTimeRecorder = new RealTimeProcess(context);
        realTimeRecorder.setEnable(false);
      }
      if (realTimeUplaodDatas == null)
      {
        // The real-time holder is built around the real-time recorder, so the recorder has to be
        // created first.
        realTimeUplaodDatas = new RealTimeRecordUploadDatas(context, realTimeRecorder);
        realTimeUplaodDatas.setEnable(false);
      }
      // This is read on every construction, so a new instance picks up the current setting even
      // though the shared objects above are reused.
      mMaxDailyConsume = Setting.getCommonRecordSetting().MaxDailyConsume;
      instance = this;
    }
  }

  /**
   * Reads the current UploadStrategyBean, changes only its user-open flag, and writes it back
   * through the same strategy object, leaving the server flag as it was. It does not call
   * setEnableModule itself.
   */
  public void setIsUserActionOpen(boolean isOpen)
  {
    ELog.info("setIsUserActionOpen start!");
    if (Constants.isAllFunctionPowerOff())
    {
      ELog.debug("Analytics function close");
    }
    else if (mContext == null)
    {
      ELog.error("mContext == null ,return");
    }
    else
    {
      ELog.info("user action :" + isOpen);
      com.tencent.feedback.common.strategy.a strategyManager = com.tencent.feedback.common.strategy.a.a(mContext);
      UploadStrategyBean strategy = strategyManager.d(mContext);
      strategy.setUserEventUserOpen(isOpen);
      strategyManager.a(mContext, strategy);
      ELog.info("setIsUserActionOpen end!");
    }
  }

  /**
   * Applies the same flag to the superclass and to all four shared components. The components are
   * used without null checks, which relies on the constructor having created them.
   */
  @Override
  public void setEnableModule(boolean enable)
  {
    super.setEnableModule(enable);
    synchronized (UserActionRecord.class)
    {
      commonRecorder.setEnable(enable);
      realTimeRecorder.setEnable(enable);
      commonUploadDatas.setEnable(enable);
      realTimeUplaodDatas.setEnable(enable);
    }
  }

  @Override
  public void onUploadStrategyChange(UploadStrategyBean strategy)
  {
    super.onUploadStrategyChange(strategy);
    ELog.debug("UserActionRecord.onUploadStrategyChange() start");
    if (strategy != null)
    {
      // The module runs only when both the server and the user allow it. For example, server true
      // with user false gives false and disables all four components. A null strategy leaves the
      // current state unchanged.
      boolean enable = (strategy.isUserEventServerOpen()) && (strategy.isUserEventUserOpen());
      ELog.debug("fixUserActionRecord :" + enable);
      setEnableModule(enable);
      ELog.debug("UserActionRecord.onUploadStrategyChange() end");
    }
  }

  @Override
  public void onInitByQuery()
  {
    super.onInitByQuery();
    ELog.debug("UserActionRecord.onInitByQuery() start");
    // setQueryFinish runs before the null checks, so it takes effect even when the setup below
    // returns early.
    setQueryFinish(true);
    if (mContext == null)
    {
      ELog.error("mContext == null!, return");
      return;
    }
    CommonInfo commonInfo = CommonInfo.getCommonInfo();
    if (commonInfo == null)
    {
      ELog.error("info == null!, return");
      return;
    }
    // records older than DAYSAGOSHOULDDELETE days (by server time) are removed
    long deleteBefore = com.tencent.feedback.common.f.a(commonInfo.getServerTimeGap()) - 604800000L;
    ELog.debug("del old sum:" + g.a(mContext, null, -1L, deleteBefore));
    ELog.info("init common upload start!");
    com.tencent.feedback.common.c.a().a(new a_2(this));
  }

  /**
   * The steps run in this order: g.a with the current time as the upper bound, count.c.a with
   * null, count.b.b, count.c.a with the context, and finally a scheduled display task. Each
   * deletion step catches its own Throwable, so a failure in the first still lets the second run.
   */
  @Override
  public void onLocalVersionChanged(String oldVersion, String newVersion)
  {
    super.onLocalVersionChanged(oldVersion, newVersion);
    ELog.info("UserActionRecord.onLocalVersionChanged from " + oldVersion + " to " + newVersion);
    if (mContext == null)
    {
      ELog.error("mContext == null!, return");
      return;
    }
    ELog.debug("deleted old UserRecord");
    try
    {
      ELog.debug("deleted UserRecord :" + g.a(mContext, null, -1L, new Date().getTime()));
    }
    catch (Throwable throwable)
    {
      ELog.error("deleted old userRecord Error error");
      throwable.printStackTrace();
    }
    ELog.debug("deleted old count bean");
    com.tencent.feedback.count.c.a((com.tencent.feedback.count.c)null);
    try
    {
      ELog.debug("deleted countbean :" + com.tencent.feedback.count.b.b(mContext));
    }
    catch (Throwable throwable)
    {
      ELog.error("deleted old userRecord Error error");
      throwable.printStackTrace();
    }
    ELog.debug("recreate countprocess");
    com.tencent.feedback.count.c.a(mContext);
    ELog.info("UserActionRecord.onLocalVersionChanged end");
    // The display task is scheduled only when metrics are available, with a 5000 ms delay like the
    // launch event in onAppLauched.
    DisplayMetrics displayMetrics = DeviceInfo.getDisplayMetrics(mContext);
    if (displayMetrics != null)
    {
      ELog.info("UserActionRecord onAppLauched start insert DisplayEvent");
      com.tencent.feedback.common.c.a().a(new b(this, displayMetrics), 5000L);
    }
  }

  /**
   * Builds the launch event immediately with the launch context, but schedules its handling 5000
   * ms later. A null event is dropped.
   */
  @Override
  public void onAppLauched(Context context)
  {
    super.onAppLauched(context);
    ELog.info("UserActionRecord create launched event");
    com.tencent.feedback.ua.e launchEvent = f.a(context, "rqd_applaunched", true, 0L, 0L, null);
    if (launchEvent != null)
    {
      com.tencent.feedback.common.c.a().a(new c(this, context, launchEvent), 5000L);
    }
    ELog.info("UserActionRecord onAppLauched end");
  }

  /**
   * Only an enabled module does the flush. Disabling first switches off all four shared
   * components, then both recorders are closed under the lock. The exit event goes to g.a directly
   * rather than through a recorder, and the count object is synced. The superclass callback and
   * setInstance(null) run in every case, so the static methods see no instance until a new one is
   * constructed.
   */
  @Override
  public void onAppExited(Context context)
  {
    ELog.info("UserActionRecord onAppExited start");
    if (isEnableModule())
    {
      setEnableModule(false);
      ELog.info("onAppExited , start to do sync event to db");
      synchronized (UserActionRecord.class)
      {
        if (commonRecorder != null)
          commonRecorder.close();
        if (realTimeRecorder != null)
          realTimeRecorder.close();
      }
      ELog.info("onAppExited , end to do sync event to db");
      ELog.info("UserActionRecord insert app exit event");
      g.a(context, f.a(context, "rqd_appexited", true, 0L, 0L, null));
      ELog.info("onAppExited , sync countbean to db");
      // count.c.a is called with null here, where onCountUserAction passes a context. A null
      // result skips the sync.
      com.tencent.feedback.count.c countProcess = com.tencent.feedback.count.c.a((Context)null);
      if (countProcess != null)
        countProcess.b();
    }
    ELog.info("UserActionRecord onAppExited end");
    super.onAppExited(context);
    setInstance(null);
  }
}
