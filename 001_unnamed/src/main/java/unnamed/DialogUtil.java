/*
 * Static helpers that build and show one tracked alert dialog at a time: message, button,
 * checkbox, text-input, list, choice-list, progress, text, SIM-choice, image and notice dialogs.
 * When a show method builds a dialog it goes through createDialog(), which cancels the previously
 * tracked dialog and stores the new one in a static soft reference; the progress dialogs repeat
 * those two steps inline. Query and update methods such as getCheckedPosition(), setProgress() or
 * setButtonEnabled() then work on whatever dialog is tracked and do nothing when none is. Two
 * static flags shape this: dialogLocked stops dismissDialog() from closing the tracked dialog, and
 * autoDismiss, when cleared, turns auto-dismiss off on each dialog created afterwards unless the
 * show method sets it itself. Many overloads only fill in defaults, with -1 standing for "no
 * button" or "no resource".
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public final class DialogUtil {
    // The dialog currently shown, held softly
    private static SoftReference dialogRef;
    static Handler handler;
    // While set, dismissDialog() leaves the current dialog open
    static boolean dialogLocked = false;
    // Cleared to make the next dialogs stay open after a button press
    static boolean autoDismiss = true;
    
    /**
     * Returns the tracked dialog, or null when none was created, it was dropped by
     * dismissDialog(), or the garbage collector cleared the soft reference. That last case can
     * happen while the dialog is still on screen, so every caller here checks for null and then
     * does nothing rather than failing.
     */
    public static CustomAlertDialog currentDialog() {
        return dialogRef != null ? (CustomAlertDialog) dialogRef.get() : null;
    }
    
    /**
     * While locked, dismissDialog() and therefore every createDialog() call leave the tracked
     * dialog open. createDialog() still overwrites dialogRef, so the old dialog stays on screen
     * but no helper in this class can reach it any more.
     */
    public synchronized static void setDialogLocked(boolean locked) {
        dialogLocked = locked;
    }
    
    /**
     * Only the false value has an effect, and only on dialogs created afterwards: createDialog()
     * then calls setAutoDismiss(false) on each new dialog. Show methods that call setAutoDismiss()
     * themselves, such as the checkbox, input, text and progress dialogs, replace that value with
     * their own.
     */
    public synchronized static void setAutoDismiss(boolean dismiss) {
        autoDismiss = dismiss;
    }
    
    public synchronized static boolean isDialogLocked() {
        return dialogLocked;
    }
    
    /**
     * Does nothing when the lock is set or nothing is tracked. An IllegalArgumentException from
     * cancel() is swallowed, and the finally block clears the reference either way, so a dialog
     * whose cancel failed is not tracked again and later helpers see no dialog.
     */
    public static void dismissDialog() {
        if (!dialogLocked) {
            CustomAlertDialog dialog = currentDialog();
            if (dialog != null) {
                try {
                    dialog.cancel();
                } catch (IllegalArgumentException illegalArgumentException) {
                    /* empty */
                } finally {
                    dialogRef = null;
                }
            }
        }
    }
    
    // Replaces any dialog still open with a new one
    private static CustomAlertDialog createDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        // Must run before dialogRef is overwritten below; otherwise the old dialog would lose its
        // only reference in this class and could never be cancelled through dismissDialog().
        dismissDialog();
        CustomAlertDialog dialog
                = new CustomAlertDialog(context, cancelable, cancelListener);
        // Only the false case is pushed down, so while the flag keeps its default true each new
        // dialog keeps the auto-dismiss setting its own constructor gives it.
        if (!autoDismiss)
            dialog.setAutoDismiss(false);
        dialogRef = new SoftReference(dialog);
        return dialog;
    }
    
    /**
     * which is passed through to the tracked dialog unchanged; without a tracked dialog the call
     * is silently ignored.
     */
    public static void setButtonEnabled(boolean enabled, int which) {
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null)
            dialog.setButtonEnabled(enabled, which);
    }
    
    /**
     * Shows the tracked dialog again, for one that was hidden; does nothing when none is tracked.
     */
    public static void showDialog() {
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException badtokenexception) {
                // BadTokenException is raised when the window token behind the dialog's context is
                // no longer valid, as after its activity has finished; the dialog is then dropped
                // from tracking, except while dialogLocked is set, when it stays tracked.
                dismissDialog();
            }
        }
    }
    
    public static boolean hasNoDialog() {
        // Also true when the soft reference was cleared by the garbage collector, even if a dialog
        // is still visible.
        return currentDialog() == null;
    }
    
    public static boolean isDialogShowing() {
        // Unlike hasNoDialog(), a tracked dialog that was created but never shown, or whose show()
        // failed and was swallowed, counts as not showing here.
        CustomAlertDialog dialog = currentDialog();
        return dialog != null && dialog.isShowing();
    }
    
    /** Tells the user the private space's entrance is now hidden; one OK button. */
    public static void showHideEntranceTip(Context context) {
        // Goes through the resource-id overload with a single positive button and a null click
        // listener, so the button press reaches no caller code.
        showMessageDialog(context, com.tencent.qqphonebook.R.string.common_dialog_title_tip, com.tencent.qqphonebook.R.string.setting_private_hide_entrance_tip,
                com.tencent.qqphonebook.R.string.ok, null);
    }

    /**
     * The resource-id overloads resolve title and message with getString(), which throws
     * Resources.NotFoundException for an unknown id. Nothing here catches it, unlike the input,
     * progress and text helpers, so an invalid id aborts before createDialog() runs and the
     * current dialog is left alone.
     */
    public static void showMessageDialog(Context context, int titleRes, int messageRes,
            int positiveRes,
            DialogInterface.OnClickListener listener) {
        showMessageDialog(context,
                context.getResources().getString(titleRes),
                context.getResources().getString(messageRes), positiveRes, -1, -1,
                listener, null, true);
    }
    
    /**
     * Adds a negative button; both buttons report to the same listener, which tells them apart by
     * the which argument it receives.
     */
    public static void showMessageDialog(Context context, int titleRes, int messageRes,
            int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener) {
        showMessageDialog(context,
                context.getResources().getString(titleRes),
                context.getResources().getString(messageRes), positiveRes, negativeRes, -1,
                listener, null, true);
    }
    
    /**
     * The cancelable flag goes to createDialog() and from there into the CustomAlertDialog
     * constructor.
     */
    public static void showMessageDialog(Context context, int titleRes, int messageRes,
            int positiveRes,
            DialogInterface.OnClickListener listener,
            boolean cancelable) {
        showMessageDialog(context,
                context.getResources().getString(titleRes),
                context.getResources().getString(messageRes), positiveRes, -1, -1,
                listener, null, cancelable);
    }
    
    public static void showMessageDialog(Context context, String title,
            String message,
            int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener) {
        showMessageDialog(context, title, message, positiveRes, negativeRes, -1,
                listener, null, true);
    }
    
    public static void showMessageDialog(Context context, String title,
            String message,
            int positiveRes,
            DialogInterface.OnClickListener listener) {
        showMessageDialog(context, title, message, positiveRes, -1, -1,
                listener, null, true);
    }
    
    /**
     * Both buttons use two fixed string resources, the same pair that showRequiredInputDialog()
     * and showCheckListDialog() use; the neutral slot stays empty.
     */
    public static void showMessageDialog(Context context, String title,
            String message,
            DialogInterface.OnClickListener listener) {
        showMessageDialog(context, title, message, 2131166247, 2131166259, -1,
                listener, null, true);
    }
    
    public static void showMessageDialog(Context context, String title,
            String message,
            DialogInterface.OnClickListener listener,
            boolean cancelable) {
        showMessageDialog(context, title, message, 2131166247, 2131166259, -1,
                listener, null, cancelable);
    }
    
    public static void showMessageDialog(Context context, String title,
            String message,
            int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener,
            boolean cancelable) {
        showMessageDialog(context, title, message, positiveRes, negativeRes, -1,
                listener, null, cancelable);
    }
    
    /**
     * The String-label family omits a button when its label is null, where the resource-id family
     * uses -1 for the same purpose.
     */
    public static void showButtonDialog(Context context, String title,
            String message,
            String positiveText, String negativeText,
            DialogInterface.OnClickListener listener,
            boolean cancelable) {
        showButtonDialog(context, title, message, positiveText, negativeText, null,
                listener, null, cancelable);
    }
    
    public static void showButtonDialog(Context context, String title,
            String message,
            String positiveText, String negativeText,
            DialogInterface.OnClickListener listener) {
        showButtonDialog(context, title, message, positiveText, negativeText, null,
                listener, null, true);
    }
    
    public static void showButtonDialog(Context context, String title,
            String message,
            String positiveText, String negativeText,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        showButtonDialog(context, title, message, positiveText, negativeText, null,
                listener, cancelListener,
                cancelable);
    }
    
    public static void showButtonDialog(Context context, String title,
            String message,
            String positiveText, String negativeText,
            String neutralText,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        showButtonDialog(context, title, message, positiveText, negativeText, neutralText,
                listener, cancelListener,
                cancelable, null);
    }
    
    /**
     * Core of the showButtonDialog family. extraText goes to setMessageSpannable() before
     * setMessage() sets the plain message. A style of 0 leaves the message gravity untouched, any
     * other value goes to setMessageGravity(). All present buttons share listener. Unlike the
     * showMessageDialog core, an exception from show() is not caught here and reaches the caller.
     */
    public static void showButtonDialog(Context context, String title,
            String message,
            String positiveText, String negativeText, String neutralText,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable, SpannableString extraText,
            int style) {
        CustomAlertDialog dialog
                = createDialog(context, cancelable, cancelListener);
        dialog.setTitle(title);
        dialog.setMessageSpannable(extraText);
        if (positiveText != null)
            dialog.setPositiveButton(positiveText, listener);
        if (negativeText != null)
            dialog.setNegativeButton(negativeText, listener);
        if (neutralText != null)
            dialog.setNeutralButton(neutralText, listener);
        dialog.setMessage(message);
        if (style != 0)
            dialog.setMessageGravity(style);
        dialog.show();
    }
    
    public static void showButtonDialog(Context context, String title,
            String message,
            String positiveText, String negativeText, String neutralText,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable, SpannableString extraText) {
        // Passes style 0, so the message keeps the dialog's default gravity.
        showButtonDialog(context, title, message, positiveText, negativeText, neutralText,
                listener, cancelListener,
                cancelable, extraText, 0);
    }
    
    public static void showMessageDialog(Context context, int titleRes, int messageRes,
            int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        // Context.getString() resolves the same way as getResources().getString() and likewise
        // throws for an unknown id.
        showMessageDialog(context, context.getString(titleRes), context.getString(messageRes), positiveRes, negativeRes,
                -1, listener, cancelListener,
                cancelable);
    }
    
    /**
     * Core of the showMessageDialog family: -1 in any of the three resource arguments leaves that
     * button out, so positiveRes set with negativeRes and neutralRes at -1 gives a one-button
     * dialog. Every button shares listener.
     */
    public static void showMessageDialog(Context context, String title,
            String message,
            int positiveRes, int negativeRes, int neutralRes,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        CustomAlertDialog dialog
                = createDialog(context, cancelable, cancelListener);
        dialog.setTitle(title);
        if (positiveRes != -1)
            dialog.setPositiveButton(positiveRes, listener);
        if (negativeRes != -1)
            dialog.setNegativeButton(negativeRes, listener);
        if (neutralRes != -1)
            dialog.setNeutralButton(neutralRes, listener);
        dialog.setMessage(message);
        // Any exception from show() is swallowed; dialogRef still points at the unshown dialog
        // until the next dismissDialog() or createDialog().
        try {
            dialog.show();
        } catch (Exception exception) {
            /* empty */
        }
    }
    
    public static void showCheckBoxDialog(Context context, String title,
            String message,
            int positiveRes, int negativeRes,
            ToggleCallback callback,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable, boolean autoDismiss,
            boolean checked, SpannableString checkText) {
        // Delegates with checkTextToggles false, so a supplied checkText gets link navigation
        // rather than toggling the box.
        showCheckBoxDialog(context, title, message, positiveRes, negativeRes, callback,
                cancelListener, cancelable, autoDismiss, checked,
                checkText, false);
    }
    
    public static void showCheckBoxDialog(Context context, String title,
            String message,
            int positiveRes, int negativeRes,
            ToggleCallback callback,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable, boolean autoDismiss,
            boolean checked, SpannableString checkText,
            boolean checkTextToggles) {
        CustomAlertDialog dialog
                = createDialog(context, cancelable, cancelListener);
        dialog.setTitle(title);
        // Set after createDialog(), so the caller's value replaces whatever the global autoDismiss
        // flag applied.
        dialog.setAutoDismiss(autoDismiss);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903389, null);
        TextView textview = (TextView) view.findViewById(2131427450);
        textview.setText(StringUtils.nullToEmpty(message));
        CheckBox checkbox = (CheckBox) view.findViewById(2131427655);
        checkbox.setChecked(checked);
        // A click anywhere on this row, not only on the box itself, goes to
        // CheckBoxToggleListener, which is built with the same CheckBox.
        view.findViewById(2131427654).setOnClickListener(new CheckBoxToggleListener(checkbox));
        // Built with the CheckBox and the caller's callback; the positive and negative buttons
        // both use this one listener.
        CheckBoxDialogClickListener checkboxdialogclicklistener
                = new CheckBoxDialogClickListener(checkbox, callback);
        // With checkText null the text view keeps whatever the inflated layout gives it and gets
        // no listener.
        if (checkText != null) {
            TextView checkTextView = (TextView) view.findViewById(2131427656);
            checkTextView.setText(checkText);
            // Either the text toggles the box or its links are clickable
            if (checkTextToggles)
                checkTextView.setOnClickListener(new CheckBoxTextToggleListener(checkbox));
            else
                checkTextView.setMovementMethod(LinkNavigationMethod.getInstance());
        }
        // -1 leaves that button out, as in the message dialogs.
        if (positiveRes != -1)
            dialog.setPositiveButton(positiveRes, checkboxdialogclicklistener);
        if (negativeRes != -1)
            dialog.setNegativeButton(negativeRes, checkboxdialogclicklistener);
        dialog.setCustomView(view);
        dialog.show();
    }
    
    /**
     * Fixed-content checkbox dialog: title, message, check text and both button labels come from
     * fixed resources, the box starts unchecked, the dialog is created with cancelable false and
     * no cancel listener, and auto-dismiss is turned off whatever the global flag says.
     */
    public static void showCheckBoxDialog(Context context, ToggleCallback callback) {
        String title = context.getString(2131166162);
        String message = context.getString(2131167488);
        SpannableString spannablestring
                = new SpannableString(context.getText(2131167491));
        CustomAlertDialog dialog = createDialog(context, false, null);
        dialog.setTitle(title);
        dialog.setAutoDismiss(false);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903389, null);
        TextView textview = (TextView) view.findViewById(2131427450);
        textview.setText(StringUtils.nullToEmpty(message));
        CheckBox checkbox = (CheckBox) view.findViewById(2131427655);
        checkbox.setChecked(false);
        // Unlike the other checkbox dialogs, changes of the box go to SwitchCheckedListener, which
        // is built with this dialog itself.
        checkbox.setOnCheckedChangeListener(new SwitchCheckedListener(dialog));
        // Row, text and buttons use the Fixed* listener classes rather than the ones the
        // configurable checkbox dialog uses.
        view.findViewById(2131427654).setOnClickListener
        (new FixedCheckBoxRowToggleListener(checkbox));
        FixedCheckBoxDialogButtonListener buttonListener
                = new FixedCheckBoxDialogButtonListener(checkbox, callback);
        if (spannablestring != null) {
            TextView checkTextView = (TextView) view.findViewById(2131427656);
            checkTextView.setText(spannablestring);
            checkTextView.setOnClickListener
            (new FixedCheckBoxTextToggleListener(checkbox));
        }
        dialog.setPositiveButton(2131167489, buttonListener);
        dialog.setNegativeButton(2131167490, buttonListener);
        dialog.setCustomView(view);
        dialog.show();
    }
    
    public static void showInputDialog(Context context, int titleRes, int hintRes,
            String text, int positiveRes, int negativeRes,
            boolean autoDismiss, TextCallback callback) {
        // Delegates with no cancel listener and cancelable true.
        showInputDialog(context, titleRes, hintRes, text, positiveRes, negativeRes, autoDismiss, callback, null,
                true);
    }
    
    public static void showInputDialog(Context context, int titleRes, String text,
            int positiveRes, int negativeRes, boolean autoDismiss,
            TextCallback callback) {
        // Passes -1 as hintRes: in the next overload getString(-1) throws
        // Resources.NotFoundException, which is caught, so hint stays null and the field gets no
        // hint.
        showInputDialog(context, titleRes, -1, text, positiveRes, negativeRes, autoDismiss, callback, null, true);
    }
    
    public static void showInputDialog(Context context, int titleRes, int hintRes,
            String text, int positiveRes, int negativeRes, boolean autoDismiss,
            TextCallback callback,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        String title = null;
        try {
            // An unknown title resource likewise leaves title null instead of failing; setTitle()
            // then receives null.
            title = context.getString(titleRes);
        } catch (Resources.NotFoundException notfoundexception) {
            /* empty */
        }
        String hint = null;
        try {
            hint = context.getString(hintRes);
        } catch (Resources.NotFoundException notfoundexception) {
            /* empty */
        }
        showInputDialog(context, title, hint, text, positiveRes, negativeRes, autoDismiss,
                callback, cancelListener, cancelable);
    }
    
    public static void showInputDialog(Context context, String title,
            String hint, String text,
            int positiveRes, int negativeRes, boolean autoDismiss,
            TextCallback callback,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        // Passes -1 as inputType, so the field keeps the input type from its layout.
        showInputDialog(context, title, hint, text, positiveRes, negativeRes, -1, autoDismiss,
                callback, cancelListener, cancelable);
    }
    
    public static void showInputDialog(Context context, String title,
            String hint, String text,
            int positiveRes, int negativeRes, int inputType, boolean autoDismiss,
            TextCallback callback,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        CustomAlertDialog dialog
                = createDialog(context, cancelable, cancelListener);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903383, null);
        dialog.setTitle(title);
        dialog.setCustomView(view);
        // Set after createDialog(), so the caller's value wins over the global autoDismiss flag.
        dialog.setAutoDismiss(autoDismiss);
        EditText edittext = (EditText) view.findViewById(2131428860);
        // Prefilled text wins over the hint, but only when it has non-whitespace content: a text
        // of "  " counts as empty, so the hint is shown instead and the field starts with no text
        // at all.
        if (text != null && !"".equals(text.trim()))
            edittext.setText(text);
        else if (hint != null)
            edittext.setHint(hint);
        // -1 keeps the input type from the layout; any other value, such as
        // InputType.TYPE_CLASS_NUMBER, replaces it completely.
        if (inputType != -1)
            edittext.setInputType(inputType);
        // Gets the EditText and the callback; the positive and negative buttons both use it.
        TextInputConfirmListener textinputconfirmlistener
                = new TextInputConfirmListener(edittext, callback);
        if (positiveRes != -1)
            dialog.setPositiveButton(positiveRes, textinputconfirmlistener);
        if (negativeRes != -1)
            dialog.setNegativeButton(negativeRes, textinputconfirmlistener);
        dialog.show();
    }
    
    public static void showInputDialog(Context context, String title,
            String label, String text,
            int positiveRes, int negativeRes, TextCallback callback) {
        // Always cancelable with no cancel listener, and no setAutoDismiss() call follows, so this
        // dialog follows the global autoDismiss flag through createDialog().
        CustomAlertDialog dialog = createDialog(context, true, null);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903383, null);
        dialog.setTitle(title);
        dialog.setCustomView(view);
        EditText edittext = (EditText) view.findViewById(2131428860);
        // Whitespace-only or null text leaves the field empty, and this variant sets no hint in
        // that case.
        if (text != null && !"".equals(text.trim()))
            edittext.setText(text);
        if (label != null) {
            TextView textview = (TextView) view.findViewById(2131428859);
            // The label is hidden by default in the layout unless set here.
            textview.setVisibility(View.VISIBLE);
            textview.setText(label);
        }
        // Focus is made possible and requested before show(), so the field is the focused view
        // when the window appears; setSelection(0) then puts the cursor before any prefilled text
        // rather than after it.
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
        edittext.setSelection(0);
        // LengthLimitTextWatcher is built with the same field and sees every edit made to it.
        edittext.addTextChangedListener
        (new LengthLimitTextWatcher(edittext));
        // Same pattern as the other input dialogs: one listener holding the field and callback
        // serves both buttons.
        SingleInputClickListener singleinputclicklistener
                = new SingleInputClickListener(edittext, callback);
        if (positiveRes != -1)
            dialog.setPositiveButton(positiveRes, singleinputclicklistener);
        if (negativeRes != -1)
            dialog.setNegativeButton(negativeRes, singleinputclicklistener);
        dialog.show();
        // Called only after show(), since a soft keyboard can only attach to a field whose window
        // is already showing.
        AppContext.showSoftInputDelayed((View) edittext);
    }
    
    /**
     * Required-value input dialog: always cancelable without a cancel listener, always
     * auto-dismissing regardless of the global flag, with the two fixed button resources. A blank
     * text gets a fixed hint string instead.
     */
    public static void showRequiredInputDialog(Context context, String title,
            String text,
            boolean phoneInput, TextCallback callback) {
        CustomAlertDialog dialog = createDialog(context, true, null);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903383, null);
        dialog.setTitle(title);
        dialog.setCustomView(view);
        dialog.setAutoDismiss(true);
        EditText edittext = (EditText) view.findViewById(2131428860);
        if (text != null && !"".equals(text.trim()))
            edittext.setText(text);
        else
            edittext.setHint("必填");
        // TYPE_CLASS_PHONE gives a phone-number keypad.
        if (phoneInput)
            edittext.setInputType(InputType.TYPE_CLASS_PHONE);
        SingleInputConfirmListener singleinputconfirmlistener
                = new SingleInputConfirmListener(edittext, callback);
        // Both buttons share SingleInputConfirmListener, which was built with the field and the
        // callback.
        dialog.setPositiveButton(2131166247, singleinputconfirmlistener);
        dialog.setNegativeButton(2131166259, singleinputconfirmlistener);
        dialog.show();
    }
    
    /**
     * The parameters give secondValue before firstValue, while the listener below is built with
     * the first field first; a null value leaves that field as inflated.
     */
    public static void showDoubleInputDialog(Context context, String title,
            String secondValue, String firstValue,
            int positiveRes, int negativeRes, StatusCallback callback,
            boolean autoDismiss) {
        CustomAlertDialog dialog = createDialog(context, true, null);
        dialog.setTitle(title);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903103, null);
        EditText firstInput = (EditText) view.findViewById(2131427612);
        EditText secondInput = (EditText) view.findViewById(2131427613);
        if (secondValue != null)
            secondInput.setText(secondValue);
        if (firstValue != null)
            firstInput.setText(firstValue);
        dialog.setCustomView(view);
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window when the keyboard opens so both fields stay
        // visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Gets both fields and the StatusCallback; both buttons are always added and use this one
        // listener.
        DualInputClickListener dualinputclicklistener
                = new DualInputClickListener(firstInput, secondInput,
                callback);
        dialog.setPositiveButton(positiveRes, dualinputclicklistener);
        dialog.setNegativeButton(negativeRes, dualinputclicklistener);
        // Applied after createDialog(), overriding the global flag.
        dialog.setAutoDismiss(autoDismiss);
        dialog.show();
    }
    
    /**
     * Lists the usable SIMs; picking one dials the number through it, then runs the callback.
     */
    public static void showSimChoiceDialog(final Context context, final String number, String title,
            DialogInterface.OnCancelListener cancelListener, final Callback callback, final boolean vibrate) {
        // sims holds Integer SIM identifiers; labels[i] is built from sims.get(i), so a list
        // position maps straight back to the SIM to dial with.
        final ArrayList sims = DualSimManager.getInstance().getSimInfoList();
        // With no SIM list there is nothing to choose: the number is dialled at once with SIM -1
        // and the callback runs, without any dialog being created or the current one dismissed.
        if (sims == null || sims.isEmpty()) {
            PhoneFormatter.callWithSim(context, vibrate, number, -1);
            if (callback != null)
                callback.onComplete();
            return;
        }
        String[] labels = new String[sims.size()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = DualSimManager.getInstance().getSimLabel(((Integer) sims.get(i)).intValue(), context);
        showListDialog(context, title, labels, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A negative which is not a list position, so it is ignored; DialogInterface's
                // button constants are negative, which keeps a press of the list dialog's fixed
                // button from dialling. Tapping the second row gives which 1 and dials with
                // sims.get(1).
                if (which < 0)
                    return;
                PhoneFormatter.callWithSim(context, vibrate, number, ((Integer) sims.get(which)).intValue());
                if (callback != null)
                    callback.onComplete();
            }
        }, cancelListener);
    }

    public static void showListDialog(Context context, String title,
            List list, int positiveRes,
            DialogInterface.OnClickListener listener) {
        // list goes to SingleChoiceListAdapter; only a positive button is added, with no cancel
        // listener and cancelable true.
        showListDialog(context, title, list, null, positiveRes, -1,
                listener, null, true);
    }
    
    public static void showListDialog(Context context, String title,
            String[] strings,
            DialogInterface.OnClickListener listener) {
        showListDialog(context, title, strings, listener, null);
    }
    
    public static void showListDialog(Context context, String title,
            String[] strings,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener) {
        // A null array throws NullPointerException at strings.length before createDialog() runs,
        // so the current dialog stays as it is.
        List items = new ArrayList<>();
        for (int i = 0; i < strings.length; i++)
            items.add(strings[i]);
        // Adds one fixed positive button that shares listener with the item taps.
        showListDialog(context, title, items, null, 2131166259, -1,
                listener, cancelListener,
                true);
    }
    
    public static void showListDialog(Context context, String title,
            List list, ListAdapter listadapter, int positiveRes,
            int negativeRes,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        // A non-null list wins and is wrapped in SingleChoiceListAdapter; otherwise listadapter is
        // used as given. Item taps go through DialogItemClickListener, built with this dialog and
        // listener, while buttons call listener directly.
        CustomAlertDialog dialog
                = createDialog(context, cancelable, cancelListener);
        if (dialog != null) {
            dialog.setTitle(title);
            if (positiveRes != -1)
                dialog.setPositiveButton(positiveRes, listener);
            if (negativeRes != -1)
                dialog.setNegativeButton(negativeRes, listener);
            DialogItemClickListener dialogitemclicklistener
                    = new DialogItemClickListener(dialog, listener);
            if (list != null)
                dialog.setAdapter(new SingleChoiceListAdapter(context, list),
                        dialogitemclicklistener);
            else
                dialog.setAdapter(listadapter, dialogitemclicklistener);
            dialog.show();
        }
    }
    
    public static void showChoiceListDialog(Context context, int titleRes, List list,
            int selectedIndex, int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener,
            AdapterView.OnItemClickListener itemClickListener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        String title = null;
        try {
            // An unknown titleRes is caught here, so it yields a null title rather than an
            // exception.
            title = context.getString(titleRes);
        } catch (Resources.NotFoundException notfoundexception) {
            /* empty */
        }
        showChoiceListDialog(context, title, list, selectedIndex, positiveRes, negativeRes, listener,
                itemClickListener, cancelListener, cancelable);
    }
    
    public static void showChoiceListDialog(Context context, String title,
            List list, int selectedIndex, int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener,
            AdapterView.OnItemClickListener itemClickListener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        // selectedIndex is handed to SingleChoiceListAdapter with the list; item taps go to the
        // AdapterView listener, while the buttons use the separate DialogInterface listener.
        CustomAlertDialog dialog
                = createDialog(context, cancelable, cancelListener);
        dialog.setTitle(title);
        if (positiveRes != -1)
            dialog.setPositiveButton(positiveRes, listener);
        if (negativeRes != -1)
            dialog.setNegativeButton(negativeRes, listener);
        dialog.setAdapter(new SingleChoiceListAdapter(context, list, selectedIndex), itemClickListener);
        dialog.show();
    }
    
    public static void showChoiceListDialog(Context context, String title,
            String[] strings, int selectedIndex,
            AdapterView.OnItemClickListener itemClickListener) {
        // Each string becomes a SettingEntry with only its title set. With strings null nothing
        // happens at all, not even dismissing the current dialog. Both button ids are -1, so this
        // dialog has no buttons.
        if (strings != null) {
            List items = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                SettingEntry settingentry = new SettingEntry();
                settingentry.title = strings[i];
                items.add(settingentry);
            }
            showChoiceListDialog(context, title, items, selectedIndex, -1, -1, null,
                    itemClickListener, null, true);
        }
    }
    
    /**
     * Same as above, with buttons. Item taps go to a fresh ChoiceListItemClickListener.
     */
    public static void showChoiceListDialog(Context context, String title,
            String[] strings, int selectedIndex, int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener) {
        if (strings != null) {
            List items = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                SettingEntry settingentry = new SettingEntry();
                settingentry.title = strings[i];
                items.add(settingentry);
            }
            // Passes a new ChoiceListItemClickListener for item taps, so listener only hears the
            // buttons.
            showChoiceListDialog(context, title, items, selectedIndex, positiveRes, negativeRes,
                    listener,
                    new ChoiceListItemClickListener(), null, true);
        }
    }
    
    /**
     * Returns -1 when no dialog is tracked, for example after the soft reference was cleared.
     */
    public static int getCheckedPosition() {
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null)
            return dialog.getSelectedPosition();
        return -1;
    }
    
    /**
     * Silently ignored when no dialog is tracked.
     */
    public static void setCheckedPosition(int position) {
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null)
            dialog.setSelectedPosition(position);
    }
    
    public static void showChoiceListDialog(Context context, int titleRes, List list, int positiveRes,
            int negativeRes,
            DialogInterface.OnClickListener listener,
            AdapterView.OnItemClickListener itemClickListener) {
        // Passing null as the fourth argument selects the ListAdapter overload below, because the
        // overload with an int selectedIndex there cannot take null; a non-null list then gets a
        // ChoiceListAdapter.
        showChoiceListDialog(context, titleRes, list, null, positiveRes, negativeRes, listener,
                itemClickListener, null, true);
    }
    
    public static void showChoiceListDialog(Context context, int titleRes, List list, ListAdapter listadapter,
            int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener,
            AdapterView.OnItemClickListener itemClickListener,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        CustomAlertDialog dialog
                = createDialog(context, cancelable, cancelListener);
        // Unlike the String-title choice lists, titleRes goes straight to setTitle(int) without
        // any NotFoundException handling here.
        dialog.setTitle(titleRes);
        if (positiveRes != -1)
            dialog.setPositiveButton(positiveRes, listener);
        if (negativeRes != -1)
            dialog.setNegativeButton(negativeRes, listener);
        // This overload wraps list in ChoiceListAdapter rather than SingleChoiceListAdapter; with
        // both list and listadapter null, setAdapter() receives null.
        if (list != null)
            dialog.setAdapter(new ChoiceListAdapter(context, list),
                    itemClickListener);
        else
            dialog.setAdapter(listadapter, itemClickListener);
        dialog.show();
    }
    
    /**
     * Returns null, not an empty list, when no dialog is tracked.
     */
    public static List getCheckedItems() {
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null)
            return dialog.getCheckedItems();
        return null;
    }
    
    /**
     * Passes position to the tracked dialog's setCheckedPosition(); ignored without a dialog.
     */
    public static void setItemChecked(int position) {
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null)
            dialog.setCheckedPosition(position);
    }
    
    public static void showProgressDialog(Context context, int titleRes, int messageRes,
            int positiveRes,
            DialogInterface.OnClickListener listener) {
        // Unknown title or message resources become null instead of throwing; positiveRes -1 means
        // no button.
        String message = null;
        String title = null;
        try {
            title = context.getResources().getString(titleRes);
        } catch (Resources.NotFoundException notfoundexception) {
            /* empty */
        }
        try {
            message = context.getResources().getString(messageRes);
        } catch (Resources.NotFoundException notfoundexception) {
            /* empty */
        }
        showProgressDialog(context, title, message, positiveRes, listener);
    }
    
    public static void showProgressDialog(Context context, int titleRes, int messageRes) {
        // Passes -1 and a null listener, so the progress dialog has no buttons.
        showProgressDialog(context, titleRes, messageRes, -1, null);
    }
    
    public static void showProgressDialog(Context context, String title, String message) {
        showProgressDialog(context, title, message, -1, null);
    }
    
    /**
     * Without buttons; cancelable decides whether back closes it, then cancelListener runs.
     */
    public static void showProgressDialog(Context context, int titleRes, int messageRes,
            boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Here the resources are resolved without catching NotFoundException, unlike the overload
        // above.
        showProgressDialog(context, context.getString(titleRes), context.getString(messageRes),
                cancelable, cancelListener);
    }
    
    public static void showProgressDialog(Context context, String title, String message,
            boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The core overload has no cancelable parameter, so cancelability is applied afterwards to
        // whatever is now tracked. If show() failed with BadTokenException the dialog was already
        // dropped and currentDialog() is null, so the call is skipped, unless dialogLocked kept it
        // tracked.
        showProgressDialog(context, title, message, -1, -1, null, cancelListener, 0);
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null)
            dialog.setCancelable(cancelable);
    }
    
    public static void showProgressDialog(Context context, String title,
            String message, int positiveRes,
            DialogInterface.OnClickListener listener) {
        showProgressDialog(context, title, message, positiveRes, -1, listener);
    }
    
    public static void showProgressDialog(Context context, String title,
            String message, int positiveRes,
            DialogInterface.OnClickListener listener,
            int progress) {
        // progress is the starting value passed to setProgressValue(); the other overloads start
        // at 0.
        showProgressDialog(context, title, message, positiveRes, -1, listener,
                null, progress);
    }
    
    public static void showProgressDialog(Context context, String title,
            String message, int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener) {
        showProgressDialog(context, title, message, positiveRes, negativeRes, listener,
                null, 0);
    }
    
    /**
     * Builds a SyncProgressDialog directly instead of using createDialog(). It repeats the same
     * steps: dismiss the old dialog, then track the new one. The cancel listener is only set when
     * not null.
     */
    public static void showProgressDialog(Context context, String title,
            String message, int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener,
            int progress) {
        // Same order as createDialog(): cancel the old dialog before dialogRef is overwritten.
        // Unlike createDialog(), the global autoDismiss flag is never consulted here.
        dismissDialog();
        SyncProgressDialog progressDialog = new SyncProgressDialog(context);
        dialogRef = new SoftReference(progressDialog);
        progressDialog.setTitle(title);
        // The message goes through setPendingMessage(), the same setter setProgressSubText() uses
        // later, while setProgressText() uses setMessageText().
        progressDialog.setPendingMessage(message);
        if (positiveRes != -1)
            progressDialog.setPositiveButton(positiveRes, listener);
        if (negativeRes != -1)
            progressDialog.setNegativeButton(negativeRes, listener);
        progressDialog.setProgressValue(progress);
        // Always true, whatever the global autoDismiss flag says.
        progressDialog.setAutoDismiss(true);
        if (cancelListener != null)
            progressDialog.setOnCancelListener(cancelListener);
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException badtokenexception) {
            // Drops tracking of a dialog whose window could not be added; with dialogLocked set it
            // stays tracked.
            dismissDialog();
        }
    }
    
    public static void setProgress(int progress) {
        // Silently ignored when the tracked dialog is not a SyncProgressDialog, for example after
        // another helper replaced the progress dialog with a message dialog.
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null && dialog instanceof SyncProgressDialog) {
            ((SyncProgressDialog) dialog).setProgressValue(progress);
        }
    }
    
    public static void setProgressText(String text) {
        // Like setProgress(), only acts on a tracked SyncProgressDialog; here the text goes to
        // setMessageText().
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null && dialog instanceof SyncProgressDialog) {
            SyncProgressDialog progressDialog = (SyncProgressDialog) dialog;
            progressDialog.setMessageText(text);
        }
    }
    
    public static void setProgressSubText(String text) {
        // Writes through setPendingMessage(), the setter that also received the message when the
        // dialog was built.
        CustomAlertDialog dialog = currentDialog();
        if (dialog != null && dialog instanceof SyncProgressDialog) {
            SyncProgressDialog progressDialog = (SyncProgressDialog) dialog;
            progressDialog.setPendingMessage(text);
        }
    }
    
    public static void showTextDialog(Context context, String title,
            String message,
            boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        // Passes positiveRes -1, so the text dialog has no buttons, and autoDismiss false.
        showTextDialog(context, title, message, -1, cancelable, false, null,
                cancelListener);
    }
    
    public static void showTextDialog(Context context, String title,
            String message) {
        showTextDialog(context, title, message, -1, true, false, null, null);
    }
    
    public static void showTextDialog(Context context, int titleRes, int messageRes) {
        showTextDialog(context, titleRes, messageRes, -1, true, false, null, null);
    }
    
    public static void showTextDialog(Context context, int titleRes, int messageRes,
            boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        showTextDialog(context, titleRes, messageRes, -1, cancelable, false, null,
                cancelListener);
    }
    
    public static void showTextDialog(Context context, int titleRes, int messageRes,
            int positiveRes, boolean cancelable, boolean autoDismiss,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener) {
        // Both resources are resolved with NotFoundException caught; a null title is later
        // replaced by a fixed default title resource.
        String message = null;
        try {
            message = context.getResources().getString(messageRes);
        } catch (Resources.NotFoundException notfoundexception) {
            /* empty */
        }
        String title = null;
        try {
            title = context.getResources().getString(titleRes);
        } catch (Resources.NotFoundException notfoundexception) {
            /* empty */
        }
        showTextDialog(context, title, message, positiveRes, cancelable, autoDismiss,
                listener, cancelListener);
    }
    
    public static void showTextDialog(Context context, String title,
            String message, int positiveRes, boolean cancelable,
            boolean autoDismiss,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnCancelListener cancelListener) {
        // The whole build runs inside one try, so any failure is logged under the tag "dlg"
        // instead of reaching the caller; if it fails after createDialog(), the new dialog stays
        // tracked though never shown.
        try {
            CustomAlertDialog dialog
                    = createDialog(context, cancelable, cancelListener);
            // A title for which StringUtils.isBlank() is true gets a fixed title resource instead.
            dialog.setTitle(StringUtils.isBlank(title)
                    ? context.getResources().getString(2131166278) : title);
            // autoDismiss here overrides the global flag.
            dialog.setAutoDismiss(autoDismiss);
            if (positiveRes != -1)
                dialog.setPositiveButton(positiveRes, listener);
            LayoutInflater layoutinflater
                    = LayoutInflater.from(context);
            View view = layoutinflater.inflate(2130903387, null);
            TextView textview = (TextView) view.findViewById(2131428873);
            textview.setText(StringUtils.nullToEmpty(message));
            dialog.setCustomView(view);
            dialog.show();
        } catch (Exception exception) {
            Logger.e("dlg", exception);
        }
    }
    
    public static void showCheckListDialog(Context context, String title,
            List list,
            DialogInterface.OnClickListener listener) {
        // Always cancelable with no cancel listener. Item taps go to ListItemClickListener, which
        // is built with the adapter rather than with listener, so listener only hears the two
        // fixed buttons.
        CustomAlertDialog dialog = createDialog(context, true, null);
        dialog.setTitle(title);
        CheckItemAdapter simplelistadapter = new CheckItemAdapter(context,
                list);
        dialog.setAdapter(simplelistadapter, new ListItemClickListener(simplelistadapter));
        dialog.setNegativeButton(2131166259, listener);
        dialog.setPositiveButton(2131166247, listener);
        dialog.show();
    }
    
    public static void showDetailDialog(Context context, String title,
            String firstLine,
            String secondLine, String thirdLine,
            int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener,
            boolean cancelable) {
        // Three-line detail dialog; no cancel listener, and both buttons are always added with the
        // shared listener.
        CustomAlertDialog dialog = createDialog(context, cancelable, null);
        dialog.setTitle(title);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903385, null);
        dialog.setCustomView(view);
        TextView firstView = (TextView) view.findViewById(2131428861);
        TextView secondView = (TextView) view
                .findViewById(2131428862);
        TextView thirdView = (TextView) view
                .findViewById(2131428863);
        firstView.setText(StringUtils.nullToEmpty(firstLine));
        secondView.setText(StringUtils.nullToEmpty(secondLine));
        thirdView.setText(StringUtils.nullToEmpty(thirdLine));
        // Hiding depends only on thirdLine: with ("a", "b", "") only "a" shows, even though
        // secondLine has content, while ("a", "", "c") shows all three rows including the empty
        // second one.
        if (StringUtils.isEmpty(thirdLine)) {
            // Hidden rows take no space.
            secondView.setVisibility(View.GONE);
            thirdView.setVisibility(View.GONE);
        }
        dialog.setPositiveButton(positiveRes, listener);
        dialog.setNegativeButton(negativeRes, listener);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException badtokenexception) {
            // As in showDialog(), a dialog whose window could not be added is dropped from
            // tracking unless dialogLocked is set.
            dismissDialog();
        }
    }
    
    public static void setHandler(Handler handler) {
        // Replaces the shared static handler for every caller of this class.
        DialogUtil.handler = handler;
    }
    
    /**
     * Both SIM rows get onclicklistener, so it has to tell them apart by the clicked view; the
     * single button uses listener. Row labels are built from getSimSerialAt(0) and
     * getSimSerialAt(1).
     */
    public static void showNetworkSelectDialog(Context context,
            DialogInterface.OnClickListener listener,
            View.OnClickListener onclicklistener) {
        CustomAlertDialog dialog = createDialog(context, true, null);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903382, null);
        dialog.setTitle("请选择网络");
        dialog.setPositiveButton(2131166259,
                listener);
        dialog.setCustomView(view);
        TextView firstSimView = (TextView) view
                .findViewById(2131428857);
        TextView secondSimView = (TextView) view
                .findViewById(2131427790);
        firstSimView.setText("以 " + DualSimManager.getInstance().getSimSerialAt(0)
                + " 开通");
        secondSimView.setText("以 " + DualSimManager.getInstance().getSimSerialAt(1)
                + " 开通");
        view.findViewById(2131428856)
                .setOnClickListener(onclicklistener);
        view.findViewById(2131428858)
                .setOnClickListener(onclicklistener);
        dialog.show();
    }
    
    public static void showSimDialDialog(Context context, String number,
            EditText edittext, View.OnClickListener onclicklistener,
            boolean isCmd) {
        showSimDialDialog(context, number, edittext, onclicklistener, null, isCmd);
    }
    
    // Inflates the SIM choice view, or reuses the one inside parentView when a WindowManager is given
    public static View buildSimSelectView(Context context, String number,
            EditText edittext,
            View.OnClickListener onclicklistener,
            Callback confirmaction, boolean isCmd,
            WindowManager windowmanager, View parentView) {
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view;
        if (windowmanager == null)
            view = layoutinflater.inflate(2130903382, null);
        else
            view = parentView.findViewById(2131428855);
        TextView firstSimView = (TextView) view.findViewById(2131428857);
        TextView secondSimView = (TextView) view.findViewById(2131427790);
        // Each label is a space, the serial, a space and a fixed resource string.
        firstSimView.setText(" " + DualSimManager.getInstance().getSimSerialAt(0) + " "
                + context.getString(2131166619));
        secondSimView.setText(" " + DualSimManager.getInstance().getSimSerialAt(1)
                + " " + context.getString(2131166619));
        // Without a caller listener the first row gets CallButtonClickListener and the second
        // DialCallClickListener, each built with the same window manager, context, isCmd, number,
        // callback, parent view and field; with one, both rows share it instead.
        if (onclicklistener == null) {
            view.findViewById(2131428856)
                    .setOnClickListener(new CallButtonClickListener(windowmanager,
                            context, isCmd, number, confirmaction, parentView, edittext));
            view.findViewById(2131428858)
                    .setOnClickListener(new DialCallClickListener(windowmanager,
                            context, isCmd, number, confirmaction, parentView, edittext));
        } else {
            view.findViewById(2131428856)
                    .setOnClickListener(onclicklistener);
            view.findViewById(2131428858)
                    .setOnClickListener(onclicklistener);
        }
        return view;
    }
    
    /**
     * The cancel listener is set after createDialog(), so the Callback callback is what runs
     * when the dialog is cancelled. The positive button has no listener of its own.
     */
    public static void showSimDialDialog(Context context, String number,
            EditText edittext, View.OnClickListener onclicklistener,
            final Callback confirmaction, boolean isCmd) {
        // Created without a cancel listener because setOnCancelListener() below installs
        // CancelCallbackListener afterwards.
        CustomAlertDialog dialog = createDialog(context, true, null);
        dialog.setTitle(2131167468);
        dialog.setPositiveButton(2131166259, null);
        // Passing a null window manager makes buildSimSelectView() inflate a fresh view, so a null
        // parentView is fine here.
        View view = buildSimSelectView(context, number, edittext, onclicklistener,
                confirmaction, isCmd, null, null);
        dialog.setCustomView(view);
        // Dismissal goes to DialogDismissListener, a separate path from the cancel listener set
        // next.
        dialog.setOnDismissListener(new DialogDismissListener());
        dialog.setOnCancelListener(new CancelCallbackListener(confirmaction));
        dialog.show();
    }
    
    /**
     * Variant with plain serial labels and the cancel listener set after creation; with
     * onclicklistener null the rows get no click handler at all.
     */
    public static void showNetworkSelectDialog(Context context,
            View.OnClickListener onclicklistener,
            DialogInterface.OnCancelListener cancelListener) {
        CustomAlertDialog dialog = createDialog(context, true, null);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903382, null);
        dialog.setTitle("请选择网络");
        dialog.setPositiveButton(2131166259, null);
        dialog.setCustomView(view);
        TextView firstSimView = (TextView) view.findViewById(2131428857);
        TextView secondSimView = (TextView) view.findViewById(2131427790);
        firstSimView.setText(" " + DualSimManager.getInstance().getSimSerialAt(0));
        secondSimView.setText(" " + DualSimManager.getInstance().getSimSerialAt(1));
        if (onclicklistener != null) {
            view.findViewById(2131428856)
                    .setOnClickListener(onclicklistener);
            view.findViewById(2131428858)
                    .setOnClickListener(onclicklistener);
        }
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }
    
    public static void showActivateDialog(Context context) {
        // The positive button runs ActivateQxinFromDialogListener, built with the context; the
        // close control uses CloseDialogClickListener.
        CustomAlertDialog dialog = createDialog(context, true, null);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903200, null);
        dialog.setTitle(2131166635);
        dialog.setPositiveButton(2131166723,
                new ActivateQxinFromDialogListener(context));
        dialog.setCloseClickListener(new CloseDialogClickListener());
        dialog.setCustomView(view);
        dialog.show();
    }
    
    public static void showImageDialog(Context context, int titleRes, int textRes,
            int imageRes, int positiveRes, int negativeRes,
            DialogInterface.OnClickListener listener) {
        // Builds its content in code: a vertical LinearLayout holding the text and then the image,
        // in that order.
        CustomAlertDialog dialog = createDialog(context, true, null);
        dialog.setTitle(titleRes);
        dialog.setPositiveButton(positiveRes, listener);
        dialog.setNegativeButton(negativeRes, listener);
        LinearLayout linearlayout = new LinearLayout(context);
        // Full width, height fitted to the content.
        linearlayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        // setPadding() takes raw pixels, so this padding looks smaller on denser screens, while
        // setTextSize(16.0F) below is in scaled pixels.
        linearlayout.setPadding(0, 20, 0, 20);
        TextView textview = new TextView(context);
        textview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textview.setTextColor(Color.BLACK);
        textview.setTextSize(16.0F);
        textview.setPadding(40, 0, 40, 20);
        textview.setText(textRes);
        ImageView imageview = new ImageView(context);
        imageview.setImageResource(imageRes);
        linearlayout.addView(textview);
        linearlayout.addView(imageview);
        dialog.setCustomView(linearlayout);
        dialog.show();
    }
    
    public static void showNoticeDialog(Context context) {
        // Single-button notice dialog; DialogCloseListener handles the button.
        CustomAlertDialog dialog = createDialog(context, true, null);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        View view = layoutinflater.inflate(2130903197, null);
        dialog.setTitle(2131167295);
        dialog.setPositiveButton(2131167166,
                new DialogCloseListener());
        dialog.setCustomView(view);
        dialog.show();
    }
    
    /**
     * Same checkbox flow as the message variant, but the message area is any caller layout
     * inflated from layoutRes. The row, text and buttons use CheckBoxInvertListener,
     * CheckBoxFlipListener and CheckBoxConfirmListener instead.
     */
    public static void showCheckBoxDialog(Context context, String title,
            int layoutRes, int positiveRes, int negativeRes,
            ToggleCallback callback,
            DialogInterface.OnCancelListener cancelListener,
            boolean cancelable, boolean autoDismiss,
            boolean checked, SpannableString checkText,
            boolean checkTextToggles) {
        CustomAlertDialog dialog
                = createDialog(context, cancelable, cancelListener);
        dialog.setTitle(title);
        dialog.setAutoDismiss(autoDismiss);
        View view = LayoutInflater.from(context).inflate(2130903390, null);
        View contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        ViewGroup viewgroup = (ViewGroup) view
                .findViewById(2131427449);
        // Clearing first leaves the caller's layout as the container's only child, replacing
        // whatever the wrapper layout held there.
        viewgroup.removeAllViews();
        // Full width, height fitted to the caller's content.
        viewgroup.addView(contentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox checkbox = (CheckBox) view.findViewById(2131427655);
        checkbox.setChecked(checked);
        view.findViewById(2131427654).setOnClickListener(new CheckBoxInvertListener(checkbox));
        CheckBoxConfirmListener checkboxconfirmlistener
                = new CheckBoxConfirmListener(checkbox, callback);
        if (checkText != null) {
            TextView textview = (TextView) view.findViewById(2131427656);
            textview.setText(checkText);
            if (checkTextToggles)
                textview.setOnClickListener(new CheckBoxFlipListener(checkbox));
            else
                textview.setMovementMethod(LinkNavigationMethod.getInstance());
        }
        if (positiveRes != -1)
            dialog.setPositiveButton(positiveRes, checkboxconfirmlistener);
        if (negativeRes != -1)
            dialog.setNegativeButton(negativeRes, checkboxconfirmlistener);
        dialog.setCustomView(view);
        dialog.show();
    }
}
