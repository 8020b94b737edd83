/*
 * Shows a full dial pad with digit, letter, star and delete panels, and reports taps to a
 * DialPadCallback as key codes. On ACTION_DOWN, onTouch works out where a bubble preview goes from
 * the panel's edges and its position on screen, and showPopup displays that bubble over rootView
 * when the panel's first child is a TextView. On ACTION_UP, a message 219 is posted to
 * InputPadHandler after a delay, and a later ACTION_DOWN on a text panel removes it if it is still
 * pending. Hardware keys use the same down/up long-press scheme as the simple pad. setRootView
 * must be called before the first bubble is shown.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.ActivityLauncher;
import unnamed.AppContext;
import unnamed.DialPadCallback;
import unnamed.InputPadHandler;

/**
 * The full UI for dialing.
 */
public class InputPadViewFull extends LinearLayout implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener {

	private ViewGroup digit1Panel;
	private ViewGroup digit2Panel;
	private ViewGroup digit3Panel;
	private ViewGroup digit4Panel;
	private ViewGroup digit5Panel;
	private ViewGroup digit6Panel;
	private ViewGroup digit7Panel;
	private ViewGroup digit8Panel;
	private ViewGroup digit9Panel;
	private ViewGroup digit0Panel;
	private ViewGroup letterAPanel;
	private ViewGroup letterBPanel;
	private ViewGroup letterCPanel;
	private ViewGroup letterDPanel;
	private ViewGroup letterEPanel;
	private ViewGroup letterFPanel;
	private ViewGroup letterGPanel;
	private ViewGroup letterHPanel;
	private ViewGroup letterIPanel;
	private ViewGroup letterJPanel;
	private ViewGroup letterKPanel;
	private ViewGroup letterLPanel;
	private ViewGroup letterMPanel;
	private ViewGroup letterNPanel;
	private ViewGroup letterOPanel;
	private ViewGroup letterPPanel;
	private ViewGroup letterQPanel;
	private ViewGroup letterRPanel;
	private ViewGroup letterSPanel;
	private ViewGroup letterTPanel;
	private ViewGroup letterUPanel;
	private ViewGroup letterVPanel;
	private ViewGroup letterWPanel;
	private ViewGroup letterXPanel;
	private ViewGroup letterYPanel;
	private ViewGroup letterZPanel;
	private ViewGroup deletePanel;
	private ViewGroup starPanel;

	private GestureDetector gestureDetector;

	/**
	 * Set when onKeyDown reports a long press, so that the matching onKeyUp does not also report a
	 * tap.
	 */
	private boolean longPressHandled;

	private DialPadCallback dialPadViewCallback;

	/**
	 * Receives message 219 150 ms after each panel release. A new ACTION_DOWN on a panel whose
	 * first child is a TextView removes any such message still pending.
	 */
	private final Handler handler = new InputPadHandler(this);

	/**
	 * Created on the first showPopup call and reused after that. popupContentView, popupText and
	 * popupIcon point into its content.
	 */
	private PopupWindow popupWindow;

	private View popupContentView;
	private TextView popupText;
	private ImageView popupIcon;

	public InputPadViewFull(Context context) {
		super(context);
		// Assigned before initDimensions because that method reads this field.
		this.context = context;
		initDimensions();
		initViews();
	}

	public InputPadViewFull(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initDimensions();
		initViews();
	}

	/**
	 * Popup geometry in pixels, filled by initDimensions and read by onTouch.
	 */
	int popupHeight;
	int popupWidth;
	private int screenWidth;
	int edgeOffset;
	int edgeOffsetRight;
	int popupMargin;
	int popupArrowOffset;
	private final Context context;

