/*
 * Singleton router that queues records of routed messages and drives an alarm to resend those
 * whose wait has run out. logEvent inserts a DownloadInfo into routerQueue and starts the alarm if
 * none is running; each alarm event runs handleSmartRouterAlarm on a new RouterAlarmThread. That
 * method takes the earliest record and reschedules the alarm for its remaining time, drops it, or
 * resends it through resendByKey and SysMsgCombiner.resendQxinMsg, then moves on. alarmStarted is
 * shared by these paths, and updateList clears it when removals empty the queue.
 */
package unnamed;

import com.tencent.qqphonebook.common.AlarmCenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 * 智能路由引擎
 */
public class MsgRouterEngine implements MessageRouter, EventListener, AdEventListener {

    private SmartRouterDao routerQueue;
    private RouteMode routerMode;
    private boolean alarmStarted;
    /**
     * Seconds from config; reset recomputes alarmIntervalMs from it at the same time.
     */
    private int alarmIntervalSec; // 定时器的间隔
    private int alarmIntervalMs;

    public static MessageRouter getInstance() {
        return RouterHolder.instance;
    }

    private final String logTag = "MsgRouterEngine";

    MsgRouterEngine() {
        init();
    }

    private void init() {
        // Subscribes to topic_db; onTopicDbEvent rebuilds the queue when a what of 0 arrives.
        EventCenter bus = (EventCenter)ServiceLocator.get("EventCenter");
        bus.addListener(this, new String[] { "topic_db" });

        routerMode = RouteMode.SMART_ROUTER_MODE;
        resetQueue();
        alarmStarted = false;

        AlarmCenter.getInstance().addListener("ACTION_SMART_ROUTER_ALARM", this);
        reset();
    }
    
    @Override
    public void reset() {
        // 定时器间隔，单位为秒
        alarmIntervalSec = ConfigManager.getInstance().getConfig()
                .getInt("sccqtstsm", 10*60);
        // With the default of 10*60 = 600 seconds this gives 600000 ms.
        alarmIntervalMs = alarmIntervalSec * 1000;
    }

    @Override
    protected void finalize() {
        AlarmCenter.getInstance().removeListener(this);
    }

    private void resetQueue() {
        routerQueue = new SmartRouterDao();
    }

    /**
     * 定时器间隔，单位为秒
     * 
     * @return
     */
    @Override
    public int getSysCount() {
        return alarmIntervalSec;
    }

    /**
     * 定时器间隔，单位为毫秒
     * 
     * @return
     */
    @Override
    public int getQxinCount() {
        return alarmIntervalMs;
    }

    @Override
    public RouteMode getRouteMode() {
        return routerMode;
    }

    /**
     * 设置路由的模式
     * 
     * @param mode
     */
    @Override
    public void setRouteMode(RouteMode mode) {
        this.routerMode = mode;
        // The queue object is replaced on every mode change.
        resetQueue();
    }

    /**
     * 智能路由
     */
    public EngineType routeMsg(IdSession ids) {
        // A null session yields null; flags 1 or 3 give EXT_MSG_QXIN_ENGINE, any other value
        // SYS_MSG_ENGINE.
        if(null == ids)
            return null;
        
        if (1 == ids.getSession().getFlags()
            || 3 == ids.getSession().getFlags())
            return EngineType.EXT_MSG_QXIN_ENGINE;
        else 
            return EngineType.SYS_MSG_ENGINE;
    }
    
    /**
     * 对输入的回话列表Id过滤
     */
    @Override
    public List filterList(List sessionIds) {
        if(null == sessionIds)
            return null;
        
        // Results line up with the input by index, and a null element gives a null entry.
        ArrayList list =  new ArrayList();
        int size = sessionIds.size();
        
        for(int i = 0; i < size; i++) {
            IdSession ids = (IdSession) sessionIds.get(i);
            list.add(routeMsg(ids));
        }
        
        return list;
    }

    /**
     * 是否接受要入队记录
     */
    @Override
    public boolean accepts(ByteFlags flags) {
        return null != flags && RouteMode.SMART_ROUTER_MODE == this.routerMode
                && flags.isEnabled();
    }

    /**
     * 定时器开始
     */
    private void startAlarm(int alarmInterval) {
        // Set before scheduling so logEvent does not schedule a second alarm while this one is
        // pending.
        alarmStarted = true;
        // stopAlarm removes the listener, so register it again before scheduling.
        AlarmCenter.getInstance().addListener("ACTION_SMART_ROUTER_ALARM", this);
        AlarmCenter.getInstance().scheduleAlarm(
                    "ACTION_SMART_ROUTER_ALARM",
                    Calendar.MILLISECOND, alarmInterval);
    }
    
    /**
     * 定时器停止
     */
    private void stopAlarm() {
        AlarmCenter.getInstance().removeListener(this);
        alarmStarted = false;

    }

    /**
     * 记录一条进入队列的数据 一条记录要触发一次事件
     */
    @Override
    public synchronized void logEvent(String imageUniId, long routerMode, long msgId, long now) {
        // 路由记录专门表使用
        DownloadInfo entity = new DownloadInfo();
        // Fields serve as slots: url holds the id later passed to resendByKey, cursize and
        // totalSize the values handed to resendQxinMsg, updateTime the base for the wait.
        entity.setUrl(imageUniId);
        entity.setCursize(routerMode);
        entity.setTotalSize(msgId);
        entity.setUpdateTime(now);
        routerQueue.insert(entity);

        // Only the first record of an idle queue starts the alarm; later records are reached by
        // the recursive pass in handleSmartRouterAlarm.
        if (!alarmStarted) {
            // 启动相应的闹钟
            startAlarm(alarmIntervalMs);
        }
    }

