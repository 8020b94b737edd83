package com.tencent.qqphonebook.common.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CallLog;

import com.tencent.provider.Telephony;
import com.tencent.qqphonebook.component.remote.PrivilegedSmsReceiver;
import com.tencent.tccsync.PinYinMatch;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;

import unnamed.AppBootstrap;
import unnamed.AppContext;
import unnamed.AresMessageListener;
import unnamed.CallLogChangeObserver;
import unnamed.ConfigKey;
import unnamed.ConfigStorage;
import unnamed.ContactChangeListener;
import unnamed.ContactEngine;
import unnamed.ContactEngineFactory;
import unnamed.ContactObserver;
import unnamed.CoreServiceBinder;
import unnamed.CoreServiceHandler;
import unnamed.ContactsProvider;
import unnamed.CountNotifier;
import unnamed.DualSimManager;
import unnamed.EventListener;
import unnamed.EngineStateListener;
import unnamed.EventCenter;
import unnamed.FeatureFlags;
import unnamed.FloatingRecallView;
import unnamed.LocationShower;
import unnamed.Logger;
import unnamed.MessageNotifier;
import unnamed.MessageStatusListener;
import unnamed.MicroMsgEngine;
import unnamed.MptListener;
import unnamed.MptManager;
import unnamed.MsgDataObserver;
import unnamed.NetworkMonitor;
import unnamed.NetworkStateListener;
import unnamed.SecureDbSync;
import unnamed.ServiceLocator;
import unnamed.SyncTipsConfig;
import unnamed.SyncTipsTask;
import unnamed.TmsManager;
import unnamed.UnreadSmsCounter;
import unnamed.UnreadSmsListener;

public class CoreService extends Service implements UnreadSmsListener {
    /**
     * Reflects only whether this service instance is between onCreate and onDestroy.
     */
    private static boolean running = false;
    private static FloatingRecallView callOverlay;
    private static boolean ready = false;
    private static boolean highPriority = true;
    private static boolean smsReadMarkEnabled = false;
    private static boolean smsReceiverRegistered = false;
    private static Object lock = new Object();
    protected ContactObserver contactObserver;
    private CallLogChangeObserver callLogObserver;
    private MsgDataObserver threadObserver;
    private Timer syncTimer;
    private Context context;
    private ScreenReceiver screenReceiver;
    private EventListener engineListener;
    private EventListener contactListener;
    private long engineStopTime;
    private LocationShower locationShower;
    private MessageStatusListener statusListener;
    private NetworkStateListener networkListener;
    private boolean unreadNotified;
    private static PrivilegedSmsReceiver privilegedSmsReceiver;
    private boolean paused = false;
    public Handler handler;
    private CoreServiceBinder binder;
    EventListener messageListener;

    public CoreService() {
        super();
        handler = new CoreServiceHandler(this);
        binder = new CoreServiceBinder(this, null);
        messageListener = new AresMessageListener(this);
    }

