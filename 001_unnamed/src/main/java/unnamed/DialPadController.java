/*
 * Drives the dial pad through two hooks. On key press, onInputStart maps key indexes to actions: 5
 * offers paste, 7 types a plus, 8 calls voicemail, 9 to 16 try quick-dial slots 1 to 8, 17 and 18
 * are forwarded as key events, and 67 clears the input. On key release, onInputEnd places the call
 * for the typed text on key 5, plays tones 0 to 11 on keys 7 to 18, and stops vibration. A
 * downward drag or fling seen by PadGestureListener hides the pad and calls keyListener.
 * PasteClickListener and VoicemailDialogListener work on this controller's input view and context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;

import com.tencent.qqphonebook.views.otherview.InputPadView;

import java.util.Date;

public class DialPadController extends BaseDialPadController {
    /**
     * Notified by PadGestureListener after a gesture hides the pad; set only through
     * setKeyListener.
     */
    Callback keyListener;
    private boolean vibrateEnabled;
    /**
     * Created lazily the first time a quick-dial key is pressed.
     */
    private PluginManager pluginChecker;
    /**
     * Taken from the singleton when the controller is built; every use below checks it for null
     * first.
     */
    FeedbackPlayer soundManager = FeedbackPlayer.getInstance();
    SpannableStringBuilder textBuffer = new SpannableStringBuilder();

    public DialPadController(InputPadView padView) {
        super(padView);
        this.mInputPadView.setMode(0);
    }

    public void setKeyListener(Callback listener) {
        // A null listener is ignored, which keeps any earlier listener and detector. The detector
        // is installed only with a listener because PadGestureListener calls keyListener without
        // checking it.
        if (listener != null) {
            keyListener = listener;
            mInputPadView.setGestureDetector(new GestureDetector(new PadGestureListener(this)));
        }
    }

    @Override
    public void onInputStart(int keyIndex) {
        // For keys 9 to 16 the quick-dial slot is the key index minus 8; for example, index 12
        // dials slot 4, and index 12 is also the key code used if the plugin is missing.
        switch (keyIndex) {
            case 5:
                showPasteMenu();
                return;
            case 7:
                // A down and up pair of KEYCODE_PLUS is fed to the number field so it handles the
                // plus like a typed key.
                mInputPadView.getNumberInput().onKeyDown(KeyEvent.KEYCODE_PLUS, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PLUS));
                mInputPadView.getNumberInput().onKeyUp(KeyEvent.KEYCODE_PLUS, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PLUS));
                return;
            case 8:
                callVoicemail();
                return;
            case 9:
                dialQuickKey(1, keyIndex);
                return;
            case 10:
                dialQuickKey(2, keyIndex);
                return;
            case 11:
                dialQuickKey(3, keyIndex);
                return;
            case 12:
                dialQuickKey(4, keyIndex);
                return;
            case 13:
                dialQuickKey(5, keyIndex);
                return;
            case 14:
                dialQuickKey(6, keyIndex);
                return;
            case 15:
                dialQuickKey(7, keyIndex);
                return;
            case 16:
                dialQuickKey(8, keyIndex);
                return;
            case 17:
                // Keys 17 and 18 are forwarded using the pad index itself as the key code.
                mInputPadView.getNumberInput().onKeyDown(keyIndex, new KeyEvent(KeyEvent.ACTION_DOWN, keyIndex));
                mInputPadView.getNumberInput().onKeyUp(keyIndex, new KeyEvent(KeyEvent.ACTION_UP, keyIndex));
                return;
            case 18:
                mInputPadView.getNumberInput().onKeyDown(keyIndex, new KeyEvent(KeyEvent.ACTION_DOWN, keyIndex));
                mInputPadView.getNumberInput().onKeyUp(keyIndex, new KeyEvent(KeyEvent.ACTION_UP, keyIndex));
                return;
            case 67:
                setInputText((CharSequence) null);
                return;
            default:
                return;
        }
    }

    private void showPasteMenu() {
        CharSequence pastedText = AppContext.getClipboardText();
        // The menu appears only if the clipboard holds at least one dialable character after
        // extraction. PasteClickListener still receives the full clipboard text, not the extracted
        // characters.
        if (pastedText != null && pastedText.length() > 0) {
            String s = PhoneFormatter.extractDialChars(pastedText);
            if (s != null && s.length() > 0) {
                String[] menu = new String[]{"粘贴"};
                new AlertDialog.Builder(context).setItems(menu, new PasteClickListener(this, pastedText)).create().show();
            }
        }
    }

    @Override
    public void onInputEnd(int i) {
        switch (i) {
            case 5:
                // The event is recorded on every release of key 5, even when the input is empty.
                ReportSettings.getInstance().recordEvent(10154, ReportKey.DIALPAD_DIAL, 1, new Date().getTime(), false);
                String inputText = getInputText();
                // Empty input places no call and leaves the field as it is; otherwise the field is
                // cleared before the call is placed.
                if (inputText.length() != 0) {
                    setInputText((CharSequence) null);
                    PhoneFormatter.callNumber(context, true, inputText, false);
                    return;
                }
                return;
            // Keys 7 to 18 play tone (index - 7), so key 12 plays tone 5, and each key stops
            // vibration afterwards.
            case 7:
                if (soundManager != null) {
                    soundManager.playTone(0);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 8:
                if (soundManager != null) {
                    soundManager.playTone(1);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 9:
                if (soundManager != null) {
                    soundManager.playTone(2);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 10:
                if (soundManager != null) {
                    soundManager.playTone(3);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 11:
                if (soundManager != null) {
                    soundManager.playTone(4);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 12:
                if (soundManager != null) {
                    soundManager.playTone(5);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 13:
                if (soundManager != null) {
                    soundManager.playTone(6);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 14:
                if (soundManager != null) {
                    soundManager.playTone(7);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 15:
                if (soundManager != null) {
                    soundManager.playTone(8);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 16:
                if (soundManager != null) {
                    soundManager.playTone(9);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 17:
                if (soundManager != null) {
                    soundManager.playTone(10);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            case 18:
                if (soundManager != null) {
                    soundManager.playTone(11);
                    soundManager.cancelVibration();
                    return;
                }
                return;
            // Key 67 stops vibration without playing a tone.
            case 67:
                if (soundManager != null) {
                    soundManager.cancelVibration();
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void callVoicemail() {
        // The voicemail call runs as a new task. If starting it fails, the exception is only
        // logged, and the input is cleared either way.
        Intent intent = new Intent("android.intent.action.CALL", Uri.fromParts("voicemail", "", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (Exception e) {
            Log.i("DialPadController", e.toString());
        }
        getEditText().setText((CharSequence) null);
    }

    private void dialQuickKey(int position, int keyCode) {
        if (this.pluginChecker == null) {
            this.pluginChecker = new PluginManager(AppContext.appContext);
        }
        // Without the plugin, the quick-dial key acts as an ordinary key and is fed to the number
        // field under its key index.
        if (!this.pluginChecker.isPluginInstalled("com.tencent.qqphonebook.plugin.quickdial")) {
            mInputPadView.getNumberInput().onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            mInputPadView.getNumberInput().onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            return;
        }
        QuickDialItem data = QuickDialDao.getInstance().getQuickDial(position);
        // An empty slot shows a two-button dialog whose message starts with (position + 1), so
        // slot 4 shows 5. VoicemailDialogListener handles the buttons.
        if (data == null) {
            DialogUtil.showButtonDialog(this.context, this.context.getString(2131166162), (position + 1) + this.context.getString(2131166432), this.context.getString(2131166247), this.context.getString(2131166259), new VoicemailDialogListener(this));
        } else {
            // A stored slot records the event, clears the input, and calls the slot's number.
            ReportSettings.getInstance().recordEvent(10061, ReportKey.ONE_KEY_CALL, 1, new Date().getTime(), false);
            getEditText().setText((CharSequence) null);
            PhoneFormatter.callNumber(this.context, true, data.getPhoneNumber(), false);
        }
    }

    public void setVibrateEnabled(boolean vibrateEnabled) {
        this.vibrateEnabled = vibrateEnabled;
    }

    /**
     * Releases the sound manager, while hidePad calls initToneGenerator(true) on it.
     */
    public void resetPad() {
        if (soundManager != null) {
            soundManager.release();
        }
    }

    public void hidePad() {
        if (soundManager != null) {
            soundManager.initToneGenerator(true);
        }
    }
}
