/*
 * Drives a search bar's input across three modes: a dial pad popup, the system keyboard and a full
 * pad popup. It shows the matching input and closes it again. Touch, long click, menu, back key
 * and pad key events from the helper listeners reach setInputVisible, dismissAll and onInputEnd.
 * The pad popups are built lazily by ensurePopups on the first setInputVisible. inputMode is the
 * mode in use, and defaultMode is the pad that the star key and the menu's pad item return to. The
 * active flag lets dismissAll do its work once after each show, and the callback hears true while
 * a pad is shown and false otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.views.edittext.SearchBarView;
import com.tencent.qqphonebook.views.edittext.T9EditText;
import com.tencent.qqphonebook.views.otherview.InputPadView;
import com.tencent.qqphonebook.views.otherview.InputPadViewFull;
import com.tencent.qqphonebook.R;

public class SearchBarController implements View.OnClickListener, DialPadCallback {
    /**
     * Told false when input closes or the system keyboard is chosen, and true when a pad popup is
     * shown.
     */
    BooleanResultCallback callback;

    private View anchorView = null;

    /**
     * These stay null until ensurePopups builds them; the isShowing queries and the dismiss
     * helpers check for null first.
     */
    InputPadView padView;
    InputPadViewFull fullPadView;
    PopupWindow padPopup;
    PopupWindow fullPadPopup;

    /**
     * Pixel sizes for the edit text padding. They are computed once, on the first updateLayout,
     * from 40, 56, 1, 30 and 0 dp.
     */
    private int dp40;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean dpInitialized;

    /**
     * Set by setInputVisible and showMenuPopup; dismissAll acts only while it is true and clears
     * it first, which also stops nested dismissAll calls.
     */
    private boolean active = false;
    /**
     * Bottom offset for both pad popups, filled with the host tab bar height. While it is 0,
     * measureDialPadHeight tries again on each show.
     */
    int popupYOffset = 0;
    private boolean dismissed = false;

    Context context;
    SearchBarView searchBar;

    PopupWindow menuPopup;
    /**
     * Runs the delayed MSG_SHOW_INPUT and MSG_DISMISS_INPUT steps against this controller.
     */
    final Handler handler = new InputMessageHandler(this);

    // 0: dial pad popup, 1: system keyboard, 2: full pad popup
    int inputMode;

    /**
     * Receives onDone from the done button, and from clearOrHide when the text is empty.
     */
    private SimpleCallback clearListener;

    /**
     * The mode that the menu's pad item restores; the star key flips it between 0 and 2 and does
     * nothing for any other value.
     */
    private int defaultMode;

    /**
     * Set by setInputVisible and cleared by dismissAll; the clear button refreshes the layout only
     * while it is false.
     */
    private boolean inputCleared;

    boolean ready = false;

    /**
     * Starts in full pad mode (2) for both the current and the default mode, makes the done button
     * visible, then wires the bar.
     */
    public SearchBarController(SearchBarView searchBar) {
    	this.inputMode = 2;
    	this.defaultMode = 2;
    	
        searchBar.getDoneButton().setVisibility(View.VISIBLE);
        bindSearchBar(searchBar);
    }

    /**
     * Rebinding first detaches the click and touch listeners from any previous bar, so that bar no
     * longer calls into this controller.
     */
    private void bindSearchBar(SearchBarView searchBar) {
        if (this.searchBar != null) {
            this.searchBar.getClearButton().setOnClickListener(null);
            this.searchBar.getMoreButton().setOnClickListener(null);
            this.searchBar.getEditText().setOnTouchListener(null);
            this.searchBar.getDoneButton().setOnClickListener(null);
            this.searchBar = null;
        }

        context = searchBar.getContext();
        this.searchBar = searchBar;
        this.searchBar.getClearButton().setOnClickListener(this);
        this.searchBar.getMoreButton().setOnClickListener(this);
        this.searchBar.getDoneButton().setOnClickListener(this);
        this.searchBar.getMoreButton().setVisibility(View.VISIBLE);
        this.searchBar.getSearchIcon().setVisibility(View.GONE);

        final T9EditText et = this.searchBar.getEditText();
        // The normal input type is plain text; SearchBarTouchListener swaps it to TYPE_NULL
        // briefly on each finger-up in a pad mode.
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        et.setFocusableInTouchMode(true);
        et.setOnTouchListener(new SearchBarTouchListener(this, et));
        et.setOnLongClickListener(new SearchBarLongClickListener(this));
    }

    /**
     * Except in system keyboard mode (1), posts a DelayedKeyboardShow that hides the soft keyboard
     * 500 ms later.
     */
    void showAfterLayout(final View footerView) {
        if (inputMode != 1) {
            footerView.postDelayed(new DelayedKeyboardShow(this, footerView), 500L);
        }
    }

    /**
     * Handles a completed pad key. Pound is treated as delete, star swaps the pads, and any other
     * key is replayed on the edit text; for example, KEYCODE_5 arrives as a 5 key press.
     */
    @Override
    public void onInputEnd(int keyCode) {
        if (KeyEvent.KEYCODE_POUND == keyCode) {
            keyCode = KeyEvent.KEYCODE_DEL;
        }

        switch (keyCode) {
            // the star key switches between the two pads
            case KeyEvent.KEYCODE_STAR: {
                // Each branch clears the system keyboard flag, closes everything without
                // triggering clearOrHide, and reopens input in the other pad: 0 becomes 2 and 2
                // becomes 0.
                if (defaultMode == 0) {
                    inputMode = 2;
                    defaultMode = 2;
                    searchBar.getEditText().setSystemKeyboard(false);
                    dismissAll(false);
                    setInputVisible(false);
                }
                else if (defaultMode == 2) {
                    inputMode = 0;
                    defaultMode = 0;
                    searchBar.getEditText().setSystemKeyboard(false);
                    dismissAll(false);
                    setInputVisible(false);
                }
                break;
            }

            default:
                EditText editText = searchBar.getEditText();
                // A down event followed by an up event lets the edit text treat the replay as one
                // complete key press.
                editText.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                editText.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
                break;
        }
    }

    /**
     * Focuses the edit text and puts a visible cursor after the last character; if focus is
     * refused, it only logs.
     */
    public void showSoftInput() {
        if (searchBar != null) {
            EditText editText = searchBar.getEditText();
            if (editText != null) {
                if (!editText.requestFocus()) {
                    Logger.log("QQPhoneBookUtils", new Object[]{"showSoftInput() can not get focus"});
                } else {
                    editText.setCursorVisible(true);
                    editText.setSelection(0);
                    editText.setSelection(editText.length());
                }
            }
        }
    }

    /**
     * Handles a pad key going down. Delete or pound clears the whole text, 0 in dial pad mode
     * sends only a plus key down, and every other key goes straight to onInputEnd.
     */
    @Override
    public void onInputStart(int keycode) {
        if (KeyEvent.KEYCODE_DEL == keycode || KeyEvent.KEYCODE_POUND == keycode) { // DEL
            searchBar.getEditText().setText(null);
        }
        else if (KeyEvent.KEYCODE_0 == keycode && (inputMode == 0)) {
            searchBar.getEditText().onKeyDown(KeyEvent.KEYCODE_PLUS, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PLUS));
        }
        else {
            onInputEnd(keycode);
        }
    }

    /**
     * Shows the dial pad at the bottom of the bar's root view, raised by popupYOffset. It needs
     * ensurePopups to have run, because padPopup is not null-checked here.
     */
    private void showPadPopup() {
        if (!padPopup.isShowing() && searchBar != null) {
        	measureDialPadHeight();
            padPopup.showAtLocation(searchBar.getRootView(), Gravity.BOTTOM, 0, popupYOffset);
        }
    }

    private void showFullPadPopup() {
        if (!fullPadPopup.isShowing() && searchBar != null) {
        	measureDialPadHeight();
        	fullPadPopup.showAtLocation(searchBar.getRootView(), Gravity.BOTTOM, 0, popupYOffset);
        }
    }

    /**
     * Closes the dial pad if it is open. With cled set, it then reports done on empty text or
     * hides all input.
     */
    private void dismissPadPopup(boolean cled) {
        if (padPopup != null && padPopup.isShowing()) {
            padPopup.dismiss();
            // When called from dismissAll, active is already false, so the hideInput inside
            // clearOrHide returns at once instead of recursing.
            if (cled) {
            	clearOrHide();
            }
        }
    }

    private void dismissFullPadPopup(boolean cled) {
        if (fullPadPopup != null && fullPadPopup.isShowing()) {
            fullPadPopup.dismiss();
            // The full pad view is also told to dismiss its own popup.
            fullPadView.dismissPopup();

            if (cled) {
            	clearOrHide();
            }
        }
    }

    /**
     * Closes the mode menu if it exists and is showing; the menu's touch and key listeners call it
     * too.
     */
    final void dismissMenuPopup() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    public void setCallback(BooleanResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Handles clicks from the bar's more, clear and done buttons and from the menu's pad and phone
     * items.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMore: {
                showMenuPopup();
                break;
            }

            case R.id.imgClear: {
                // Clearing the text also hides the clear button; the layout is refreshed only
                // while no input has been shown since the last dismissAll.
                searchBar.getEditText().setText("");
                view.setVisibility(View.GONE);

                if (inputCleared == false) {
                	updateLayout();
                }

                break;
            }

            case R.id.btnDone: {
                if (clearListener != null) {
                    clearListener.onDone();
                }
                break;
            }

            // If a pad mode is in use and its popup is already showing, the menu is just closed.
            // Otherwise, input is closed and reopened in defaultMode.
            case R.id.itemPad: {
                boolean dismissMenu = true;
                if ((inputMode != 1)) {
                	if (((inputMode == 2)&&isFullPopupShowing()) 
                			|| ((inputMode == 0)&&isPadPopupShowing())) {
                		dismissMenuPopup();
                		break;
                	}
                	dismissMenu = false;
                }
                
                inputMode = defaultMode;
                searchBar.getEditText().setSystemKeyboard(false);
                dismissAll(false);

                // Coming from the keyboard (mode 1), the pad appears through MSG_SHOW_INPUT after
                // 200 ms, which hides the keyboard and shows the pad 400 ms later. From a pad mode
                // whose popup is hidden, the pad is shown at once.
                if (dismissMenu) {
                    handler.sendEmptyMessageDelayed(InputMessageHandler.MSG_SHOW_INPUT, 200);
                }
                else {
                    setInputVisible(false);
                }

                break;
            }

            // Switches to the system keyboard: the edit text is told to use it, the pads and menu
            // close, and setInputVisible raises the keyboard.
            case R.id.itemPhone: {
                inputMode = 1;
                searchBar.getEditText().setSystemKeyboard(true);
                dismissAll(false);
                setInputVisible(false);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Builds the pad/phone menu on first use and drops it below the more button; marking the
     * controller active lets a later dismissAll close it.
     */
    private void showMenuPopup() {
    	active = true;
        if (menuPopup == null) {
            View popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu_pad, null);
            menuPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            View padView = popupView.findViewById(R.id.itemPad);
            padView.setOnClickListener(this);

            View phoneView = popupView.findViewById(R.id.itemPhone);
            phoneView.setOnClickListener(this);
        }

        // The popup is made focusable so its content can receive the key events that
        // KeyDismissListener handles.
        menuPopup.setFocusable(true);
        menuPopup.update();
        menuPopup.showAsDropDown(searchBar.getMoreButton());

        // Any touch or key on the menu content closes it; both listeners return false, so the
        // event is not consumed.
        menuPopup.getContentView().setOnTouchListener(new TouchDismissListener(this));
        menuPopup.getContentView().setFocusable(true);
        menuPopup.getContentView().setFocusableInTouchMode(true);

        menuPopup.getContentView().setOnKeyListener(new KeyDismissListener(this));
    }

    /**
     * Shows input for the current mode. Modes 0 and 2 hide the keyboard, close the other pad and
     * show their own; any other mode shows the system keyboard, and a true argument forces mode 2.
     * For example, with mode 0 and the full pad open, the full pad closes and the dial pad opens.
     */
    public void setInputVisible(boolean dismiss) {
    	active = true;
        ensurePopups();

        if (dismiss) {
            inputMode = 2;
        }

        if (inputMode == 0) {
            AppContext.hideSoftInput(searchBar);

            if (fullPadPopup.isShowing()) {
            	fullPadPopup.dismiss();
            }

            if (!padPopup.isShowing()) {
            	updateLayout();
            	showPadPopup();
            }

            showFirstTimeMenu();
        }
        else if (2 == inputMode) {
            AppContext.hideSoftInput(searchBar);

            if (padPopup.isShowing()) {
            	padPopup.dismiss();
            }

            if (!fullPadPopup.isShowing()) {
            	updateLayout();
            	showFullPadPopup();
            }

            showFirstTimeMenu();
        }
        else {
        	updateLayout();

            AppContext.showSoftInput(searchBar.getEditText());
        }

        // After this, the clear button skips its layout refresh until dismissAll resets the flag;
        // the edit text then gets focus and a cursor at the end.
        inputCleared = true;
        showSoftInput();

        if (callback != null) {
            if (inputMode == 1) {
                callback.onResult(false);
            }
            else {
                callback.onResult(true);
            }
        }
    }

    /**
     * Opens the mode menu only once, because FIRST_SHOW_INPUT_SELECT is stored as true before the
     * menu is shown.
     */
    private void showFirstTimeMenu() {
        ConfigStore settings = ConfigManager.getInstance().getConfigStore();
        if (!settings.getBoolean("FIRST_SHOW_INPUT_SELECT")) {
            settings.putBoolean("FIRST_SHOW_INPUT_SELECT", true);
            showMenuPopup();
        }
    }

    /**
     * Creates each pad view and popup once, using the application context. Both popups fill the
     * width and wrap their height, and both pads call back into this controller.
     */
    private void ensurePopups() {
        if (padPopup == null) {
            padView = new InputPadView(AppContext.appContext);
            padView.setmDialPadViewCallback(this);
            padView.setMode(1);
            padPopup = new PopupWindow(padView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        }

        if (fullPadPopup == null) {
        	fullPadView = new InputPadViewFull(AppContext.appContext);
        	fullPadView.setmDialPadViewCallback(this);
        	fullPadView.setRootView(searchBar.getRootView());
            fullPadPopup = new PopupWindow(fullPadView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }
    
    public void hideInput() {
    	dismissAll(true);
    }

    /**
     * Closes the keyboard, both pads and the menu, once per activation; clearInput lets a closing
     * pad trigger clearOrHide. It then refreshes the layout if the text is empty, hides the cursor
     * and tells the callback false.
     */
    public void dismissAll(boolean clearInput) {
    	if (active) {
	    	active = false;
	
	        AppContext.hideSoftInput(searchBar.getEditText());
	        dismissPadPopup(clearInput);
	        dismissFullPadPopup(clearInput);
	        dismissMenuPopup();
	
	        inputCleared = false;
	
	        {
	            if (searchBar.getEditText().getText().length() == 0) {
	                updateLayout();
	            }
	
	            searchBar.getEditText().setCursorVisible(false);
	        }
	
	        if (callback != null) {
	            callback.onResult(false);
	        }
    	}
    }

    /**
     * Uses input_btn_on_bg for the mode icon only in keyboard mode and input_btn_bg for both pad
     * modes, then applies the cached padding.
     */
    public void updateLayout() {
        {
            if (inputMode == 2) {
                searchBar.getModeIcon().setImageResource(R.drawable.input_btn_bg);
            }
            else if (inputMode == 0) {
                searchBar.getModeIcon().setImageResource(R.drawable.input_btn_bg);
            }
            else {
                searchBar.getModeIcon().setImageResource(R.drawable.input_btn_on_bg);
            }


            // dpToPx needs the context, so the pixel values are computed on first use and kept for
            // every later call.
            if (!dpInitialized) {
            	dpInitialized = true;
		        dp40 = ActivityLauncher.dpToPx(context, 40f);
		        paddingLeft = ActivityLauncher.dpToPx(context, 56f);
		        paddingTop = ActivityLauncher.dpToPx(context, 1f);
		        paddingRight = ActivityLauncher.dpToPx(context, 30f);
		        paddingBottom = ActivityLauncher.dpToPx(context, 0f);
            }

            searchBar.getEditText().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void addTextWatcher(TextWatcher watcher) {
        searchBar.getEditText().addTextChangedListener(watcher);
    }

    public String getTrimmedText() {
        return searchBar.getEditText().getText().toString().trim();
    }
    
    public String getRawText() {
        return searchBar.getEditText().getText().toString();
    }

    public void setText(CharSequence text) {
        searchBar.getEditText().setText(text);
    }

    public void setHint(CharSequence text) {
        searchBar.getEditText().setHint(text);
    }
    
    public int getMode() {
    	return inputMode;
    }

    /**
     * Acts only when the mode changes. Input is hidden through hideInput after inputMode is
     * updated, the keyboard flag follows mode 1, and the layout refreshes if reset is set or text
     * is present.
     */
    public void setMode(int mode, boolean reset) {
        if (inputMode != mode) {
            inputMode = mode;
            hideInput();

            searchBar.getEditText().setSystemKeyboard(mode == 1);

            if (reset || searchBar.getEditText().getText().length() > 0) {
                if (mode == 0) {
                    updateLayout();
                }
                else {
                	updateLayout();
                }
            }
        }
    }

    public void changeMode(int mode) {
        setMode(mode, false);
    }

    /**
     * Returns true only when the visibility actually changed, so the caller can tell when nothing
     * happened.
     */
    public boolean setVisible(int visibility) {
        if (searchBar.getVisibility() == visibility) {
            return false;
        }
        else {
        	searchBar.setVisibility(visibility);
            return true;
        }
    }
    
    /**
     * The null checks let these be called before ensurePopups has created the popups.
     */
    public boolean isAnyPopupShowing() {
    	return (padPopup != null && padPopup.isShowing()) || (fullPadPopup != null && fullPadPopup.isShowing());
	}
    
    public boolean isFullPopupShowing() {
    	return fullPadPopup != null && fullPadPopup.isShowing();
	}

    public boolean isPadPopupShowing() {
    	return padPopup != null && padPopup.isShowing();
	}
    
    public void releaseFocus() {
    	if (searchBar != null) {
	        EditText editText = searchBar.getEditText();
	        if (editText != null) {
	            editText.clearFocus();
	        }
    	}
    }

    public void setClearListener(SimpleCallback callback) {
        this.clearListener = callback;
    }

    /**
     * With empty text and a clear listener set, reports done instead of hiding; otherwise closes
     * all input through hideInput.
     */
    public void clearOrHide() {
        if (searchBar.getEditText().getText().length() == 0 && clearListener != null) {
            clearListener.onDone();
        }
        else {
            hideInput();
        }
    }

    /**
     * In keyboard mode, the back key shows the keyboard again. In a pad mode, it closes an open
     * pad (or reports done on empty text), and with no pad open it shows the pad.
     */
    public void onBackPressed() {
        if (inputMode == 1) {
            setInputVisible(false);
        }
        else if ((inputMode == 0) || (inputMode == 2)) {
            if (isAnyPopupShowing()) {
                clearOrHide();
            }
            else {
                setInputVisible(false);
            }
        }
    }
    
    public void checkReady() {
    	if (ready) {
    		return;
    	}
    }
    
    /**
     * Only a TabContactActivity hosted in a PhoneBookActivity yields an offset: the tab bar
     * height, so a bottom-anchored pad sits above the bar. For example, a 96 px bar gives
     * popupYOffset 96, which is kept from then on.
     */
    private void measureDialPadHeight() {
    	if (popupYOffset == 0) {
    		if (context instanceof TabContactActivity) {
    			Activity parent = ((TabContactActivity)context).getParent();
    			
    			if (parent != null && parent instanceof PhoneBookActivity) {
    				popupYOffset = ((PhoneBookActivity)parent).getTabBar().getHeight();
    			}
    		}
    	}
	}

	public int getDefaultMode() {
		return defaultMode;
	}

	/**
	 * This does not change the current inputMode; it takes effect on the next star key or pad menu
	 * choice.
	 */
	public void setDefaultMode(int defaultMode) {
		this.defaultMode = defaultMode;
	}
}
