/*
 * Long-lived background service that builds shared helpers in onCreate and publishes pushSender
 * and messageHub as statics for receivers such as PkgInstallReceiver. onCreate registers headset
 * and screen receivers and posts a start task to the current thread. It also creates a handler on
 * a worker looper and sends it message 64, schedules a task 10 seconds later, and runs a
 * pending-SMS check. onStart routes custom actions that show or hide the location, stop-recall and
 * desktop-call windows, and onBind returns one binder stub. Static accessors taking a PushService
 * let other classes read and set its private fields.
 */
package com.tencent.qqphonebook.component.remote;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.tencent.qqphonebook.component.customcall.HeadsetStateReceiver;
import com.tencent.tccdb.SmsChecker;

import java.util.Date;

import unnamed.AppContext;
import unnamed.BackStageManager;
import unnamed.ConfigManager;
import unnamed.DelayedStartTask;
import unnamed.DesktopCallService;
import unnamed.DesktopCallWindow;
import unnamed.FeatureFlags;
import unnamed.FloatingRecallView;
import unnamed.LocationShower;
import unnamed.Logger;
import unnamed.MissedCallLogUpdater;
import unnamed.OsVersion;
import unnamed.PendingSmsManager;
import unnamed.PluginManager;
import unnamed.PushServiceHandler;
import unnamed.PushServiceClient;
import unnamed.PushServiceStartTask;
import unnamed.PushServiceStub;
import unnamed.PushTickScheduler;
import unnamed.BelnoNorSecureMonitor;
import unnamed.RemoteBinderStub;
import unnamed.RemoteInitializer;
import unnamed.ReportKey;
import unnamed.ServiceLocator;
import unnamed.SmsCallReporter;
import unnamed.StatReporter;
import unnamed.TmsBackStageModel;
import unnamed.SettingsFacade;
import unnamed.TmsManager;
import unnamed.WorkerThreads;

public class PushService extends Service {

	/**
	 * Lazily fetched singleton reference shared by getRegistry and onCreate. onDestroy releases
	 * and nulls it, so the next access fetches it again.
	 */
	private static MissedCallLogUpdater missedCallLogUpdater = null;
	public static BelnoNorSecureMonitor pushSender;
	public static PushServiceClient messageHub;
	private static TmsManager tmsManager;
	/**
	 * These fields hold message codes 64 to 68, but onCreate sends 64 as a literal.
	 */
	private final int msgInit;
	private final int msgRefresh;
	private final int msgStop;
	private final int msgRestart;
	private final int msgCheck;
	private TmsBackStageModel notifier;
	private SmsCallReporter profileManager;
	private BackStageManager smsWorkState;
	/**
	 * Starts at 10. tryStartTmsFilter sets it to 11 when TmsManager reports its package added, and
	 * setTmsStatus lets other classes overwrite it.
	 */
	private int tmsStatus;
	private Handler handler;
	private PushTickScheduler callState;
	private HeadsetStateReceiver headsetReceiver;
	private LocationShower locationShower;
	private FloatingRecallView stopRecallManager;
	private DesktopCallWindow desktopCallWindow;
	private SmsChecker smsChecker;
	private final RemoteBinderStub binder;

	public PushService() {
		this.msgInit = 64;
		this.msgRefresh = 65;
		this.msgStop = 66;
		this.msgRestart = 67;
		this.msgCheck = 68;
		this.tmsStatus = 10;
		this.headsetReceiver = null;
		this.desktopCallWindow = null;
		this.binder = new PushServiceStub(this);
		return;
	}
	
	public static int setTmsStatus(PushService service, int status) {
		service.tmsStatus = status;
		return status;
	}
	
	public static Handler getHandler(PushService service) {
		return service.handler;
	}
	
	public static PushTickScheduler setCallState(PushService service, PushTickScheduler scheduler) {
		service.callState = scheduler;
		return scheduler;
	}
	
	/**
	 * Both show and close create the window if it is missing, so a close request before any show
	 * still builds a window first.
	 */
	private void showDesktopCallWindow() {
		if(this.desktopCallWindow == null) {
			this.desktopCallWindow = new DesktopCallWindow(this);
		}
		this.desktopCallWindow.show();
	}
	
