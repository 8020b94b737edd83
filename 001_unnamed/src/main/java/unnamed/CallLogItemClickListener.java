/*
 * Handles a tap in the menu for a call log row. The tapped entry's start value picks the action,
 * and CallView's stored menu position picks the call log it acts on. The actions call
 * PhoneFormatter, MsgUtil or the view's loader, passing the view's context and refresher. The
 * dialog is dismissed on every path, including the early return.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogxGroup;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

import java.util.ArrayList;
import com.tencent.qqphonebook.R;

public class CallLogItemClickListener implements AdapterView.OnItemClickListener {

    final CallView callView;
    final ArrayList items;
    final CustomAlertDialog dialog;

    public CallLogItemClickListener(final CallView view, final ArrayList list, final CustomAlertDialog cad) {
        callView = view;
        items = list;
        dialog = cad;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        final Highlight dialogItem = (Highlight) items.get(position);
        final int menuPos = CallView.peekMenuPosition(callView);
        // Out-of-range positions close the dialog without acting. menuPos equal to size() is
        // also out of range.
        if (menuPos < 0 || menuPos >= callView.dataList.size()) {
            dialog.dismiss();
            return;
        }
        // The bound above is checked against dataList but the row is read from the adapter, so
        // both must hold the same entries in the same order.
        CallLogx callLog = (CallLogx) callView.adapter.getItem(menuPos);
        switch (dialogItem.start) {
            case 4:
                String phoneNum = callLog.phonenum;
                String nick = callLog.name;
                // If the helper already holds this number, a toast is shown and no contact is
                // inserted.
                if (CallView.peekHelper(callView).contains(phoneNum)) {
                    ToastUtil.show(CallView.peekContext(callView), CallView.peekContext(callView).getResources().getString(R.string.contact_exit));
                    break;
                }
                PhoneFormatter.insertContactWithName(CallView.peekContext(callView), phoneNum, nick);
                break;

            case 6:
                MsgUtil.sendSmsToOne(CallView.peekContext(callView), callLog.phonenum, null, false);
                break;

            case 8:
                PhoneFormatter.callNumber(CallView.peekContext(callView), true, callLog.phonenum, false);
                break;

            // Cases 9 and 5 differ only in the SmsLogEntry code (13 against 15) and the third
            // addNumber argument (0 against 1).
            case 9:
                SmsLogEntry smsLog = new SmsLogEntry(callLog.phonenum, true, 13);
                CallView.peekLoader(callView).addNumber(callLog.name, callLog.phonenum, 0, smsLog, CallView.peekRefresher(callView), true);
                break;

            case 2:
                // Outside mode 0, each adapter item must be a CallLogxGroup or the cast below
                // throws; all of that group's items are deleted as one list.
                if (CallView.peekMode(callView) == 0) {
                    CallView.peekLoader(callView).confirmDeleteEntity(1, callLog, CallView.peekRefresher(callView));
                } else {
                    CallView.peekLoader(callView).confirmDeleteList(1, ((CallLogxGroup) callLog).getItems(), CallView.peekRefresher(callView));
                }
                break;

            case 5:
                SmsLogEntry smsLog2 = new SmsLogEntry(callLog.phonenum, true, 15);
                CallView.peekLoader(callView).addNumber(callLog.name, callLog.phonenum, 1, smsLog2, CallView.peekRefresher(callView), true);
                break;
        }
        // Reached for every action code, including unlisted ones, which do nothing else.
        dialog.dismiss();
    }

}
