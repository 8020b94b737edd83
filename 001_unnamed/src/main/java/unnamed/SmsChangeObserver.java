/*
 * Reacts to SMS thread changes by scheduling a background pass that may flush held messages,
 * drains the private-message queue and judges the newest inbox message. onChange keeps deferring
 * work by 10 s while the manager is stopped and the message hub is enabled; otherwise it debounces
 * and posts message 0 to the manager's handler 400 ms later. BackStageHandler then calls doWork,
 * which queues a BackStageTask on the worker pool. lastNotifyId stops the same newest message from
 * being announced twice, and the manager's suppressNotify mutes processing for up to five minutes.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.tencent.qqphonebook.component.remote.PushService;

import java.util.List;

class SmsChangeObserver extends ContentObserver {
    /**
     * Set through notifyDataChanged; shouldIgnoreChange measures the debounce window from it.
     */
    private long lastChangeTime;
    /**
     * Database id of the last message judged; 0 means none yet or reset by suppression.
     */
    private long lastNotifyId;
    private final MessageStorageFacade messageProvider;
    final BackStageManager manager;
    private final long debounceMs;
    /**
     * Counts ignored changes; this class never resets it, so after three ignores no later change
     * is ignored.
     */
    private int ignoredCount;

    public SmsChangeObserver(BackStageManager manager, Handler handler) {
        super(handler);
        lastNotifyId = 0L;
        this.manager = manager;
        debounceMs = 800L;
        ignoredCount = 0;
        messageProvider = new MessageStorageFacade(0);
    }

    public void markChangeTime() {
        lastChangeTime = System.currentTimeMillis();
    }

    final boolean shouldIgnoreChange() {
        boolean ignore = true;
        long now = System.currentTimeMillis();
        // Example: lastChangeTime 1000, now 1500, count 0 gives ignore and count 1; at now 1900
        // the gap is 900 ms, not below 800, so the change goes through. now must be strictly after
        // lastChangeTime.
        if(now > lastChangeTime && now - lastChangeTime < debounceMs && ignoredCount < 3) {
            Logger.info("MsgBackStageManager", "MsgBackStageManager|ignoreChange");
            ignoredCount = 1 + ignoredCount;
        } else {
            ignore = false;
        }
        return ignore;
    }

    @Override
    public void onChange(boolean selfChange) {
        Logger.warn("MsgBackStageManager", "onChange...");
        // Each change while stopped replaces any queued message 0 with one 10000 ms later, so
        // processing runs 10 s after the latest change instead of being skipped.
        if(manager.stopped && PushService.messageHub.isEnabled()) {
            Logger.debug("MsgBackStageManager", "MsgDataChangeObserver|stop");
            manager.handler.removeMessages(0);
            manager.handler.sendEmptyMessageDelayed(0, 10000L);
        } else {
            // Any change handled here ends the stop and drops stopTime, so the stop window is no
            // longer flushed.
            manager.stopped = false;
            manager.stopTime = 0L;
            if(!shouldIgnoreChange()) {
                // With cleanEmptySms on, an empty inbox ends handling without scheduling work, and
                // a newest inbox message with a null body is deleted before scheduling.
                if(AppConfig.cleanEmptySms) {
                    MessageItem msg = messageProvider.getLastSmsFromInbox();
                    if(msg == null)
                        return;
                    msg.getUniqueId().toDbId();
                    if(msg.getBody() == null) {
                        MatchStrategy.getInstance().deleteMessage(msg.getUniqueId(), null);
                    }
                }
                // Remove-then-send keeps one message queued, so a burst of changes gives one run
                // 400 ms after the last one.
                manager.handler.removeMessages(0);
                manager.handler.sendEmptyMessageDelayed(0, 400L);
            }
        }
    }

    public void doWork(boolean flag) {
            Logger.debug("AppDataObserver", "baskstage|doWork");
        // Any queued message 0 is dropped because this run replaces it; flag true adds the
        // stop-window flush.
        manager.handler.removeMessages(0);
        AppRuntime.getCoreConfig().execute(new BackStageTask(this, flag));
    }

    final void filterPendingSms() {
        List<MessageItem> msgList = null;
        // Messages dated from stopTime to now are refreshed into and saved by the private-message
        // plugin; stopTime is cleared even when the plugin is absent, so the window is read only
        // once.
        if(manager.stopTime > 0L) {
            long now = System.currentTimeMillis();
            MessageStorageFacade messageStorage = new MessageStorageFacade(0);
            msgList = messageStorage.getMsgByTimeInterval(manager.stopTime, now);
            manager.stopTime = 0L;
            PrivateMsgManager pmanager = (PrivateMsgManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
            if(msgList != null && pmanager != null) {
                pmanager.refresh();
                for(MessageItem msg : msgList)
                    pmanager.saveMsg(msg, true);
            }
        }
    }

    final void filterLastSendSms() {
        Logger.debug("msgEngine", "filterLastSendSms");
        PrivateMsgManager privatemsg = (PrivateMsgManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
        if(privatemsg != null)
            privatemsg.processQueue();
    }

    private boolean isSuppressed() {
        boolean suppressed = false;
        // Example: set at T; a pass at T+200000 is suppressed, while at T+300001 the flag clears
        // and the pass goes on. Each check while the flag is set resets lastNotifyId to 0, so the
        // next message is judged by the stale-on-start rule.
        if(BackStageManager.suppressNotify) {
            lastNotifyId = 0L;
            long now = System.currentTimeMillis();
            if(now > BackStageManager.lastNotifyTime && now - BackStageManager.lastNotifyTime > 300000L)
                BackStageManager.suppressNotify = false;
            else
                suppressed = true;
        }
        return suppressed;
    }

    private boolean isNewMessage(MessageItem msg, long now) {
        long timeDiff;
        boolean isNew = false;
        // Same id as last time: false with no change. lastNotifyId 0 and message older than 60000
        // ms: adopt its id, false. Larger id, dated in the past and under 300000 ms old: adopt,
        // true. Otherwise adopt, false. Example: last 0, id 50, 30 s old fails the first rule and
        // passes the second, returning true with last 50.
        if(msg.getUniqueId().toDbId() == lastNotifyId) {
            Logger.info("MsgBackStageManager", "msg.getUniqueId().toDbId() == mLastNotifyId|mLastNotifyId=", lastNotifyId);
        } else {
            timeDiff = now - msg.getDate();
            Logger.debug("MsgBackStageManager", "time diff=", timeDiff);
            if(lastNotifyId == 0L && now > msg.getDate() && timeDiff > 60000L) {
                lastNotifyId = msg.getUniqueId().toDbId();
                Logger.info("MsgBackStageManager", "timeDiff > NOTIFY_INTERVAL");
            } else
                if(lastNotifyId < msg.getUniqueId().toDbId() && now > msg.getDate() && timeDiff < 300000L) {
                lastNotifyId = msg.getUniqueId().toDbId();
                isNew = true;
            } else {
                isNew = false;
                lastNotifyId = msg.getUniqueId().toDbId();
                Logger.info("MsgBackStageManager", "return false");
            }
        }
        return isNew;
    }

    private boolean isFilteredByPrivateMsg(MessageItem msg) {
        long now = System.currentTimeMillis();
        boolean filtered = false;
        // Only a message dated within the last 60000 ms and strictly before now is offered to the
        // plugin's saveMsg with false; older ones count as not filtered.
        if(msg == null || (msg.getDate() < now && msg.getDate() >= now - 60000L)) {
            PrivateMsgManager pmanager = (PrivateMsgManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
            if(pmanager != null)
                filtered = pmanager.saveMsg(msg, false);
        }
        return filtered;
    }

    /**
     * Order matters: suppression, then the newest inbox message, protocol checks, private
     * filtering, and the novelty check before TMS filtering. One run at a time: each data change
     * starts a task on the worker pool, and two runs reading the same newest message would both
     * filter (and log) it before either deletes it.
     */
    final synchronized void processNewMessage() {
        MessageItem msg;
        if(isSuppressed())
            return;
        // Only the newest inbox message is judged, so when several arrive between passes only the
        // last is checked.
        msg = messageProvider.getLastSmsFromInbox();
            if(msg == null)
                return;
        // Messages for which MsgUtil.isQxin accepts the service center, or with protocol -1, end
        // the pass; protocol -2 ends it only after private filtering.
        if(MsgUtil.isQxin(msg.getServiceCenter()))
            return;
            if(msg.getProtocol() == -1)
                return;
        if(!isFilteredByPrivateMsg(msg))
        {
            TmsManager tmsmanager = (TmsManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.tms");
            if(msg.getProtocol() == -2)
                return;
            long now = System.currentTimeMillis();
            Logger.debug("msgEngine", "msg.getBody() = ", msg.getBody());
            if(!isNewMessage(msg, now))
                Logger.debug("MsgBackStageManager", "NOT a new msg");
            else
            {
                // When filterMsg throws, the message is handled as not blocked, so it is still
                // recorded and announced; with no TmsManager nothing further happens.
                if(tmsmanager != null)
                    try {
                        tmsmanager.filterMsg(msg);
                    } catch (Exception exception) {
                        Logger.error("MsgBackStageManager", new Object[] {
                                exception
                        });
                        BackStageManager.handleMsgAfterTmsFilter(msg, false);
                    }
                else
                    Logger.debug("MsgBackStageManager", "TmsManager not installed!!");
            }
        }
    }
}
