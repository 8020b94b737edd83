package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Static switch of the caller-screen (desktop call) window. The window itself lives in
 * DesktopCallWindow, started and closed through PushService; the user's choice is kept in the
 * config store ("desktop_call"/"locktop_call", see DesktopCallService). This class holds the
 * temporary state on top of it: switched off during a call or an alert, locked by the lock screen.
 */
public final class CallScreenSettings {

	private static boolean enabled = true;
	private static boolean locked = false;
	private static boolean expanded = false;
	private static boolean inCall = false;

	private CallScreenSettings() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/** The smart keypad is up (expand, until dismiss): the dial then stays off the home screen. */
	public static boolean isExpanded() {
		return expanded;
	}

	public static void setEnabled(boolean value) {
		enabled = value;
		Context context = AppContext.appContext;
		if (context != null) {
			refresh(context);
		}
	}

	public static void enable() {
		setEnabled(true);
	}

	public static void disable() {
		setEnabled(false);
	}

	public static void setLocked(boolean value) {
		locked = value;
	}

	/** True while the window must not come up: switched off, locked, or during a call. */
	public static boolean isSuppressed() {
		return !enabled || locked || inCall;
	}

	/** Whether incoming messages are shown on screen while a call is going on. */
	public static boolean isShowInCall() {
		return ConfigManager.getInstance().getStore().getBoolean("screen_display_in_call", false);
	}

	private static boolean isConfigured() {
		ConfigStore store = ConfigManager.getInstance().getStore();
		return store.getBoolean("desktop_call", true) || store.getBoolean("locktop_call", true);
	}

	public static void show() {
		Context context = AppContext.appContext;
		if (context != null && !isSuppressed()) {
			DesktopCallWindow.startDeskCall(context);
		}
	}

	public static void expand() {
		expanded = true;
	}

	public static void dismiss() {
		expanded = false;
		Context context = AppContext.appContext;
		if (context != null) {
			DesktopCallWindow.closeDeskCall(context);
		}
	}

	public static void hide() {
		dismiss();
	}

	/** Opens or closes the window to match the current state. */
	public static void refresh(Context context) {
		if (!isSuppressed() && isConfigured()) {
			DesktopCallWindow.startDeskCall(context);
		} else {
			DesktopCallWindow.closeDeskCall(context);
		}
	}

	public static void applyDelay(final Context context, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				refresh(context);
			}
		}, delayMillis);
	}

	/** Clears the state of a finished call. */
	public static void reset() {
		inCall = false;
		expanded = false;
	}

	public static void restore(Context context) {
		refresh(context);
	}

	public static void onCallWindowStart() {
		inCall = true;
		hide();
	}

	public static void onCallIdle() {
		inCall = false;
		Context context = AppContext.appContext;
		if (context != null) {
			refresh(context);
		}
	}

	public static void handleScreenOffIdle(Context context) {
		if (context != null) {
			DesktopCallWindow.closeDeskCall(context);
		}
	}

	/** The compose screen stays in front while the screen is off: the window goes away. */
	public static void handleScreenOffInCompose() {
		hide();
	}
}
