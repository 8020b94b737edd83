/*
 * Reads the radio log to detect when an outgoing call connects. run starts a logcat process on the
 * radio buffer and reads its lines. A dialing line records a timestamp, and an active line seen
 * more than 1100 ms later counts as the call connecting. On that event it calls CallStateReceiver
 * hooks, vibrates unless "disable_offhook_vibrate" is set, and stops. The loop also ends when
 * CallStateReceiver reports idle-ready or after three minutes, and the idle-ready flag is set on
 * every exit.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.component.remote.CallStateReceiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LogcatCallWatcher implements Runnable {
	final CallStateReceiver receiver;

	public LogcatCallWatcher(CallStateReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	Context context;

	/**
	 * In the modern format any line containing DIALING matches; otherwise DIALING must appear
	 * together with GET_CURRENT_CALLS or CDMAConn.
	 */
	private boolean matchesDialing(boolean modernLogFormat, String line) {
		if (null == line) {
			return false;
		}

		if (modernLogFormat) {
			return line.contains("DIALING");
		}

		boolean bmatched = line.contains("GET_CURRENT_CALLS")
				&& line.contains("DIALING");
		if (bmatched) {
			return true;
		}

		return (line.contains("CDMAConn") && line.contains("DIALING"));
	}

	/**
	 * In the modern format any line containing ACTIVE matches; otherwise it needs
	 * GET_CURRENT_CALLS with ACTIVE, or CDMAConn with "reset connectTime".
	 */
	private boolean matchesActive(boolean modernLogFormat, String line) {
		if (null == line) {
			return false;
		}

		if (modernLogFormat) {
			return line.contains("ACTIVE");
		}

		boolean bmatched = line.contains("GET_CURRENT_CALLS")
				&& line.contains("ACTIVE");
		if (bmatched) {
			return true;
		}

		return (line.contains("CDMAConn") && line
				.contains("reset connectTime"));
	}

	@Override
	public void run() {
		Logger.d("callstat", "run()");
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		Process process = null;
		try {
			long startWhen = System.currentTimeMillis(), lastPlotCheckDialing = 0;

			// -v time prefixes each line with a timestamp, and -b radio selects the radio log
			// buffer.
			String cmd = "logcat -v time -b radio";
			process = Runtime.getRuntime().exec(cmd);
			is = process.getInputStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);

			String lineToStr = null;

			ConfigStore store = ConfigManager.getInstance().getStore();

			while ((lineToStr = br.readLine()) != null) {
				// Checked before each line, so idle-ready set elsewhere stops the watcher at the
				// next line. While logcat prints nothing, readLine blocks, and neither this check
				// nor the time limit runs.
				if (CallStateReceiver.isIdleReady()) {
					break;
				}

				Logger.d("callstat", lineToStr);

				// Dialing is tested first. In the modern format, a line containing both DIALING
				// and ACTIVE only refreshes the dialing timestamp.
				if (matchesDialing(AppConfig.modernLogFormat, lineToStr)) {
					Logger.d("callstat", "got plotCheckDialing");
					lastPlotCheckDialing = System.currentTimeMillis();

				} else if (matchesActive(AppConfig.modernLogFormat, lineToStr)) {
					// 确保是拨号后的active
					long timeDiff = System.currentTimeMillis()
							- lastPlotCheckDialing;

					Logger.d("callstat", "got plotCheckActive",
							timeDiff + "  " + lastPlotCheckDialing);
					// A zero timestamp means no dialing line has been seen yet, so an active line
					// is ignored. With dialing at 10000, an active line at 10500 gives a gap of
					// 500 and is ignored; one at 11200 gives 1200 and is accepted.
					if (timeDiff > 1100 && 0 != lastPlotCheckDialing) {
						CallStateReceiver.resetSpringTravel();
						CallStateReceiver.showStopRecallFromReceiver(receiver, context);
						// check configuration
						if (!store.isSet("disable_offhook_vibrate")) {
							CallStateReceiver.vibrateWithPattern(CallStateReceiver.getVibrator(receiver),
									CallStateReceiver.getVibratePattern(receiver), -1);
							Logger.d("callstat", "got vibrate");
						}

						Logger.d("callstat", "got >>>>");
						CallStateReceiver.setIdleReady(true);
						break;
					}
				}

				// 1000 * 60 * 3 is 180000 ms, counted from the start of run and only checked when
				// a line arrives.
				if (System.currentTimeMillis() - startWhen > 1000 * 60 * 3) {
					CallStateReceiver.setIdleReady(true);
					break;
				}
			}
		} catch (Exception e) {
			Logger.e("dev", e);
		} finally {
			// Each close has its own try, so one failure does not skip the rest, and destroy stops
			// the logcat process.
			try {
				if (null != br) {
					br.close();
				}
			} catch (IOException e) {
				Logger.e("dev", e);
			}
			try {
				if (null != isr) {
					isr.close();
				}
			} catch (IOException e) {
				Logger.e("dev", e);
			}
			try {
				if (null != is) {
					is.close();
				}
			} catch (IOException e) {
				Logger.e("dev", e);
			}
			if (null != process) {
				process.destroy();
			}
		}
		// Runs after the finally block on every exit, including after an exception.
		CallStateReceiver.setIdleReady(true);
	}
}
