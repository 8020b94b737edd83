package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the numbers of the chosen contacts (ids as IdModel.Id) for a group message behind a
 * progress dialog: the handler gets message 10006 with the numbers, then message 16 with the count
 * of contacts that have no number in arg1 (ContactBatchHandler).
 */
public class MessageListLoader extends AbstractBatchOperation {

    public MessageListLoader(Context context, List ids, Handler handler) {
        super(context, ids, handler);
    }

    @Override
    protected void processBatch(List items, BatchOperationProgressListener listener) {
        List numbers = new ArrayList();
        int withoutNumber = 0;
        int done = 0;
        for (Iterator it = items.iterator(); it.hasNext() && running;) {
            ContactItem contact = ContactEngine.getInstance().getContact((int) ((Id) it.next()).getId());
            List tags = contact == null ? null : contact.getNumbers();
            if (tags == null || tags.isEmpty()) {
                withoutNumber++;
            } else {
                numbers.add(((TagItem) tags.get(0)).text);
            }
            listener.onProgress(++done, items.size());
        }
        handler.sendMessage(handler.obtainMessage(10006, numbers));
        listener.onProgressDetail(withoutNumber, 0, items.size());
    }

    @Override
    protected void onItemDone(int withoutNumber, int unused, int total) {
        handler.sendMessage(handler.obtainMessage(16, withoutNumber, 0));
    }

    @Override
    protected void onCancelled() {
    }

    public void dismiss() {
        dismissDialog();
    }
}
