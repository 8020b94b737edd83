/*
 * Carries out the action chosen for a call-log row: action 0 calls the entry's number, action 1
 * opens an SMS to it, and any other value does nothing.
 */
package unnamed;

import java.util.Date;
import android.widget.Toast;

class ItemActionListener implements ActionCallback {
    private final CallLogAdapter.DialLogAdapter owner;

    ItemActionListener(CallLogAdapter.DialLogAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onSelected(int position, int action) {
        CallLogEntry contact = (CallLogEntry) this.owner.getItem(position);
        String normalNumber = contact.getNumber();
        // Action 0 records its event after dialing; action 1 records its event before the number
        // is checked, so rejected numbers are still counted.
        switch (action) {
            case 0:
                PhoneFormatter.callNumber(this.owner.context, true, normalNumber, false);
                ReportSettings.getInstance().recordEvent(10887, ReportKey.SCROLL_DIAL_FROM_DIALLOG, 1, new Date().getTime(), false);
                return;
            case 1:
                ReportSettings.getInstance().recordEvent(10889, ReportKey.SCROLL_SEND_SMS_FROM_DIALLOG, 1, new Date().getTime(), false);
                // A null, empty, or special number, as judged by the adapter's numberManager, gets
                // a toast and no SMS.
                if (normalNumber == null || "".equals(normalNumber) || this.owner.numberManager.isSpecialNumber(normalNumber)) {
                    ToastUtils.showToastResWithDuration(2131166447, Toast.LENGTH_SHORT);
                    return;
                } else {
                    MsgUtil.sendSmsToOne(this.owner.context, contact.getNumber(), null, false);
                    return;
                }
            default:
                return;
        }
    }
}
