/*
 * Moves SMS messages between the private store (msgStore, a MessageStorageProxy(2)) and other
 * stores in batches, keeping ids, threads, the private notification and listeners in step.
 * importAll and importThread take messages out of msgStore through insertMessages, while
 * importMessages and saveAndNotify bring messages into it through insertNewMessages or saveSingle.
 * Each batched import suspends the app's message observer in beginBatch and resumes it in a
 * finally block, checks cancelled before every batch, reports progress to an optional listener and
 * posts privatemsgevent_change when done. Names for addresses come from PrivateContactCache,
 * re-read before every lookup.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class SmsSyncManager implements EventListener
{
    /**
     * Snapshot of PrivateContactCache.getCache(), re-read before each lookup so later changes to
     * the shared cache are seen; both lookups accept a null snapshot.
     */
    private KeywordNumberMap cache;
    /**
     * Stop flag read before each batch and, in the outer loops, before each conversation or
     * address. Every import resets it to false when it starts, so cancel() only stops a run
     * already in progress.
     */
    private boolean cancelled;
    private PrivateContactCache factory;
    private MessageStorageProxy msgStore;
    private Id threadId;
    EventCenter eventCenter;
    public static boolean enabled;
    public static boolean syncing;
    
    static {
        SmsSyncManager.enabled = true;
    }
    
    public static boolean isSyncing() {
        return SmsSyncManager.syncing;
    }
    
    public static void setSyncing(final boolean syncing) {
        SmsSyncManager.syncing = syncing;
    }
    
    public SmsSyncManager() {
        this.cancelled = false;
        this.msgStore = new MessageStorageProxy(2);
        this.factory = PrivateContactCache.getInstance();
        this.refreshCache();
        this.eventCenter = (EventCenter)ServiceLocator.get("EventCenter");
    }
    
    public void resetState() {
    }
    
    private void refreshCache() {
        this.cache = this.factory.getCache();
    }
    
    /**
     * Exact match through find, while lookupName goes through findMatching.
     */
    public boolean containsAddress(final String address) {
        this.refreshCache();
        return this.cache != null && this.cache.find(address) != null;
    }
    
    /**
     * Returns the name of the entry findMatching picks for the address, passing b through, or null
     * when no cache is loaded or nothing matches.
     */
    public String lookupName(final String address, final boolean b) {
        this.refreshCache();
        String name;
        if (this.cache != null) {
            final KeywordEntry matching = this.cache.findMatching(address, b);
            if (matching != null) {
                name = matching.getName();
            }
            else {
                name = null;
            }
        }
        else {
            name = null;
        }
        return name;
    }
    
    public Uri storeMessage(final MessageItem messageItem) {
        return this.msgStore.insertMsgWithUri(messageItem);
    }
    
    public void cancel() {
        this.cancelled = true;
    }
    
    /**
     * Moves one message into msgStore, then recomputes the private notification without ticker
     * (isNew false) through the executor; no change event is posted here.
     */
    public Uri saveAndNotify(final MessageItem messageItem) {
        final Uri single = this.saveSingle(messageItem);
        this.onFinished();
        PrivateMessageNotifier.notifyUpdate(AppContext.context, false);
        return single;
    }
    
    public int importByAddress(final String s, final BatchOperationProgressListener progressListener) {
        // The number is normalized first, the thread is looked up in msgStore by that single
        // normalized address, and that whole thread is imported.
        final String normalize = PhoneFormatter.normalize(s);
        final ArrayList<String> list = new ArrayList<String>();
        list.add(normalize);
        return this.importThread(Id.forChannel(this.msgStore.getThreadIdByAddress(list)), progressListener);
    }
    
    public int importAll(final BatchOperationProgressListener progressListener) {
        new KeywordManager().isEmpty();
        int imported = 0;
        int failed = 0;
        int processed = 0;
        // total counts every message in msgStore; it sizes the batches and is the denominator of
        // the percentage across all conversations. When it is 0 the loop is skipped, but the
        // cleanup steps below still run and report 0, 0, 0.
        final int total = this.msgStore.getMsgCount();
        if (total > 0) {
            final List convDigest = this.msgStore.getConvDigest();
            this.cancelled = false;
            try {
                this.beginBatch();
                final int convCount = (convDigest == null) ? 0 : convDigest.size();
                for (int i = 0; i < convCount && !this.cancelled; ++i) {
                    final List messageListByThreadId = this.msgStore.getMessageListByThreadId(((MsgSnapshot)convDigest.get(i)).uniqueId.getId(), null, false);
                    if (messageListByThreadId != null && messageListByThreadId.size() != 0) {
                        // Batch size follows the store-wide total, not the thread size. Example:
                        // total 250 gives 30, so a thread of 65 needs 65 / 30 = 2 batches plus 1
                        // for the remainder of 5: [0,30), [30,60), [60,65).
                        final int batchSize = this.batchSize(total);
                        int batches = messageListByThreadId.size() / batchSize;
                        if (messageListByThreadId.size() % batchSize != 0) {
                            ++batches;
                        }
                        // Cancellation is checked only before a batch; a batch already started is
                        // completed.
                        for (int j = 0; j < batches && !this.cancelled; ++j) {
                            final int from = j * batchSize;
                            final int min = Math.min((j + 1) * batchSize, messageListByThreadId.size());
                            final int inserted = this.insertMessages(messageListByThreadId.subList(from, min));
                            // processed counts every message handled, failed batches included, and
                            // carries over between conversations; with total 250 and 95 processed,
                            // the listener gets 95 and 95 * 100 / 250 = 38 percent.
                            processed = min - from + processed;
                            // insertMessages returns 0 when no item in the batch has an address;
                            // the whole batch is then counted as failed and no progress is
                            // reported for it.
                            if (inserted > 0) {
                                if (progressListener != null && !this.cancelled) {
                                    progressListener.onProgress(processed, processed * 100 / total);
                                }
                                imported += min - from;
                            }
                            else {
                                failed += min - from;
                            }
                        }
                    }
                }
            }
            finally {
                // Runs on exceptions too, so the message observer is always resumed.
                this.endBatch();
            }
        }
        // Runs even when nothing was imported or the run was cancelled.
        this.msgStore.clearConversation();
        if (progressListener != null) {
            // Reported whenever a listener is given, even after a cancel or with nothing imported.
            progressListener.onProgressDetail(imported, failed, total);
        }
        this.onFinished();
        this.notifyChanged();
        // Unlike the other imports, this one ends by cancelling the private notification instead
        // of recomputing it.
        PrivateMessageNotifier.cancelNotification(AppContext.context);
        return imported;
    }
    
    public int importThread(final Id idModel$Id, final BatchOperationProgressListener progressListener) {
        this.cancelled = false;
        // The Id is unwrapped to its raw long for the store query.
        final List messageListByThreadId = this.msgStore.getMessageListByThreadId(idModel$Id.getId(), null, false);
        int n;
        // An empty or missing thread reports 0, 0, 0 and returns 0 without suspending the
        // observer, posting the change event or touching the notification.
        if (messageListByThreadId == null || messageListByThreadId.size() == 0) {
            if (progressListener != null && !this.cancelled) {
                progressListener.onProgressDetail(0, 0, 0);
            }
            n = 0;
        }
        else {
            this.beginBatch();
            try {
            final int size = messageListByThreadId.size();
            // Here batch size follows the thread size, e.g. 120 messages give 30 per batch and
            // exactly 4 batches.
            final int batchSize = this.batchSize(size);
            int batches = size / batchSize;
            if (size % batchSize != 0) {
                ++batches;
            }
            int n2 = 0;
            n = 0;
            for (int j = 0; j < batches && !this.cancelled; ++j) {
                final int from = j * batchSize;
                final int min = Math.min((j + 1) * batchSize, messageListByThreadId.size());
                if (this.insertMessages(messageListByThreadId.subList(from, min)) > 0) {
                    if (progressListener != null && !this.cancelled) {
                        // min is the batch's end index, which equals the messages handled so far
                        // because batches are consecutive; e.g. the second batch of 120 reports 60
                        // and 50 percent.
                        progressListener.onProgress(min, min * 100 / size);
                    }
                    n += min - from;
                }
                else {
                    n2 += min - from;
                }
            }
            if (progressListener != null && !this.cancelled) {
                // Skipped when the run was cancelled, whereas importAll reports the detail in
                // every case.
                progressListener.onProgressDetail(n, n2, size);
            }
            }
            finally {
                this.endBatch();
            }
            // These follow the finally block, so an exception in the loop skips them.
            this.onFinished();
            this.notifyChanged();
            PrivateMessageNotifier.notifyUpdate(AppContext.context, false);
        }
        return n;
    }
    
    public int importMessages(final List list, final BatchOperationProgressListener progressListener) {
        // The source is MessageStorageFacade(0); its count for the whole address list seeds total.
        final MessageStorageFacade messageStorage = new MessageStorageFacade(0);
        int total = messageStorage.getMsgCountByAddress(list);
        // The batch size is fixed from this first total, before the extras found per address raise
        // it.
        final int batchSize = this.batchSize(total);
        int imported = 0;
        int failed = 0;
        int processed = 0;
        this.cancelled = false;
        this.beginBatch();
        try {
        final int size = list.size();
        for (int i = 0; i < size && !this.cancelled; ++i) {
            final String s = (String)list.get(i);
            List messages = messageStorage.getMsgByAddress(s);
            final List extra = this.fetchForAddress(messageStorage, s);
            if (extra != null && messages != null) {
                // The conversation also holds the messages found by address: each is taken once.
                final HashSet keys = new HashSet();
                for (final MessageItem messageItem : (List<MessageItem>)messages) {
                    keys.add(java.util.Arrays.asList(messageItem.getDiscriminator(), messageItem.getUniqueId()));
                }
                for (final java.util.Iterator it = extra.iterator(); it.hasNext();) {
                    final MessageItem messageItem = (MessageItem)it.next();
                    if (!keys.add(java.util.Arrays.asList(messageItem.getDiscriminator(), messageItem.getUniqueId()))) {
                        it.remove();
                    }
                }
            }
            if (extra != null && extra.size() > 0) {
                for (final MessageItem messageItem : (List<MessageItem>)extra) {
                    // Each extra is stamped with the address it was found for, which
                    // insertNewMessages then uses to pick the thread.
                    messageItem.setAddress(s);
                }
                if (messages == null) {
                    messages = extra;
                }
                else {
                    messages.addAll(extra);
                }
                // total grows by the extras left after removing duplicates, so the percentage
                // denominator rises during the run; e.g. a count of 40 plus 10 extras gives 50.
                total = extra.size() + total;
            }
            if (messages != null && messages.size() != 0) {
                // The combined list is reversed before batching, so messages are inserted in the
                // opposite of the order the stores returned them.
                Collections.reverse(messages);
                int batches = messages.size() / batchSize;
                if (messages.size() % batchSize != 0) {
                    ++batches;
                }
                for (int j = 0; j < batches && !this.cancelled; ++j) {
                    final int from = j * batchSize;
                    final int min = Math.min((j + 1) * batchSize, messages.size());
                    // processed and the percentage follow the same rules as in importAll, over the
                    // running total.
                    final int inserted = this.insertNewMessages(messages.subList(from, min));
                    processed = min - from + processed;
                    if (inserted > 0) {
                        if (progressListener != null && !this.cancelled) {
                            progressListener.onProgress(processed, processed * 100 / total);
                        }
                        imported += min - from;
                    }
                    else {
                        failed += min - from;
                    }
                }
            }
        }
        if (progressListener != null) {
            // Here the detail report sits inside the try, so an exception skips it but still
            // resumes the observer.
            progressListener.onProgressDetail(imported, failed, total);
        }
        }
        finally {
            this.endBatch();
        }
        this.onFinished();
        this.notifyChanged();
        PrivateMessageNotifier.notifyUpdate(AppContext.context, false);
        return imported;
    }
    
    /**
     * Finds the conversation MatchStrategy matches to the single address and returns its messages
     * from offset 0 up to Integer.MAX_VALUE, with the flag false.
     */
    private List fetchForAddress(final MessageStorageFacade messageStorage, final String s) {
        final ArrayList<String> list = new ArrayList<String>();
        list.add(s);
        // Throws if findConvByIds returns null.
        return messageStorage.getMsgListSync(MatchStrategy.getInstance().findConvByIds(list).getId(), 0, Integer.MAX_VALUE, false);
    }
    
    private void notifyChanged() {
        // Posted with zero arguments; PrivateMsgEngine.onEvent handles this name by marking its
        // private conversation list dirty.
        this.eventCenter.post("privatemsgevent_change", 0, 0, 0, null);
    }
    
    private void onFinished() {
    }
    
    public void setThreadId(final Id threadId) {
        this.threadId = threadId;
    }
    
    @Override
    public void onEvent(final String s, final int n, final int n2, final int n3, final Object o) {
    }
    
    /**
     * Maps a count to messages per batch: up to 100 gives 10, up to 500 gives 30 and more gives
     * 50, e.g. 80 gives 10, 320 gives 30 and 1000 gives 50. The result is never 0, so the
     * batch-count divisions never divide by zero.
     */
    private int batchSize(final int total) {
        int size;
        if (total <= 100) {
            size = 10;
        }
        else if (total <= 500) {
            size = 30;
        }
        else {
            size = 50;
        }
        return size;
    }
    
    /**
     * Brings a batch into msgStore: every item joins the thread of the first non-empty address in
     * the batch, is inserted with batchInsert, is deleted from the MatchStrategy store and has its
     * old id remapped in MessageStorage(1). Returns the batch size, or 0 with nothing changed when
     * no item has an address or the thread id is negative.
     */
    public int insertNewMessages(final List list) {
        int n = 0;
        if (list != null) {
            final long[] oldIds = new long[list.size()];
            final long[] oldDates = new long[list.size()];
            String address = null;
            // Old ids and dates are captured before anything is modified; oldIds[i], oldDates[i]
            // and insertedIds[i] belong to the same item, so list order must not change in
            // between.
            for (int i = 0; i < list.size(); ++i) {
                final MessageItem messageItem = (MessageItem)list.get(i);
                oldIds[i] = messageItem.getUniqueId().getId();
                oldDates[i] = messageItem.getDate();
                if (address == null && messageItem.getAddress() != null && messageItem.getAddress().length() > 0) {
                    address = messageItem.getAddress();
                }
            }
            if (address != null) {
                final HashSet<String> set = new HashSet<String>();
                set.add(address);
                final long orCreateThreadId = this.msgStore.getOrCreateThreadId(set);
                if (orCreateThreadId >= 0L) {
                    for (final MessageItem messageItem : (List<MessageItem>)list) {
                        messageItem.setThreadId(Id.forChannel(orCreateThreadId));
                    }
                    final Long[] insertedIds = this.msgStore.batchInsert(list);
                    MatchStrategy.getInstance().deleteMessages(list);
                    new MessageStorage(1).updateMsgIdBatch(oldIds, oldDates, insertedIds, null);
                    // The target thread row is refreshed after its messages arrive.
                    this.msgStore.updateThread(orCreateThreadId);
                    n = list.size();
                }
            }
        }
        return n;
    }
    
    /**
     * Moves the items out of the private store into the thread matched by address. Protocol is set
     * to -1 and each item is cast to SmsMessageItem, so other types throw. Returns 0 when no item has
     * an address.
     */
    public int insertMessages(final List list) {
        int n = 0;
        if (list != null) {
            final MessageStorage messageStorage = new MessageStorage(1);
            final long[] oldIds = new long[list.size()];
            final long[] oldDates = new long[list.size()];
            Id oldThreadId = null;
            String address = null;
            for (int i = 0; i < list.size(); ++i) {
                final MessageItem messageItem = (MessageItem)list.get(i);
                oldIds[i] = messageItem.getUniqueId().getId();
                oldDates[i] = messageItem.getDate();
                if (address == null && messageItem.getAddress() != null && messageItem.getAddress().length() > 0) {
                    address = messageItem.getAddress();
                }
                // The first thread seen is kept so that the source thread can be refreshed once
                // its messages have left.
                if (oldThreadId == null && messageItem.getThreadId() != null) {
                    oldThreadId = messageItem.getThreadId();
                }
            }
            if (address != null) {
                final ArrayList<String> addresses = new ArrayList<String>();
                addresses.add(address);
                final Id newThreadId = MatchStrategy.getInstance().findConvByNames(addresses);
                for (final MessageItem threadMessage : (List<MessageItem>)list) {
                    threadMessage.setThreadId(newThreadId);
                    ((SmsMessageItem)threadMessage).setProtocol(-1);
                }
                for (int j = 0; j < list.size(); ++j) {
                    ((MessageItem)list.get(j)).setThreadId(newThreadId);
                }
                // The items are written to the matched thread before they are deleted from
                // msgStore, and ids are remapped only after both steps.
                final Long[] insertedIds = MatchStrategy.getInstance().ensureThreadIds(list);
                this.msgStore.batchDelete(list);
                messageStorage.updateMsgIdBatch(oldIds, oldDates, insertedIds, null);
                // Threads left without messages are removed, then the source thread, if one was
                // seen, is refreshed.
                this.msgStore.deleteInvalidThread();
                if (oldThreadId != null) {
                    this.msgStore.updateThread(oldThreadId.getId());
                }
                n = list.size();
            }
        }
        return n;
    }
    
    private Uri saveSingle(final MessageItem messageItem) {
        Uri insertMsg = null;
        // The source copy is deleted first, as type sms, whatever the address; with a null or
        // blank address the method then returns null and nothing is inserted.
        MatchStrategy.getInstance().deleteMessage(messageItem.getUniqueId(), "sms");
        if (messageItem.getAddress() != null && messageItem.getAddress().trim().length() != 0) {
            insertMsg = this.msgStore.insertMsg(messageItem, false);
            if (insertMsg != null) {
                final long parseId = ContentUris.parseId(insertMsg);
                // Only a positive new row id is recorded against the old id and date in
                // MessageStorage(1).
                if (parseId > 0L) {
                    new MessageStorage(1).updateMsgId(messageItem.getUniqueId().getId(), messageItem.getDate(), parseId, null);
                }
            }
            final ArrayList<MessageItem> list = new ArrayList<MessageItem>();
            list.add(messageItem);
            // Duplicates of the message in msgStore are then removed, even when the insert
            // returned null.
            this.msgStore.deleteDuplicateMsg(list);
        }
        return insertMsg;
    }
    
    /**
     * Pauses the app's message observer while rows change in bulk; a null observer is skipped.
     * Every import pairs this with endBatch in a finally block.
     */
    private void beginBatch() {
        final AppDataObserver current = AppBootstrap.getDataObserver();
        if (current != null) {
            current.suspendMsgObserver();
        }
    }
    
    private void endBatch() {
        final AppDataObserver current = AppBootstrap.getDataObserver();
        if (current != null) {
            current.resumeMsgObserver();
        }
    }
}