	private void initDimensions() {
		// Sizes given in dp are converted to pixels. For example, at density 2 the popup is about
		// 253 px tall and 132 px wide.
		popupHeight = ActivityLauncher.dpToPx(context, 126.7f);
		popupWidth = ActivityLauncher.dpToPx(context, 66f);
		// Compared with each panel's right edge in onTouch to detect keys in the rightmost column.
		screenWidth = AppContext.getScreenWidth();

		edgeOffset = context.getResources().getDimensionPixelSize(
				R.dimen.dialpad_key_popup_edgeoffset_left);

		edgeOffsetRight = context.getResources().getDimensionPixelSize(
				R.dimen.dialpad_key_popup_edgeoffset_right);

		popupMargin = context.getResources().getDimensionPixelSize(
				R.dimen.dialpad_key_popup_margin);

		popupArrowOffset = ActivityLauncher.dpToPx(context, 1.5f);
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.inputpadfullview, this,
				true);

		digit1Panel = (ViewGroup) findViewById(R.id.dialpad_digit1);
		digit2Panel = (ViewGroup) findViewById(R.id.dialpad_digit2);
		digit3Panel = (ViewGroup) findViewById(R.id.dialpad_digit3);
		digit4Panel = (ViewGroup) findViewById(R.id.dialpad_digit4);
		digit5Panel = (ViewGroup) findViewById(R.id.dialpad_digit5);
		digit6Panel = (ViewGroup) findViewById(R.id.dialpad_digit6);
		digit7Panel = (ViewGroup) findViewById(R.id.dialpad_digit7);
		digit8Panel = (ViewGroup) findViewById(R.id.dialpad_digit8);
		digit9Panel = (ViewGroup) findViewById(R.id.dialpad_digit9);
		digit0Panel = (ViewGroup) findViewById(R.id.dialpad_digit0);
		letterAPanel = (ViewGroup) findViewById(R.id.dialpad_letter_a);
		letterBPanel = (ViewGroup) findViewById(R.id.dialpad_letter_b);
		letterCPanel = (ViewGroup) findViewById(R.id.dialpad_letter_c);
		letterDPanel = (ViewGroup) findViewById(R.id.dialpad_letter_d);
		letterEPanel = (ViewGroup) findViewById(R.id.dialpad_letter_e);
		letterFPanel = (ViewGroup) findViewById(R.id.dialpad_letter_f);
		letterGPanel = (ViewGroup) findViewById(R.id.dialpad_letter_g);
		letterHPanel = (ViewGroup) findViewById(R.id.dialpad_letter_h);
		letterIPanel = (ViewGroup) findViewById(R.id.dialpad_letter_i);
		letterJPanel = (ViewGroup) findViewById(R.id.dialpad_letter_j);
		letterKPanel = (ViewGroup) findViewById(R.id.dialpad_letter_k);
		letterLPanel = (ViewGroup) findViewById(R.id.dialpad_letter_l);
		letterMPanel = (ViewGroup) findViewById(R.id.dialpad_letter_m);
		letterNPanel = (ViewGroup) findViewById(R.id.dialpad_letter_n);
		letterOPanel = (ViewGroup) findViewById(R.id.dialpad_letter_o);
		letterPPanel = (ViewGroup) findViewById(R.id.dialpad_letter_p);
		letterQPanel = (ViewGroup) findViewById(R.id.dialpad_letter_q);
		letterRPanel = (ViewGroup) findViewById(R.id.dialpad_letter_r);
		letterSPanel = (ViewGroup) findViewById(R.id.dialpad_letter_s);
		letterTPanel = (ViewGroup) findViewById(R.id.dialpad_letter_t);
		letterUPanel = (ViewGroup) findViewById(R.id.dialpad_letter_u);
		letterVPanel = (ViewGroup) findViewById(R.id.dialpad_letter_v);
		letterWPanel = (ViewGroup) findViewById(R.id.dialpad_letter_w);
		letterXPanel = (ViewGroup) findViewById(R.id.dialpad_letter_x);
		letterYPanel = (ViewGroup) findViewById(R.id.dialpad_letter_y);
		letterZPanel = (ViewGroup) findViewById(R.id.dialpad_letter_z);
		deletePanel = (ViewGroup) findViewById(R.id.dialpad_delete);
		starPanel = (ViewGroup) findViewById(R.id.dialpad_letter_star);

