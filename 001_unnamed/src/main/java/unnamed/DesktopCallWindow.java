/*
 * Keeps a small floating dial window and a companion image window over the home screen or the lock
 * screen, adding, moving and removing them through the WindowManager. PollThread and
 * DesktopCallSlideThread only change fields and post message codes; the main-looper
 * DialMessageHandler then does the window work they ask for. show() creates dialView and registers
 * the listeners that unregisterListeners later undoes, so most other calls expect it to have run.
 * Drag and tap callbacks from the dial view arrive in onCallback and screen on/off events arrive
 * in onEvent. Layout state lives in the two shared LayoutParams objects plus dialX and posY.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.provider.CallLog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.component.remote.CallStateReceiver;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.ui.desktopcall.DeskTopCallView;
import com.tencent.qqphonebook.ui.desktopcall.DeskTopImageView;

import java.util.Date;
import com.tencent.qqphonebook.R;

public final class DesktopCallWindow implements ShakeListener, EventListener, SpecialEventCallback, ProximityListener, CallStateCallback {
	final long normalDelay = 500L;
	final long pausedDelay = Long.MAX_VALUE;
	/**
	 * PollThread sleep in milliseconds: 500 while polling, Long.MAX_VALUE to park the thread until
	 * setPollDelay interrupts it.
	 */
	long pollDelay = normalDelay;
	DesktopCallService desktopCallService;
	Context context;
	WindowManager.LayoutParams dialLayoutParams;
	WindowManager.LayoutParams imageLayoutParams;
	private ContentResolver contentResolver;
	DeskTopCallView dialView;
	DeskTopImageView dialImageView;
	View actionView;
	ContactSearchManager callLogManager;
	int screenWidth;
	int screenHeight;
	private EventCenter eventCenter;
	boolean isDialShown;
	/**
	 * Starts at 75x75 for initLayoutParams; createDialView replaces it with the arrow bitmap size,
	 * and setDialSize may change it again.
	 */
	int dialWidth = 75;
	int dialHeight = 75;
	/**
	 * PollThread loops only while this is true; message 101 clears it.
	 */
	boolean pollRunning;
	boolean isLeftMode;
	private DesktopCallLogObserver callLogObserver;
	private ShakeDetector helper;
	/**
	 * True from startSlideThread until the slide thread finishes, so onShake ignores shakes while
	 * a slide runs.
	 */
	boolean isShaking;
	boolean isAnimating;
	/**
	 * Current x of a running slide; the slide thread writes it and message 103 reads it.
	 */
	int animX;
	int dialX;
	/**
	 * Stamped when a slide reaches the far edge; onShake ignores shakes for 500 ms after it.
	 */
	long lastShakeTime;
	int posY;
	/**
	 * Last movable flag passed to showDialAt; message 104 uses it to pick the scroll target.
	 */
	boolean isScrolledToCurrent;
	/**
	 * True only after showDialAt with both fromHide and movable set; callback 10 then resets the
	 * dial.
	 */
	private boolean isDisableTouch;
	/**
	 * Read in onScreenChanged to decide whether turning the screen off should hide the call
	 * window.
	 */
	public static boolean visible;
	CallTipController callTipController;
	/**
	 * Starts as the lock-screen type; updateVisibility switches between 2010 on the lock screen
	 * and 2002 elsewhere.
	 */
	int windowType = 2010;

	Handler handler;
	Thread pollThread;
	LayoutInflater inflater;
	WindowManager windowManager;
	View hintView;
	TextView titleTextView;
	TextView tipTextView;

	public DesktopCallWindow(Context context) {
		// Bound to the application's main looper, so messages posted from PollThread or the slide
		// thread run on the UI thread; initLayoutParams needs this handler and the context set
		// first.
		handler = new DialMessageHandler(this, AppContext.appContext.getMainLooper());
		this.context = context;
		initLayoutParams();
	}

	final void removeDialHint() {

		try {
			if (hintView != null) {
				// Any failure to remove is swallowed, and the finally block always clears hintView
				// so the next showHint inflates a fresh one.
				windowManager.removeView(hintView);
			}
		} catch (Exception e) {
		} finally {
			hintView = null;
		}
	}

	/**
	 * Looks up the services, registers this object as the call service listener and builds both
	 * LayoutParams once. Top-left gravity makes x and y absolute screen offsets, and the
	 * not-focusable flag leaves key input to the windows underneath.
	 */
	private void initLayoutParams() {
		inflater = LayoutInflater.from(context);
		screenWidth = AppContext.getScreenWidth();
		screenHeight = AppContext.getScreenHeight();
		desktopCallService = (DesktopCallService) ServiceRegistry.getService("DesktopCallService");
		desktopCallService.setListener(this);
		callLogManager = CompositeStore.getInstance();
		contentResolver = AppContext.appContext.getContentResolver();
		callLogObserver = new DesktopCallLogObserver(this, null);
		eventCenter = (EventCenter) ServiceRegistry.getService("EventCenter");
		callTipController = new CallTipController(context, this);
		if (windowManager == null) {
			windowManager = (WindowManager) context.getSystemService("window");
		}
		// Params that already exist are kept, so repeated initialisation does not reset a position
		// that has been set.
		if (dialLayoutParams != null) {
		} else {
			dialLayoutParams = new WindowManager.LayoutParams();
			dialLayoutParams.format = PixelFormat.RGBA_8888;
			dialLayoutParams.type = this.windowType; // system level window
			dialLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			dialLayoutParams.width = dialWidth;
			dialLayoutParams.height = dialHeight;
			dialLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
			dialLayoutParams.token = null;
			dialLayoutParams.x = 0;
			dialLayoutParams.y = 0;
		}
		if (imageLayoutParams != null) {
		} else {
			imageLayoutParams = new WindowManager.LayoutParams();
			imageLayoutParams.format = PixelFormat.RGBA_8888;
			imageLayoutParams.type = this.windowType; // system level window
			imageLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			imageLayoutParams.width = dialWidth;
			imageLayoutParams.height = dialHeight;
			imageLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
			imageLayoutParams.token = null;
			imageLayoutParams.x = 0;
			imageLayoutParams.y = 0;
		}

	}

	/**
	 * create dial
	 */
	public final void show() {
		// The order matters. The dial must be added before the listeners and polling can call back
		// into it, and setPollDelay does nothing until startPolling has created the thread.
		// updateVisibility then hides the dial when neither mode applies to the current screen.
		createDialView();

		registerListeners();

		startPolling();

		setPollDelay(desktopCallService.isLocktopCallEnabled() || desktopCallService.isDesktopCallEnabled());
		updateVisibility();
	}

	private void createDialView() {
		if (dialView == null) {
			dialView = new DeskTopCallView(context);
		}
		if (dialImageView == null) {
			dialImageView = new DeskTopImageView(context, this);
			dialImageView.setImageResource(R.drawable.red_arrow);
		}

		// The dial size is taken from the arrow bitmap, so the window matches the image exactly.
		Bitmap bitmap = ((BitmapDrawable) dialImageView
				.getDrawable()).getBitmap();
		dialWidth = bitmap.getWidth();
		dialHeight = bitmap.getHeight();
		dialView.setSpecialViewEventHandler(this);
		int y;
		y = desktopCallService.getViewY();
		if (y == -1) {
			// -1 means no saved Y, so the dial is centred vertically; the shift binds after the
			// subtraction, so with a screen height of 800 and a dial height of 60 y is 370.
			y = screenHeight - dialHeight >> 1;
		}
		// The side must be set before getDialX, because the x position depends on it.
		setLeftMode(desktopCallService.getDirection());
		dialView.setmDialViewXY(getDialX(), y);
		windowManager.addView(dialView, dialLayoutParams);
		isDialShown = true;
		// The view is added first because updateViewLayout needs an attached view; the initial
		// dialX/posY of 0,0 makes this first move always apply.
		moveDial(getDialX(), y, false);

	}

	public int getDialX() {
		// Pins the dial to an edge: x is 0 in left mode, otherwise screenWidth minus dialWidth,
		// e.g. 720 - 60 = 660.
		return isLeftMode ? 0 : screenWidth - dialWidth;
	}

	private void startPolling() {
		pollRunning = true;
		// Only one poll thread is created; message 101 nulls pollThread, so the next show starts a
		// new one.
		if (pollThread == null) {
			pollThread = new PollThread(this);
			pollThread.start();
		}
	}

	public void requestUpdate() {
		// Removing a pending 102 coalesces repeated polls into one queued visibility update.
		if (handler.hasMessages(102)) {
			handler.removeMessages(102);
		}
		handler.sendEmptyMessage(102);
	}

	/**
	 * show or hide dialView
	 */
	public void updateVisibility() {
		// The dial shows on the lock screen when the lock mode is on, or over the launcher when
		// the desktop mode is on; && binds tighter than ||. Nothing happens until the dial has
		// been shown.
		if (desktopCallService != null
				&& (desktopCallService.isLockScreen(context) && desktopCallService
						.isLocktopCallEnabled()
						|| desktopCallService.isLauncherForeground(context) && desktopCallService
								.isDesktopCallEnabled())) {

			// show window
			if (!isDialShown || dialView == null) {
			} else {
				dialView.setVisibility(View.VISIBLE);

				if (dialImageView != null) {
					dialImageView.setVisibility(View.VISIBLE);
				}

				if (desktopCallService.isLockScreen(context)) {
					windowType = 2010;
				} else {
					windowType = 2002;
				}

				// The image window is re-added through showDialAt only when the window type
				// actually changes, at the last recorded dialX and posY.
				if (dialLayoutParams.type != windowType) {
					dialLayoutParams.type = this.windowType;
					imageLayoutParams.type = this.windowType;

					showDialAt(dialX, posY, dialView.isBusy(), false);
				}
			}
		} else {

			// cancel show window
			if (!isDialShown || dialView == null) {
			} else {
				dialView.setVisibility(View.GONE);

				if (dialImageView != null) {
					dialImageView.setVisibility(View.GONE);
				}

				// A hint must not stay on screen once the dial it points at is hidden.
				removeDialHint();

			}
		}
	}

	private void setDialSize(int newWidth, int newHeight) {
		dialWidth = newWidth;
		dialHeight = newHeight;

		// Moving to getDialX with the new width keeps the dial flush with its edge.
		moveDial(getDialX(), posY, false);

	}

	public void showHint(boolean applyFromNotification) {
		try {
			if (dialView.getVisibility() != View.VISIBLE) {
			} else {
				// The hint shows only while the dial is visible and the service's first-unfold or
				// first-fold flag is still set; the flag is cleared after showing, so each hint
				// appears once.
				if (applyFromNotification ? desktopCallService.isFirstUnfold()
						: desktopCallService.isFirstFold()) {
					if (hintView == null) {
						hintView = inflater.inflate(R.layout.hint_view, null);
					}

					ImageView hintImageView = (ImageView) hintView
							.findViewById(R.id.hintimg);

					if (applyFromNotification) {
						hintImageView.setImageResource(R.drawable.get_left_set);

					} else {
						hintImageView
								.setImageResource(isLeftMode ? R.drawable.get_right_animation
										: R.drawable.get_left_animation);
					}

					Bitmap bitmap = ((BitmapDrawable) hintImageView
							.getDrawable()).getBitmap();
					int bitmapWidth = bitmap.getWidth();
					int bitmapHeight = bitmap.getHeight();
					hintView.setOnClickListener(new DesktopCallHintClickListener(this));

					int dialViewPaddingLeft;
					int dialViewPaddingTop;
					// From a notification, the dial params briefly go full screen at the origin so
					// the hint covers the screen. The image is then centred horizontally, and
					// vertically on the dial's centre: a screen width of 720 with a bitmap width
					// of 300 gives left 210; posY 400, a bitmap height of 200 and a dial height of
					// 60 give top 330.
					if (applyFromNotification) {
						dialViewPaddingLeft = 0;
						dialViewPaddingTop = 0;
						dialLayoutParams.x = dialViewPaddingLeft;
						dialLayoutParams.y = dialViewPaddingTop;
						dialLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
						dialLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
						dialViewPaddingLeft = screenWidth - bitmapWidth >> 1;
						if (dialViewPaddingLeft < 0) {
							dialViewPaddingLeft = 0;
						}

						dialViewPaddingTop = posY - (bitmapHeight >> 1) + (dialHeight >> 1);
						if (dialViewPaddingTop < 0) {
							dialViewPaddingTop = 0;
						}

					} else {

						dialViewPaddingLeft = dialView.getDialProgress();
						dialViewPaddingTop = dialView.getDialSpan();
						// In right mode the left offset is mirrored: 720 - 100 - 200 = 420 for a
						// progress of 100 and a bitmap width of 200.
						if (!isLeftMode) {
							dialViewPaddingLeft = screenWidth
									- dialViewPaddingLeft
									- bitmapWidth;
						}

						if (dialViewPaddingLeft < 0) {
							dialViewPaddingLeft = 0;
						}

						dialViewPaddingTop = posY - (dialViewPaddingTop >> 1);
						if (dialViewPaddingTop < 0) {
							dialViewPaddingTop = 0;
						}
					}

					// The hint window reuses dialLayoutParams, so it gets whatever size and
					// position they hold at this moment.
					windowManager.addView(hintView, dialLayoutParams);
					hintImageView.setLayoutParams(new AbsoluteLayout.LayoutParams(
							bitmapWidth, bitmapHeight, dialViewPaddingLeft,
							dialViewPaddingTop));
					if (applyFromNotification) {
						// The dial's own size and position are restored after adding the hint, so
						// later dial moves use them.
						dialLayoutParams.x = getDialX();
						dialLayoutParams.y = posY;
						dialLayoutParams.width = dialWidth;
						dialLayoutParams.height = dialHeight;
						this.desktopCallService.setFirstUnfold(false);
					} else {
						this.desktopCallService.setFirstFold(false);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public void showActionWindow() {

		// actionView is inflated once and reused; because it is added on every call, it has to be
		// removed (both buttons do this) before it can be shown again.
		if (actionView != null) {
		} else {
			actionView = inflater.inflate(R.layout.dial_action_view, null);
			titleTextView = (TextView) actionView
					.findViewById(R.id.phoneTextView);
			Button okButton = (Button) actionView.findViewById(R.id.okButton);
			okButton.setText(R.string.ok);
			okButton.setOnClickListener(new ActionOkListener(this));
			Button closeButton = (Button) actionView
					.findViewById(R.id.closeButton);
			closeButton.setText(R.string.off);
			closeButton.setOnClickListener(new ActionCloseListener(this));
		}

		boolean isIncoming = desktopCallService.isLockScreen(context);

		String title=context.getString(R.string.open_descall_dial);
		String tip = isIncoming ? context.getString(R.string.open_descall_dial_tip)
				: title;
		if (titleTextView != null) {
			titleTextView.setText(tip);
		}

		windowManager.addView(actionView, dialLayoutParams);
	}

	final void resetCallMode() {
		// Only the mode for the screen that is currently showing is switched off.
		if (desktopCallService.isLockScreen(context)) {
			desktopCallService.setLocktopCallEnabled(false);
		} else {
			desktopCallService.setDesktopCallEnabled(false);
		}

	}

	/**
	 * remove actionView from windowManager
	 */
	public void removeActionWindow() {
		try {
			if (actionView != null) {
				// Failures such as an unattached view are ignored; actionView is kept for reuse.
				windowManager.removeView(actionView);
			}
		} catch (Exception res) {
		}
	}

	/**
	 * ask PushService to start the descall window
	 * 
	 * @param context
	 */
	public static void startDeskCall(Context context) {
		DesktopCallService desktopCallService = (DesktopCallService) ServiceRegistry.getService("DesktopCallService");
		// The service is asked to open the window only if at least one mode is enabled;
		// closeDeskCall sends its request unconditionally.
		if (desktopCallService != null
				&& (desktopCallService.isDesktopCallEnabled() || desktopCallService
						.isLocktopCallEnabled())) {
			Intent intent = new Intent("action_start_descall_window");
			intent.setClass(context, PushService.class);
			context.startService(intent);
		}
	}

	/**
	 * ask PushService to close the descall window
	 * 
	 * @param context
	 */
	public static void closeDeskCall(Context context) {
		Intent intent = new Intent("action_close_desktopcall_window");
		intent.setClass(context, PushService.class);
		context.startService(intent);
	}

	public void requestClose() {
		// Message 101 removes the dial, stops polling and unregisters the listeners on the main
		// thread.
		handler.sendEmptyMessage(101);
	}

	@Override
	public void onEvent(String topic, int arg1, int arg2, int arg3, Object obj) {
		if ("globalevent_screen_on".equals(topic)) {
			onScreenChanged(false);
		} else if ("globalevent_screen_off".equals(topic)) {
			onScreenChanged(true);
		}
	}

	/**
	 * Does nothing until polling has started. The interrupt wakes the current sleep, so the new
	 * delay applies at once instead of after a sleep that may be Long.MAX_VALUE.
	 */
	void setPollDelay(boolean shouldPoll) {
		if (pollThread != null) {
			if (shouldPoll) {
				pollDelay = normalDelay;
			} else {
				pollDelay = Long.MAX_VALUE;
			}
			pollThread.interrupt();
		}
	}

	/**
	 * Screen off pauses polling and screen on resumes it along with the service refresh. Screen
	 * off also hides a visible call window unless a call is ringing, and posts 107 to disable the
	 * dial.
	 */
	private void onScreenChanged(boolean screenOff) {
		if (isDialShown) {
			setPollDelay(!screenOff);
		}
		if (!screenOff && isDialShown) {
			desktopCallService.removeRefreshMessages();
			desktopCallService.scheduleRefresh();
		}
		if (screenOff && visible && !CallStateReceiver.isRinging) {
			desktopCallService.hideCallWindow();
		}
		if (screenOff) {
			handler.sendEmptyMessage(107);
		}
	}

	public void requestCheck() {
		// Message 100 shows the dial if it is not shown yet, and otherwise redraws it when it is
		// not ready.
		handler.sendEmptyMessage(100);
	}

	public void refreshDialView() {
		dialView.scheduleFrame();
	}

	private void registerListeners() {
		eventCenter.addListener(this, screenEventNames);
		ContentResolver cr = contentResolver;
		// The observer watches descendants of the call log URI; unregisterListeners undoes all
		// three registrations.
		cr.registerContentObserver(CallLog.CONTENT_URI, true, callLogObserver);
		callLogManager.addCallStateListener(this, true);
	}

	final void unregisterListeners() {
		eventCenter.removeListener(screenEventNames, this);
		contentResolver.unregisterContentObserver(callLogObserver);
		callLogManager.removeCallStateListener(this);
	}

	@Override
	public void onShake() {
		// A shake is ignored while the dial is hidden, busy or at its edge, while a slide is
		// running, or within 500 ms of the last slide finishing.
		if (dialView.getVisibility() != View.VISIBLE
				|| dialView.isBusy() || dialView.isDialEdge() || isShaking
				|| System.currentTimeMillis() - lastShakeTime < 500L) {
		} else {
			startSlideThread();

			ReportSettings.getInstance().recordEvent(
					10936,
					ReportKey.LOCK_DESKTOP_DIAL_SHAKE_COUNT, 1,
					new Date().getTime(), false);
		}
	}

	private void startSlideThread() {
		new DesktopCallSlideThread(this).start();
		// The flag is set on the calling thread right after start; the slide thread clears it when
		// it ends.
		isShaking = true;
	}

	@Override
	public void onCallback(int eventId, int arg1, int arg2, Object data) {
		int dialX, dialY;
		switch (eventId) {
		// Drag in progress: lays out from the view's scroll size and slide offset without
		// recording the position.
		case 2:
			dialX = arg1;
			dialY = arg2;
			updateDialPosition(dialX, dialY, false, true);
			break ;
		// Drop: shows the image at the drop point, saves Y, then snaps to the nearer side.
		case 3:
			dialX = arg1;
			dialY = arg2;
			showDialAt(dialX, dialY, false, true);
			desktopCallService.setViewY(dialY);

			// layout left or right side
			snapToSide(dialX);
			break;
		case 4:
			dialX = arg1;
			dialY = arg2;
			showDialAt(dialX, dialY, false, true);
			this.callTipController.stop();
			break;
		// Movable display: the dial window goes full screen and touch stays disabled until message
		// 105.
		case 5:
			dialX = arg1;
			dialY = arg2;
			showDialAt(dialX, dialY, true, true);

			break;
		case 6:
			setDialSize(arg1, arg2);
			break;
		case 7:
			showActionWindow();
			break;
		case 9:
			showHint(false);
			this.callTipController.start();
			break;
		// Hides the image and posts 105, which removes the image window and re-enables touch on
		// the dial.
		case 10:
			if (this.isDisableTouch) {
				this.dialView.resetDial();
			}
			this.dialImageView.setVisibility(View.INVISIBLE);
			this.handler.sendEmptyMessage(105);
			break;
		// Hides the dial and posts 104, which re-adds it with fresh scroll state.
		case 11:
			this.dialView.setVisibility(View.INVISIBLE);
			this.handler.sendEmptyMessage(104);
			break;
		default:
			break;
		}
	}

	public void showDialAt(int x, int y, boolean movable, boolean fromHide) {
		// Records the flags and position, disables dial touch and adds the image window; an add
		// failure, such as the image already being attached, is ignored.
		this.isDisableTouch = fromHide && movable;
		this.isScrolledToCurrent = movable;
		setLayoutPosition(x, y, movable);
		this.dialView.setDisableTouch(true);
		try {
			this.dialImageView.setViewAdding();
			this.windowManager.addView(this.dialImageView,
					this.imageLayoutParams);
		} catch (Exception e) {

		}
	}

	/**
	 * When moving, the dial window goes full screen at the origin and the image params are left as
	 * they are. posY and dialX are recorded in both cases.
	 */
	private void setLayoutPosition(int x, int y, boolean isMove) {
		if (!isMove) {
			this.dialLayoutParams.width = this.dialWidth;
			this.dialLayoutParams.height = this.dialHeight;
			this.dialLayoutParams.x = x;
			this.dialLayoutParams.y = y;
			this.imageLayoutParams.width = this.dialWidth;
			this.imageLayoutParams.height = this.dialHeight;
			this.imageLayoutParams.x = x;
			this.imageLayoutParams.y = y;
		} else {
			this.dialLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			this.dialLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
			this.dialLayoutParams.x = 0;
			this.dialLayoutParams.y = 0;
		}
		this.posY = y;
		this.dialX = x;
	}

	final void moveDial(int x, int y, boolean movable) {
		updateDialPosition(x, y, movable, false);
	}

	private void updateDialPosition(int x, int y, boolean movable, boolean fromHide) {
		// Compared before setLayoutPosition overwrites dialX/posY. The recorded 0,0 start also
		// counts as changed, so the first move is always applied; otherwise an unchanged position
		// skips updateViewLayout.
		boolean positionChanged = this.dialX == 0 && this.posY == 0;
		positionChanged = positionChanged || (this.dialX != x || this.posY != y);

		if (!fromHide) {
			setLayoutPosition(x, y, movable);
		} else {
			// The hide-mode layout comes from the view's scroll width and extent, with y raised by
			// the slide offset; dialX and posY are not updated.
			this.dialLayoutParams.width = this.dialView.getDialScrollWidth();
			this.dialLayoutParams.height = this.dialView.getDialExtent();
			this.dialLayoutParams.x = x;
			this.dialLayoutParams.y = y - this.dialView.getSlideOffset();
		}

		if (positionChanged) {
			this.windowManager.updateViewLayout(this.dialView,
					this.dialLayoutParams);
		}
	}

	public boolean snapToSide(int x) {
		// The midpoint of the allowed x range decides the side: (720 - 60) >> 1 = 330, so a drop
		// at x 200 snaps left. The direction is saved only when the side actually changes.
		int n = this.screenWidth - this.dialWidth >> 1;
		boolean before = this.isLeftMode;
		if (x < n) {
			this.isLeftMode = true;
		} else {
			this.isLeftMode = false;
		}

		setLeftMode(this.isLeftMode);

		boolean changed = (before != this.isLeftMode);
		if (changed) {
			desktopCallService.setDirection(this.isLeftMode);
		}
		return this.isLeftMode;
	}

	final void setLeftMode(boolean isLeft) {
		this.isLeftMode = isLeft;
		this.dialView.setIsLeftMode(this.isLeftMode);
		// The image view may have been cleared by message 101, so it is recreated here before its
		// side-specific image is set.
		if (this.dialImageView == null) {
			dialImageView = new DeskTopImageView(this.context, this);
		}

		if (this.isLeftMode) {
			this.dialImageView.setImageResource(R.drawable.red_arrow);
		} else {
			this.dialImageView.setImageResource(R.drawable.red_shadow);
		}
	}

	@Override
	public void onProximity(float distance) {
		try {
			if (this.dialView == null) {
			} else if (this.dialView.getVisibility() != View.VISIBLE) {

			} else if (this.dialView.isDialEdge() || !this.dialView.isBusy()) {

			} else {
				// Acts only while the dial is visible, busy and not at its edge. A distance of 0
				// disables touch and shows a 2000 ms toast; any other reading re-enables touch.
				if (distance == 0f) {
					this.dialView.setDisableTouch(true);
					this.showToast(this.context
							.getString(R.string.in_calling_toast), 2000);
				} else {
					this.dialView.setDisableTouch(false);
				}
			}
		} catch (Exception e) {

		}
	}

	public void showToast(CharSequence text, int duration) {
		// While a toast is already showing, new calls do nothing; HintRemoveTask clears
		// tipTextView after the delay.
		if (this.tipTextView != null) {

		} else {
			if (this.tipTextView == null) {
				this.tipTextView = new TextView(this.context);
				this.tipTextView.setBackgroundColor(Color.BLACK);
				this.tipTextView.setPadding(ActivityLauncher.dpToPx(this.context, 8.0F),
						ActivityLauncher.dpToPx(this.context, 5.0F),
						ActivityLauncher.dpToPx(this.context, 8.0F),
						ActivityLauncher.dpToPx(this.context, 5.0F));
				this.tipTextView.setText(text);

			}
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.format = PixelFormat.RGBA_8888;
			layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			layoutParams.token = null;
			layoutParams.x = 0;
			// Placed 100 dp above the bottom of the screen, centred horizontally.
			layoutParams.y = this.screenHeight
					- ActivityLauncher.dpToPx(this.context, 100.0F);
			this.windowManager.addView(this.tipTextView, layoutParams);
			handler.postDelayed(new HintRemoveTask(this), duration);
		}
	}

	@Override
	public void onCallStateChanged(int event) {	
		EventCenter epEventCenter = (EventCenter) ServiceRegistry.getService("EventCenter");
		if (epEventCenter != null) {
			// Call state changes are forwarded as a desktopcall_event with argument 3 and the
			// event code.
			epEventCenter.post("desktopcall_event",
					3, event, 0, null);
		}
	}

	/**
	 * The same array is used to add and to remove the screen listeners, so both calls cover the
	 * same topics.
	 */
	private String[] screenEventNames = { "globalevent_screen_on",
			"globalevent_screen_off" };

}
