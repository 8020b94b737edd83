/*
 * Blocking task that hands a message, its addresses, body, extras and two AtomicReference holders
 * to the storage's queueMessage. It returns queueMessage's Boolean, or false as the fallback.
 */
package unnamed;

import android.text.SpannableString;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/*
 * SyncTask for queueMessage()
 * 
 * type = Result type (Boolean)
 */
class QueueMessageTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final MessageItem message;
    final List addresses;
    final SpannableString body;
    final Map extras;
    /**
     * Both holders are the caller's own references, not copies, so anything queueMessage stores in
     * them is visible to the caller after the task completes.
     */
    final AtomicReference resultHolder;
    final AtomicReference errorHolder;

    QueueMessageTask(MessageStorageFacade storage, MessageItem message,
            List addresses, SpannableString body, Map extras,
            AtomicReference resultHolder,
            AtomicReference errorHolder
            )
    {    
        this.storage = storage;
        this.message = message;
        this.addresses = addresses;
        this.body = body;
        this.extras = extras;
        this.resultHolder = resultHolder;
        this.errorHolder = errorHolder;
        
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }
    
    public Boolean queryResult(){
        return storage.storage.queueMessage(message,
                addresses, body, extras, resultHolder, errorHolder);
    }

    @Override
    public String getTitle() {
        return "queueMessage";
    }

    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    /**
     * fallbackResult itself does not touch either holder and does not call queueMessage.
     */
    public Boolean fallbackResult(){
        return false;
    }

}