    /**
     * 更新当前队列数据
     */
    @Override
    public synchronized void updateList(List queue) {
        // Elements must be Long message ids; each one is removed from routerQueue before the empty
        // check.
        if (null == queue || null == routerQueue) {
            return;
        }

        // 删除队列中的元素
        for (Long queueId : (List<Long>) queue) {
            // 删除记录
            routerQueue.deleteByMsgId(queueId.longValue());
        }

        // 队列为空，则停止定时器
        if (routerQueue.isEmpty()) {
            stopAlarm();
        }

    }

    /**
     * 处理定时器
     */
    @Override
    public void onAdEvent(String action, int flags, int startId, Object attachment) {
        if ("ACTION_SMART_ROUTER_ALARM".equals(action)) {
            Logger.debug(logTag, "onAlarm");
            refresh();
        }
    }

    /**
     * 重新刷新队列
     */
    @Override
    public void refresh() {
        final MsgRouterEngine outter = this;
        // 启动线程进行入队的处理
        RouterAlarmThread timerThread = new RouterAlarmThread(outter, "MsgRouterEngine");
        // The queue is processed on this RouterAlarmThread, not on the caller's thread.
        timerThread.start();
    }

    /**
     * 重新构造Key过期的下载任务
     * 
     * @param imageUniId
     */
    private void resendByKey(String imageUniId) {
        DownloadTask task = FriendEngine.getInstance().findFriend(imageUniId);

        if (null != task && null != task.getExtra()) {
            // 推送一条过期消息重新进入
            ArrayList sessionIds = new ArrayList();
            IdSession ids = new IdSession();

            // The user id comes from the file name as a string key when the total size is unknown,
            // otherwise from the total size; both use the start offset.
            if (task.isTotalSizeUnknown()) {
                ids
                        .setUserId(QxinId
                                .fromStringKey(task.getFileName(), task
                                        .getStartOffset()));
            } else {
                ids.setUserId(QxinId.fromMbUin(task.getTotalSize(), task
                        .getStartOffset()));
            }////end if

            sessionIds.add(ids);

            FriendEngine.getInstance().notifySmartStatusChange(
                    sessionIds, true);
        }// end if
        
    }

    /**
     * 处理队列中的闹钟事件
     */
    final void handleSmartRouterAlarm() {
        // 取最早的一条记录
        DownloadInfo entity = routerQueue.queryEarliest();

        // An empty queue ends the chain and marks the alarm as stopped, so the next logEvent
        // restarts it.
        if (null == entity) {
            Logger.debug(logTag, "handelOnSmartRouterAlarm",
                    "null == entity, mIsAlarmStart set false");
            alarmStarted = false;
            return;
        }

        // Example with a 600000 ms interval and a record logged at 1000000: at now 1300000 the
        // wait is 300000, so the alarm is rescheduled; at 1700000 it is -100000, so the record is
        // resent; at 2300000 it is -700000, past the ten-minute cutoff, so it is dropped unsent.
        long waitTime = entity.getUpdateTime() + alarmIntervalMs - DateUtil.getNowMillis();
        // A wait above twice the interval means the update time lies more than one interval after
        // now; such records are deleted.
        if (waitTime > alarmIntervalMs * 2) {
            routerQueue.deleteById(entity.getTaskId());
            handleSmartRouterAlarm(); // 递归调用
            
        } else if (waitTime > 0) {
            // 剩余时间应该大于零,才会开始闹钟
            Logger.debug(logTag, "handelOnSmartRouterAlarm",
                    "not expire", "reTimer");
            startAlarm((int) waitTime);
            
        } else if (waitTime < -1 * 10 * 60 * 1000) {
            // 过期超过10分钟的数据不做处理，直接略过
            routerQueue.deleteById(entity.getTaskId());
            handleSmartRouterAlarm(); // 递归调用
            
        } else {
            // 重发消息
            resendByKey(entity.getUrl());
            Logger.debug(logTag, "handelOnSmartRouterAlarm", 
                    "expire", "resend");

            // A status of 1 is passed as sendSuccess, in which case resendQxinMsg returns at once.
            SysMsgCombiner.resendQxinMsg(
                    entity.getCursize(), entity.getTotalSize(),
                    entity.getUpdateTime(),
                    (entity.getStatus() == 1));

            // 删除当前记录元素
            routerQueue.deleteById(entity.getTaskId());

            // Every branch that removes a record recurses, so one pass clears all due records
            // until a pending one or an empty queue.
            handleSmartRouterAlarm();
        }
    }

    // implement EventListener
    @Override
    public void onEvent(String topic, int what, int arg1, int arg2,
            Object extra) {
        if ("topic_db".equals(topic)) {
            onTopicDbEvent(what, arg1, arg2, extra);
        }
    }

    private void onTopicDbEvent(int what, int arg1, int arg2, Object extra) {
        switch (what) {
        case 0:
            // 创建db
            resetQueue();
            break;
        }
    }

}//end class MsgRouterEngine
