/*
 * Static holder for the app's server identity and its debug and network switches. The static block
 * runs once, when the class is first used, and needs AppContext.context because DeviceTypeDetector
 * supplies the access key, version and partner id. Switches live in two places: the TEST_CONFIG
 * SharedPrefsStore, opened anew on every call, and the store behind ConfigManager. The log and CT
 * setters also mirror their value into static fields. handleDebugCode lets two dial strings turn
 * protocol logging on or off through enableProtocolLog and setLogSwitch.
 */
package unnamed;

import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

public class AppServerConfig {
   /**
    * Holds the last value passed to setLogSwitch, while isLogSwitch reads the stored one.
    */
   public static boolean logEnabled = false;
   /**
    * Default for isCtSwitch while CT_S has never been stored, and updated by setCtSwitch.
    */
   public static boolean ctEnabled = false;
   public static int appVersion = 537038183;
   public static String accessKey = "YOUR_ACCESS_KEY";
   public static String partnerId = "999001";
   public static String syncUrl = "http://sync.example/android";
   /** The enterprise SMS server (SmsRequestSender's XML requests). */
   public static String rtxUrl = "http://sms3.mobset.com/sdk/Sms_Rtx.asp";
   public static final String defaultNotificationUri;
   public static final String defaultRingtoneUri;

   static {
      syncUrl = "http://sync.example/android";
      defaultNotificationUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
      defaultRingtoneUri = Settings.System.DEFAULT_RINGTONE_URI.toString();
      DeviceTypeDetector detector = new DeviceTypeDetector(AppContext.context);
      // The access key is replaced only by non-empty text and the version only by a positive
      // number, but partnerId always takes whatever the detector returns, even empty or null.
      String tmpAk = detector.getAccessKey();
      if (!TextUtils.isEmpty(tmpAk)) {
         accessKey = tmpAk;
      }

      if (detector.getAppVersion() > 0) {
         appVersion = detector.getAppVersion();
      }

      partnerId = detector.getPartnerId();
   }

   public static String getAccessKey() {
      return accessKey;
   }

   public static int getAppVersion() {
      return appVersion;
   }

   public static String getPartnerId() {
      return partnerId;
   }

   public static boolean isNetworkSwitchOn() {
      return (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).getBoolean("NETWORK_SWITCH");
   }

   public static void setNetworkSwitch(boolean v) {
      (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).putBoolean("NETWORK_SWITCH", v);
   }

   public static boolean isNetworkGrayMode() {
      return (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).getBoolean("NETWORK_GRAY_MODE");
   }

   public static void setNetworkGrayMode(boolean v) {
      (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).putBoolean("NETWORK_GRAY_MODE", v);
   }

   /**
    * A null address is ignored, so the value stored earlier stays.
    */
   public static void setGrayIp(HostPort addr) {
      if (addr != null) {
         (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).putString("NETWORK_GRAY_IP", addr.toString());
      }

   }

   public static HostPort getGrayIp() {
      String ip = (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).getString("NETWORK_GRAY_IP");
      // Only a value with exactly one colon yields an address. "host:80" gives host "host", port
      // 80 and 0 as the third argument. An IPv6 literal, "host:" (split drops the trailing empty
      // part) or a string without a port returns null.
      String[] ipStr = ip.split(":");
      return ipStr != null && 2 == ipStr.length ? new HostPort(ipStr[0], (int)ConvertUtil.parseLong(ipStr[1]), 0) : null;
   }

   public static boolean isUpdateNetworkSwitch() {
      return ConfigManager.getInstance().getStore().getBooleanOr("UPDATE_NETWORK_SWITCH", false);
   }

   /**
    * Persists the value first and then calls CmdSender.sendCommand, a call the other ConfigManager
    * setters here do not make.
    */
   public static void setUpdateNetworkSwitch(boolean v) {
      ConfigManager.getInstance().getStore().putBoolean("UPDATE_NETWORK_SWITCH", v);
      CmdSender.sendCommand();
   }

