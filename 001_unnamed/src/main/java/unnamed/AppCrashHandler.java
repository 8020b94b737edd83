/*
 * Records every non-null crash as a report event, and when the server log switch is on also logs
 * it and shows a toast from a separate thread.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

public class AppCrashHandler implements ErrorHandler {

	Context context;

	public AppCrashHandler(Context ctx) {
		this.context = ctx;
	}

	@Override
	public boolean handleError(Throwable t) {
		// A null throwable returns true; any other returns the log switch value, so with logging
		// off the handler returns false.
		boolean display = true;
		if (t != null) {
			if (AppServerConfig.isLogSwitch()) {
				new AppCrashToastThread(this, "CrashHandler").start();
				Logger.error("gyz", new Object[] { t });
			}
			ReportSettings.getInstance().recordEvent(
					10019,
					ReportKey.PHONEBOOK_CRASH, 1,
					new Date().getTime(), true);
			display = AppServerConfig.isLogSwitch();
		}
		return display;
	}

}