	private void closeDesktopCallWindow() {
		if(this.desktopCallWindow == null) {
			this.desktopCallWindow = new DesktopCallWindow(this);
		}
		this.desktopCallWindow.requestClose();
	}
	
	public static TmsBackStageModel getNotifier(PushService service) {
		return service.notifier;
	}
	
	public static SmsCallReporter getProfileManager(PushService service) {
		return service.profileManager;
	}
	
	public static BackStageManager getSmsWorkState(PushService service) {
		return service.smsWorkState;
	}
	
	public static SmsChecker getSmsChecker(PushService service) {
		return service.smsChecker;
	}
	
	public static int getTmsStatus(PushService service) {
		return service.tmsStatus;
	}
	
	public static PushTickScheduler getCallState(PushService service) {
		return service.callState;
	}
	
	/**
	 * Returns the same singleton that onCreate stores. After onDestroy clears it, the next call
	 * fetches a fresh reference.
	 */
	public static MissedCallLogUpdater getRegistry() {
		if(missedCallLogUpdater == null) {
			missedCallLogUpdater = MissedCallLogUpdater.getInstance();
		}
		return missedCallLogUpdater;
	}

	/**
	 * If enabled is true and filterMode is not 79, the notifier is started before TmsManager gets
	 * the given mode. Otherwise 79 replaces filterMode and the notifier is stopped afterwards. For
	 * example, enabled=true with filterMode=79 takes the stop branch. notifier is assigned in
	 * onCreate, so calling this earlier throws.
	 */
	public void refreshTmsStatus(boolean enabled, int filterMode, int filterLevel, boolean forceUpdate, boolean notifyDisabled, int status) {
		Logger.info("PushService", "refreshTmsStatus|enabled = " + enabled);
		if(enabled && filterMode != 79) {
			this.notifier.start();
			TmsManager.getInstance().updateStatus(filterMode, filterLevel, forceUpdate, notifyDisabled, status);
		}
		else {
			TmsManager.getInstance().updateStatus(79, filterLevel, forceUpdate, notifyDisabled, status);
			this.notifier.stop();
		}
	}
	