   /**
    * Falls back to ctEnabled, so before anything is stored the answer follows the static field.
    */
   public static boolean isCtSwitch() {
      return (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).getBooleanOr("CT_S", ctEnabled);
   }

   public static void setCtSwitch(boolean v) {
      (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).putBoolean("CT_S", v);
      ctEnabled = v;
   }

   public static boolean isLogSwitch() {
      return (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).getBooleanOr("L_S", false);
   }

   /**
    * Persists the flag and pushes it to Logger straight away, so logging changes without a
    * restart.
    */
   public static void setLogSwitch(boolean v) {
      (new SharedPrefsStore(AppContext.context, "TEST_CONFIG")).putBoolean("L_S", v);
      logEnabled = v;
      Logger.setLogEnabled(logEnabled);
   }

   public static void setProSwitch(boolean v) {
      ConfigManager.getInstance().getStore().putBoolean("PRO_SW", v);
   }

   public static boolean isProSwitch() {
      return ConfigManager.getInstance().getStore().getBooleanOr("PRO_SW", false);
   }

   public static void setQxinServiceSwitch(boolean v) {
      ConfigManager.getInstance().getStore().putBoolean("QXIN_SV_SW", v);
   }

   public static boolean isQxinServiceSwitch() {
      return ConfigManager.getInstance().getStore().getBooleanOr("QXIN_SV_SW", false);
   }

   /**
    * Builds ten newline-separated tag names, forces the log switch on, deletes log/logtags.txt on
    * the SD card and passes the list to Logger.validateTags. The switch stays on afterwards. The
    * result of validateTags is returned, and the user's uuid and id are logged under Protocol_All
    * only when that result is true and a QXinManager is registered.
    */
   public static boolean enableProtocolLog() {
      StringBuilder sb = new StringBuilder();
      sb.append("Protocol_All").append("\n");
      sb.append("QxinNetwork").append("\n");
      sb.append("QxinTcpNetwork").append("\n");
      sb.append("TcpNetwork").append("\n");
      sb.append("DormancyPlot").append("\n");
      sb.append("RetryPlot").append("\n");
      sb.append("RevivalPlot").append("\n");
      sb.append("OldIpPlot").append("\n");
      sb.append("QxinMsgHandler").append("\n");
      sb.append("DataWindowPlot_All");
      if (!isLogSwitch()) {
         setLogSwitch(true);
      }

      FileUtil.deleteFile(FileUtil.getSdCardPath() + "/log/logtags.txt");
      boolean r = Logger.validateTags(sb.toString());
      // Re-applies the stored switch so Logger matches it after the tags are validated.
      setLogSwitch(isLogSwitch());
      if (r) {
         QXinManager qxin = (QXinManager)ServiceLocator.get("QXinManager");
         if (qxin != null) {
            String uuid = ConvertUtil.longToString(qxin.getProfile().getUserUuid());
            String id = qxin.getProfile().getUserIdString();
            Logger.logProtocol("Protocol_All", "validSpecialTags()", "uuid", uuid + "id", id);
         }
      }

      return r;
   }

   /**
    * Returns true whenever the input equals one of the two codes, even if enabling fails, so true
    * means the code was recognised, not that logging changed. Empty input returns false. The
    * enable code shows its toast only on success. The disable code deletes the tag file, turns
    * logging off and always shows its toast.
    */
   public static boolean handleDebugCode(String input) {
      boolean out = false;
      if (!StringUtils.isEmpty(input)) {
         if ("*#*#*#3252474944".equals(input)) {
            boolean rt = enableProtocolLog();
            if (rt) {
               ToastUtils.showToastWithDuration("日志已打开", Toast.LENGTH_SHORT);
            }

            out = true;
         } else if ("*#*#*#48262474944".equals(input)) {
            FileUtil.deleteFile(FileUtil.getSdCardPath() + "/log/logtags.txt");
            setLogSwitch(false);
            ToastUtils.showToastWithDuration("日志已关闭", Toast.LENGTH_SHORT);
            out = true;
         }
      }

      return out;
   }
}
