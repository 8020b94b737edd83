/*
 * Deletes a batch of list entries when any button of its dialog is pressed. Each stored position
 * not past the adapter's last item is resolved to an SmsLog and deleted through the view's loader
 * with the given operation code. Then the handler gets message 0 and the view resets its
 * selection.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

import java.util.Iterator;
import java.util.List;

public class BatchDeleteListener implements DialogInterface.OnClickListener {
    final MessageView messageView;
    final java.util.List ids;
    final int operation;
    final Handler handler;

    public BatchDeleteListener(MessageView messageView, java.util.List ids, int operation, Handler handler) {
        this.messageView = messageView;
        this.ids = ids;
        this.operation = operation;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The count is read once before deleting; with 5 items, position 5 is skipped while
        // position 4 is deleted.
        int total = this.messageView.adapter.getCount();

        Iterator it = this.ids.iterator();

        while (it.hasNext()) {
            Integer index = (Integer) it.next();
            int position = index.intValue();

            if (position <= total - 1) {
                SmsLog smsLog = (SmsLog) this.messageView.adapter.getItem(position);

                LogManager loader = MessageView.getLoader(this.messageView);

                int op = this.operation;
                loader.deleteEntity(op, smsLog);
            }
        }

        Handler h = this.handler;

        h.sendEmptyMessage(0);
        MessageView.invokeResetSelection(this.messageView);
    }
}
