package unnamed;

import com.tencent.qqphonebook.component.remote.PushService;

/**
 * The push process's deferred start (ten seconds after PushService.onCreate): with the log switch
 * on, its memory is sampled and reported, as runDeferredStartup does for the main process.
 */
public class DelayedStartTask implements Runnable {
	final PushService service;

	public DelayedStartTask(PushService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (AppServerConfig.isLogSwitch() && OsVersion.getSdkInt() > 4) {
			new BackgroundRunner(service).runTask(new MemoryReporter(service));
		}
	}
}