    private void installApk(String filePath) {
        Uri uri = Uri.fromFile(new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        getApplicationContext().startActivity(intent);
    }

    @Override
    public void onCreate() {
        Logger.info("init", "CoreService|onCreate");
        initApp();
        TmsManager.getInstance().init();
        super.onCreate();
        running = true;
        PinYinMatch.signature(AppContext.context);
        contactObserver = new ContactObserver(AppBootstrap.getDataObserver(), new Handler());
        callLogObserver = new CallLogChangeObserver(AppBootstrap.getDataObserver(), new Handler());
        threadObserver = new MsgDataObserver(AppBootstrap.getDataObserver(), new Handler());
        registerContentObservers();
        handler.sendEmptyMessageDelayed(67, 8000L);

        screenReceiver = new ScreenReceiver();
        IntentFilter screen = new IntentFilter();
        screen.addAction(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screen);

    }

    private void startNetworkService() {
        Logger.info("boot_network", "startQxin");
        if (MicroMsgEngine.getInstance().isEnabled()
                && ConfigStorage.getInstance().getBoolean(ConfigKey.OPEN_NETWORK)) {
            MicroMsgEngine.getInstance().start();
        }
    }

    private void registerListeners() {
        statusListener = new MessageStatusListener(this);
        networkListener = new NetworkStateListener(this);
        ((EventCenter) ServiceLocator.getService("EventCenter")).addListener(statusListener, new String[] { "qxinevent_qxin" });
        UnreadSmsCounter.getInstance().addListener(this, true);
        NetworkMonitor.getInstance().addListener(networkListener, true);
    }

    private void unregisterListeners() {
        if (statusListener != null) {
            ((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(new String[] { "qxinevent_qxin" }, statusListener);
        }

        if (networkListener != null) {
            NetworkMonitor.getInstance().removeListener(networkListener);
        }

        UnreadSmsCounter.getInstance().removeListener(this);
    }

    @Override
    public void onUnreadSmsChanged(HashMap map, int unreadSms) {
        CountNotifier.getInstance().update(2, 1, unreadSms, map);
        Intent broadcast = new Intent();
        broadcast.setAction("com.tencent.action.PHONEBOOK_WIDGET_MSGUNREAD");
        broadcast.setType("TYPE_SMS_UNREAD");
        broadcast.putExtra("EXTRA_UNREAD_COUNT", unreadSms);
        sendBroadcast(broadcast);

        if (unreadSms > 0 && !unreadNotified) {
            unreadNotified = true;
            MessageNotifier.notifyMessage(AppContext.context, false, false, null);
        }
    }

    private void initApp() {
        AppContext.coreService = this;
        loadSmsReadMarkFlag();
    }

    private void loadSmsReadMarkFlag() {
        smsReadMarkEnabled = ConfigStorage.getInstance().getBoolean(
                ConfigKey.SVR_CLOUD_CMD_SMSREAD_MARK, false);
    }

    public static void registerSmsReceiver() {
        if (smsReceiverRegistered) {
            return;
        }
        synchronized (lock) {
            if (smsReceiverRegistered) {
                return;
            }

            int highestPriority;
            if (highPriority) {
                highestPriority = Integer.MAX_VALUE;
            } else {
                highestPriority = Integer.MAX_VALUE - 1;
            }
            Logger.info("pri", "int=" + highestPriority);

            IntentFilter smsReceived = new IntentFilter(
                    "android.provider.Telephony.SMS_RECEIVED");
            IntentFilter sim2SmsReceived = null;
            // 双卡时还需监听第二张卡的短信广播
            if (DualSimManager.getInstance().getSimCount() == 2) {
                sim2SmsReceived = new IntentFilter(DualSimManager.getInstance().getSim2SmsReceivedAction());
            }
            smsReceived.setPriority(highestPriority);
            if (privilegedSmsReceiver == null) {
                privilegedSmsReceiver = new PrivilegedSmsReceiver();
            }
            smsReceiverRegistered = true;
            AppContext.context.registerReceiver(privilegedSmsReceiver,
                    smsReceived);
            if (DualSimManager.getInstance().getSimCount() == 2) {
                AppContext.context.registerReceiver(privilegedSmsReceiver, sim2SmsReceived);
            }
        }
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isHighPriority() {
        return highPriority;
    }

    public static void setHighPriority(boolean isHigh) {
        highPriority = isHigh;
    }

    public static boolean isSmsReadMarkEnabled() {
        Logger.info("msg_count", "server flag=" + smsReadMarkEnabled);
        return smsReadMarkEnabled;
    }

    private void startSyncTimer() {
        if (ConfigStorage.getInstance().getLong(ConfigKey.LAST_SYNC_TIPS_TIME_STAMP) == 0L) {
            ConfigStorage.getInstance().setLong(ConfigKey.LAST_SYNC_TIPS_TIME_STAMP, System.currentTimeMillis());
        }
        if (syncTimer == null) {
            syncTimer = new Timer();
            syncTimer.schedule(new SyncTipsTask(this), 10 * 1000L, 3600 * 1000L);
        }
    }

    private boolean checkSyncTipsDue() {
        boolean due = false;
        if (SyncTipsConfig.getInterval() != 0L
                && System.currentTimeMillis()
                - ConfigStorage.getInstance().getLong(ConfigKey.LAST_SYNC_TIPS_TIME_STAMP) > SyncTipsConfig.getInterval()) {
            ConfigStorage.getInstance().setLong(ConfigKey.LAST_SYNC_TIPS_TIME_STAMP, System.currentTimeMillis());
            due = true;
        }
        return due;
    }

    private boolean takeContactChanges() {
        boolean hasChange = false;
        int addCount = ConfigStorage.getInstance().getInt(ConfigKey.CONTACTS_ADD_COUNT);
        int deleteCount = ConfigStorage.getInstance().getInt(ConfigKey.CONTACTS_DELETE_COUNT);
        int modifyCount = ConfigStorage.getInstance().getInt(ConfigKey.CONTACTS_MODIFY_COUNT);
        int changeCount = ConfigStorage.getInstance().getInt(ConfigKey.CONTACTS_CHANGE_COUNT);

        ConfigStorage.getInstance().setInt(ConfigKey.CONTACTS_ADD_COUNT, 0);
        ConfigStorage.getInstance().setInt(ConfigKey.CONTACTS_DELETE_COUNT, 0);
        ConfigStorage.getInstance().setInt(ConfigKey.CONTACTS_MODIFY_COUNT, 0);
        ConfigStorage.getInstance().setInt(ConfigKey.CONTACTS_CHANGE_COUNT, 0);

        if (addCount > 0 || deleteCount > 0 || modifyCount > 0 || changeCount > 0) {
            hasChange = true;
        }
        return hasChange;

    }

    public void startBlockingEngine() {
        if (ConfigStorage.getInstance().getBoolean(ConfigKey.ENABLE_BLOCKING_MSG_TEL)) {
            TmsManager.getInstance().start();
        }
    }

    public void onContactEngineStop() {
        Logger.info("contactEngine", "stop");
        engineStopTime = System.currentTimeMillis();
    }

    public void stopContactEngine() {
        releaseContactEngine();
    }

    public ContactEngine getContactEngine() {
        return AppContext.contactEngine;
    }

    private void initSecureEngine() {
        long begin = System.currentTimeMillis();
        try {
            AppContext.contactEngine = ((ContactEngineFactory)ServiceLocator.getInstance().getService(ContactEngineFactory.class))
            .create();

            contactListener = new ContactChangeListener(getApplicationContext());
            engineListener = new EngineStateListener();
            AppContext.contactEngine.addContactListener(contactListener);
            AppContext.contactEngine.addEngineListener(engineListener);

            handler.sendEmptyMessage(10008);

            // 安全通讯初始化
            MptListener mptListener = new MptListener();
            ((MptManager)ServiceLocator.getInstance().getService(MptManager.class))
            .setListener(mptListener);

            if (ConfigStorage.getInstance().getBoolean(ConfigKey.HAS_EVER_SYNC_DB_WITH_PIMSECURE)) {
                long lastSyncTime = ConfigStorage.getInstance().getLong(
                        ConfigKey.LAST_SYNC_DB_WITH_PIMSECURE_TIMESTAMP);
                if (Math.abs(System.currentTimeMillis() - lastSyncTime) > 3 * 24 * 60 * 60 * 1000L) {
                    SecureDbSync.sync();
                    ConfigStorage.getInstance().setLong(ConfigKey.LAST_SYNC_DB_WITH_PIMSECURE_TIMESTAMP,
                            System.currentTimeMillis());
                }
            } else {
                if (SecureDbSync.needsInitialSync()) {
                    SecureDbSync.prepare();
                    SecureDbSync.sync();
                }
            }
        } catch (Throwable t) {
            Logger.error("MicroMSG", t);
        }
        Logger.info("time", "secureInit time=" + (System.currentTimeMillis() - begin));
    }

    private void releaseContactEngine() {
        if (AppContext.contactEngine != null) {
            AppContext.contactEngine.setEnabled(false);
            AppContext.contactEngine.removeContactListener(contactListener);
            AppContext.contactEngine.removeEngineListener(engineListener);
            AppContext.contactEngine = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.info("init", "CoreService|onStart");
        super.onStart(intent, startId);
        String action = intent.getAction();
        if (action != null) {
            if ("com.tencent.qqphonebook.action_show_location".equals(action)) {
                if (locationShower == null) {
                    locationShower = new LocationShower(this);
                }
                String number = intent.getStringExtra("extra_number");
                boolean isIp = intent.getBooleanExtra("extra_isip", false);
                locationShower.show(number, isIp);
            } else if ("com.tencent.qqphonebook.action_remove_location".equals(action)) {
                Logger.info("showLocation", "LocationShowerManager.ACTION_REMOVE_LOCATION");
                if (locationShower != null) {
                    locationShower.hide();
                }
            } else if ("com.tencent.qqphonebook.action_show_stop_recall".equals(action)) {
                if (callOverlay == null || callOverlay.isShowing() == false) {
                    callOverlay = new FloatingRecallView(this);
                }
                callOverlay.show();
            } else if ("com.tencent.qqphonebook.action_remove_stop_recall".equals(action)) {
                if (callOverlay != null && callOverlay.isShowing() == true) {
                    callOverlay.dismiss();
                    callOverlay = null;
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        unregisterContentObservers();

        unregisterListeners();

        releaseContactEngine();

        super.onDestroy();
        running = false;
        Logger.info("CoreService", "stopped");
    }

    private void registerContentObservers() {
        ContentResolver resolver = getContentResolver();
        ContactsProvider.getInstance().registerObserver(resolver, contactObserver);
        resolver.registerContentObserver(CallLog.CONTENT_URI, true, callLogObserver);
        resolver.registerContentObserver(Telephony.Threads.CONTENT_URI, true, threadObserver);
    }

    private void unregisterContentObservers() {
        if (contactObserver != null) {
            getApplication().getContentResolver().unregisterContentObserver(contactObserver);
        }
        if (callLogObserver != null) {
            getApplication().getContentResolver().unregisterContentObserver(callLogObserver);
        }
        if (threadObserver != null) {
            getContentResolver().unregisterContentObserver(threadObserver);
        }
    }

    public static boolean isSupportedDevice() {
        return (!AppContext.isSdkBelow5() && !Build.MODEL.equalsIgnoreCase("A6388"))
            || (!FeatureFlags.forceUnsupported && FeatureFlags.supportedByDefault);
    }

    public static boolean isRunning() {
        return running;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isPaused() {
        return paused;
    }

    public void clearPaused() {
        paused = false;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static void doRegisterListeners(CoreService service) {
        service.registerListeners();
    }

    public static void doInstallApk(CoreService service, String filePath) {
        service.installApk(filePath);
    }

    public static boolean setPaused(CoreService service, boolean paused) {
        service.paused = paused;
        return paused;
    }

    public static void doStartNetworkService(CoreService service) {
        service.startNetworkService();
    }

    public static boolean setUnreadNotified(CoreService service, boolean unreadNotified) {
        service.unreadNotified = unreadNotified;
        return unreadNotified;
    }

    public static void doStartSyncTimer(CoreService service) {
        service.startSyncTimer();
    }

    public static boolean updateReady(boolean isReady) {
        ready = isReady;
        return isReady;
    }

    public static boolean doTakeContactChanges(CoreService service) {
        return service.takeContactChanges();
    }

    public static Context getContext(CoreService service) {
        return service.context;
    }

    public static void doLoadSmsReadMarkFlag(CoreService service) {
        service.loadSmsReadMarkFlag();
    }

    public static boolean isUnreadNotified(CoreService service) {
        return service.unreadNotified;
    }

    public static boolean doCheckSyncTipsDue(CoreService service) {
        return service.checkSyncTipsDue();
    }

    public static void doInitSecureEngine(CoreService service) {
        service.initSecureEngine();
    }

    public static long getEngineStopTime(CoreService service) {
        return service.engineStopTime;
    }

}
