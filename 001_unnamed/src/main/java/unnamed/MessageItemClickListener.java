/*
 * Runs the action chosen in a message's context dialog. The clicked entry's Highlight.start gives
 * an action code from 2 to 10, applied to the SmsLog at the view's context item position, and then
 * the dialog is dismissed. Actions go through the view's loader and callback, open dial, SMS or
 * call screens, or save the message through the remote proxy. An invalid context position or an
 * unknown code only dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

import java.util.ArrayList;

/**
 * Performs the action associated with the clicked dialog item.
 */
public class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageView messageView;
    final ArrayList dialogItems;
    final CustomAlertDialog customAlertDialog;

    public MessageItemClickListener(MessageView messageView, ArrayList list, CustomAlertDialog dialog) {
        this.messageView = messageView;
        this.dialogItems = list;
        this.customAlertDialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The clicked position indexes dialogItems, so that list must match the dialog's rows in
        // order.
        Highlight highlight = (Highlight) this.dialogItems.get(position);

        int contextPosition = messageView.getContextItemPosition();

        // The upper bound rejects a position at or past dataList.size(), beyond the last
        // item; the lower bound rejects the negative "no context item" value.
        if (contextPosition >= 0 && contextPosition < messageView.dataList.size()) {
            // Bounds are checked against dataList but the item comes from the adapter, so both
            // must hold the same messages in the same order.
            SmsLog smsLog = (SmsLog) messageView.adapter.getItem(contextPosition);
            int action = highlight.start;

            switch (action) {
                // Code 2 goes through the loader's own confirmation, while code 3 uses the view's
                // delete prompt for this position.
                case 2:
                    LogManager loader = MessageView.getLoader(messageView);
                    ReportListener callback = MessageView.getCallback(messageView);

                    loader.confirmDeleteEntity(0, smsLog, callback);
                    break;

                case 3:
                    messageView.showDeleteConfirm(contextPosition);
                    break;

                case 4:
                    String address = smsLog.getAddress();
                    // Code 4 shows a toast instead of the dial choice when the sender address is a
                    // key in the view's preferences.
                    boolean isBlocked = MessageView.getPrefs(messageView).contains(address);

                    if (isBlocked) {
                        Context context = MessageView.getHostContext(messageView);

                        Resources resources = context.getResources();
                        String text = resources.getString(2131165659);

                        ToastUtil.show(MessageView.getHostContext(messageView), text);
                    } else {
                        Context context = MessageView.getHostContext(messageView);
                        String contactAddress = smsLog.getAddress();
                        String contactName = smsLog.name;

                        PhoneFormatter.showDialChoice(context, contactAddress, contactName);
                    }

                    break;

                // Codes 5 and 9 both add the sender through addNumber, and differ only in the list
                // argument (1 or 0) and the SmsLogEntry code (15 or 13).
                case 5:
                    SmsLogEntry record = new SmsLogEntry(smsLog, true, 15);
                    LogManager whitelistLoader = MessageView.getLoader(messageView);
                    String number = smsLog.getAddress();

                    whitelistLoader.addNumber(smsLog.name, number, 1, record, MessageView.getCallback(messageView), true);
                    break;

                // Code 6 opens an SMS to the address with no body, while code 7 passes the message
                // body along.
                case 6:
                    Context ctx = MessageView.getHostContext(messageView);
                    String msgAddress = smsLog.getAddress();

                    MsgUtil.sendSmsToOne(ctx, msgAddress, null, false);

                    break;

                case 7:
                    Context hostContext = MessageView.getHostContext(messageView);
                    String addr = smsLog.getAddress();
                    String body = smsLog.getBody();

                    PhoneActions.sendText(hostContext, addr, body);
                    break;

                case 8:
                    Context callContext = MessageView.getHostContext(messageView);
                    String phoneNumber = smsLog.getAddress();

                    PhoneFormatter.callNumber(callContext, true, phoneNumber, false);
                    break;

                case 9:
                    SmsLogEntry blacklistRecord = new SmsLogEntry(smsLog, true, 13);
                    LogManager blacklistLoader = MessageView.getLoader(messageView);
                    String blacklistAddress = smsLog.getAddress();

                    blacklistLoader.addNumber(smsLog.name, blacklistAddress, 0, blacklistRecord, MessageView.getCallback(messageView), true);
                    break;

                case 10:
                    // Without a remote proxy the result stays 0, so the first toast still shows
                    // even though saveSms was never called.
                    int result = 0;
                    if (AppBootstrap.remoteProxy != null) {
                        RemoteServiceProxy remote = AppBootstrap.remoteProxy;

                        result = remote.saveSms(smsLog, true);
                    }

                    // A 0 from saveSms picks the first string; any other value picks the second.
                    switch (result) {
                        case 0:
                            Context ctxRemarked = MessageView.getHostContext(messageView);
                            Resources resRemarked = ctxRemarked.getResources();
                            String toastRemarked = resRemarked.getString(2131165656);

                            ToastUtil.show(MessageView.getHostContext(messageView), toastRemarked);
                            break;
                        default:
                            Context ctxUnmarked = MessageView.getHostContext(messageView);
                            Resources resUnmarked = ctxUnmarked.getResources();
                            String toastUnmarked = resUnmarked.getString(2131165657);

                            ToastUtil.show(MessageView.getHostContext(messageView), toastUnmarked);
                            break;
                    }

                    break;

                default:
                    break;
            }

            CustomAlertDialog dialog = this.customAlertDialog;
            dialog.dismiss();
        } else {
            CustomAlertDialog dialog = this.customAlertDialog;

            dialog.dismiss();
        }
    }
}