		// Delete and star are not in this array and are wired separately below.
		final ViewGroup[] panels = new ViewGroup[] { digit1Panel, digit2Panel,
				digit3Panel, digit4Panel, digit5Panel, digit6Panel, digit7Panel,
				digit8Panel, digit9Panel, digit0Panel, letterAPanel,
				letterBPanel, letterCPanel, letterDPanel, letterEPanel,
				letterFPanel, letterGPanel, letterHPanel, letterIPanel,
				letterJPanel, letterKPanel, letterLPanel, letterMPanel,
				letterNPanel, letterOPanel, letterPPanel, letterQPanel,
				letterRPanel, letterSPanel, letterTPanel, letterUPanel,
				letterVPanel, letterWPanel, letterXPanel, letterYPanel,
				letterZPanel };

		for (ViewGroup panel : panels) {
			panel.setOnClickListener(this);
			panel.setOnTouchListener(this);
		}

		// Delete gets a touch listener as well, so it can show a bubble if its first child is a
		// TextView.
		deletePanel.setOnClickListener(this);
		deletePanel.setOnTouchListener(this);
		deletePanel.setOnLongClickListener(this);

		// Star has no touch listener, so it never shows a bubble. Its long press matches no case
		// in onLongClick and returns false, so it is not consumed.
		starPanel.setOnClickListener(this);
		starPanel.setOnLongClickListener(this);

		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// If the detector consumes the event, it is still dispatched but turned into
		// ACTION_CANCEL, so panels do not also register a click.
		if (null != gestureDetector && gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}

