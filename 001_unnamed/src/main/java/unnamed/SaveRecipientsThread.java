/*
 * Runs MicroMsgEngine's recipient query off the UI thread, using the activity's group id and
 * source type and the given recipients. It then sends the QueryResult to the activity's handler as
 * message 0. There RecipientsHandler dismisses the progress dialog and either finishes the screen
 * or shows a dialog.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

import java.util.ArrayList;

public class SaveRecipientsThread extends Thread {
    final RecipientsBatchActivity activity;
    final ArrayList recipients;

    public SaveRecipientsThread(RecipientsBatchActivity activity,
        String name, ArrayList recipients) {
        super(name);
        this.activity = activity;
        this.recipients = recipients;
    }

    public void run() {
        QueryResult result = MicroMsgEngine.getInstance().queryRecipients(
                RecipientsBatchActivity.getGroupId(activity), this.recipients,
                RecipientsBatchActivity.getSourceType(activity));
        Message message = RecipientsBatchActivity.getHandler(activity).obtainMessage(0);
        message.obj = result;
        RecipientsBatchActivity.getHandler(activity).sendMessage(message);
    }
}
