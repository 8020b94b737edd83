package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * The delegate with the shared worker pool: it logs how long the create step took, the figure
 * the startup timing reads.
 */
public class ConfiguredActivityDelegate extends ActivityDelegate {
	private final WorkerThreadPool pool;

	public ConfiguredActivityDelegate(Activity activity, WorkerThreadPool pool, DelegateCore core) {
		super(activity, core);
		this.pool = pool;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		long start = System.currentTimeMillis();
		super.onCreate(savedInstanceState);
		Logger.d("time", activity.getClass().getSimpleName(), "|onCreate|cost=",
				System.currentTimeMillis() - start);
	}
}