		return super.dispatchTouchEvent(ev);
	}


	@Override
	public boolean onLongClick(View v) {
		// Only delete handles long press. Every other panel returns false.
		switch (v.getId()) {
		case R.id.dialpad_delete:
			notifyLongPress(KeyEvent.KEYCODE_DEL);
			return true;
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		// Letter panels report letter key codes. Nothing is typed locally, so every tap reaches
		// only the callback.
		switch (v.getId()) {
		case R.id.dialpad_delete:
			sendKeyEvent(KeyEvent.KEYCODE_DEL);
			break;
		case R.id.dialpad_digit1:
			sendKeyEvent(KeyEvent.KEYCODE_1);
			break;
		case R.id.dialpad_digit2:
			sendKeyEvent(KeyEvent.KEYCODE_2);
			break;
		case R.id.dialpad_digit3:
			sendKeyEvent(KeyEvent.KEYCODE_3);
			break;
		case R.id.dialpad_digit4:
			sendKeyEvent(KeyEvent.KEYCODE_4);
			break;
		case R.id.dialpad_digit5:
			sendKeyEvent(KeyEvent.KEYCODE_5);
			break;
		case R.id.dialpad_digit6:
			sendKeyEvent(KeyEvent.KEYCODE_6);
			break;
		case R.id.dialpad_digit7:
			sendKeyEvent(KeyEvent.KEYCODE_7);
			break;
		case R.id.dialpad_digit8:
			sendKeyEvent(KeyEvent.KEYCODE_8);
			break;
		case R.id.dialpad_digit9:
			sendKeyEvent(KeyEvent.KEYCODE_9);
			break;
		case R.id.dialpad_digit0:
			sendKeyEvent(KeyEvent.KEYCODE_0);
			break;
		case R.id.dialpad_letter_star:
			sendKeyEvent(KeyEvent.KEYCODE_STAR);
			break;
		case R.id.dialpad_letter_a:
			sendKeyEvent(KeyEvent.KEYCODE_A);
			break;
		case R.id.dialpad_letter_b:
			sendKeyEvent(KeyEvent.KEYCODE_B);
			break;
		case R.id.dialpad_letter_c:
			sendKeyEvent(KeyEvent.KEYCODE_C);
			break;
		case R.id.dialpad_letter_d:
			sendKeyEvent(KeyEvent.KEYCODE_D);
			break;
		case R.id.dialpad_letter_e:
			sendKeyEvent(KeyEvent.KEYCODE_E);
			break;
		case R.id.dialpad_letter_f:
			sendKeyEvent(KeyEvent.KEYCODE_F);
			break;
		case R.id.dialpad_letter_g:
			sendKeyEvent(KeyEvent.KEYCODE_G);
			break;
		case R.id.dialpad_letter_h:
			sendKeyEvent(KeyEvent.KEYCODE_H);
			break;
		case R.id.dialpad_letter_i:
			sendKeyEvent(KeyEvent.KEYCODE_I);
			break;
		case R.id.dialpad_letter_j:
			sendKeyEvent(KeyEvent.KEYCODE_J);
			break;
		case R.id.dialpad_letter_k:
			sendKeyEvent(KeyEvent.KEYCODE_K);
			break;
		case R.id.dialpad_letter_l:
			sendKeyEvent(KeyEvent.KEYCODE_L);
			break;
		case R.id.dialpad_letter_m:
			sendKeyEvent(KeyEvent.KEYCODE_M);
			break;
		case R.id.dialpad_letter_n:
			sendKeyEvent(KeyEvent.KEYCODE_N);
			break;
		case R.id.dialpad_letter_o:
			sendKeyEvent(KeyEvent.KEYCODE_O);
			break;
		case R.id.dialpad_letter_p:
			sendKeyEvent(KeyEvent.KEYCODE_P);
			break;
		case R.id.dialpad_letter_q:
			sendKeyEvent(KeyEvent.KEYCODE_Q);
			break;
		case R.id.dialpad_letter_r:
			sendKeyEvent(KeyEvent.KEYCODE_R);
			break;
		case R.id.dialpad_letter_s:
			sendKeyEvent(KeyEvent.KEYCODE_S);
			break;
		case R.id.dialpad_letter_t:
			sendKeyEvent(KeyEvent.KEYCODE_T);
			break;
		case R.id.dialpad_letter_u:
			sendKeyEvent(KeyEvent.KEYCODE_U);
			break;
		case R.id.dialpad_letter_v:
			sendKeyEvent(KeyEvent.KEYCODE_V);
			break;
		case R.id.dialpad_letter_w:
			sendKeyEvent(KeyEvent.KEYCODE_W);
			break;
		case R.id.dialpad_letter_x:
			sendKeyEvent(KeyEvent.KEYCODE_X);
			break;
		case R.id.dialpad_letter_y:
			sendKeyEvent(KeyEvent.KEYCODE_Y);
			break;
		case R.id.dialpad_letter_z:
			sendKeyEvent(KeyEvent.KEYCODE_Z);
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Of the letters, only KEYCODE_A is matched here. Other letter releases go to the
		// superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_0:
		case KeyEvent.KEYCODE_1:
		case KeyEvent.KEYCODE_2:
		case KeyEvent.KEYCODE_3:
		case KeyEvent.KEYCODE_4:
		case KeyEvent.KEYCODE_5:
		case KeyEvent.KEYCODE_6:
		case KeyEvent.KEYCODE_7:
		case KeyEvent.KEYCODE_8:
		case KeyEvent.KEYCODE_9:
		case KeyEvent.KEYCODE_A:
		case KeyEvent.KEYCODE_POUND:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_DEL:
			if (!longPressHandled) {
				sendKeyEvent(keyCode);
			}
			return true;
		default:
			return super.onKeyUp(keyCode, event);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_0:
		case KeyEvent.KEYCODE_1:
		case KeyEvent.KEYCODE_2:
		case KeyEvent.KEYCODE_3:
		case KeyEvent.KEYCODE_4:
		case KeyEvent.KEYCODE_5:
		case KeyEvent.KEYCODE_6:
		case KeyEvent.KEYCODE_7:
		case KeyEvent.KEYCODE_8:
		case KeyEvent.KEYCODE_9:
		case KeyEvent.KEYCODE_POUND:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_DEL:
			// The flag is cleared on every down, repeats included. With a 500 ms timeout and a
			// down at 1000, repeats at 1550 and 1600 each report a long press.
			longPressHandled = false;
			final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
			final long nextLongPressTime = event.getDownTime() + longPressTimeout;
			final long now = SystemClock.uptimeMillis();
			if (now >= nextLongPressTime) {
				longPressHandled = true;
				notifyLongPress(keyCode);
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Unlike the simple pad, this only notifies the callback and edits no text field.
	 */
	private void sendKeyEvent(int keyCode) {
		if (null != dialPadViewCallback) {
			dialPadViewCallback.onInputEnd(keyCode);
		}
	}

	private void notifyLongPress(int keyCode) {
		if (null != dialPadViewCallback) {
			dialPadViewCallback.onInputStart(keyCode);
		}
	}

	public void setmDialPadViewCallback(DialPadCallback cb) {
		dialPadViewCallback = cb;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only panels registered in initViews reach this check. location holds the panel's
		// top-left corner in screen coordinates.
		if (v instanceof ViewGroup) {

			final int[] location = new int[2];
			v.getLocationOnScreen(location);

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				View childView = ((ViewGroup) v).getChildAt(0);
				boolean isLetter;

				int resId;
				int x;

				// A TextView as first child marks a letter-style key. Only then does showPopup
				// display a bubble, and only then is any pending 219 message removed.
				if (childView instanceof TextView) {
					isLetter = true;
					handler.removeMessages(219);
				} else {
					isLetter = false;
				}

				// A panel flush with the left edge gets a left bubble pulled left by edgeOffset.
				// One whose right edge equals the screen width gets a right bubble. Any other
				// panel gets a bubble centred on it. Example: left 120, right 240, popupWidth 132,
				// arrow offset 3 gives x = 120 + 60 - 66 + 3 = 117.
				if (v.getLeft() == 0) {
					x = -edgeOffset + popupArrowOffset;
					resId = R.drawable.btn_dial_left_bubble;
				} else if (v.getRight() == screenWidth) {
					x = screenWidth - popupWidth + edgeOffsetRight + popupArrowOffset;
					resId = R.drawable.btn_dial_right_bubble;
				} else {
					x = v.getLeft() + (v.getRight() - v.getLeft()) / 2 - popupWidth / 2 + popupArrowOffset;
					resId = R.drawable.btn_dial_mid_bubble;
				}

				// The bubble's top is placed popupHeight above the panel's top on screen, then
				// moved down by the margin_t dimension.
				int y = location[1] - popupHeight;

				showPopup(x, y
						+ (int) context.getResources().getDimension(
								R.dimen.dialpad_key_popup_margin_t), v,
						resId, isLetter);
				break;
			case MotionEvent.ACTION_UP:
				handler.sendEmptyMessageDelayed(219, 150);
				break;
			}
		}

		// Returning false leaves the event unconsumed, so click handling still runs after the
		// bubble is shown.
		return false;
	}

	/**
	 * Window anchor for showAtLocation. It must be set before any bubble is shown.
	 */
	View rootView;

	public void setRootView(View root) {
		rootView = root;
	}

	/**
	 * Does nothing if the popup was never created or is already hidden.
	 */
	public void dismissPopup() {
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void showPopup(int x, int y, View anchor, int resId, boolean show) {
		if (popupWindow == null) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.input_full_popup, null);
			popupContentView = view.findViewById(R.id.popup_content);
			popupText = (TextView) view.findViewById(R.id.popup_text);
			popupIcon = (ImageView) view.findViewById(R.id.popup_icon);
			popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// The popup takes no touches. Because clipping is disabled, a negative x or a position
			// past the right edge is allowed to extend off screen.
			popupWindow.setTouchable(false);
			popupWindow.setClippingEnabled(false);
		}

		// When show is false, the popup may be created but nothing is displayed, and x and y are
		// ignored.
		if (show) {
			popupContentView.setBackgroundResource(resId);
			popupText.setVisibility(View.VISIBLE);
			popupIcon.setVisibility(View.INVISIBLE);
			// The cast relies on callers passing show as true only when the anchor's first child
			// is a TextView, as onTouch does.
			TextView str = (TextView) ((ViewGroup) anchor).getChildAt(0);
			popupText.setText(str.getText());

			// showAtLocation does nothing while the window is already showing, so the bubble is
			// dismissed first and can then reappear over the new key.
			dismissPopup();

			popupWindow.showAtLocation(rootView, Gravity.LEFT | Gravity.TOP, x,
					y);
		}
	}
}
