/*
 * Shows a full-screen call overlay through the WindowManager, using one of three themed layouts
 * (types 2, 3 and 4) chosen from saved preferences, and turns drags of its handle into swipe
 * callbacks. show() attaches the inflated view once and then queues a contact lookup on the
 * runtime's executor. bindViews() needs the rootView set by addToWindow, and the paired handler
 * uses those bound views to fill the caller texts and to run the dot, wave and close messages.
 * Touch handling keeps the handle's bounds from the press and its latest bounds between events.
 * removeFromWindow() resets the caller fields and drops view references so the next call starts
 * from the new layout.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.component.customcall.CustomCallReceiver;
import com.tencent.qqphonebook.component.customcall.CustomCallService;
import com.tencent.qqphonebook.component.customcall.ui.CustomCallSettingActivity;

import java.util.List;
import com.tencent.qqphonebook.R;

public class CustomCallWindow implements View.OnTouchListener {
	/**
	 * In theme 2 this is the idle answer view; setHintsVisible shows it only while the drag hints
	 * are hidden, and touching it also drives onTouch.
	 */
	private View answerHandle;
	/**
	 * The view that is dragged in every theme; onTouch moves it with layout() and ignores all
	 * touches while it is null.
	 */
	private View slideHandle;
	private View hintViewA;
	private View hintViewB;
	private View hintViewC;
	private View hintViewD;
	ImageView leftWaveIcon;
	ImageView rightWaveIcon;
	ImageView dotIcon1;
	ImageView dotIcon2;
	ImageView dotIcon3;
	private View outerRingA;
	private View outerRingB;
	/**
	 * Shared by the spinning handle in theme 3 and outer ring B in theme 4; initForwardAnimation
	 * creates it lazily and clearViews drops it.
	 */
	private RotateAnimation forwardRotation;
	private RotateAnimation reverseRotation;
	private View flagView;

	/**
	 * True when the saved theme is 1: the layout type then comes from a second preference and the
	 * background from a user image file.
	 */
	private boolean isCustomBackground;

	/**
	 * Path of the image last decoded as the custom background, used to skip decoding the same file
	 * again.
	 */
	private String bgPath = null;
	View rootView;
	/**
	 * Cached inflated layouts, one per theme type; inflateThemeView keeps only the one for the
	 * current type and nulls the others.
	 */
	View themeView2;
	View themeView3;
	View themeView4;
	private View hintContainer;
	private ImageView hintImageLeft;
	private ImageView hintImageLeft2;
	private ImageView hintImageRight;
	private ImageView hintImageRight2;
	private ImageView hintImageUp;
	/**
	 * Layout type in use, 2, 3 or 4; any other value makes inflateThemeView return null.
	 */
	int themeType;
	boolean isShowing = false;

	/**
	 * Set by any move event and cleared on release, so a tap without movement never fires a swipe.
	 */
	private boolean isDragging = false;
	boolean isIncoming = false;

	CustomCallController callInfo = null;

	/**
	 * Carries the window's timed messages: 10 closes it, 11 restarts the wave animations, 12
	 * starts one dot animation and 13 binds and fills the views.
	 */
	final Handler uiHandler = new CustomCallWindowHandler(this);

	private final AdListener swipeListener = new AdCallbackListener(this);
	public WindowManager windowManager;

	final Context context;
	private final ConfigStore prefs;
	private final LayoutInflater inflater;

	/**
	 * Handle bounds captured on ACTION_DOWN; they are the origin for every threshold test and are
	 * restored when a drag is too short.
	 */
	int downLeft;
	int downTop;
	int downRight;
	int downBottom;
	/**
	 * Last raw screen position of the finger, rewritten after each move so the next move adds only
	 * the newest delta.
	 */
	int touchRawX;
	int touchRawY;
	/**
	 * Handle bounds computed on the latest move; ACTION_UP compares them with the press bounds to
	 * pick a direction.
	 */
	int curLeft;
	int curTop;
	int curRight;
	int curBottom;
	TextView nameText;
	TextView carrierText;
	TextView locationText;
	TextView networkTypeText;
	TextView titleText;
	TextView numberText;
	TextView numberSubText;
	ImageView contactPhoto;
	/**
	 * Caller details read by the handler when it fills the views; loadCallerInfo sets location,
	 * carrier and fallback name, and clearViews resets all of them.
	 */
	String callerName;
	String callerCarrier;
	String callerLocation;
	String callerTitle;
	/**
	 * Shown in the location line only when both location and carrier are empty.
	 */
	String fallbackName;
	String incomingNumber;
	Drawable contactDrawable;
	String extraInfo;

	/**
	 * "window" is the platform name of the WindowManager service; the config store and inflater
	 * are looked up once and reused for every call.
	 */
	public CustomCallWindow(Context ctx) {
		context = ctx;
		windowManager = (WindowManager) context.getSystemService("window");
		prefs = ConfigManager.getInstance().getConfigStore();
		inflater = LayoutInflater.from(context);
	}

	public void setIncomingNumber(String number) {
		incomingNumber = number;
	}

	/**
	 * Swaps the idle handle for the drag hints: true hides the idle handle and shows the slide
	 * handle plus hint views A to D, false does the reverse. Each view is null-checked because
	 * most are bound only in theme 2.
	 */
	private void setHintsVisible(boolean isVisible) {
		if (isVisible) {
			if (answerHandle != null) {
				answerHandle.setVisibility(View.INVISIBLE);
			}
			if (hintViewC != null) {
				hintViewC.setVisibility(View.VISIBLE);
			}
			
            if (hintViewA != null) {
			hintViewA.setVisibility(View.VISIBLE);
            }
            if (hintViewB != null) {
			hintViewB.setVisibility(View.VISIBLE);
            }
			if (slideHandle != null) {
				slideHandle.setVisibility(View.VISIBLE);
			}
			if (hintViewD != null) {
				hintViewD.setVisibility(View.VISIBLE);
			}
		} else {
			if (answerHandle != null) {
				answerHandle.setVisibility(View.VISIBLE);
			}
			if (hintViewC != null) {
				hintViewC.setVisibility(View.INVISIBLE);
			}
			
            if (hintViewA != null) {
			hintViewA.setVisibility(View.INVISIBLE);
            }
            if (hintViewB != null) {
			hintViewB.setVisibility(View.INVISIBLE);
            }
			if (slideHandle != null) {
				slideHandle.setVisibility(View.INVISIBLE);
			}
			if (hintViewD != null) {
				hintViewD.setVisibility(View.INVISIBLE);
            }
		}
	}
	
    /**
     * Runs inflateThemeView through the runtime's executor so the cached theme view exists before
     * show() asks for it; addToWindow then reuses it instead of inflating again.
     */
    public void preloadThemeView() {
        AppRuntime.getCoreConfig().execute(new CustomCallWindowTask(this));
    }

    /**
     * Adds the view only when it is not already showing, but queues the contact loader on every
     * call while a root view exists, so a second call refreshes the caller details.
     */
    public void show() {
		if (!this.isShowing) {
			addToWindow();
		}
		if (rootView != null) {
			postLayoutUpdate();
		}
	}

    /**
     * Hands a ContactInfoLoader for this window to the runtime's executor instead of reading
     * contact data inline.
     */
    private void postLayoutUpdate() {
        AppRuntime.getCoreConfig().execute(new ContactInfoLoader(this));
	}

	/**
	 * Treats null, empty and the markers "-1", "-2" and "-3" as a number that cannot be shown; for
	 * example "-2" gives true and "12345" gives false.
	 */
	boolean isUnknownNumber(String number) {
		return TextUtils.isEmpty(number) || "-1".equals(number)
				|| "-2".equals(number) || "-3".equals(number);
	}

	/**
	 * Routes a result code to the service method for the call's direction: incoming calls use
	 * reportIncomingResult, all others reportResult.
	 */
	void notifyService(int service) {
		if (isIncoming) {
			CustomCallService.reportIncomingResult(service);
		} else {
			CustomCallService.reportResult(service);
		}
	}

	/**
	 * Inflates or reuses the theme view and attaches it full screen. When the receiver reports no
	 * ringing, only incoming calls are attached; an outgoing call returns without adding and
	 * isShowing stays false.
	 */
	public void addToWindow() {
		rootView = inflateThemeView();
		if (rootView == null) {
			// No layout exists for the saved theme, so the service gets -1 and nothing is added.
			notifyService(-1);
		} else if (!CustomCallReceiver.isRinging()) {
			if (!isIncoming) {
				return;
			}
			windowManager.addView(rootView,
					WindowLayoutParams.fullScreenParams);
			// Marks the window as attached so a later show() does not add a second view.
			this.isShowing = true;
		} else {
			windowManager.addView(rootView,
					WindowLayoutParams.fullScreenParams);

			this.isShowing = true;
		}
	}
		/**
		 * Looks up the shared text and photo views, then the theme-specific handle, hint and
		 * animation views, and wires the handles to onTouch. It needs rootView from addToWindow
		 * and returns without doing anything when it is missing. In theme 2 the dot animations are
		 * scheduled at once and the hints start hidden.
		 */
		final  void bindViews(){
			if (rootView == null) {
				return;
			}
			numberText = (TextView) rootView
					.findViewById(R.id.custom_call_number);
			numberSubText = (TextView) rootView
					.findViewById(R.id.custom_call_number_below);
			titleText = (TextView) rootView.findViewById(R.id.custom_call_title);
			nameText = (TextView) rootView
					.findViewById(R.id.call_name);
			locationText = (TextView) rootView.findViewById(R.id.call_location);
			carrierText = (TextView) rootView.findViewById(R.id.call_carrier);
			contactPhoto = (ImageView) rootView
					.findViewById(R.id.call_contact_photo);
			networkTypeText = (TextView) rootView
					.findViewById(R.id.custom_call_network_type);
			flagView = rootView.findViewById(R.id.call_flag);
			// Theme 2 uses a four-way handle with an idle view, up, left and right hint images and
			// three pulsing dots.
			if (themeType == 2) {
				slideHandle = rootView.findViewById(R.id.call_answer);
				slideHandle.setOnTouchListener(this);
				hintContainer = rootView.findViewById(R.id.call_handle_hint);
				hintImageLeft = (ImageView) rootView
						.findViewById(R.id.call_hint_left);
                    
                hintImageRight = (ImageView) rootView
						.findViewById(R.id.call_hint_right);
                
				hintImageUp = (ImageView) rootView
						.findViewById(R.id.call_hint_up);
				answerHandle = rootView.findViewById(R.id.call_answer_idle);
				hintViewC = rootView.findViewById(R.id.call_handle_hint_c);
				hintViewA = rootView.findViewById(R.id.call_handle_hint_a);
				hintViewB = rootView.findViewById(R.id.call_handle_hint_b);
				hintViewD = rootView.findViewById(R.id.call_handle_hint_d);
				answerHandle.setOnTouchListener(this);
				dotIcon1 = (ImageView) rootView.findViewById(R.id.reject_dot1);
				dotIcon1.setVisibility(View.VISIBLE);
				dotIcon2 = (ImageView) rootView.findViewById(R.id.reject_dot2);
				dotIcon2.setVisibility(View.VISIBLE);
				dotIcon3 = (ImageView) rootView.findViewById(R.id.reject_dot3);
				dotIcon3.setVisibility(View.VISIBLE);
				showDots();
				// The center button backdrop is shown only over a user image background.
				if (isCustomBackground) {
					rootView.findViewById(R.id.call_center_but_bg).setVisibility(
							View.VISIBLE);
				} else {
					rootView.findViewById(R.id.call_center_but_bg).setVisibility(
							View.GONE);
				}
				 
				setHintsVisible(false);
			} else if (themeType == 3) {
				hintImageLeft = (ImageView) rootView
						.findViewById(R.id.call_hint_left);
				hintImageRight = (ImageView) rootView
						.findViewById(R.id.call_hint_right);
				hintImageLeft.setVisibility(View.INVISIBLE);
				hintImageRight.setVisibility(View.INVISIBLE);
				hintContainer = rootView.findViewById(R.id.call_handle_hint);
				slideHandle = rootView.findViewById(R.id.call_answer);
				slideHandle.setOnTouchListener(this);
				initForwardAnimation();
				slideHandle.startAnimation(forwardRotation);
				leftWaveIcon = (ImageView) rootView
						.findViewById(R.id.reject_wave_left);
				rightWaveIcon = (ImageView) rootView
						.findViewById(R.id.reject_wave_right);
			} else if (themeType == 4) {
				hintContainer= rootView
						.findViewById(R.id.call_handle_hint);
				slideHandle= rootView
						.findViewById(R.id.call_answer);
				slideHandle.setOnTouchListener(this);
				hintImageLeft= (ImageView) rootView
						.findViewById(R.id.call_hint_left);
				hintImageRight = (ImageView) rootView
						.findViewById(R.id.call_hint_right);
				hintImageLeft2 = (ImageView) rootView
						.findViewById(R.id.call_hint_left2);
				hintImageRight2 = (ImageView) rootView
						.findViewById(R.id.call_hint_right2);
				hintImageLeft.setVisibility(View.INVISIBLE);
				hintImageRight.setVisibility(View.INVISIBLE);
				hintImageLeft2.setVisibility(View.VISIBLE);
				hintImageRight2.setVisibility(View.VISIBLE);
				initForwardAnimation();
				// The same turn as forwardRotation, but negative, so ring A turns the other way:
				// -64800 degrees is 180 full turns over 90000 ms, two turns a second, around the
				// view's centre (type 1 is RELATIVE_TO_SELF, pivot 0.5).
				reverseRotation = new RotateAnimation(0.0f,
						-64800.0f, 1, 0.5f, 1, 0.5f);
				reverseRotation.setDuration(90000L);
				reverseRotation.setInterpolator(new LinearInterpolator());
				reverseRotation
						.setRepeatCount(Animation.RESTART);
				outerRingA= rootView
						.findViewById(R.id.reject_out_ring_a);
				outerRingB = rootView
						.findViewById(R.id.reject_out_ring_b);
				outerRingA.startAnimation(reverseRotation);
				outerRingB.startAnimation(forwardRotation);
				} 
			// Only incoming calls show the flag view.
			if (isIncoming) {
					flagView.setVisibility(View.VISIBLE);
				}
			// In this method only theme 3 binds the wave icons; when both exist, message 11
			// restarts their frame animations after 2000 ms.
			if ((leftWaveIcon != null) && (rightWaveIcon != null)) {
				uiHandler.sendEmptyMessageDelayed(11, 2000L);
			}
			}

	/**
	 * Builds the clockwise rotation once: 64800 degrees over 90000 ms with a linear interpolator,
	 * which is 180 turns at a steady two turns a second around the view centre. Later calls reuse
	 * it until clearViews drops it.
	 */
	private void initForwardAnimation() {
		if (forwardRotation == null) {
			forwardRotation = new RotateAnimation(0f, 64800.0f, 1, 0.5f,
					1, 0.5f);
			forwardRotation.setDuration(90000L);
			forwardRotation.setInterpolator(new LinearInterpolator());
			forwardRotation.setRepeatCount(Animation.RESTART);
		}
	}

	/**
	 * Maps the saved theme to a layout, keeps only that theme's cached view, then applies either
	 * the built-in background or the user's image. Theme 1 means a custom background, and the real
	 * layout type is read from a second key. Returns null for any type other than 2, 3 or 4.
	 */
	public View inflateThemeView() {
		View themeView = null;
		int theme;
		theme = this.prefs.getInt(
				"custom_call_theme",
				CustomCallSettingActivity.getDefaultThemeType());
		if (theme == 1) {
			isCustomBackground = true;
			theme = prefs
					.getIntValue("custom_call_background_theme");
		} else {
			isCustomBackground = false;
		}
		// Forgets the last image path so that a later switch back to a custom background decodes
		// the file again.
		if (!isCustomBackground) {
			bgPath = null;
		}
		themeType = theme;
		// Each case clears the backgrounds of the other themes' cached views and drops them before
		// it inflates or reuses its own.
		switch (themeType) {
		case 2:
			if (themeView3 != null) {
				themeView3.setBackgroundDrawable(null);
				themeView3 = null;
			}
			if (themeView4 != null) {
				themeView4.setBackgroundDrawable(null);
				themeView4 = null;
			}
			if (themeView2 == null) {
				themeView2 = inflater.inflate(R.layout.custom_call_default,
						null);
			}
			if (!isCustomBackground) {
				themeView2
						.setBackgroundResource(R.drawable.custom_call_default_bg);
			}
			themeView = themeView2;
			break;
		case 3:
			if (themeView2 != null) {
				themeView2.setBackgroundDrawable(null);
				themeView2 = null;
			}
			if (themeView4 != null) {
				themeView4.setBackgroundDrawable(null);
				themeView4 = null;
			}
			if (themeView3 == null) {
				themeView3 = inflater.inflate(
						R.layout.custom_call_reject, null);
			}
			if (!isCustomBackground) {
				themeView3.setBackgroundResource(R.drawable.custom_call_reject_bg);
			}
			themeView = themeView3;
			break;
		case 4:
			if (themeView2 != null) {
				themeView2.setBackgroundDrawable(null);
				themeView2 = null;
			}
			if (themeView3 != null) {
				themeView3.setBackgroundDrawable(null);
				themeView3 = null;
			}
			if (themeView4 == null) {
				themeView4 = inflater.inflate(
						R.layout.custom_call_jadast, null);
			}
			if (!isCustomBackground) {
				themeView4.setBackgroundResource(R.drawable.custom_call_jadast_bg);
			}
			themeView = themeView4;
		}
		// The image is decoded only when the path changed or the view has no background, for
		// example a cached view whose background was cleared. A failed decode leaves bgPath
		// unchanged, so the next call tries again.
		if ((isCustomBackground) && (themeView != null)) {
			String filePath = prefs
					.getString("custom_call_background_path");
			if ((filePath != null)
					&& ((!filePath.equals(bgPath))
							|| (themeView.getBackground() == null))) {
				Bitmap bitmap = BitmapFactory.decodeFile(filePath);
				if (bitmap != null) {
					Drawable bgDrawable = new BitmapDrawable(bitmap);
					themeView.setBackgroundDrawable(bgDrawable);
					bgPath = filePath;
				}
			}
		}
		return themeView;
	}

	/**
	 * Handles the drag. DOWN records the handle's bounds and the finger position and stops the
	 * idle animations. MOVE shifts the handle by the finger delta and updates the hint images. UP
	 * either fires a swipe or snaps the handle back. The threshold is one sixth of the hint
	 * container's width or height, and every event is consumed.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// There is nothing to drag before bindViews or after clearViews; the event is still
		// consumed.
		if (slideHandle == null) {
			return true;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downLeft = slideHandle.getLeft();
			downTop = slideHandle.getTop();
			downRight = slideHandle.getRight();
			downBottom = slideHandle.getBottom();
			if (themeType == 2) {
				setHintsVisible(true);
				CallTouchFeedback.getInstance().onTouchDown();
			}
				touchRawX = (int) event.getRawX();
				touchRawY = (int) event.getRawY();
			// Stops the dots, the spinning handle and the rings so they do not fight the manual
			// layout.
			clearAnimations();
			break;
		case MotionEvent.ACTION_UP:
			if (themeType == 2) {
				// A drag counts as a swipe only after moving at least a sixth of the container on
				// either axis; with a 600 px wide container, 100 px sideways is enough.
				if ((isDragging) && (((Math.abs(downLeft - curLeft) >= hintContainer
						.getWidth() / 6)) || ((Math.abs(downTop - curTop) >= hintContainer
						.getHeight() / 6)))){
					// Up wins only when the horizontal offset stays under the threshold; otherwise
					// the horizontal direction decides. A drag that only went down matches no
					// direction and just restarts the dots.
					if ((downTop > curTop)
							&& ((Math.abs(downLeft - curLeft) < hintContainer
									.getWidth() / 6))) {
						swipeListener.onSwipeUp();
					} else if (downLeft < curLeft) {
						swipeListener.onSwipeRight();
					} else if (curLeft < downLeft) {
						swipeListener.onSwipeLeft();
					}else{
					showDots();
					}
				} else {
					// Too short or no drag: the handle goes back to its press bounds and the idle
					// state returns.
					slideHandle.layout(downLeft, downTop, downRight,
							downBottom);
					setViewVisibility(slideHandle, View.VISIBLE);
					setViewVisibility(hintImageUp, View.INVISIBLE);
					setViewVisibility(hintImageLeft, View.INVISIBLE);
					setViewVisibility(hintImageRight, View.INVISIBLE);
					setHintsVisible(false);
					showDots();
				}
			} else if (themeType == 3) {
				// Themes 3 and 4 use only the horizontal distance, tested with a strict
				// greater-than against one sixth of the width.
				if (downLeft > curLeft) {
					if ((isDragging)
							&& (downLeft - curLeft > hintContainer.getWidth() / 6)) {
						swipeListener.onSwipeLeft();
					} else {
						setViewVisibility(hintImageLeft, View.INVISIBLE);
						slideHandle.layout(downLeft, downTop, downRight,
								downBottom);
						// Resumes the spin that ACTION_DOWN cleared.
						slideHandle.startAnimation(forwardRotation);
					}
				} else if ((isDragging)
						&& (curLeft - downLeft > hintContainer.getWidth() / 6)) {
					swipeListener.onSwipeRight();
				} else {
					setViewVisibility(hintImageRight, View.INVISIBLE);
					slideHandle.layout(downLeft, downTop, downRight,
							downBottom);
					slideHandle.startAnimation(forwardRotation);
				}
			} else if (themeType == 4) {
				if (downLeft > curLeft) {
					if ((isDragging)
							&& (downLeft - curLeft > hintContainer.getWidth() / 6)) {
						swipeListener.onSwipeLeft();
					} else {
						setViewVisibility(hintImageLeft, View.INVISIBLE);
						setViewVisibility(hintImageLeft2, View.VISIBLE);
						slideHandle.layout(downLeft, downTop, downRight,
								downBottom);
						// Restarts both ring rotations that the press and the moves stopped.
						if (outerRingA != null) {
							outerRingA.startAnimation(reverseRotation);
						}
						if (outerRingB != null) {
							outerRingB.startAnimation(forwardRotation);
						}
					}
				} else if ((isDragging)
						&& (curLeft - downLeft > hintContainer.getWidth() / 6)) {
					swipeListener.onSwipeRight();
				} else {
					setViewVisibility(hintImageRight, View.INVISIBLE);
					setViewVisibility(hintImageRight2, View.VISIBLE);
					slideHandle.layout(downLeft, downTop, downRight,
							downBottom);
					if (outerRingA != null) {
						outerRingA.startAnimation(reverseRotation);
					}
					if (outerRingB != null) {
						outerRingB.startAnimation(forwardRotation);
					}
				}
			}
			// Reset so the next press starts as a tap.
			isDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			isDragging = true;
			// The delta is measured from the previous event, not from the press, because touchRawX
			// and touchRawY are rewritten at the end of each move.
			int diffX = (int) event.getRawX() - touchRawX;
			int diffY = (int) event.getRawY() - touchRawY;
			// Adding each delta to the current bounds builds up the offset; for example, with the
			// handle's left edge at 200 and a 15 px move left, curLeft becomes 185.
			curLeft = slideHandle.getLeft() + diffX;
			curTop = slideHandle.getTop() + diffY;
			curRight = slideHandle.getRight() + diffX;
			curBottom = slideHandle.getBottom() + diffY;
			if (themeType == 2) {
				slideHandle.layout(curLeft, curTop, curRight, curBottom);
				// Inside the threshold box the idle handle stays visible. Otherwise the handle
				// hides and one hint shows: up when the drag is horizontally within the threshold,
				// else right or left.
				if ((Math.abs(
						downLeft - curLeft) < hintContainer.getWidth() / 6)
						&& (Math.abs(downTop - curTop) < hintContainer
								.getHeight() / 6)) {
					setViewVisibility(slideHandle, View.VISIBLE);
					setViewVisibility(hintImageUp, View.INVISIBLE);
					setViewVisibility(hintImageLeft, View.INVISIBLE);
					setViewVisibility(hintImageRight, View.INVISIBLE);
				} else if ((downTop > curTop)
						&& (Math.abs(
								downLeft - curLeft) < hintContainer.getWidth() / 6)) {
					setViewVisibility(slideHandle, View.INVISIBLE);
					setViewVisibility(hintImageUp, View.VISIBLE);
					setViewVisibility(hintImageLeft, View.INVISIBLE);
					setViewVisibility(hintImageRight, View.INVISIBLE);
				} else if (downLeft < curLeft) {
					setViewVisibility(slideHandle, View.INVISIBLE);
					setViewVisibility(hintImageRight, View.VISIBLE);
					setViewVisibility(hintImageUp, View.INVISIBLE);
					setViewVisibility(hintImageLeft, View.INVISIBLE);
				} else if (curLeft < downLeft) {
					setViewVisibility(slideHandle, View.INVISIBLE);
					setViewVisibility(hintImageLeft, View.VISIBLE);
					setViewVisibility(hintImageUp, View.INVISIBLE);
					setViewVisibility(hintImageRight, View.INVISIBLE);
				}
			} else if (themeType == 3) {
				slideHandle.clearAnimation();
				// Themes 3 and 4 keep the handle on its pressed row, so it moves only left and
				// right.
				slideHandle.layout(curLeft, downTop, curRight, downBottom);
				if (downLeft > curLeft) {
					if (downLeft - curLeft > hintContainer.getWidth() / 6) {
						setViewVisibility(hintImageLeft, View.VISIBLE);
					} else {
						setViewVisibility(hintImageLeft, View.INVISIBLE);
					}
				} else {
					if (curLeft - downLeft > hintContainer.getWidth() / 6) {
						setViewVisibility(hintImageRight, View.VISIBLE);
					} else {
						setViewVisibility(hintImageRight, View.INVISIBLE);
					}
				}
			} else if (themeType == 4) {
				if (outerRingA != null) {
					outerRingA.clearAnimation();
				}
				if (outerRingB != null) {
					outerRingB.clearAnimation();
				}
				slideHandle.layout(curLeft, downTop, curRight, downBottom);
				if (downLeft > curLeft) {
					// The extra curLeft != 0 test keeps the left hint hidden when the handle's
					// left edge lands exactly on 0.
					if ((downLeft - curLeft > hintContainer.getWidth() / 6)
							&& (curLeft != 0)) {
						setViewVisibility(
								hintImageLeft, View.VISIBLE);
						setViewVisibility(hintImageLeft2, View.INVISIBLE);
					} else {
						setViewVisibility(
								hintImageLeft, View.INVISIBLE);
						setViewVisibility(hintImageLeft2, View.VISIBLE);
					}
				} else {
					if (curLeft - downLeft > hintContainer.getWidth() / 6) {
						setViewVisibility(
								hintImageRight, View.VISIBLE);
						setViewVisibility(hintImageRight2, View.INVISIBLE);
					} else {
						setViewVisibility(
								hintImageRight, View.INVISIBLE);
						setViewVisibility(hintImageRight2, View.VISIBLE);
					}
				}
			}
			touchRawX = (int) event.getRawX();
			touchRawY = (int) event.getRawY();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Sets visibility only on a non-null view, since many hint views exist only in some themes.
	 */
	private void setViewVisibility(View view, int visibility) {
	if(view != null){
			view.setVisibility(visibility);
		}
	}

	/**
	 * A delay of -1 removes the window at once; any other value posts message 10, which calls
	 * removeFromWindow after that many milliseconds.
	 */
	public void hideAfterDelay(int delay) {
		if (delay == -1){
			removeFromWindow();
		} else{
			uiHandler.sendEmptyMessageDelayed(10, delay);
		}
	}

	/**
	 * Tells the service first, then detaches the view. The finally block clears state and
	 * isShowing even if either step throws, for example when the view was never attached.
	 */
	final void removeFromWindow() {
		try{
			CustomCallService.onWindowClosed();
		if (windowManager != null && rootView != null) {
			windowManager.removeView(rootView);
		}
		} catch (Exception e) {
			// ignored, the window state is reset below
		}finally{
			clearViews();
			this.isShowing = false;
		}
	}

	/**
	 * Resets every caller field and drops bound view references and their backgrounds so the next
	 * bindViews starts fresh. Cached theme views other than the current root lose their
	 * backgrounds but stay cached. rootView itself is only forgotten, so inflateThemeView can
	 * reuse it later.
	 */
	private void clearViews() {
		callerTitle = null;
		callerName = null;
		callerLocation = null;
		callerCarrier = null;
		incomingNumber = null;
		fallbackName = null;
		contactDrawable = null;
		extraInfo = null;
		if (hintImageLeft != null) {
			hintImageLeft.setBackgroundDrawable(null);
			hintImageLeft = null;
		}
		if (hintImageRight != null) {
			hintImageRight.setBackgroundDrawable(null);
			hintImageRight = null;
		}
		if(hintImageUp != null){
			hintImageUp.setBackgroundDrawable(null);
			hintImageUp = null;
		}
		// Text views keep their references and are only emptied.
		if (titleText != null) {
			titleText.setText("");
		}
		if (nameText != null) {
			nameText.setText("");
		}
		if (locationText != null) {
			locationText.setText("");
		}
		
		
		if (carrierText != null) {
			carrierText.setText("");
		}
		if (numberText != null) {
			numberText.setText("");
		}
		if (numberSubText != null) {
			numberSubText.setText("");
		}
		
		if(hintImageLeft2 != null){
			hintImageLeft2.setBackgroundDrawable(null);
			hintImageLeft2 = null;
		}
		if (hintImageRight2 != null) {
			hintImageRight2.setBackgroundDrawable(null);
			hintImageRight2 = null;
		}
		if (leftWaveIcon != null) {
			leftWaveIcon.setBackgroundDrawable(null);
			leftWaveIcon = null;
		}
		if (rightWaveIcon != null) {
			rightWaveIcon.setBackgroundDrawable(null);
			rightWaveIcon = null;
		}
		if (dotIcon1 != null) {
			dotIcon1.clearAnimation();
			dotIcon1.setBackgroundDrawable(null);
			dotIcon1 = null;
		}
		if (dotIcon2 != null) {
			dotIcon2.clearAnimation();
			dotIcon2.setBackgroundDrawable(null);
			dotIcon2 = null;
		}
		if (dotIcon3 != null) {
			dotIcon3.clearAnimation();
			dotIcon3.setBackgroundDrawable(null);
			dotIcon3 = null;
		}
		if (hintViewA != null) {
			hintViewA.setBackgroundDrawable(null);
			hintViewA = null;
		}
		if (hintViewB != null) {
			hintViewB.setBackgroundDrawable(null);
			hintViewB = null;
		}
		if (hintViewC != null) {
			hintViewC.setBackgroundDrawable(null);
			hintViewC = null;
		}
		if (hintViewD != null) {
			hintViewD.setBackgroundDrawable(null);
			hintViewD = null;
		}
		if (answerHandle != null) {
			answerHandle.setBackgroundDrawable(null);
			answerHandle = null;
		}
		if (slideHandle != null) {
			slideHandle.setBackgroundDrawable(null);
			slideHandle = null;
		}
		// Forces initForwardAnimation to build a new rotation next time.
		if (forwardRotation != null) {
			forwardRotation = null;
		}
		if (contactPhoto != null) {
			contactPhoto.setImageDrawable(null);
			contactPhoto = null;
		}
		// The view used as rootView keeps its background, so a later reuse with the same image
		// path skips decoding.
		if (themeView2 != null) {
			if (!themeView2.equals(rootView)) {
				themeView2.setBackgroundDrawable(null);
			}
		}
		if (themeView3 != null) {
			if (!themeView3.equals(rootView)) {
				themeView3.setBackgroundDrawable(null);
			}
		}
		if (themeView4 != null) {
			if (!themeView4.equals(rootView)) {
				themeView4.setBackgroundDrawable(null);
			}
		}
		if (rootView != null) {
			rootView = null;
		}
	
	}
	public boolean isShowing() {
		return this.isShowing;
	}

	/**
	 * callInfo is set only here; the handler asks it for the SIM type when filling views for calls
	 * that are not incoming.
	 */
	public void setIncoming(boolean isIncoming) {
		this.isIncoming = isIncoming;
		this.callInfo = (CustomCallManager.getInstance());
	}

	/**
	 * Passes the original intent to the call manager, then starts the service with a new action
	 * intent that carries only the incoming number extra.
	 */
	public static void launch(Context ctx, Intent intent) {
		Intent startIntent = new Intent("action_start_customcall_window");
		startIntent.setClass(ctx, CustomCallService.class);
		startIntent.putExtra("incoming_number",
				intent.getStringExtra("incoming_number"));
		CustomCallManager.getInstance().handleIntent(intent);
		ctx.startService(startIntent);
	}

	/**
	 * Stops every idle animation and hides the dots; onTouch calls it when a press begins.
	 */
	private void clearAnimations() {
		if (dotIcon1 != null) {
			dotIcon1.clearAnimation();
			dotIcon1.setVisibility(View.GONE);
		}
		if (dotIcon2 != null) {
			dotIcon2.clearAnimation();
			dotIcon2.setVisibility(View.GONE);
		}
		if (dotIcon3 != null) {
			dotIcon3.clearAnimation();
			dotIcon3.setVisibility(View.GONE);
		}
		if (slideHandle != null) {
			slideHandle.clearAnimation();
		}
		if (outerRingA != null) {
			outerRingA.clearAnimation();
		}
		if (outerRingB != null) {
			outerRingB.clearAnimation();
		}
	}



	/**
	 * Staggers the dot animations by posting message 12 with arg1 0, 1 and 2 after 100, 500 and
	 * 900 ms, so the dots pulse one after another. Each message is sent only if its view is bound.
	 */
	private void showDots() {
		if (dotIcon1 != null) {
			dotIcon1.setVisibility(View.VISIBLE);
			Message message1 = this.uiHandler.obtainMessage(12);
			message1.arg1 = 0;
			this.uiHandler.sendMessageDelayed(message1, 100L);
		}
		if (dotIcon2 != null) {
			dotIcon2.setVisibility(View.VISIBLE);
			Message message2 = this.uiHandler.obtainMessage(12);
			message2.arg1 = 1;
			this.uiHandler.sendMessageDelayed(message2, 500L);
		}
		if (dotIcon3 != null) {
			dotIcon3.setVisibility(View.VISIBLE);
			Message message3 = this.uiHandler.obtainMessage(12);
			message3.arg1 = 2;
			this.uiHandler.sendMessageDelayed(message3, 900L);
		}
	}

	/**
	 * Walks the contact's detail items. A pair item supplies location and carrier, and the loop
	 * stops at the first pair where both are non-empty; a later pair overwrites an incomplete
	 * earlier one. Other items with an order of exactly 500 set the fallback name, and the last
	 * one before the loop stops is kept. A null detail leaves every field as it was.
	 */
	void loadCallerInfo(ContactDetail info) {
		if (info != null) {
			List<SortableItem> details = ContactEngine.getInstance()
					.collectContactDetails(info, true);
			for (SortableItem item : details) {
				if (item instanceof PairField) {
					PairField pairField = (PairField) item;
					callerLocation = pairField.getFirst();
					callerCarrier = pairField.getSecond();
					if ((!TextUtils.isEmpty(callerLocation))
							&& (!TextUtils.isEmpty(callerCarrier))) {
						break;
					}
				} else {
					int fieldId = item.getOrder();
					if ((fieldId >= 500) && (fieldId <= 500)) {
						fallbackName = item.getTitle();
					}
				}
			}
		}
	}
}
