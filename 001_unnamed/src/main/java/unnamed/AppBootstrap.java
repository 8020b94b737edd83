/*
 * Brings the foreground process up once: it binds the push service manager, then under a class
 * lock installs the crash handler, creates the shared RemoteServiceProxy and AppDataObserver,
 * registers content observers and a screen on/off receiver, and schedules delayed follow-up tasks
 * on the main looper. initOnStartup and initApp both run initMainApp and then ensurePostInit,
 * whose double-checked flag starts the 5-second counter task and the log-switch diagnostics once
 * per process. Other classes reach the observer through getDataObserver and the proxy through
 * remoteProxy; both stay null until a first initialization gets past the startup guard.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.tencent.qqphonebook.common.service.CoreService;
import com.tencent.qqphonebook.common.service.ScreenReceiver;

import java.util.Date;

public class AppBootstrap {
	/**
	 * Set inside the synchronized block before the rest of setup, so later callers that see true
	 * skip the block; it stays false while StartupGuard is active, which lets a later call try
	 * again.
	 */
	public static boolean initialized;
	public static RemoteServiceProxy remoteProxy;
	static AppDataObserver dataObserver;
	private static boolean postInitDone;

	public static AppDataObserver getDataObserver() {
		return dataObserver;
	}

	public static boolean initOnStartup() {
		boolean result = initMainApp(false, true);
		ensurePostInit(AppRuntime.getApplication());
		return result;
	}

	public static boolean initApp(boolean update) {
		boolean result = initMainApp(false, update);
		ensurePostInit(AppRuntime.getApplication());
		return result;
	}

	public static boolean initMainApp(boolean startService, boolean update) {
		long start = System.currentTimeMillis();

		// Called only for its side effect of creating and binding the push service manager; the
		// returned manager is dropped.
		AppRuntime.getRemoteManager();

		// new Handler() without a looper argument uses the calling thread's Looper, so initMainApp
		// must run on a thread that has one; the retry of getRemoteManager fires once, 6 seconds
		// later.
		if (!AppRuntime.isRemoteReady())
			new Handler().postDelayed(new RemoteStarterTask(), 6000L);
		Logger.debug("time", new Object[] {
				"initMainApp|getRemoteManager|cost=",
				Long.valueOf(System.currentTimeMillis() - start) });
		boolean result = false;
		// On repeat calls only the service is adjusted: a running CoreService is stopped when the
		// caller did not ask for it.
		if (initialized) {
			if ((!startService) && (CoreService.isRunning())) {
				Context ctx = AppContext.context;
				ctx.stopService(new Intent(ctx, CoreService.class));
			}
		} else
			synchronized (AppBootstrap.class) {
				if (!initialized) {
					start = System.currentTimeMillis();
					Context app = AppContext.context;
					ReportSettings.getInstance().recordEvent(10077,
							ReportKey.PHONEBOOK_ENTER, 1,
							new Date().getTime(), false);
					AccountInfo.getInstance().loadAccount(null);

					// While the startup guard is active, the call reports success without marking
					// the app initialized, so none of the setup below runs and a later call
					// retries it.
					if (StartupGuard.isActive())
						result = true;
					else {
						ErrorHandler crashHandler = new AppCrashHandler(app);
						// The installer is built only for its constructor's effect; the instance
						// is not kept.
						new CrashHandlerInstaller(crashHandler);

						initialized = true;
						remoteProxy = new RemoteServiceProxy();
						CallMonitor.getInstance().registerListener();
						AppLockManager.getInstance().startMonitor();
						Logger.debug("time", new Object[] {
								"initMainApp|LockMonitor|cost=",
								Long.valueOf(System.currentTimeMillis() - start) });

						dataObserver = new AppDataObserver(app);
						dataObserver.registerObservers();

						IntentFilter filter = new IntentFilter();
						filter.addAction("android.intent.action.SCREEN_ON");
						filter.addAction("android.intent.action.SCREEN_OFF");
						app.registerReceiver(new ScreenReceiver(), filter);

						// With update set, the guard state goes back to 0 once setup has reached
						// this point.
						if (update) {
							StartupGuard.setState(0);
						}

						// postHandler is bound to the main looper, so PostStartTask (10 s) and
						// PhotoSyncTask (60 s) run on the main thread whatever thread called
						// initMainApp.
						Handler postHandler = new Handler(app.getMainLooper());
						postHandler.postDelayed(new PostStartTask(), 10000L);

						if (AppContext.isSdkAtLeast14()) {
							ConfigStore prefs = ConfigManager.getInstance()
									.getSyncPrefs();
							// The photo-sync flag is written at most once: after the delayed sync
							// runs, or right away when the engine isn't connected, so later starts
							// skip this block.
							if (!prefs.getBoolean(
									"HAS_SYNC_PHOTO_More4_0", false)) {
								if (MicroMsgEngine.getInstance().isConnected()) {
									postHandler.postDelayed(
											new PhotoSyncTask(prefs), 60000L);
								} else
									prefs.putBoolean(
											"HAS_SYNC_PHOTO_More4_0", true);
							}
						}

						UnreadDraftManager manager = UnreadDraftManager.getInstance();
						manager.registerEvents();
						UnreadDraftManager.getPrivateInstance().registerEvents();
						if (startService) {
							app.startService(new Intent(app,
									CoreService.class));
						}
						Logger.debug("time", new Object[] { "initMainApp|cost=",
								Long.valueOf(System.currentTimeMillis() - start) });
						result = true;
					}
				}
			}
		return result;
	}

	/**
	 * Double-checked under the class lock so the 5-second PeriodicCounterTask and
	 * runDeferredStartup happen once per process; the flag is set before the work, so a throw
	 * inside still counts as done.
	 */
	private static void ensurePostInit(Context ctx) {
		if (postInitDone)
			return;
		synchronized (AppBootstrap.class) {
			if (postInitDone)
				return;
			postInitDone = true;
			new Handler(ctx.getMainLooper()).postDelayed(
					new PeriodicCounterTask(), 5000L);
			runDeferredStartup(ctx);
		}
	}

	/**
	 * Acts only when the engine reports connected: a running engine is first marked disconnected,
	 * then the router is refreshed. PostStartTask calls this.
	 */
	static void startQxin() {
		Logger.debug("boot_network", "startQxin");
		if (MicroMsgEngine.getInstance().isConnected()) {
			if (MicroMsgEngine.getInstance().isRunning()) {
				MicroMsgEngine.getInstance().setConnected(false);
			}
			MsgRouterEngine.getInstance().refresh();
		}
	}

	private static void runDeferredStartup(Context ctx) {
		// Leak checking, the thread starter and memory logging run only when the server log switch
		// is on; memory logging also needs an SDK level above 4.
		if (AppServerConfig.isLogSwitch()) {
			LeakWatcher.startChecking();
			ThreadStarter starter = ThreadStarter.getInstance();
			if (starter != null) {
				starter.start();
			}
			if (OsVersion.getSdkInt() > 4) {
				BackgroundRunner checker = new BackgroundRunner(ctx);
				checker.runTask(new MemoryLogger());
			}
		}
	}
}
