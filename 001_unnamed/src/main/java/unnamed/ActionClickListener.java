/*
 * Reads a list position from the message list view's tag. When that position indexes dataList, it
 * asks the view's loader to confirm deleting that SmsLog, passing the view's callback so it can
 * react afterwards.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

/**
 * Asks to delete the message whose position is stored in the list view's tag.
 */
public class ActionClickListener implements View.OnClickListener {
    final MessageView messageView;

    public ActionClickListener(MessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        Object tagObj = messageView.listView.getTag();
        // The tag must hold an Integer, or this cast fails.
        int position = ((Integer) tagObj).intValue();

        // An out-of-range position, such as -1 or dataList.size(), makes the click do nothing.
        if (position >= 0 && position < messageView.dataList.size()) {
            SmsLog smsLog = (SmsLog) messageView.dataList.get(position);

            LogManager loader = MessageView.getLoader(messageView);
            ReportListener callback = MessageView.getCallback(messageView);

            loader.confirmDeleteEntity(0, smsLog, callback);
        }
    }
}
