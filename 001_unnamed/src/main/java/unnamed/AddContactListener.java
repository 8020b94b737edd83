/*
 * Handles the two buttons of a dialog that offers to add one number to the blacklist manager held
 * by LogManager. The positive button builds a Contact from the stored name, phone and type. It
 * attaches the SMS log entry as its tag, chooses which callback the manager fires on completion,
 * and then starts the add. The negative button only reports to the cancel callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class AddContactListener
implements DialogInterface.OnClickListener {
    final LogManager owner;
    final String name;
    final String phone;
    final int type;
    final SmsLogEntry smsLog;
    /**
     * When true and type is 1, a finished add of a number without '*' goes on to
     * confirmDeleteNumberLogs through RetryAddCallback instead of only showing a toast.
     */
    final boolean checkWildcard;
    final ReportListener successCallback;
    final ReportListener cancelCallback;

    AddContactListener(LogManager owner, String name, String phone, int type, SmsLogEntry smsLog, boolean checkWildcard, ReportListener successCallback, ReportListener cancelCallback) {
        this.owner = owner;
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.smsLog = smsLog;
        this.checkWildcard = checkWildcard;
        this.successCallback = successCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Contact contact = new Contact(this.name, this.phone, this.type);
            // If the constructed Contact has no number, a toast is shown and no add is attempted.
            if (contact.phonenum == null) {
                Toast.makeText(AppContext.context, "\u8054\u7cfb\u4eba\u53f7\u7801\u4e3a\u7a7a!", Toast.LENGTH_LONG).show();
            } else {
                contact.tag = this.smsLog;
                // 42 is '*': numbers with a wildcard skip the follow-up step
                if (this.checkWildcard && this.type == 1 && contact.phonenum.indexOf(42) < 0) {
                    // The callback is set before addContact so it is already in place when the add
                    // reports back.
                    this.owner.blacklistManager.setCallback(new RetryAddCallback(this));
                } else {
                    this.owner.blacklistManager.setCallback(new AddSuccessCallback(this));
                }
                this.owner.blacklistManager.addContact(contact, this.type);
            }
        } else if (which == DialogInterface.BUTTON_NEGATIVE && this.cancelCallback != null) {
            // Only the negative button reaches the cancel callback, with a null result; any other
            // button code does nothing.
            this.cancelCallback.onResult(null);
        }
    }
}
