/*
 * Click handler that calls a stored number on the GSM SIM slot, then closes whatever showed the
 * number and clears the input. It works in one of two modes. With a window manager, it removes its
 * own popup view from the window. Without one, it dismisses the helper's current dialog and
 * records a report event when the context is the contact detail screen. When the multi-SIM flag is
 * set, a stored SIM position is reset to zero before dialing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.Date;

final class DialCallClickListener implements View.OnClickListener
{
    final WindowManager windowManager;
    final Context context;
    final boolean multiSimFlag;
    final String phoneNumber;
    final Callback callback;
    final View popupView;
    final EditText inputText;

    DialCallClickListener(WindowManager windowManager, Context context, boolean multiSimFlag, String phoneNumber, Callback callback, View popupView, EditText inputText) {
        this.windowManager = windowManager;
        this.context = context;
        this.multiSimFlag = multiSimFlag;
        this.phoneNumber = phoneNumber;
        this.callback = callback;
        this.popupView = popupView;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View view) {
        // The report event is sent only on the path without a window manager.
        if (this.windowManager == null) {
            if ((Activity)this.context instanceof ContactDetailActivity) {
                ReportSettings.getInstance().recordEvent(10242, ReportKey.CONTACT_CLICK_PHONENUMBER_CALL, 1, (new Date()).getTime(), false);
            }
        }

        if (this.multiSimFlag) {
            // The stored position is reset before the call starts, so the dial step sees zero.
            ConfigManager.getInstance().getStore().putInt("SPRING_TRAVEL_CALL_MULTISIMPOS", 0);
        }

        PhoneFormatter.callWithSim(this.context, true, this.phoneNumber, DualSimManager.getInstance().getSimSlotForType(PhoneType.GSM));
        // The optional callback runs after dialing but before the popup or dialog closes.
        if (this.callback != null) {
            this.callback.onComplete();
        }

        if (this.windowManager != null) {
            try {
                // Removing a view that is not attached throws, and the catch lets the input still
                // be cleared afterwards.
                this.windowManager.removeView(this.popupView);
            } catch (Exception e) {
                // the popup may already have been removed
            }
        } else {
            // The dialog helper may hold no dialog, and then nothing is dismissed.
            CustomAlertDialog activeDialog = DialogUtil.currentDialog();
            if (activeDialog != null) {
                activeDialog.dismiss();
            }
        }

        // The input field is optional; when it is present, its text is emptied after dialing.
        if (this.inputText != null) {
            this.inputText.getText().clear();
        }

    }
}
