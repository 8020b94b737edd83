/*
 * Decides when an automatic contact sync should run, starts it through the shared SyncTank and
 * turns outcomes into notifications. checkAutoSync starts an AutoSyncThread when the tank is idle
 * and the interval and network rules allow it; that thread calls runAutoSync ten seconds later.
 * runAutoSync either posts a change notice for a logged-out user or, if the stored change counters
 * are non-zero, clears them and starts a task. Progress comes back through onSyncStateChanged,
 * because the constructor registers this object as the tank's observer.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessorObsv;
import com.tencent.tccsync.ITccSyncDbAdapter.DbAdapterType;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactAutoSync extends PluginBase implements ISyncProcessorObsv
{
    /**
     * Time of the last change notice. It is 0 until a notice is shown and limits notices to one
     * per hour.
     */
    private long lastNotifyTime;
    private SyncTank   syncTank; 
    
    public ContactAutoSync(Context context)
    {
        // getInstance returns the single process-wide tank whatever the context, so init here
        // replaces its processor and makes this object the observer.
        syncTank = SyncTank.getInstance(context);
        syncTank.init(context, this);
    }
    
   private boolean isAutoSyncSatisfied()
   {
       boolean satisfied = false;
       // The interval counts from the stored last sync time, which defaults to 0. Example: with an
       // interval of 86400000 ms and a last sync 3600000 ms ago the result is false; once a full
       // day has passed, the sync method decides.
       if (System.currentTimeMillis() - ConfigManager.getInstance().getStore().getLong(ConfigKey.LAST_SYNC_TIME_STAMP, 0L) < SyncSettings.getSyncIntervalMillis()) {
           Logger.debug("gyz", "isAutoSyncStatisfied: false, span not enough...");
       } else {
           switch (SyncSettings.getSyncMethod()) {
               case MANUAL:
                   Logger.debug("gyz", "isAutoSyncStatisfied: false, MANUAL");
                   break;

               case AUTO_WITH_WIFI:
                   if (NetworkStateUtil.isWifiOn()) {
                       Logger.debug("gyz", "isAutoSyncStatisfied: true, AUTO_WITH_WIFI");
                       satisfied = true;
                   } else {
                       Logger.debug("gyz", "isAutoSyncStatisfied: false, AUTO_WITH_WIFI");
                   }
                   break;

               case AUTO_WITHOUT_WIFI:
                   Logger.debug("gyz", "isAutoSyncStatisfied: true, AUTO_WITHOUT_WIFI");
                   satisfied = true;
                   break;
               default:
                   Logger.debug("gyz", "isAutoSyncStatisfied: false, unknown");
                   break;
           }
       }
       
       return satisfied;
   }
   
   public int getChangeCount()
   {
       return ConfigManager.getInstance().getPreferences().getInt("contacts_change_count");
   }

     public void resetChangeCounts()
    {
       ConfigStore preferences = ConfigManager.getInstance().getPreferences();
       preferences.putInt("contacts_add_count", 0);
       preferences.putInt("contacts_delete_count", 0);
       preferences.putInt("contacts_modify_count", 0);
       preferences.putInt("contacts_change_count", 0);
    }

    private boolean consumeChanges()
    {
        ConfigStore preferences = ConfigManager.getInstance().getPreferences();
        // All four counters are read before any is cleared, so the result reflects their values on
        // entry. They are zeroed before the sync task is even started.
        final int addCount = preferences.getInt("contacts_add_count");
        final int delCount = preferences.getInt("contacts_delete_count");
        final int modCount = preferences.getInt("contacts_modify_count");
        final int changeCount = preferences.getInt("contacts_change_count");

        preferences.putInt("contacts_add_count", 0);
        preferences.putInt("contacts_delete_count", 0);
        preferences.putInt("contacts_modify_count", 0);
        preferences.putInt("contacts_change_count", 0);

        return addCount > 0 || delCount > 0 || modCount > 0 || changeCount > 0;
    }
    
   final void runAutoSync()
    {
        boolean needSync = false;

        Logger.error("gyz", "PhoneBookActivity: handleMessage--MSG_AUTO_SYNC");
        
        // The timestamp is written before the login check, so a logged-out run also restarts the
        // interval.
        ConfigManager.getInstance().getStore().putLong(ConfigKey.LAST_SYNC_TIME_STAMP, System.currentTimeMillis());
        
        final IAccountInfo account = AccountInfoFactory.getAccountInfo();
        if (!account.isLogined()) {
            notifyContactChanges();
            return;
        }
        
        // The finished check, counter reset and start run under this object's monitor, so two
        // auto-sync threads on it cannot interleave. With no pending changes, no task starts.
        synchronized (this) {
            if (syncTank.isFinished()) {
                needSync = consumeChanges();
                if (needSync) {
                    SyncTaskConfig taskConfig = new SyncTaskConfig();
                    // 202 is handled as a backup action by SyncTank
                    taskConfig.setTaskStatus(202);
                    taskConfig.setTaskIndex(1);
                    syncTank.startSync(null, taskConfig);
                }
            }
        }
    }
    
    private boolean trySyncContacts()
    {
        // An interval of 0 turns this off. Otherwise an account name is needed and the checker
        // must report the contact sync as due; in that case a flag for private message sync is
        // also stored.
        if (SyncSettings.getSyncIntervalMillis() != 0L) {
            String account = AccountInfoFactory.getAccountInfo().getAccount();
            if (account != null
                    && SyncChecker.isSyncDue(AppContext.context, System.currentTimeMillis(), SyncSettings.getSyncIntervalMillis(), account,
                            DbAdapterType.CONTACT.toInt(), DbAdapterType.CONTACT.toInt())) {
                ConfigManager.getInstance().getPreferences().putBoolean("need_sync_private_sms", true);
                return true;
            }
        }
        return false;
    }
   
  public void notifyContactChanges()
  {
      long now = System.currentTimeMillis();
      // Skips when the last notice is less than 3600000 ms old, for example 1800000 ms after it.
      // If the clock went back to or below lastNotifyTime, the call does not skip.
      if (now > lastNotifyTime && now - lastNotifyTime < 60 * 60 * 1000)
          return;
      
      ConfigStore preferences = ConfigManager.getInstance().getPreferences();
      Context context = AppContext.context;
      if (!trySyncContacts()) {
          return;
      }
      
      // Set before the counters are examined, so the hour-long quiet period starts even when
      // nothing is shown.
      lastNotifyTime = now;
      
      String title = context.getString(2131166931);
      int addCount = preferences.getInt("contacts_add_count");
      int delCount = preferences.getInt("contacts_delete_count");
      int modCount = preferences.getInt("contacts_modify_count");
      int changeCount = preferences.getInt("contacts_change_count");
      // A single kind of change gets its own message with that count; any mix, or a total with all
      // three counts zero, uses the total. Example: add 3, delete 0, modify 0 shows the add
      // message with 3; add 2, delete 1 shows the total.
      if (changeCount != 0) { 
          if (addCount != 0 && delCount == 0 && modCount == 0) {
              SyncNotifier.notifyStatus(true, false, title, context.getString(2131166932, addCount));
          } else if (addCount == 0 && delCount != 0 && modCount == 0) {
              SyncNotifier.notifyStatus(true, false, title, context.getString(2131166933, delCount));
          } else if (addCount == 0 && delCount == 0 && modCount != 0) {
              SyncNotifier.notifyStatus(true, false, title, context.getString(2131166934, modCount));
          } else {
              SyncNotifier.notifyStatus(true, false, title, context.getString(2131166935, changeCount));
          }

          preferences.putInt("contacts_add_count", 0);
          preferences.putInt("contacts_delete_count", 0);
          preferences.putInt("contacts_modify_count", 0);
          preferences.putInt("contacts_change_count", 0);
      }
  }

     
  public void checkAutoSync() 
  {
      // Nothing starts while a sync is running. Only that case is logged; an unmet condition
      // returns silently.
      if (syncTank.isFinished() && isAutoSyncSatisfied()) {
          Thread thread = new AutoSyncThread(this, "asyncCheckAutoSync");
          thread.setDaemon(false);
          thread.start();
      } else {
          if (!syncTank.isFinished()) {
              Logger.error("gyz", "no need to auto sync...: SyncTank.mFinished == false");
          }
      }
  }
  
  @Override
    public void onStop()
    {
        super.onStop();
        
        SyncNotifier.cancelSyncFailNotification();
    }
    
    @Override
    protected String getPluginPackage()
    {
        return "com.tencent.qqphonebook.plugin.pim";
    }
    
    @Override
    public byte[] onPostSyncData(String syncType, byte[] data, AtomicInteger ai)
    {
        return null;
    }

    @Override
    public void onSyncStateChanged(PMessage msg)
    {
        handleSyncMessage(msg);
    }
    
    private void handleSyncMessage(PMessage msg) {
        // Message 8192 shows the running notice and 8214 carries a list of results; other ids are
        // ignored.
        switch (msg.msgId) {
            case 8192:
                SyncNotifier.notifySyncRunning();
                break;
                
            case 8214:
                List syncResults = null;
                if (msg.obj1 != null) {
                    syncResults = (List)msg.obj1;
                }
                if (syncResults == null) {
                    SyncNotifier.cancelSyncRunningNotification();
                    break;
                }

                int size = syncResults.size();
                for (int i = 0; i < size; i++) {
                    SyncResult result = (SyncResult) syncResults.get(i);
                    // A null entry returns at once, so later results are not processed and the
                    // running notice is not cancelled.
                    if (result == null)
                        return;
                        
                    // Result 0 stores a fresh sync time and shows the completion time. Result 1
                    // clears the account, marks the tank finished and calls notifySyncAuthFailed.
                    // Result 6 marks the tank finished and calls notifyManualSyncFail. Any other
                    // code changes nothing.
                    switch (result.getResult()) {
                        case 0: {
                            ConfigManager.getInstance().getStore().putLong(ConfigKey.LAST_SYNC_TIME_STAMP, System.currentTimeMillis());
                            
                            Date date = new Date(System.currentTimeMillis());
                            String title = AppContext.context.getString(2131166931);
                            // Date.getMonth() is zero-based, so one is added; getDate() gives the
                            // day of the month.
                            String message = AppContext.context.getString(2131166937, date.getMonth() + 1,
                                    date.getDate(), date.getHours(), date.getMinutes());
                            SyncNotifier.notifyStatus(false, false, title, message);
                            break;
                        }
                        
                        case 1: {
                            AccountInfoFactory.getAccountInfo().clear();
                            syncTank.setFinished(true);
                            SyncNotifier.notifySyncAuthFailed();
                            break;
                        }
                        
                        case 6: {
                            syncTank.setFinished(true);
                            SyncNotifier.notifyManualSyncFail(1);
                            break;
                        }
                    }
                }
                SyncNotifier.cancelSyncRunningNotification();
                break;
        }
    }
}
