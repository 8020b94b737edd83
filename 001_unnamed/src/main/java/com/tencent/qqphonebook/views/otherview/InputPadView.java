/*
 * Inflates a dial-pad layout with twelve keys, a delete button and a number field, and sends taps,
 * long presses and hardware key events to a DialPadCallback. Short taps and key releases go
 * through sendKeyEvent, which reports onInputEnd and, only in mode 0, also types the key into the
 * number field. Long presses go through notifyLongPress, which reports onInputStart. The mode
 * field sets the star and pound icons, whether the options panel is visible and whether
 * textWatcher is attached. Until setMode(0) is called, key presses reach only the callback.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.AppConfig;
import unnamed.DialPadCallback;
import unnamed.InputTextWatcher;

/**
 * The simple UI for dialing.
 */
public class InputPadView extends LinearLayout implements View.OnClickListener,
		View.OnLongClickListener {

	/**
	 * Shown only in mode 0 and hidden with GONE in mode 1, so in mode 1 it takes no layout space.
	 */
	LinearLayout optionsPanel;
	EditText numberInput;
	public TextView hintView;

	ImageButton deleteButton;

	ImageButton digit1Button;
	ImageButton digit2Button;
	ImageButton digit3Button;
	ImageButton digit4Button;
	ImageButton digit5Button;
	ImageButton digit6Button;
	ImageButton digit7Button;
	ImageButton digit8Button;
	ImageButton digit9Button;
	ImageButton starButton;
	ImageButton digit0Button;
	ImageButton poundButton;

	private GestureDetector gestureDetector;

	private boolean longPressHandled;

	private DialPadCallback dialPadViewCallback;

	/**
	 * Mode 0 echoes keys into numberInput, and mode 1 (the default) only notifies the callback.
	 * Other values are stored but leave the views unchanged, and sendKeyEvent treats them like 1.
	 */
	private int mode = 1;

	/**
	 * One instance is kept so that setMode can remove the same watcher it added earlier.
	 */
	private final TextWatcher textWatcher = new InputTextWatcher(this);

	public InputPadView(Context context) {
		super(context);
		initState();
		initViews();
	}

	public InputPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initState();
		initViews();
	}

	private void initState() {

	}

	private void initViews() {
		// attachToRoot is true, so the inflated children belong to this layout and the
		// findViewById calls below search inside it.
		LayoutInflater.from(getContext()).inflate(R.layout.inputpadview, this,
				true);

		optionsPanel = (LinearLayout) findViewById(R.id.optionspanel);
		numberInput = (EditText) findViewById(R.id.inputbar);
		// The field is either forced to one line, or ellipsized at the start so that the most
		// recently typed end of a long number stays visible.
		if (AppConfig.singleLineInputBar) {
			numberInput.setSingleLine(true);
		} else {
			numberInput.setEllipsize(TextUtils.TruncateAt.START);
		}
		hintView = (TextView) findViewById(R.id.hint);
		if (AppConfig.hintNeedsExtraPadding) {
			// setPadding takes raw pixels, so this padding does not scale with screen density.
			hintView.setPadding(0, 18, 0, 5);
		}
		deleteButton = (ImageButton) findViewById(R.id.delete);

		digit1Button = (ImageButton) findViewById(R.id.digit1);
		digit2Button = (ImageButton) findViewById(R.id.digit2);
		digit3Button = (ImageButton) findViewById(R.id.digit3);
		digit4Button = (ImageButton) findViewById(R.id.digit4);
		digit5Button = (ImageButton) findViewById(R.id.digit5);
		digit6Button = (ImageButton) findViewById(R.id.digit6);
		digit7Button = (ImageButton) findViewById(R.id.digit7);
		digit8Button = (ImageButton) findViewById(R.id.digit8);
		digit9Button = (ImageButton) findViewById(R.id.digit9);
		starButton = (ImageButton) findViewById(R.id.star);
		digit0Button = (ImageButton) findViewById(R.id.digit0);
		poundButton = (ImageButton) findViewById(R.id.pound);

		// Every key has both listeners. When onLongClick returns true the platform does not also
		// deliver a click, so a held key is reported once as a long press.
		digit1Button.setOnClickListener(this);
		digit1Button.setOnLongClickListener(this);
		digit2Button.setOnClickListener(this);
		digit2Button.setOnLongClickListener(this);
		digit3Button.setOnClickListener(this);
		digit3Button.setOnLongClickListener(this);
		digit4Button.setOnClickListener(this);
		digit4Button.setOnLongClickListener(this);
		digit5Button.setOnClickListener(this);
		digit5Button.setOnLongClickListener(this);
		digit6Button.setOnClickListener(this);
		digit6Button.setOnLongClickListener(this);
		digit7Button.setOnClickListener(this);
		digit7Button.setOnLongClickListener(this);
		digit8Button.setOnClickListener(this);
		digit8Button.setOnLongClickListener(this);
		digit9Button.setOnClickListener(this);
		digit9Button.setOnLongClickListener(this);
		starButton.setOnClickListener(this);
		starButton.setOnLongClickListener(this);
		digit0Button.setOnClickListener(this);
		digit0Button.setOnLongClickListener(this);
		poundButton.setOnClickListener(this);
		poundButton.setOnLongClickListener(this);

		numberInput.setOnLongClickListener(this);

		deleteButton.setOnClickListener(this);
		deleteButton.setOnLongClickListener(this);

		setOnClickListener(this);
		setOnLongClickListener(this);


		// DialerKeyListener limits typed input to dialable characters, and the formatting watcher
		// regroups the number as it changes.
		numberInput.setKeyListener(DialerKeyListener.getInstance());
		numberInput.setCursorVisible(true);
		numberInput.setFocusable(true);
		numberInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

		// Focus in touch mode lets this view receive the hardware key events handled in onKeyDown
		// and onKeyUp.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// If the detector consumes the event, it is still dispatched but turned into
		// ACTION_CANCEL, so child keys drop their pressed state instead of also registering a tap.
		if (null != gestureDetector && gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}

		return super.dispatchTouchEvent(ev);
	}

	public EditText getNumberInput() {
		return numberInput;
	}

	/**
	 * Must run after initViews, because it touches the buttons and panel that initViews looks up.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		switch (mode) {
		case 0:
			starButton.setImageResource(R.drawable.ic_messaging_tab);
			poundButton.setImageResource(R.drawable.ic_call_contacts_tab);
			optionsPanel.setVisibility(View.VISIBLE);
			numberInput.addTextChangedListener(textWatcher);
			break;
		case 1:
			starButton.setImageResource(R.drawable.ic_add_contact);
			poundButton.setImageResource(R.drawable.ic_search);
			optionsPanel.setVisibility(View.GONE);
			numberInput.removeTextChangedListener(textWatcher);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Ids that are not listed return false and leave the long press unconsumed.
		switch (v.getId()) {
		case R.id.delete:
			notifyLongPress(KeyEvent.KEYCODE_DEL);
			return true;
		case R.id.digit1:
			notifyLongPress(KeyEvent.KEYCODE_1);
			return true;
		case R.id.digit2:
			notifyLongPress(KeyEvent.KEYCODE_2);
			return true;
		case R.id.digit3:
			notifyLongPress(KeyEvent.KEYCODE_3);
			return true;
		case R.id.digit4:
			notifyLongPress(KeyEvent.KEYCODE_4);
			return true;
		case R.id.digit5:
			notifyLongPress(KeyEvent.KEYCODE_5);
			return true;
		case R.id.digit6:
			notifyLongPress(KeyEvent.KEYCODE_6);
			return true;
		case R.id.digit7:
			notifyLongPress(KeyEvent.KEYCODE_7);
			return true;
		case R.id.digit8:
			notifyLongPress(KeyEvent.KEYCODE_8);
			return true;
		case R.id.digit9:
			notifyLongPress(KeyEvent.KEYCODE_9);
			return true;
		case R.id.digit0:
			notifyLongPress(KeyEvent.KEYCODE_0);
			return true;
		case R.id.pound:
			notifyLongPress(KeyEvent.KEYCODE_POUND);
			return true;
		case R.id.star:
			notifyLongPress(KeyEvent.KEYCODE_STAR);
			return true;
		case R.id.inputbar:
			// A long press on the number field is reported as KEYCODE_CALL.
			notifyLongPress(KeyEvent.KEYCODE_CALL);
			return true;
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete:
			sendKeyEvent(KeyEvent.KEYCODE_DEL);
			break;
		case R.id.digit1:
			sendKeyEvent(KeyEvent.KEYCODE_1);
			break;
		case R.id.digit2:
			sendKeyEvent(KeyEvent.KEYCODE_2);
			break;
		case R.id.digit3:
			sendKeyEvent(KeyEvent.KEYCODE_3);
			break;
		case R.id.digit4:
			sendKeyEvent(KeyEvent.KEYCODE_4);
			break;
		case R.id.digit5:
			sendKeyEvent(KeyEvent.KEYCODE_5);
			break;
		case R.id.digit6:
			sendKeyEvent(KeyEvent.KEYCODE_6);
			break;
		case R.id.digit7:
			sendKeyEvent(KeyEvent.KEYCODE_7);
			break;
		case R.id.digit8:
			sendKeyEvent(KeyEvent.KEYCODE_8);
			break;
		case R.id.digit9:
			sendKeyEvent(KeyEvent.KEYCODE_9);
			break;
		case R.id.digit0:
			sendKeyEvent(KeyEvent.KEYCODE_0);
			break;
		case R.id.pound:
			sendKeyEvent(KeyEvent.KEYCODE_POUND);
			break;
		case R.id.star:
			sendKeyEvent(KeyEvent.KEYCODE_STAR);
			break;
		case R.id.inputbar:
			sendKeyEvent(KeyEvent.KEYCODE_CALL);
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
			// A release is reported as a tap only if onKeyDown has not already reported a long
			// press for this hold. The key is consumed in either case.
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
			// Reset on each first down so a long press of an earlier key cannot hide the next key's
			// release.
			if (event.getRepeatCount() == 0) {
				longPressHandled = false;
			}
			// Example: with a 500 ms timeout and a key down at 1000, a repeat arriving at 1520
			// gives 1520 >= 1500, so the long press is reported. The flag set next keeps later
			// repeats and the release from reporting again.
			final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
			final long nextLongPressTime = event.getDownTime() + longPressTimeout;
			final long now = SystemClock.uptimeMillis();
			if (!longPressHandled && now >= nextLongPressTime) {
				longPressHandled = true;
				notifyLongPress(keyCode);
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The callback is told first. Then, in mode 0 only, a synthetic down/up pair goes through
	 * numberInput's own handlers, so the DialerKeyListener and the watchers process it like typed
	 * input.
	 */
	private void sendKeyEvent(int keyCode) {
		if (null != dialPadViewCallback) {
			dialPadViewCallback.onInputEnd(keyCode);
		}
		if (mode == 0) {
			numberInput.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN,
					keyCode));
			numberInput.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP,
					keyCode));
		}
	}

	private void notifyLongPress(int keyCode) {
		if (null != dialPadViewCallback) {
			dialPadViewCallback.onInputStart(keyCode);
		}
	}

	/**
	 * Passing null turns off every callback notification, because both senders check for null.
	 */
	public void setmDialPadViewCallback(DialPadCallback cb) {
		dialPadViewCallback = cb;
	}

	/**
	 * Used by dispatchTouchEvent. When no detector is set, touches pass through unchanged.
	 */
	public void setGestureDetector(GestureDetector gd) {
		gestureDetector = gd;
	}
}
