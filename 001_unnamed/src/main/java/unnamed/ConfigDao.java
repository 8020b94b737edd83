/*
 * Reads and writes app settings in the private SharedPreferences file "SettingInfo". Each getter
 * supplies its own default for a missing key, and each setter puts one value and commits it at
 * once through the editor made in the constructor. getInstance builds a new object on every call,
 * so instances share only the underlying preferences file. setShortCall and setUnreadCallLogsCount
 * also ask ToolsTabTipsManager to reload after committing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

public class ConfigDao
{
  private Context context = null;
  private SharedPreferences.Editor editor;
  private SharedPreferences settings;

  private ConfigDao(Context context)
  {
    this.context = context;
    this.settings = this.context.getSharedPreferences("SettingInfo", Context.MODE_PRIVATE);
    // One editor per instance is reused by every setter; since each setter commits right after its
    // put, no change is left waiting for a later call.
    this.editor = this.settings.edit();
  }

  public static ConfigDao getInstance()
  {
    return new ConfigDao(AppContext.context);
  }

  public String getAutoReplyContent()
  {
    // When no reply text is stored, the default comes from one of the app's string resources.
    return this.settings.getString("autoReplyContent", this.context.getResources().getString(2131165712));
  }

  public int getAutoReportIntelligentSmsCount()
  {
    return this.settings.getInt("auto_report_intelligent_sms_count", 0);
  }

  public int getAutoReportIntelligentSmsMax()
  {
    return this.settings.getInt("auto_report_intelligent_sms_max", 10);
  }

  public String getAutoReportIntelligentSmsRules()
  {
    return this.settings.getString("auto_report_intelligent_sms_rules", "");
  }

  public long getAutoReportIntelligentSmsTime()
  {
    return this.settings.getLong("auto_report_intelligent_sms_TIME", 0L);
  }

  public int getCustomFilterMode()
  {
    // Default is 4 when unset; SettingsFacade.isIntelligentMode tests this value against the mask
    // 16.
    return this.settings.getInt("customize_filte_mode1", 4);
  }

  public int getFilterMode()
  {
    return this.settings.getInt("FilterMod", 0);
  }

  public int getHoldOffMode()
  {
    return this.settings.getInt("HoldOffMod", 0);
  }

  public ArrayList getHighPropertyPriorityKeywords()
  {
    String stored = this.settings.getString("high_property_priority_keyword", "");
    ArrayList keywords = new ArrayList();
    // Splits on a literal '|', escaped because split takes a regex. "a|b" gives [a, b] and "a||b"
    // gives [a, "", b], while String.split drops trailing empty parts, so "a|" gives [a]. An empty
    // stored string gives an empty list.
    if ((stored != null) && (!"".equals(stored)))
    {
      String[] parts = stored.split("\\|");
      int i = parts.length;
      for (int j = 0; j < i; j++)
        keywords.add(parts[j]);
    }
    return keywords;
  }

  public int getLastDate()
  {
    return this.settings.getInt("last_date", -1);
  }

  public int getReportPropertySingleReportSize()
  {
    return this.settings.getInt("report_property_single_report_size", 10);
  }

  public long getReportPropertyValidEndTime()
  {
    return this.settings.getLong("report_property_valid_end_time", 0L);
  }

  public int getShortCall()
  {
    return this.settings.getInt("short_call", 0);
  }

  public Boolean getSettingAsBoolean(String key)
  {
    // Returns null when the key is absent; a stored value that is not a Boolean throws
    // ClassCastException at the cast.
    Map all = this.settings.getAll();
    if (all != null)
      return (Boolean)all.get(key);
    return null;
  }

  public int getUnreadCallLogsCount()
  {
    Logger.log("ConfigDao", "getUnReadedCallLogsCount");
    int i = this.settings.getInt("unread_call_logs", 0);
    Logger.log("ConfigDao", "getUnReadedCallLogsCount|count = " + i);
    return i;
  }

  public boolean isAutoReplyEnabled()
  {
    return this.settings.getBoolean("autoReplyStatus", false);
  }

  public boolean isAutoReportIntelligentSmsFilterContentFlag()
  {
    return this.settings.getBoolean("auto_report_intelligent_sms_filter_content_flag", false);
  }

  public boolean isAutoReportIntelligentSmsFlag()
  {
    return this.settings.getBoolean("auto_report_intelligent_sms_flag", false);
  }

  public boolean isAutoReportSms()
  {
    return this.settings.getBoolean("auto_report_sms", true);
  }

  public boolean isOpen()
  {
    return this.settings.getBoolean("OpenStatus", true);
  }

  public boolean isShowAboutDialog()
  {
    return this.settings.getBoolean("show_about_dialog", true);
  }

  public boolean isShowBlockIcon()
  {
    return this.settings.getBoolean("show_block_icon", true);
  }

  public boolean isSmsLogShowDetail()
  {
    return this.settings.getBoolean("smslog_show_detail", false);
  }

  public void setAutoReplyContent(String content)
  {
    // commit writes synchronously before returning, so a value set here is stored by the time the
    // setter returns.
    this.editor.putString("autoReplyContent", content).commit();
  }

  public void setAutoReportIntelligentSmsCount(int count)
  {
    this.editor.putInt("auto_report_intelligent_sms_count", count).commit();
  }

  public void setAutoReportIntelligentSmsTime(long time)
  {
    this.editor.putLong("auto_report_intelligent_sms_TIME", time).commit();
  }

  public void setAutoReplyEnabled(boolean enabled)
  {
    this.editor.putBoolean("autoReplyStatus", enabled).commit();
  }

  public void setCustomFilterMode(int mode)
  {
    this.editor.putInt("customize_filte_mode1", mode).commit();
  }

  public void setFilterMode(int mode)
  {
    this.editor.putInt("FilterMod", mode).commit();
  }

  public void setHoldOffMode(int mode)
  {
    this.editor.putInt("HoldOffMod", mode).commit();
  }

  public void setLastDate(int date)
  {
    this.editor.putInt("last_date", date).commit();
  }

  /**
   * Only setOpen is synchronized, on this instance. Because getInstance returns a fresh object
   * each time, this orders only calls made on the same instance.
   */
  public synchronized void setOpen(boolean open)
  {
    this.editor.putBoolean("OpenStatus", open).commit();
  }

  public void setShortCall(int shortCall)
  {
    this.editor.putInt("short_call", shortCall).commit();
    // Runs after the commit, so the new value is already stored when the reload is requested.
    ToolsTabTipsManager.getInstance().loadDataAsync(1);
  }

  public void setShowAboutDialog(boolean show)
  {
    this.editor.putBoolean("show_about_dialog", show).commit();
  }

  public void setShowBlockIcon(boolean show)
  {
    this.editor.putBoolean("show_block_icon", show).commit();
  }

  public void setSmsLogShowDetail(boolean show)
  {
    this.editor.putBoolean("smslog_show_detail", show).commit();
  }

  public void setUnreadCallLogsCount(int count)
  {
    Logger.log("ConfigDao", "setUnReadedCallLogsCount, count = " + count);
    this.editor.putInt("unread_call_logs", count).commit();
    // As in setShortCall, the reload is requested only after the count has been committed.
    ToolsTabTipsManager.getInstance().loadDataAsync(1);
  }
}
