/*
 * Runs one sync session on the calling thread and reports each stage to an ISyncProcessorObsv. The
 * caller stores credentials with initSyncSettings, queues tasks with addSyncTask and then calls
 * syncData. syncData takes the sync lock, hands the tasks to a data sync engine, runs contact
 * photo and SMS follow-up work, and finally logs the outcome. The class is itself the engine's
 * observer and the photo syncer's transfer handler, so their requests and state changes come back
 * through onPostSyncData, writeChunk and the other callbacks. Every state message passes through
 * dispatchMessage, which stamps it into the shared request builder, drives a separate virtual
 * progress thread and forwards it to the observer.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqpim.sdk.accesslayer.SyncLogMgrFactory;
import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessor;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessorObsv;
import com.tencent.qqpim.sdk.core.sync.interfaces.IDataSyncEngine;
import com.tencent.qqpim.sdk.core.sync.interfaces.IDataSyncEngineObsrv;
import com.tencent.qqpim.sdk.sync.sms.SYSSmsDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SyncProcessor implements ISyncProcessor, IDataSyncEngineObsrv, TransferHandler {

    /**
     * May be null; then dispatchMessage only records messages, and external network requests
     * return null. The package-private progress fields below are read and written by
     * VirtualProgressTask on its own thread.
     */
    ISyncProcessorObsv observer = null;
    private Context context = null;
    private IDataSyncEngine syncEngine = null;
    private PhotoSyncEngine photoSyncer = null;
    /**
     * Set by stopSync and cleared only by resetSyncState. It is checked before the engine starts
     * and again before the follow-up tasks run.
     */
    private boolean needStop = false;
    private boolean useExternalNetEngine = false;
    /**
     * Nothing in this class removes tasks, and resetSyncState leaves this list untouched.
     */
    private List syncTasks = new ArrayList();
    private SyncConfig syncSettings = new SyncConfig();
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Byte totals for one session. recordTraffic adds to them from onPostSyncData and writeChunk,
     * and resetSyncState sets them back to zero.
     */
    private long uploadBytes = 0;
    private long downloadBytes = 0;
    private Thread virtualProgressThread = null;
    /**
     * Starts true. VirtualProgressTask sets it false when it begins and true when it ends, and
     * stopVirtualProgress sets it true to end the loop early.
     */
    boolean virtualProgressStopped = true;

    float virtualSleepTime = 1f;
    /**
     * virtualProgress is the simulated percentage sent to the observer. syncProgress and syncTotal
     * hold arg1 and arg3 of the last real 8195 message, so the virtual thread can pace itself
     * against them.
     */
    int virtualProgress = 0;
    int syncProgress = 0;
    int syncTotal = 0;
    /**
     * A single message object that the virtual thread reuses for every simulated update.
     */
    PMessage virtualMessage = new PMessage();


    public SyncProcessor(Context context, ISyncProcessorObsv observer) {
        this.observer = observer;
        this.context = context;
    }

    @Override
    public boolean initSyncSettings(int accountType, String account, String loginKey) {
        // Fills every optional setting from SDK defaults and turns on encryption, compression and
        // dynamic key requests.
        return initSyncSettings(accountType, account, loginKey, ConfigFactory.getJsyncBaseUrl(), SyncSdkContext.getDeviceId(context), SyncSdkContext.getDeviceModel(context), SyncSdkContext.getLcString(),true, true, true);
    }

    @Override
    public boolean initSyncSettings(int accountType, String account, String loginKey, String serverUrl, String deviceId, String deviceModel, String lcString, boolean isEncrypt, boolean isCompress, boolean isUseDynamicKeyRequest) {
        FileLogger.info("SyncProcessor", "initSyncSettings accountType=" + accountType + " account=" + account + " serverUrl=" + serverUrl + " lcString=" + lcString + " isEncrypt=" + isEncrypt + " isCompress=" + isCompress + " isUseDynamicKeyRequest=" + isUseDynamicKeyRequest);
        // Clears the stop flag, settings, times and traffic counters before the new values are
        // stored, so a stop requested for an earlier run does not block this one.
        this.resetSyncState();
        // Encryption contributes 2 and compression 1. With both enabled the flags are 3; with both
        // disabled they are 0.
        int flags = 0;
        if(isEncrypt) {
            flags |= 2;
        }

        if(isCompress) {
            flags |= 1;
        }

        this.syncSettings.configure(serverUrl, accountType, account, loginKey, lcString, deviceId, deviceModel, flags, isUseDynamicKeyRequest);
        return true;
    }

    @Override
    public void syncData() {
        List results = null;
        // The start time is taken before the lock and engine work, so the logged duration covers
        // the whole session.
        this.setStartTime(System.currentTimeMillis());
        FileLogger.info("SyncProcessor", "syncData all begin");
        // 8192 carries the task list and, through dispatchMessage, starts the virtual progress
        // thread.
        this.notifyState(8192, 0, 0, this.syncTasks, null);

        try {
            results = this.runDataSync(this.syncTasks, this.syncSettings);
            // runDataSync returns either the engine's list or a one-element error list. A null
            // list ends the session here with 8214, which skips the end time and the sync log.
            if (results == null) {
                this.notifyState(8214, 0, 0, null,null);
                return;
            }
            SoftUseInfoUploadModel.getInstance().reportData(results, this.syncTasks);
            // Follow-up work runs only when no stop was requested and the first result's code is
            // 0. An empty list makes get(0) throw, and the catch below logs that.
            if (!this.isNeedStop()) {
                SyncResult firstResult = (SyncResult)results.get(0);
                if (firstResult != null && firstResult.getResult() == 0) {
                    this.processAdditionalTasks(this.syncTasks, this.syncSettings, this.context);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable lets any failure in reporting or follow-up tasks still reach the
            // final notification and logging below.
            FileLogger.error("SyncProcessor", "syncData exception=" + e.toString());
        }
        if(results != null) {
            Iterator iterator = results.iterator();
            while(iterator.hasNext()) {
                SyncResult result = (SyncResult)iterator.next();
                if (result != null) {
                    result.logResult();
                }
            }
        }

        FileLogger.info("SyncProcessor", "syncData all finished dataSynResult=" + (results != null && results.size() > 0));
        // The final 8214 carries the results. dispatchMessage stops the virtual thread and first
        // sends the observer a 100 percent progress message.
        this.notifyState(8214, 0, 0, results,null);
        // The end time is set after the observer has been notified synchronously, so the
        // observer's handling time counts in the logged duration.
        this.setEndTime(System.currentTimeMillis());
        this.logSyncResults(results);
    }

    @Override
    public boolean addSyncTask(SyncTaskConfig task) {
        return this.syncTasks.add(task);
    }

    @Override
    public void stopSync() {
        // The flag is set first, so a run that has not yet reached the engine ends with error code
        // 4 in runDataSync. The engine and photo syncer fields are non-null only while those parts
        // are working.
        this.setNeedStop(true);
        if(this.syncEngine != null) {
            this.syncEngine.stopSync();
        }

        if(this.photoSyncer != null) {
            this.photoSyncer.cancel();
        }

    }

    @Override
    public void useExternalNetEngine(boolean useExternalNetEngine) {
        this.setUseExternalNetEngine(useExternalNetEngine);
    }

    @Override
    public byte[] onPostSyncData(String url, byte[] data, AtomicInteger resultCode) {
        // A null request body sends nothing, returns null and counts no traffic.
        byte[] response = null;
        if(data != null) {
            // With the external engine the observer performs the request and sets resultCode. With
            // no observer the response stays null and resultCode is untouched.
            if(this.isUseExternalNetEngine()) {
                if(this.observer != null) {
                    response = this.observer.onPostSyncData(url, data, resultCode);
                }
            } else {
                HttpExchange exchange = null;
                int level = 0;
                try {
                    // Any exception leaves level at 0 and response null, and the finally block
                    // still returns the exchange to the pool.
                    exchange = HttpExchangePool.getInstance().createExchange(url, 6, data);
                    if(exchange != null) {
                        HttpResponse httpResponse = new HttpResponse();

                        HttpResponseParser.getInstance().parse(exchange, httpResponse);
                        response = httpResponse.data;
                        level = exchange.getResultCode();
                        resultCode.set(httpResponse.code);
                    }
                } catch (Exception e) {
                    // a failed request leaves the response empty
                } finally {
                    if(exchange != null) {
                        HttpExchangePool.getInstance().release(exchange);
                    }
                }

                // The exchange's result code, or 0 after a failure, is stored in the shared
                // request builder after every internal request.
                NetworkConnectionFactory.getRequestBuilder().setLevel(level);
            }

            // Traffic is counted on both paths, and the sent bytes count even when no response
            // came back.
            this.recordTraffic(data, response);
        }

        return response;
    }

    @Override
    public void onSyncStateChanged(PMessage message) {
        // Engine state changes go through the same dispatch as this class's own messages, so they
        // are recorded and can drive the virtual progress.
        this.dispatchMessage(message);
    }

    private List runDataSync(List tasks, SyncConfig config) {
        SyncLockManager lockManager = new SyncLockManager();
        boolean mapAvailable = this.prepareMap(lockManager);
        FileLogger.info("SyncProcessor", "processDataSyncTask isMapAvailable=" + mapAvailable);
        // Error code 5 marks an unavailable lock map and 4 marks a requested stop. Because the
        // stop is checked second, it overrides 5. Either code skips the engine and returns a
        // single SyncResult carrying that code.
        byte resultCode = 0;
        if(!mapAvailable) {
            resultCode = 5;
        }

        if(this.isNeedStop()) {
            resultCode = 4;
        }

        List results = null;
        try {
            if(resultCode == 0) {
                results = this.syncDataWithEngine(tasks, config);
            } else {
                results = this.createErrorResult(resultCode);
            }
        } finally {
            // Runs even when the engine throws. It clears the static running flag, unregisters the
            // receiver, releases the lock file and drops the engine, so stopSync no longer reaches
            // it.
            SyncLockManager.isRunning = false;
            lockManager.unregisterSyncReceiver();
            lockManager.releaseLockFile();
            this.syncEngine = null;
        }
        return results;
    }

    private void processAdditionalTasks(List tasks, SyncConfig config, Context context) {
        if(tasks != null && tasks.size() > 0) {
            FileLogger.info("SyncProcessor", "processAdditionalTask tasks.size()=" + tasks.size());
            Iterator iterator = tasks.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    SyncTaskConfig task = (SyncTaskConfig)iterator.next();
                    if(task != null) {
                        // Task index 1 gets contact photo sync. Index 4 gets an SMS change
                        // notification unless its status is 202, 203 or 215. Other indices are
                        // ignored.
                        if(1 == task.getTaskIndex()) {
                            this.processContactPhotoSync(task, config);
                        } else if(4 == task.getTaskIndex()) {
                            if(!this.shouldSkipSync(task.getTaskStatus())) {
                                this.processSmsUpdateTime(context);
                            }
                        }
                    }
                }

                return;
            }
        }
    }

    private List syncDataWithEngine(List tasks, SyncConfig config) {
        this.notifyState(8196, 0, 0, null, null);
        // A new engine is created for each session and kept in syncEngine so stopSync can stop it.
        // It reports back through this object as its observer and network handler.
        this.syncEngine = SyncEngineFactory.createDataSyncEngine(this.context, this);
        this.syncEngine.initSyncSettings(config.getLoginType(), config.getUploadUrl(), config.getAccountName(), config.getRetryCount(), config.isOnlyWifi());
        this.syncEngine.addSyncTasks(tasks);
        List results = this.syncEngine.syncData();
        // 8213 carries the engine results, and dispatchMessage stops the virtual progress thread
        // when it sees it.
        this.notifyState(8213, 0, 0, results,null);
        return results;
    }

    private boolean prepareMap(SyncLockManager lockManager) {
        boolean available = true;
        this.notifyState(8193, 0, 0, null,null);
        // The static running flag is set here and cleared in runDataSync's finally block. When the
        // lock manager is disabled, the map counts as available.
        SyncLockManager.isRunning = true;

        lockManager.registerSyncReceiver();
        if(lockManager.isEnabled()) {
            boolean acquired = lockManager.tryAcquireLock();
            if(!acquired) {
                lockManager.checkRemoteSyncRunning();
            }
            available = lockManager.checkRemoteSyncRunning();
        }
        this.notifyState(8194, 0, 0, null,null);
        return available;
    }

    private void processSmsUpdateTime(Context context) {
        FileLogger.info("SyncProcessor", "processSmsUpdateTime");
        // 8211 and 8212 bracket the SMS notification. The dao for flag 4 is cast to SYSSmsDao, so
        // getDataDaoByType must return that class here.
        this.notifyState(8211, 0, 0, null,null);
        SYSSmsDao smsDao = (SYSSmsDao)DataDaoFactory.getDataDaoByType(4, context);
        smsDao.notifySmsChanged();
        this.notifyState(8212, 0, 0, null,null);
    }

    private void processContactPhotoSync(SyncTaskConfig task, SyncConfig config) {
        FileLogger.info("SyncProcessor", "processContactPhotoSync");
        // Each guard logs and returns. Photo sync therefore runs only for a contact task (index 1)
        // whose filter exists, is enabled and is flagged.
        if(task == null || task.getTaskIndex() != 1) {
            FileLogger.debug("SyncProcessor", "processContactPhotoSync():null == task || task.getDatatype() != ISyncDef.SYNC_DATA_CONTACT");
            return;
        }

        SyncParam filter = task.getTask();
        if(filter == null) {
            FileLogger.debug("SyncProcessor", "processContactPhotoSync():syncTaskFilter == null");
            return;
        }

        if(!filter.isEnabled()) {
            FileLogger.debug("SyncProcessor", "processContactPhotoSync():!syncTaskFilter.isEnableFilter");
            return;
        }

        // The filter must be a SyncParamFlagged for this cast to succeed.
        if(!((SyncParamFlagged)filter).isFlag()) {
            FileLogger.debug("SyncProcessor", "processContactPhotoSync():!((TaskFilterContact) syncTaskFilter).isNeedContactImage()");
            return;
        }

        this.photoSyncer = new PhotoSyncEngine(this.context, this);
        // The photo run gets a fresh config holding only the URL, account, token, retry count and
        // device fields. Login type, flags and other settings keep SyncConfig's defaults.
        SyncConfig photoConfig = new SyncConfig();
        photoConfig.setUploadUrl(config.getUploadUrl());
        photoConfig.setAccountId(config.getAccountId());
        photoConfig.setAccountName(config.getAccountName());
        photoConfig.setAccountToken(config.getAccountToken());
        photoConfig.setRetryCount(config.getRetryCount());
        photoConfig.setDeviceId(config.getDeviceId());
        photoConfig.setDeviceModel(config.getDeviceModel());

        // The syncer is held in a field during start and sync so stopSync can cancel it, and it is
        // cleared afterwards. Its return value is only logged.
        this.photoSyncer.start(photoConfig, task.getTaskStatus());
        int syncPhotoRet = this.photoSyncer.sync();
        this.photoSyncer = null;
        FileLogger.info("SyncProcessor", "processContactPhotoSync syncPhotoRet = " + syncPhotoRet);
    }

    private boolean isUseExternalNetEngine() {
        FileLogger.info("SyncProcessor", "isUseExternalNetEngine =" + this.useExternalNetEngine);
        return this.useExternalNetEngine;
    }

    public void setUseExternalNetEngine(boolean useExternalNetEngine) {
        FileLogger.info("SyncProcessor", "setUseExternalNetEngine =" + useExternalNetEngine);
        this.useExternalNetEngine = useExternalNetEngine;
    }

    /**
     * Shorthand for notifyStateChanged with arg3 set to 0.
     */
    private void notifyState(int msgId, int arg1, int arg2, Object obj1,Object obj2) {
        this.notifyStateChanged(msgId, arg1, arg2, 0, obj1, obj2);
    }

    private void notifyStateChanged(int msgId, int arg1, int arg2, int arg3, Object obj1,Object obj2) {
        FileLogger.info("SyncProcessor", "notifyObsrvStateChanged msgId=" + msgId + " arg1=" + arg1 + " arg2=" + arg2 + " arg3=" + arg3);
        PMessage message = new PMessage();
        message.msgId = msgId;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.arg3 = arg3;
        message.obj1 = obj1;
        message.obj2 = obj2;
        this.dispatchMessage(message);
    }

    private void dispatchMessage(PMessage message) {
        // Recording happens before the observer check, so the request builder is updated even when
        // there is no observer.
        this.recordMessage(message);
        if(this.observer != null) {
            switch(message.msgId) {
                // Starts the virtual thread only while none is marked running, so a repeated 8192
                // does not start a second one.
                case 8192:
                    if(this.virtualProgressStopped){
                        startVirtualProgress();
                    }
                    break;
                case 8195:
                    // real progress is only passed on once it overtakes the virtual progress
                    FileLogger.info("SyncProcessor","msg.arg1="+message.arg1+",msg.arg2="+message.arg2+",msg.arg3="+message.arg3);
                    // Real progress arrives as arg1, with the total in arg3. Values up to 95 are
                    // stored for the virtual thread and not forwarded. Example: arg1 40 only
                    // updates syncProgress. arg1 97 sets virtualProgress to 97, stops the thread
                    // and is forwarded exactly once, because the return skips the forward after
                    // the switch.
                    syncProgress = message.arg1;
                    syncTotal = message.arg3;
                    if(message.arg1>95){
                        virtualProgress = message.arg1;
                        stopVirtualProgress();
                        observer.onSyncStateChanged(message);
                    }
                    return;
                case 8200:
                    // 8200, which close emits, first sends the observer a 8201 progress message at
                    // 0. The original 8200 follows after the switch.
                    PMessage msg = new PMessage();
                    msg.msgId = 8201;
                    msg.arg1 = 0;
                    msg.arg2 = 0;
                    msg.arg3 = 0;
                    observer.onSyncStateChanged(msg);
                    break;
                case 8209:
                    // 8209, which setPriority emits, becomes a 8201 progress at 98 that keeps arg2
                    // and arg3. The original 8209 follows after the switch.
                    PMessage photoEndProgress = new PMessage();
                    photoEndProgress.msgId = 8201;
                    photoEndProgress.arg1 = 98;
                    photoEndProgress.arg2 = message.arg2;
                    photoEndProgress.arg3 = message.arg3;
                    observer.onSyncStateChanged(photoEndProgress);
                    break;
                case 8213: // data sync engine finished
                    stopVirtualProgress();
                    break;
                case 8214:
                    // Stops the virtual thread and sends a 100 percent 8195. It then falls
                    // through, so the original 8214 is forwarded as well.
                    stopVirtualProgress();
                    PMessage fullProgress = new PMessage();
                    fullProgress.msgId = 8195;
                    fullProgress.arg1 = 100;
                    observer.onSyncStateChanged(fullProgress);
                default:
            }

            observer.onSyncStateChanged(message);

        }
    }

    private void stopVirtualProgress() {
        FileLogger.info("SyncProcessor","stop virtualProgress");
        // Setting the flag ends the virtual loop at its next check, and the interrupt cuts short a
        // pending sleep so that check comes promptly.
        virtualProgressStopped = true;
        if(virtualProgressThread != null&&virtualProgressThread.isAlive()){
            virtualProgressThread.interrupt();
        }
    }

    private void startVirtualProgress() {
        FileLogger.verbose("SyncProcessor","paddy start virtualProgress");
        // Each call creates a new thread, and the field keeps only the latest one for
        // stopVirtualProgress.
        virtualProgressThread = new Thread(new VirtualProgressTask(this));
        virtualProgressThread.start();
    }

    private void recordMessage(PMessage message) {
        RequestBuilder builder = NetworkConnectionFactory.getRequestBuilder();
        // The message id is stored as the builder's version. 8195 also stores arg1 as priority and
        // arg2 as size, both narrowed to short. Ids not listed, such as 8214, leave the builder
        // unchanged.
        switch(message.msgId) {
            case 8192:
                builder.setVersion((short) 8192);
                break;
            case 8193:
                builder.setVersion((short) 8193);
                break;
            case 8194:
                builder.setVersion((short) 8194);
                break;
            case 8195:
                builder.setVersion((short) 8195);
                builder.setPriority((short) message.arg1);
                builder.setSize((short) message.arg2);
                break;
            case 8196:
                builder.setVersion((short) 8196);
                break;
            case 8197:
                builder.setVersion((short) 8197);
                break;
            case 8198:
                builder.setVersion((short) 8198);
                break;
            case 8199:
                builder.setVersion((short) 8199);
                break;
            case 8200:
                builder.setVersion((short) 8200);
                break;
            case 8201:
                builder.setVersion((short) 8201);
                break;
            case 8209:
                builder.setVersion((short) 8209);
                break;
            case 8210:
                builder.setVersion((short) 8210);
                break;
            case 8211:
                builder.setVersion((short) 8211);
                break;
            case 8212:
                builder.setVersion((short) 8212);
                break;
            case 8213:
                builder.setVersion((short) 8213);
        }

    }

    @Override
    public byte[] readChunk(String url, byte[] data, AtomicInteger resultCode) {
        FileLogger.info("SyncProcessor", "postSyncData photo first request url=" + url);
        // Sent through SyncSdkContext rather than the exchange pool, and not added to the traffic
        // counters.
        return SyncSdkContext.sendRequest(data, url, resultCode);
    }

    @Override
    public void close() {
        FileLogger.info("SyncProcessor", "onPhotoSyncBegin");
        // Emits 8200, which dispatchMessage turns into a zero 8201 progress followed by the 8200
        // itself.
        this.notifyState(8200, 0, 0, null,null);
    }

    @Override
    public int writeChunk(String url, byte[] data, int start, int length) {
        FileLogger.info("SyncProcessor", "postContactPhoto url=" + url + " start=" + start + " length=" + length + " data=" + (data != null));
        // Returns 0 for a null body. Otherwise it returns the parsed response code, which is the
        // HttpResponse default when no exchange could be created.
        int ret = 0;
        if(data != null) {
            HttpResponse response = new HttpResponse();
            // createExchange receives start and length, while recordTraffic below counts
            // data.length, the length of the full array.
            HttpExchange exchange = HttpExchangePool.getInstance().createExchange(url, 6, data, start, length);

            if(exchange != null) {
                HttpResponseParser.getInstance().parse(exchange, response);
            }

            if(exchange != null) {
                HttpExchangePool.getInstance().release(exchange);
            }

            if(exchange != null) {
                NetworkConnectionFactory.getRequestBuilder().setLevel(exchange.getResultCode());
            }

            ret = response.code;
            this.recordTraffic(data, response.data);
        }

        return ret;
    }

    @Override
    public void onProgress(int arg1, int arg2) {

    }

    @Override
    public void onError(int progress, int index, int total) {
        FileLogger.info("SyncProcessor", "onSyncPhotoProgressChaned progress=" + progress + " index=" + index + " total=" + total);
        // Passes progress, index and total as arg1, arg2 and arg3 of a 8201 message.
        this.notifyStateChanged(8201, progress, index, total, null, null);
    }

    @Override
    public void setPriority(int ret) {
        FileLogger.info("SyncProcessor", "onPhotoSyncEnd ret=" + ret);
        // ret goes out as arg1 of 8209, which dispatchMessage follows with a 98 percent 8201.
        this.notifyState(8209, ret, 0, null,null);
    }

    private boolean isNeedStop() {
        FileLogger.info("SyncProcessor", "isNeedStop=" + this.needStop);
        return this.needStop;
    }

    private void setNeedStop(boolean needStop) {
        FileLogger.info("SyncProcessor", "setNeedStop=" + needStop);
        this.needStop = needStop;
    }

    private List createErrorResult(int resultCode) {
        // Wraps the code in a one-element list, so syncData can read element 0 just as it does for
        // engine results.
        ArrayList results = new ArrayList();
        results.add(new SyncResult(resultCode));
        return results;
    }

    private boolean shouldSkipSync(int code) {
        // Applied both to a task's status in processAdditionalTasks and to a result's sync type in
        // writeSyncLog.
        return 202 == code || 203 == code || 215 == code;
    }

    private void recordTraffic(byte[] sent, byte[] received) {
        // Null arrays add nothing, and the counts are array lengths.
        if(sent != null) {
            this.addUploadBytes((long)sent.length);
        }

        if(received != null) {
            this.addDownloadBytes((long)received.length);
        }

    }

    private void logSyncResults(List results) {
        if(results != null && results.size() > 0) {
            SyncResult firstResult = (SyncResult)results.get(0);
            // Only the first result is logged, and not when its result code is 1. A null or empty
            // list writes nothing.
            if(firstResult != null && firstResult.getResult() != 1) {
                this.writeSyncLog(this.context, firstResult, this.getStartTime(), this.getEndTime(), this.getUploadBytes(), this.getDownloadBytes());
            }
        }

    }

    private void writeSyncLog(Context context, SyncResult result, long startTime, long endTime, long uploadBytes, long downloadBytes) {
        if(context != null && result != null) {
            int logDataType = SyncLogMgrFactory.convertSyncDataTypeToLogDataType(result.getDataType());
            int logOpType = SyncLogMgrFactory.convertSyncOperationTypeToLogOperType(result.getSyncType());
            int logResult = SyncLogMgrFactory.convertSyncResultToLogResult(result.getResult());
            // For sync types 202, 203 and 215 the summary add, modify and delete counts come from
            // the server side; otherwise they come from the client side. Both full sets are logged
            // as well.
            boolean useServerCounts = this.shouldSkipSync(result.getSyncType());
            int add = useServerCounts?result.getServerAdd():result.getClientAdd();
            int modify = useServerCounts?result.getServerModify():result.getClientModify();
            int del = useServerCounts?result.getServerDel():result.getClientDel();
            FileLogger.info("SyncProcessor", "writeSyncLog logResult=" + logResult + " syncLogDataType=" + logDataType + " syncLogOpType=" + logOpType + " startTime=" + startTime + " endTime add=" + add + " mdf=" + modify + " del=" + del + " uploadBytes=" + uploadBytes + " downloadBytes=" + downloadBytes);
            // The account comes from the global account info, not from syncSettings.
            String account = AccountInfoFactory.getAccountInfo().getAccount();
            int clientAdd = result.getClientAdd();
            int clientModify = result.getClientModify();
            int clientDel = result.getClientDel();
            int serverAdd = result.getServerAdd();
            int serverModify = result.getServerModify();
            int serverDel = result.getServerDel();
            SyncLogMgrFactory.getSyncLogMgr(context).addSyncLog(account, logDataType, startTime, endTime, add, modify, del, logOpType, uploadBytes, downloadBytes, logResult, clientAdd, clientModify, clientDel, serverAdd, serverModify, serverDel);
        }

    }

    private void resetSyncState() {
        // Called only from initSyncSettings. The task list and the virtual progress fields are not
        // reset.
        this.setNeedStop(false);
        this.syncSettings.reset();
        this.setStartTime(0);
        this.setEndTime(0);
        this.setUploadBytes(0);
        this.setDownloadBytes(0);
    }

    private long getStartTime() {
        return this.startTime;
    }

    private void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long getEndTime() {
        return this.endTime;
    }

    private void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private long getUploadBytes() {
        return this.uploadBytes;
    }

    private void setUploadBytes(long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    private long getDownloadBytes() {
        return this.downloadBytes;
    }

    private void setDownloadBytes(long downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    private void addUploadBytes(long bytes) {
        this.uploadBytes += bytes;
    }

    private void addDownloadBytes(long bytes) {
        this.downloadBytes += bytes;
    }

}
