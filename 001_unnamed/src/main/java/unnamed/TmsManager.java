package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.aresengine.AresEngineManager;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

/**
 * The tms plug-in's service: drives the security engine with the app's DAOs
 * (AresEngineFactoryImpl), its result callbacks (SmsFilterListener, SysCallLogFilterListener)
 * and the filter mode of the interception settings, and feeds it the incoming messages.
 */
public class TmsManager {
    /** True while the engine filters incoming messages. */
    public static boolean enabled = false;

    private static TmsManager instance;
    private static SettingsFacade settings;
    private static int filterMode = 79;
    private static boolean notifyDisabled = false;
    private static int status = 0;

    private final String tag = "TmsManager";
    private AresEngineManager engine;
    private Context engineContext;
    private SmsFilterListener smsListener;
    private SysCallLogFilterListener callListener;

    private TmsManager() {
    }

    public static synchronized TmsManager getInstance() {
        if (instance == null)
            instance = new TmsManager();
        return instance;
    }

    /** Sets the app's factory on the engine and adds the app's callbacks; runs once an application. */
    public synchronized void init() {
        Context context = AppContext.context;
        if (engine != null && engineContext == context)
            return;
        engineContext = context;
        engine = ManagerCreator.getManager(AresEngineManager.class);
        engine.setAresEngineFactor(new AresEngineFactoryImpl(context));
        if (smsListener == null) {
            smsListener = new SmsFilterListener(context);
            callListener = new SysCallLogFilterListener();
        }
        engine.findIntercepter("incoming_sms").dataHandler().addCallback(smsListener);
        engine.findIntercepter("system_call").dataHandler().addCallback(callListener);
        Logger.info(tag, "init()|engine ready");
    }

    public void start() {
        init();
        enabled = true;
        SettingsFacade config = getSettings();
        updateStatus(config.isOpen() ? config.getFilterMode() : 79, config.getCustomFilterMode(), true, notifyDisabled, status);
    }

    public void stop() {
        enabled = false;
    }

    /** Applies the filter mode (79: off) to the engine's intercepters when it changed or when forced. */
    public void updateStatus(int mode, int level, boolean forceUpdate, boolean notifyOff, int tmsStatus) {
        Logger.info(tag, "updateStatus|mode = " + mode + ", level = " + level + ", force = " + forceUpdate);
        init();
        boolean changed = forceUpdate || mode != filterMode || mode == 3;
        filterMode = mode;
        notifyDisabled = notifyOff;
        status = tmsStatus;
        if (changed)
            IntercepterModeUtils.setIntercepterMode(mode, level, TmsBackStageModel.privateMsgStarted, TmsBackStageModel.privateMsgStarted);
    }

    /** Runs an incoming message through the engine; the callbacks hand the result on. */
    public void filterMsg(MessageItem msg) {
        if (!enabled) {
            BackStageManager.handleMsgAfterTmsFilter(msg, false);
            return;
        }
        init();
        SmsLog log = SmsCallReporter.convertToSmsLog(msg);
        log.type = SmsEntity.SMS_TYPE_IN;
        log.messageItem = msg;
        // event 1: the message is already stored, there is no broadcast to abort
        engine.<SmsEntity>findIntercepter("incoming_sms").dataFilter().filter(log, 1, null);
    }

    public SettingsFacade getSettings() {
        return settings != null ? settings : SettingsFacade.getInstance();
    }

    public static void setConfig(SettingsFacade config) {
        settings = config;
    }

    /** Interception is off: the engine is stopped or runs in the off mode. */
    public static boolean isTmsDisabled() {
        return !enabled || filterMode == 79;
    }

    /** The security app (com.tencent.qqpimsecure) is installed beside this app. */
    public static boolean isQQSecurePkgAdded() {
        try {
            AppContext.context.getPackageManager().getPackageInfo("com.tencent.qqpimsecure", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The lists or settings changed in another process: re-apply the mode of the settings. */
    public static void onDataChange(int type) {
        Logger.info("TmsManager", "onDataChange|type = " + type);
        SettingsFacade config = getInstance().getSettings();
        getInstance().updateStatus(config.isOpen() ? config.getFilterMode() : 79, config.getCustomFilterMode(), true, notifyDisabled, status);
    }

    /** The SMS broadcast must reach others: this app's notifications are off or the security app is there. */
    public static boolean shouldKeepBroadcast() {
        return notifyDisabled || status == 11;
    }
}