	/**
	 * Initializes TmsManager, hands it the settings, and applies the stored settings only when the
	 * plugin package is installed. smsChecker is assigned in every case.
	 */
	public void tryStartTmsFilter() {
		Logger.info("PushService", "tryStartTmsFilter()");
		tmsManager = TmsManager.getInstance();
		tmsManager.init();
		if(TmsManager.isQQSecurePkgAdded()) {
			this.tmsStatus = 11;
			Logger.info("PushService", "TmsManager.QQSECURE_PKG_ADDED");
		}
		SettingsFacade tmsConfig = SettingsFacade.getInstance();
		PluginManager pluginManager = new PluginManager(AppContext.context);
		TmsManager.setConfig(tmsConfig);
		if(pluginManager.isPluginInstalled("com.tencent.qqphonebook.plugin.tms")) {
			// forceUpdate is false, and tmsStatus already holds 11 if that was set above.
			this.refreshTmsStatus(tmsConfig.isOpen(), tmsConfig.getFilterMode(), tmsConfig.getCustomFilterMode(), false, BackStageManager.isNotifyDisabled(), this.tmsStatus);
		}
		this.smsChecker = SmsChecker.getInstance(AppContext.context);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.d("PushService", "onCreate()");
		StatReporter.getInstance().report(10703, ReportKey.PHONEBOOK_ENTER_BG, 1, new Date().getTime(), true);
		new RemoteInitializer().init();
		if(missedCallLogUpdater == null) {
			missedCallLogUpdater = MissedCallLogUpdater.getInstance();
		}
		this.headsetReceiver = new HeadsetStateReceiver();
		this.registerReceiver(this.headsetReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
		// The task is posted to the thread running onCreate, so it runs after onCreate returns and
		// can see the handler and helpers assigned below.
		new Handler().post(new PushServiceStartTask(this));
		// Messages sent to this handler are processed on WorkerThreads' looper, off the thread
		// running onCreate.
		this.handler = new PushServiceHandler(this, WorkerThreads.getLooper());
		this.smsWorkState = new BackStageManager(this);
		this.smsWorkState.registerReceivers();
		messageHub = new PushServiceClient();
		this.notifier = new TmsBackStageModel();
		this.profileManager = SmsCallReporter.getInstance();
		// pushSender is a static, so a later onCreate replaces it with a monitor for the new
		// service instance.
		pushSender = new BelnoNorSecureMonitor(this);
		// The desktop call starts if either the desktop option or the lock-screen option is
		// enabled.
		if(((DesktopCallService) ServiceLocator.getService("DesktopCallService")).isDesktopCallEnabled() || ((DesktopCallService) ServiceLocator.getService("DesktopCallService")).isLocktopCallEnabled()) {
			DesktopCallWindow.startDeskCall(this);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SCREEN_ON");
		filter.addAction("android.intent.action.SCREEN_OFF");
		// RemoteScreenReceiver forwards screen on and off broadcasts as events.
		this.registerReceiver(new RemoteScreenReceiver(), filter);
		// Queues message 64 on the worker handler, after the helpers it may need have been
		// assigned above.
		this.handler.sendEmptyMessage(64);
		new Handler().postDelayed(new DelayedStartTask(this), 10000L);
		// The pending-SMS check runs before the flag is cleared on the next line.
		this.runPendingCheck();
		ConfigManager.getInstance().getSettings().putBoolean("check_pending_sms", false);
	}

	private void runPendingCheck() {
		// Runs only when the feature flag is on and the SDK level is above 4.
		if(FeatureFlags.isPendingSmsCheckEnabled() && OsVersion.getSdkLevel() > 4) {
			new PendingSmsManager(AppContext.context, new Handler()).checkPendingSms();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Logger.info("PushService", "RemoteService|onStart");
		super.onStart(intent, startId);
		// A null intent, a null action or an unrecognised action does nothing. Remove and dismiss
		// actions do nothing if no view was ever created, and views are created lazily and reused.
		if(intent != null) {
			String action = intent.getAction();
			if(action != null) {
				if("com.tencent.qqphonebook.action_show_location".equals(action)) {
					if(this.locationShower == null) {
						this.locationShower = new LocationShower(this);
					}
					// number is null if the extra is absent, and isIp defaults to false.
					String number = intent.getStringExtra("extra_number");
					boolean isIp = intent.getBooleanExtra("extra_isip", false);
					this.locationShower.show(number, isIp);
				}
				else if("com.tencent.qqphonebook.action_remove_location".equals(action)) {
					Logger.d("showLocation", "LocationShowerManager.ACTION_REMOVE_LOCATION");
					if(this.locationShower != null) {
						this.locationShower.hide();
					}
				}
				else if("com.tencent.qqphonebook.action_show_stop_recall".equals(action)) {
					if(this.stopRecallManager == null) {
						this.stopRecallManager = new FloatingRecallView(this);
					}
					this.stopRecallManager.show();
				}
				else if("com.tencent.qqphonebook.action_remove_stop_recall".equals(action)) {
					if(this.stopRecallManager != null) {
						this.stopRecallManager.dismiss();
					}
				}
				else if("action_start_descall_window".equals(action)) {
					this.showDesktopCallWindow();
				}
				else if("action_close_desktopcall_window".equals(action)) {
					this.closeDesktopCallWindow();
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Every bind returns the same stub built in the constructor. The force-start action also
		// opens the desktop call window first.
		if("action_desktopcall_force_start_window".equals(intent.getAction())) {
			this.showDesktopCallWindow();
		}
		return this.binder;
	}

	@Override
	public void onDestroy() {
		Logger.info("PushService", "RemoteService|onDestroy");
		// Only the headset receiver is unregistered here. The updater is then released and cleared
		// so getRegistry fetches it again.
		this.unregisterReceiver(this.headsetReceiver);
		if(missedCallLogUpdater != null) {
			missedCallLogUpdater.release();
			missedCallLogUpdater = null;
		}
		super.onDestroy();
	}

}
