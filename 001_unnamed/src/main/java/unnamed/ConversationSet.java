/*
 * Keeps the cached, time-sorted conversation digests for one chatType on top of CachedItemList,
 * whose lastNItemList and windowedItemList are read and edited under this.lock. A window request
 * from the superclass reaches requestDynamicData, which clears the loaded bits of the sources in
 * range and asks DataLoaderController for a part list. Each source then answers through
 * onConvListLoaded or onConvMapLoaded. Only when every source this chatType needs has reported is
 * the merged partConvList sorted and handed back by setLoadedItemList, after which the bits reset
 * to zero. Delayed handler messages debounce refreshes, change notices and message-list
 * preloading, and preloadIds (under preloadLock) holds the digests whose first page was preloaded.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ConversationSet extends CachedItemList {
    public static boolean mENABLE_MSGLIST_PREFETCH = false;
    private final String logTag = "ConvSet";
    /**
     * Created in the constructor and by startLoader when absent. stopLoader stops it and sets it
     * to null, so startLoader must be called again before events flow.
     */
    protected DigestRequestListener listLoader = null;
    /**
     * Bound to MsgCacheHandler's looper, so every delayed message posted below is handled on that
     * thread, not on the caller's.
     */
    Handler handler = null;

    /**
     * Ids whose first message page was last preloaded. requestMsgsOfConvList sets it to null and
     * may leave it null when given an empty list, so readers must allow for null.
     */
    protected Set preloadIds = new HashSet();
    private final Object preloadLock = new Object();

    /**
     * Guards partConvList while the per-source answers are spliced into it. onConvListLoaded holds
     * it while doActualGotPartConvList takes this.lock, so the lock order is partListLock, then
     * lock.
     */
    final Object partListLock;
    /**
     * Merged result being assembled from the per-source lists. It is created on the first list
     * answer and later passed to setLoadedItemList.
     */
    protected LinkedList partConvList = null;

    protected Context context = null;

    protected int chatType;
    /**
     * requestDynamicData only issues a load when this equals chatType. The other request hooks log
     * an error in that same case.
     */
    int skipChatType = 7;
    /**
     * Bit set of the sources that have answered since the last completed load: typeSys is 1,
     * typeQxin 2 and typePrivate 8. For example, sys then qxin answering gives 1, then 3.
     */
    private int loadedTypeFlags;
    private final int typeNone = 0;
    private final int typeSys = 1;
    private final int typeQxin = 2;
    private final int typePrivate = 8;
    /**
     * Handler message codes. The methods below pass the matching literal numbers (10, 13, 14, 17,
     * 18) rather than these fields, so a change here must be made there too.
     */
    protected final int msgPreloadDelayed = 10;
    protected final int msgRefreshConv = 11;
    protected final int msgSetLoaded = 13;
    protected final int msgRequestList = 14;
    protected final int msgCancelRequest = 15;
    protected final int msgMerge = 16;
    protected final int msgNotifyChange = 17;
    protected final int msgPreloadTimeout = 18;

    /**
     * Window sizes are set before setEnabled(true): a 20-item prefetch and static and dynamic
     * windows of 200 items each.
     */
    public ConversationSet(Context context, int chatType) {
        this.partListLock = new Object();
        this.context = context;
        this.chatType = chatType;
        this.listLoader = new ConvSetEventListener(this);
        this.handler = new ConvSetHandler(this, MsgCacheHandler.getInstance().getLooper());
        setPrefetchSize(20);
        setDynamicWinSize(200);
        setStaticWinSize(200);
        setEnabled(true);
    }

    public void startLoader() {
        if (this.listLoader == null) {
            this.listLoader = new ConvSetEventListener(this);
        }
    }

    public void stopLoader() {

        if (this.listLoader != null) {
            this.listLoader.stop();
            this.listLoader = null;
        }
    }

    public void setSkipChatType(int skipType) {

        this.skipChatType = skipType;
    }

    /**
     * Decides whether a merged result may be published. chatType 3 and 7 need both the sys and
     * qxin bits, 4 needs qxin and 16 needs private. Example: chatType 7 with flags 1 gives false,
     * and once qxin adds 2 (flags 3) it gives true. Any other chatType never completes, so its
     * loads are never published.
     */
    public boolean isLoadComplete() {
        switch (chatType) {
            case 3:
                return isType3Loaded();
            case 4:
                return isType4Loaded();
            case 7:
                return isType7Loaded();
            case 16:
                return isPrivateLoaded();
        }
        return false;
    }

    /** True while some, but not all, of the sources this chatType needs have reported. */
    boolean isLoadPending() {
        return loadedTypeFlags != 0;
    }

    private boolean isType7Loaded() {
        return ((loadedTypeFlags & typeSys) > 0) && ((loadedTypeFlags & typeQxin) > 0);
    }

    private boolean isType3Loaded() {
        return ((loadedTypeFlags & typeSys) > 0) && ((loadedTypeFlags & typeQxin) > 0);
    }

    private boolean isType4Loaded() {
        return ((loadedTypeFlags & typeQxin) > 0);
    }

    private boolean isPrivateLoaded() {
        return ((loadedTypeFlags & typePrivate) > 0);
    }

    /**
     * markDirty runs before the lock is taken. Then every cached digest in both lists is asked to
     * refresh if it is of convType. The casts assume every cached item is a ConversationMsgList.
     */
    public void applyStatusToAll(int convType) {
        super.markDirty();

        synchronized (this.lock) {
            if (this.lastNItemList != null) {
                Iterator iter = this.lastNItemList.iterator();
                while (iter.hasNext()) {
                    BackgroundQuery conv = (BackgroundQuery) iter.next();
                    ConversationMsgList digest = (ConversationMsgList) conv;
                    digest.refreshIfType(convType);
                }
            }

            if (this.windowedItemList != null) {
                Iterator iter = this.windowedItemList.iterator();
                while (iter.hasNext()) {
                    BackgroundQuery conv = (BackgroundQuery) iter.next();
                    ConversationMsgList digest = (ConversationMsgList) conv;
                    digest.refreshIfType(convType);
                }
            }

        }

    }

    /**
     * Only a cached, dirty digest gets a refresh. Earlier pending 13 messages are removed first,
     * so within 500 ms only the last id and digest asked for is handled. A refresh asked for on a
     * different conversation in that window replaces the earlier one.
     */
    void refreshConvDelayed(IdModel.Id id, BackgroundQuery conv) {
        if ((conv != null) && (((ConversationMsgList) conv).isDirty())) {
            Object[] objs = {id, (ConversationMsgList) conv};
            this.handler.removeMessages(13);
            Message msg = this.handler.obtainMessage(13, 0, 0, objs);
            this.handler.sendMessageDelayed(msg, 500L);
        }

    }

    /**
     * Debounces change notices. Each call drops the pending 17 message and posts one carrying both
     * sets after 100 ms. A null or empty convSet posts nothing and leaves any pending message in
     * place.
     */
    private void notifyPreloadDelayed(Set idSet, Set convSet) {
        if ((convSet != null) && (convSet.size() > 0)) {
            Object[] objs = {idSet, convSet};
            this.handler.removeMessages(17);
            Message msg = this.handler.obtainMessage(17, 0, 0, objs);
            this.handler.sendMessageDelayed(msg, 100L);
        }

    }

    /**
     * Looks in the cache first and schedules a delayed refresh if the cached digest is dirty; a
     * null result is ignored there. Only when nothing is cached and doColdLoading is true does it
     * ask the controller. A cold-loaded conversation is returned without being inserted into this
     * set.
     */
    public BackgroundQuery findOrLoadConv(IdModel.Id id, boolean doColdLoading) {
        BackgroundQuery conv = findConv(id);
        refreshConvDelayed(id, conv);

        if ((conv == null) && (doColdLoading)) {
            DataLoaderController controller = DataLoaderController.getInstance(this.context);

            conv = controller.getConv(id);
        }

        return conv;
    }

    /**
     * lastNItemList is searched before windowedItemList, so a thread held in both resolves to the
     * lastN copy. The index written to outListIndex is not returned.
     */
    public BackgroundQuery findConv(IdModel.Id id) {
        BackgroundQuery conv = null;
        AtomicInteger outListIndex = new AtomicInteger();

        synchronized (this.lock) {
            if (this.lastNItemList != null) {
                conv = MessageListUtils.findConvByThreadId(id, this.lastNItemList, outListIndex);
            }

            if ((conv == null) && (this.windowedItemList != null)) {
                conv = MessageListUtils.findConvByThreadId(id, this.windowedItemList, outListIndex);
            }

            return conv;
        }
    }

    /**
     * Linear scan on getRawId over lastNItemList and then windowedItemList, returning the first
     * match or null.
     */
    public BackgroundQuery findConvById(long convId) {
        synchronized (this.lock) {
            if (this.lastNItemList != null) {
                Iterator iter = this.lastNItemList.iterator();
                while (iter.hasNext()) {
                    BackgroundQuery conv = (BackgroundQuery) iter.next();
                    if (conv.getRawId() == convId) {
                        return conv;
                    }
                }
            }

            if (this.windowedItemList != null) {
                Iterator iter = this.windowedItemList.iterator();
                while (iter.hasNext()) {
                    BackgroundQuery conv = (BackgroundQuery) iter.next();
                    if (conv.getRawId() == convId) {
                        return conv;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Null items are dropped here before reaching the superclass.
     */
    public void insertItem(BackgroundQuery conv) {
        if (conv != null) {
            super.insertItem(conv);
        }

    }

    /**
     * Both lists are searched separately, so a thread found in each gets two refreshes and two
     * list-changed signals. Each found digest is refreshed for its own type, queued for the
     * debounced delayed refresh, and then told its list changed.
     */
    public void refreshConv(IdModel.Id threadId) {
        synchronized (this.lock) {
            if (this.lastNItemList != null) {
                ConversationMsgList digest = (ConversationMsgList) MessageListUtils.findConvByThreadId(threadId, this.lastNItemList, null);
                if (digest != null) {
                    digest.refreshIfType(digest.getConvType());
                    refreshConvDelayed(threadId, digest);

                    digest.sendListChanged(0, null);
                }
            }

            if (this.windowedItemList != null) {
                ConversationMsgList digest = (ConversationMsgList) MessageListUtils.findConvByThreadId(threadId, this.windowedItemList, null);
                if (digest != null) {
                    digest.refreshIfType(digest.getConvType());
                    refreshConvDelayed(threadId, digest);

                    digest.sendListChanged(0, null);
                }
            }

        }

    }

    /**
     * With refreshOnly false, the thread is removed from both lists, and a type-3 preload request
     * carrying just this id is sent only if something was removed. With refreshOnly true, cached
     * digests are refreshed in place and no request is sent.
     */
    public void updateConvStatus(IdModel.Id threadId, boolean refreshOnly) {
        boolean updated = false;
        Set idSet = new HashSet();
        idSet.add(threadId);

        synchronized (this.lock) {
            if (this.lastNItemList != null) {
                if (!refreshOnly) {
                    updated = MessageListUtils.removeConvByThreadId(threadId, this.lastNItemList);
                } else {
                    ConversationMsgList digest = (ConversationMsgList) MessageListUtils.findConvByThreadId(threadId, this.lastNItemList, null);
                    if (digest != null) {
                        digest.refreshIfType(digest.getConvType());
                        refreshConvDelayed(threadId, digest);
                    }

                }

            }

            if (this.windowedItemList != null) {
                if (!refreshOnly) {
                    updated |= MessageListUtils.removeConvByThreadId(threadId, this.windowedItemList);
                } else {
                    ConversationMsgList digest = (ConversationMsgList) MessageListUtils.findConvByThreadId(threadId, this.windowedItemList, null);
                    if (digest != null) {
                        digest.refreshIfType(digest.getConvType());
                        refreshConvDelayed(threadId, digest);
                    }

                }

            }

        }

        if (updated) {
            sendPreloadRequest(3, idSet);
        }

    }

    /**
     * Removals apply to both lists first. Then each cached id in updateIds is collected together
     * with its digest. Finding any update triggers the debounced 17 notice and counts as a change.
     * Any change sends a type-3 request with the caller's idList, not the collected ids. Example:
     * removeIds empty and updateIds [a] with a cached gives convSet {a}, a delayed notice, and a
     * request for idList.
     */
    public void updateConvList(Set idList, boolean removeOnly, List updateIds, List removeIds) {
        boolean updated = false;
        Set convSet = new HashSet();
        Set idSet = new HashSet();

        synchronized (this.lock) {
            if ((removeIds != null) && (removeIds.size() > 0)) {
                if (this.lastNItemList != null) {
                    for (IdModel.Id removeId : (List<IdModel.Id>) removeIds) {
                        boolean update = MessageListUtils.removeConvByThreadId(removeId, this.lastNItemList);
                        updated |= update;
                    }
                }

                if (this.windowedItemList != null) {
                    for (IdModel.Id removeId : (List<IdModel.Id>) removeIds) {
                        boolean update = MessageListUtils.removeConvByThreadId(removeId, this.windowedItemList);
                        updated |= update;
                    }
                }
            }

            // An id cached in both lists adds two digests to convSet but its id only once to
            // idSet.
            if ((updateIds != null) && (updateIds.size() > 0)) {
                BackgroundQuery convLast;
                if (this.lastNItemList != null) {
                    for (IdModel.Id updateId : (List<IdModel.Id>) updateIds) {
                        if ((convLast = MessageListUtils.findConvByThreadId(updateId, this.lastNItemList, null)) != null) {
                            convSet.add(convLast);
                            idSet.add(updateId);
                        }
                    }
                }

                if (this.windowedItemList != null) {
                    for (IdModel.Id updateId : (List<IdModel.Id>) updateIds) {
                        if ((convLast = MessageListUtils.findConvByThreadId(updateId, this.windowedItemList, null)) != null) {
                            convSet.add(convLast);
                            idSet.add(updateId);
                        }

                    }

                }

            }

        }

        if (convSet.size() > 0) {
            notifyPreloadDelayed(idSet, convSet);
            updated = true;
        }

        if (updated) {
            sendPreloadRequest(3, idList);
        }

    }

    /**
     * Matches on conversation type and exact address, and a null name returns null.
     * windowedItemList is searched even after a lastN match, so a match there replaces the lastN
     * one.
     */
    protected BackgroundQuery findConvByTypeAndName(int convType, String name) {
        BackgroundQuery ev = null;

        synchronized (this.lock) {
            if (name != null) {
                if (this.lastNItemList != null) {
                    Iterator iter = this.lastNItemList.iterator();
                    while (iter.hasNext()) {
                        BackgroundQuery conv = (BackgroundQuery) iter.next();
                        if ((conv.getConvType() == convType) && (name.equals(conv.getAddress()))) {
                            ev = conv;
                            break;
                        }
                    }
                }

                if (this.windowedItemList != null) {
                    Iterator iter = this.windowedItemList.iterator();
                    while (iter.hasNext()) {
                        BackgroundQuery conv = (BackgroundQuery) iter.next();
                        if ((conv.getConvType() == convType) && (name.equals(conv.getAddress()))) {
                            ev = conv;
                            break;
                        }
                    }
                }
            }

            return ev;
        }
    }

    /**
     * convType is tested as a bit against chatType. Example: chatType 7 with convType 1 gives 7 &
     * 1 = 1, so the search runs, while chatType 4 with convType 1 gives 0 and returns null without
     * looking. The cold load is keyed by chatType, not convType.
     */
    public BackgroundQuery findConvOfType(int convType, String address, boolean doColdLoading) {
        BackgroundQuery conv = null;

        if ((this.chatType & convType) > 0) {
            conv = findConvByTypeAndName(convType, address);

            if ((conv == null) && (doColdLoading)) {
                DataLoaderController controller = DataLoaderController.getInstance(this.context);
                conv = controller.getConvByAddress(this.chatType, address);
            }
        }

        return conv;
    }

    /**
     * Debounces message 18 to one firing 100 ms after the last call. The private-conversation
     * event is published at once on every call, carrying eventType, chatType, this set and the
     * ids, which may be null.
     */
    protected void sendPreloadRequest(int eventType, Set dirtyIdSet) {
        this.handler.removeMessages(18);
        this.handler.sendEmptyMessageDelayed(18, 100L);

        EventCenterHelper.getInstance().publishPrivateConvEventArgs(500201, eventType, this.chatType, this, dirtyIdSet);
    }

    public void checkListNotNull(ArrayList list) {
        // Checks only when the JVM runs with assertions enabled; otherwise it does nothing.
        assert (list != null);
    }

    /**
     * A null map is treated as empty. Pending preloads are cancelled and map digests get their
     * positions before the source is marked. A source this chatType does not use sets no bit. An
     * unknown convType reaches only an assert, which is a no-op unless assertions are on.
     */
    public void onConvMapLoaded(int convType, HashMap convMap) {
        Logger.e("ConvSet", "doGotPartConvMap|chatType = " + convType);

        if (convMap == null) {
            convMap = new HashMap();
        }
        Logger.e("ConvSet", "".concat("doGotPartConvMap|convMap() = ").concat(String.valueOf(convMap.size())));

        cancelPreloadMessages();
        assignIndexToMap(convMap);

        switch (convType) {
            case 1:
                Logger.e("ConvSet", "".concat("doGotPartConvMap|got sys, mChatType = ").concat(String.valueOf(this.chatType)));
                markSysLoaded();
                break;
            case 6:
                Logger.e("ConvSet", "".concat("doGotPartConvMap|got qxin, mChatType = ").concat(String.valueOf(this.chatType)));
                markQxinLoaded();
                break;
            case 16:
                Logger.e("ConvSet", "".concat("doGotPartConvMap|got privates, mChatType = ").concat(String.valueOf(this.chatType)));
                markPrivateLoaded();
                break;
            default:
                assert (false);
        }

        // Flags are reset after publishing so the next round of answers starts from zero.
        if (isLoadComplete()) {
            doActualGotPartConvMap();
            this.loadedTypeFlags = 0;
        }
    }

    private void doActualGotPartConvMap() {
        Logger.e("ConvSet", "".concat("doActualGotPartConvMap|mChatType = ").concat(String.valueOf(this.chatType)));
        // Type 0 with no id set marks a full reload for listeners, and schedulePreload then
        // restarts the preload timer.
        sendPreloadRequest(0, null);
        schedulePreload();
        Logger.e("ConvSet", "".concat("doActualGotPartConvMap|ending."));
    }

    private void cancelPreloadMessages() {
        // Drops any pending delayed preload trigger before the controller is asked to drop the
        // preload ids.
        this.handler.removeMessages(10);
        // A loaded part list (16) is kept: it may answer an open thread's own reload, not a preload.
        cancelRequestMsgsOfConvList();
    }

    /**
     * Cancels any pending preload and posts a fresh trigger 800 ms out. Repeated calls keep
     * pushing the preload back until calls stop for that long.
     */
    final void schedulePreload() {
        Logger.e("ConvSet", "".concat("doPreloadingMsgsDelayed..."));

        cancelPreloadMessages();

        this.handler.sendEmptyMessageDelayed(10, 800L);
    }

    /**
     * A null list is treated as empty. The whole splice and the completion check run under
     * partListLock, so two source answers cannot interleave their edits of partConvList.
     */
    public void onConvListLoaded(int convType, LinkedList convList) {
        Logger.e("ConvSet", "".concat("doGotPartConvList|chatType = ").concat(String.valueOf(convType)));

        if (convList == null) {
            convList = new LinkedList();
        }
        Logger.e("ConvSet", "".concat("doGotPartConvList|convList.size() = ").concat(String.valueOf(convList.size())));

        cancelPreloadMessages();

        synchronized (this.partListLock) {
            if (this.partConvList == null) {
                this.partConvList = new LinkedList();
            }

            switch (convType) {
                case 1:
                    Logger.e("ConvSet", "".concat("doGotPartConvList|got sys, mChatType = ").concat(String.valueOf(this.chatType)));
                    handleSysList(convList);
                    break;
                case 6:
                    Logger.e("ConvSet", "".concat("doGotPartConvList|got qxin, mChatType = ").concat(String.valueOf(this.chatType)));
                    handleQxinList(convList);
                    break;
                case 16:
                    Logger.e("ConvSet", "".concat("doGotPartConvList|got privates, mChatType = ").concat(String.valueOf(this.chatType)));
                    handlePrivateList(convList);
                    break;
                default:
                    assert (false);
            }

            // Flags reset only after a complete merge; a partial answer leaves its bit set for the
            // next source.
            if (isLoadComplete()) {
                doActualGotPartConvList();
                this.loadedTypeFlags = 0;
            }
        }
    }

    /**
     * Freshly loaded digests are swapped for the matching cached objects after those objects copy
     * the new data. This keeps existing instances in the published list. Example: cache holding A
     * and a part list [A', B] become [A synced from A', B].
     */
    private void doActualGotPartConvList() {
        Logger.e("ConvSet", "".concat("doActualGotPartConvList|mChatType = ").concat(String.valueOf(this.chatType)));
        // A snapshot of both cached lists is taken under lock, so the nested matching loop below
        // runs without holding it.
        LinkedList lastConList = new LinkedList();
        synchronized (this.lock) {
            if (this.lastNItemList != null) {
                lastConList.addAll(this.lastNItemList);
            }
            if (this.windowedItemList != null) {
                lastConList.addAll(this.windowedItemList);
            }
        }

        if ((this.partConvList != null) && (lastConList.size() > 0)) {
            Logger.e("ConvSet", "".concat("11 lastConList.size() = ").concat(String.valueOf(lastConList.size())));
            Logger.e("ConvSet", "".concat("11 mPartConvList.size() = ").concat(String.valueOf(this.partConvList.size())));

            for (int i = 0; i < this.partConvList.size(); i++) {
                ConversationMsgList partDigest = (ConversationMsgList) this.partConvList.get(i);
                for (Object con : lastConList) {
                    ConversationMsgList digest = (ConversationMsgList) con;
                    // Only the first cached digest with an equal convId is synced; the break stops
                    // a second match in the other list.
                    if (partDigest.getConvId().equals(digest.getConvId())) {
                        digest.syncFrom(partDigest);
                        this.partConvList.set(i, digest);
                        break;
                    }
                }
            }

            Logger.e("ConvSet", "".concat("22 mPartConvList.size() = ").concat(String.valueOf(this.partConvList.size())));
        }

        // Sorted newest first before it is handed to the superclass as the loaded window of the
        // range last requested.
        ReverseTimeComparator.sortByTime(this.partConvList);
        setLoadedItemList(this.partConvList, this.actualRequestStart, this.actualRequestEnd, true);
        schedulePreload();
        Logger.e("ConvSet", "".concat("doActualGotPartConvList|ending."));
    }

    /**
     * Refreshes stored index positions for every cached digest in both lists, one batch call per
     * list, under lock.
     */
    final void assignIndexPositions() {
        Logger.e("ConvSet", "".concat("assignIndexPositionToConversations"));
        synchronized (this.lock) {
            if (this.lastNItemList != null) {
                DataLoaderController.getInstance(this.context).batchAssignConvIndexes(this.chatType, this.lastNItemList);
            }
            if (this.windowedItemList != null) {
                DataLoaderController.getInstance(this.context).batchAssignConvIndexes(this.chatType, this.windowedItemList);
            }
        }
    }

    /**
     * Each digest's index for this chatType is looked up by convId and stored under chatType, so a
     * digest shared by several sets keeps one position per set.
     */
    private void assignIndexToMap(HashMap convMap) {
        Logger.e("ConvSet", "".concat("assignIndexPositionToConversations"));
        for (Object o : convMap.values()) {
            ConversationMsgList digest = (ConversationMsgList) o;
            int index = DataLoaderController.getInstance(this.context).indexOfId(this.chatType, digest.getConvId());
            digest.putPosition(this.chatType, index);
        }
    }

    /**
     * Drops every group conversation from both cached lists and reports whether anything was
     * removed. Callers must send their own change notice.
     */
    public boolean removeInvalidConvs() {
        boolean updated = false;
        synchronized (this.lock) {
            if (this.lastNItemList != null) {
                Iterator iter = this.lastNItemList.iterator();
                while (iter.hasNext()) {
                    BackgroundQuery conv = (BackgroundQuery) iter.next();
                    if (conv.getConvId().isGroup()) {
                        iter.remove();
                        updated = true;
                    }
                }
            }

            if (this.windowedItemList != null) {
                Iterator iter = this.windowedItemList.iterator();
                while (iter.hasNext()) {
                    BackgroundQuery conv = (BackgroundQuery) iter.next();
                    if (conv.getConvId().isGroup()) {
                        iter.remove();
                        updated = true;
                    }
                }
            }

            return updated;
        }
    }

    /**
     * Replaces the contact part. Every contact digest is dropped, and then the whole new list is
     * appended without filtering.
     */
    private void replaceSysList(LinkedList convList) {
        Iterator iter = this.partConvList.iterator();
        while (iter.hasNext()) {
            BackgroundQuery conv = (BackgroundQuery) iter.next();
            if (conv.getConvId().isContact()) {
                iter.remove();
            }
        }
        this.partConvList.addAll(convList);
    }

    /**
     * Replaces only the group digests that are filtered or stranger. Both the old entries removed
     * and the new entries taken are limited to that subset, so other groups in either list are
     * untouched or ignored.
     */
    private void replaceQxinList(LinkedList convList) {
        Iterator iter = this.partConvList.iterator();
        while (iter.hasNext()) {
            BackgroundQuery conv = (BackgroundQuery) iter.next();
            if ((conv.getConvId().isGroup()) && (conv.isFilterOrStranger())) {
                iter.remove();
            }
        }

        iter = convList.iterator();
        while (iter.hasNext()) {
            BackgroundQuery conv = (BackgroundQuery) iter.next();
            if ((conv.getConvId().isGroup()) && (conv.isFilterOrStranger())) {
                this.partConvList.add(conv);
            }
        }

    }

    /**
     * Mirror of replaceQxinList for groups that are not filtered or stranger.
     */
    private void replaceQxinUnreadList(LinkedList convList) {
        Iterator iter = this.partConvList.iterator();
        while (iter.hasNext()) {
            BackgroundQuery conv = (BackgroundQuery) iter.next();
            if ((conv.getConvId().isGroup()) && (!conv.isFilterOrStranger())) {
                iter.remove();
            }
        }

        iter = convList.iterator();
        while (iter.hasNext()) {
            BackgroundQuery conv = (BackgroundQuery) iter.next();
            if ((conv.getConvId().isGroup()) && (!conv.isFilterOrStranger())) {
                this.partConvList.add(conv);
            }
        }
    }

    /**
     * Drops every group digest and appends the whole new list unfiltered.
     */
    private void replacePrivateList(LinkedList convList) {
        Iterator iter = this.partConvList.iterator();
        while (iter.hasNext()) {
            BackgroundQuery conv = (BackgroundQuery) iter.next();
            if (conv.getConvId().isGroup()) {
                iter.remove();
            }
        }
        this.partConvList.addAll(convList);
    }

    /**
     * Sets the sys bit only for chatType 3 and 7, the types whose completion waits on it; other
     * types ignore a sys answer.
     */
    private void markSysLoaded() {
        switch (chatType) {
            case 3:
            case 7:
                loadedTypeFlags |= typeSys;
                return;
        }
    }

    /**
     * Sets the qxin bit for chatType 3, 4 and 7.
     */
    private void markQxinLoaded() {
        switch (chatType) {
            case 3:
            case 4:
            case 7:
                loadedTypeFlags |= typeQxin;
                return;
        }
    }

    /**
     * Only chatType 16 tracks the private source.
     */
    private void markPrivateLoaded() {
        switch (chatType) {
            case 16:
                loadedTypeFlags |= typePrivate;
                return;
        }
    }

    private void handleSysList(LinkedList convList) {
        switch (chatType) {
            case 3:
                replaceSysList(convList);
                loadedTypeFlags |= typeSys;
                return;
            case 7:
                replaceSysList(convList);
                loadedTypeFlags |= typeSys;
                return;
        }
    }

    /**
     * The same qxin answer is spliced differently per chatType: 3 takes filtered or stranger
     * groups, 4 takes the other groups, and 7 replaces all groups with the whole list. Other
     * chatTypes discard it and set no bit.
     */
    private void handleQxinList(LinkedList convList) {
        switch (chatType) {
            case 3:
                replaceQxinList(convList);
                loadedTypeFlags |= typeQxin;
                return;
            case 4:
                replaceQxinUnreadList(convList);
                loadedTypeFlags |= typeQxin;
                return;
            case 7:
                replacePrivateList(convList);
                loadedTypeFlags |= typeQxin;
                return;
        }
    }

    /**
     * For chatType 16 the received list object itself becomes partConvList, discarding what was
     * there. This works because one source completes that type.
     */
    private void handlePrivateList(LinkedList convList) {
        switch (chatType) {
            case 16:
                this.partConvList = convList;
                loadedTypeFlags |= typePrivate;
                return;
        }
    }

    /**
     * Returns true when the conversation does not belong in this chatType's view. chatType 3 keeps
     * only non-filtered groups and channels, 4 keeps contacts, filtered or stranger groups and
     * channels, 7 keeps only channels, and 16 keeps contacts and both kinds of group. Any other
     * chatType skips nothing.
     */
    boolean shouldSkipConv(BackgroundQuery conv) {
        boolean isContact = conv.getConvId().isContact();
        boolean isQxinF = (conv.getConvId().isGroup()) && (conv.isFilterOrStranger());
        boolean isQxinUnread = (conv.getConvId().isGroup()) && (!conv.isFilterOrStranger());
        boolean isChannel = conv.getConvId().isChannel();
        switch (chatType) {
            case 3:
                return (!isQxinUnread) && (!isChannel);
            case 4:
                return (!isContact) && (!isQxinF) && (!isChannel);
            case 7:
                return (!isChannel);
            case 16:
                return (!isContact) && (!isQxinF) && (!isQxinUnread);
        }
        return false;
    }

    /**
     * Source types accepted per chatType: 3 and 7 take 1 and 6, 4 takes only 6, and 16 takes only
     * 16. Every other pair returns false.
     */
    boolean isTypeAllowed(int convType) {
        switch (chatType) {
            case 3:
                if ((convType != 1) && (convType != 6)) {
                    break;
                }
                return true;
            case 4:
                if (convType != 6) {
                    break;
                }
                return true;
            case 7:
                if ((convType != 1) && (convType != 6)) {
                    break;
                }
                return true;
            case 16:
                if (convType != 16) {
                    break;
                }
                return true;
            default:
                return false;
        }
        return false;
    }

    /**
     * Removes, from the list getAllItems returns, every digest whose position for this chatType
     * lies outside QxinStatus.convTopIndex to convBottomIndex.
     */
    private LinkedList getVisibleConvs() {
        synchronized (this.lock) {
            LinkedList visibleList = super.getAllItems();
            Iterator iter = visibleList.iterator();
            while (iter.hasNext()) {
                BackgroundQuery conv = (BackgroundQuery) iter.next();
                ConversationMsgList digest = (ConversationMsgList) conv;
                if (!digest.isInVisibleRange(this.chatType, QxinStatus.convTopIndex, QxinStatus.convBottomIndex)) {
                    iter.remove();
                }
            }
            return visibleList;
        }
    }

    /**
     * arg1 values 0 and 2 pause preloading, and 1 and 3 resume it. Any other value leaves both
     * false, so nothing happens. arg2 and obj are only logged. Resuming first trims visible
     * digests to their static window and then restarts the 800 ms preload timer.
     */
    void handleListViewSwitched(int arg1, int arg2, Object obj) {
        Logger.e("ConvSet", "".concat("handleListViewSwitched|arg1 = "), arg1, ", arg2 = ", arg2, ", obj = ", obj);
        boolean pausePreload = false;
        boolean resumePreload = false;

        if (arg1 == 0) {
            pausePreload = true;
            resumePreload = false;
        } else if (arg1 == 1) {
            pausePreload = false;
            resumePreload = true;
        } else if (arg1 == 2) {
            pausePreload = true;
            resumePreload = false;
        } else if (arg1 == 3) {
            pausePreload = false;
            resumePreload = true;
        }
        Logger.e("ConvSet", "".concat("handleListViewSwitched|pausePreload = "), pausePreload, ", resumePreload = ", resumePreload);
        if (pausePreload != resumePreload) {
            if (pausePreload) {
                cancelPreloadMessages();
            }
            if (resumePreload) {
                reduceDynamicMsgList();
                schedulePreload();
            }
        }
    }

    /**
     * Trims each on-screen digest to its static window. The log line fires only when
     * trimToStaticWin reports a change.
     */
    private void reduceDynamicMsgList() {
        Logger.e("ConvSet", "".concat("reduceDynamicMsgListOfVisibleConvs()"));

        LinkedList visibleList = getVisibleConvs();
        if ((visibleList != null) && (visibleList.size() > 0)) {
            Iterator iter = visibleList.iterator();
            while (iter.hasNext()) {
                BackgroundQuery conv = (BackgroundQuery) iter.next();
                ConversationMsgList digest = (ConversationMsgList) conv;
                if (digest.trimToStaticWin())
                    Logger.e("ConvSet", "".concat("reduceDynamicMsgListOfVisibleConvs|resetDynamic, _id = "), digest.getConvId().getId(), ", snippet = ", digest.getSnippet());
            }
        }
    }

    /**
     * Runs in two phases under preloadLock. First, previously preloaded digests that scrolled
     * off-screen and hold static items are shrunk: 500 or more messages keep the static window,
     * and fewer are cut to 20 items. Then the new preload set is chosen and each still-cached
     * digest loads its first 20 messages.
     */
    protected void requestMsgsOfConvList(LinkedList convList, boolean forceLoad) {
        Logger.e("ConvSet", "".concat("requestMsgsOfConvList2|forceLoad = ").concat(String.valueOf(forceLoad)));
        synchronized (this.preloadLock) {
            if (this.preloadIds != null) {
                Logger.e("ConvSet", "".concat("aa mConvIdsToPreloadMsgList.size() = "), this.preloadIds.size());

                for (IdModel.Id preloadId : (Set<IdModel.Id>) this.preloadIds) {
                    ConversationMsgList convu = (ConversationMsgList) findConv(preloadId);
                    if ((convu != null) && (!convu.isInVisibleRange(this.chatType, QxinStatus.convTopIndex, QxinStatus.convBottomIndex)) && (convu.getStaticListSize() > 0)) {
                        if (convu.getMessageCount() >= 500) {
                            Logger.e("ConvSet", "".concat("--- CUT for visible list reserving static, _id = "), convu.getConvId().getId(), ", Snippet = ", convu.getSnippet());
                            convu.trimToStaticWin();
                        } else {
                            Logger.e("ConvSet", "".concat("--- CUT for visible list, _id = "), convu.getConvId().getId(), ",  itemSize() = ", convu.getStaticListSize(), ", Snippet = ", convu.getSnippet());
                            convu.trimLastNItemList(20);
                        }
                    }
                }

                // The old set is emptied and dropped, so an empty convList leaves preloadIds null
                // until the next call.
                this.preloadIds.clear();
                this.preloadIds = null;
            } else {
                Logger.e("ConvSet", "".concat("mConvIdsToPreloadMsgList == null !!"));
            }

            if ((convList != null) && (convList.size() > 0)) {
                Set ids = new HashSet();

                // forceLoad takes every thread in the list. Otherwise only on-screen digests with
                // an empty static list and at least 20 messages qualify. Example: a visible
                // conversation with 35 messages and nothing loaded is chosen, while one with 12 is
                // not.
                if (forceLoad) {
                    this.preloadIds = MessageListUtils.collectThreadIds(convList);
                } else {
                    for (Object ev : convList) {
                        ConversationMsgList convu = (ConversationMsgList) ev;
                        if ((convu.isInVisibleRange(this.chatType, QxinStatus.convTopIndex, QxinStatus.convBottomIndex)) && (convu.getStaticListSize() == 0) && (convu.getMessageCount() >= 20)) {
                            ids.add(convu.getConvId());
                            Logger.e("ConvSet", "".concat("++++ PRELOAD for empty multi-pages visible list, _id = "), convu.getConvId().getId(), ", ev.isFilterOrStranger() = ", convu.isFilterOrStranger(), ", Snippet = ", convu.getSnippet());
                        }
                    }
                    this.preloadIds = ids;
                }

                Logger.e("ConvSet", "".concat("requestMsgsOfConvList|mConvIdsToPreloadMsgList.size() = ").concat(String.valueOf(this.preloadIds.size())), ", preload msgList len = ", 20);
                for (IdModel.Id convId : (Set<IdModel.Id>) this.preloadIds) {
                    ConversationMsgList convu = (ConversationMsgList) findConv(convId);
                    if (convu != null) {
                        convu.preloadMsgList(0, 20);
                    }
                }
            }
        }

        Logger.e("ConvSet", "".concat("requestMsgsOfConvList2|ending."));
    }

    /**
     * Hands the current preload ids, which may be null, to the controller's removeConvs under
     * preloadLock, so it cannot race requestMsgsOfConvList replacing the set.
     */
    public void cancelRequestMsgsOfConvList() {
        Logger.e("ConvSet", "".concat("cancelRequestMsgsOfConvList2()"));
        synchronized (this.preloadLock) {
            DataLoaderController dc = DataLoaderController.getInstance(this.context);

            dc.removeConvs(this.preloadIds);
        }

        Logger.e("ConvSet", "".concat("cancelRequestMsgsOfConvList2() ending."));
    }

    /**
     * Any outstanding part-list request for this chatType is cancelled before the superclass
     * handles the window, so answers from an older range are not merged. Only status 0 restarts
     * the preload timer, and every status is returned unchanged.
     */
    public int requestConversationList(int startPos, int length, AtomicReference outWinStart) {
        int retStatus = 0;

        Logger.e("ConvSet", "".concat("requestConversationList|start = ").concat(String.valueOf(startPos)).concat(", len = ").concat(String.valueOf(length)));

        DataLoaderController dc = DataLoaderController.getInstance(this.context);

        dc.cancelRequestConvPartList(this.chatType);
        retStatus = super.requestItemListWithRef(startPos, length, outWinStart);

        if (retStatus == 0) {
            schedulePreload();
        }

        return retStatus;
    }

    /**
     * Cancels the controller's part-list request and removes pending 14 messages.
     */
    public void cancelRequestConversationList() {
        Logger.e("ConvSet", "".concat("cancelRequestConversationList"));

        DataLoaderController dc = DataLoaderController.getInstance(this.context);

        dc.cancelRequestConvPartList(this.chatType);
        this.handler.removeMessages(14);
    }

    /**
     * This set never serves this path and returns false. It logs an error only when chatType
     * equals skipChatType, the type that loads through requestDynamicData.
     */
    @Override
    protected boolean requestAfterPreloadData(int startPos, int length) {
        if (this.skipChatType == this.chatType) {
            Logger.error("ConvSet", "doActualRequestGetWindowedItemListAfterPreload() **** DO NOT CALL THIS METHOD !!!");
        }

        return false;
    }

    @Override
    protected boolean requestPreloadData(int startPos, int length) {
        if (this.skipChatType == this.chatType) {
            Logger.error("ConvSet", "".concat("doActualRequestGetWindowedItemListForPreload() **** DO NOT CALL THIS METHOD !!!"));
        }

        return false;
    }

    /**
     * Issues the actual part-list load, and only when skipChatType equals chatType (7 by default).
     * Bits are cleared for every source found in the range so isLoadComplete waits for fresh
     * answers from them. The masks -2, -3 and -9 are the complements of 1, 2 and 8. Example: flags
     * 3 with only qxin in range gives 3 & -3 = 1.
     */
    @Override
    protected boolean requestDynamicData(int startPos, int length) {
        Logger.e("ConvSet", "".concat("doActualRequestGetWindowedItemList|start = ").concat(String.valueOf(startPos)).concat(", end = ").concat(String.valueOf(length)));

        if (this.skipChatType != this.chatType) {
            return false;
        }

        cancelPreloadMessages();

        AtomicBoolean containsSys = new AtomicBoolean(false);
        AtomicBoolean containsQxin = new AtomicBoolean(false);
        AtomicBoolean containsPrivates = new AtomicBoolean(false);

        DataLoaderController controller = DataLoaderController.getInstance(this.context);
        controller.scanUnreadFlags(this.chatType, startPos, length, containsSys, containsQxin, containsPrivates);

        if (containsSys.get()) {
            this.loadedTypeFlags &= -2;
            Logger.e("ConvSet", "".concat("doActualRequestGetWindowedItemList|clear contained SYS"));
        }

        if (containsQxin.get()) {
            this.loadedTypeFlags &= -3;
            Logger.e("ConvSet", "".concat("doActualRequestGetWindowedItemList|clear contained QXIN"));
        }

        if (containsPrivates.get()) {
            this.loadedTypeFlags &= -9;
            Logger.e("ConvSet", "".concat("doActualRequestGetWindowedItemList|clear contained PRIVATES"));
        }

        controller = DataLoaderController.getInstance(this.context);

        // Returns whatever the controller reports for issuing the request; the results come back
        // later through onConvListLoaded.
        return controller.requestPartConvList(this.chatType, startPos, length);
    }

    @Override
    protected boolean requestStaticData(int startPos, int length) {
        if (this.skipChatType == this.chatType) {
            Logger.error("ConvSet", "doActualRequestSyncGetWindowedItemList() **** DO NOT CALL THIS METHOD !!!");
        }

        return false;
    }

    /**
     * List changes from the superclass go out through the same debounced preload request and
     * event.
     */
    @Override
    protected void notifyListChanged(int what, Set dirtyIdSet) {
        sendPreloadRequest(what, dirtyIdSet);
    }

    @Override
    protected LinkedList sortItems(LinkedList list) {
        return ReverseTimeComparator.sortByTime(list);
    }

    @Override
    protected LinkedList trimItemList(LinkedList sortedList, int startPos, int endPos) {
        return MessageListUtils.copyRange(sortedList, startPos, endPos);
    }

    /**
     * Stops both the pending list request and any preload work.
     */
    public void cancelAll() {
        Logger.d("ConvSet", "".concat("cancelAll()"));

        cancelRequestConversationList();
        cancelPreloadMessages();
    }

    /**
     * lastNItemList is tried first and windowedItemList only when that finds nothing. A null list
     * is handled by the helper.
     */
    public BackgroundQuery findConvByMatcher(ConvMatcher matcher) {
        BackgroundQuery convFound = null;

        synchronized (this.lock) {
            convFound = findConvInListByMatcher(this.lastNItemList, matcher);
            if (convFound == null)
                convFound = findConvInListByMatcher(this.windowedItemList, matcher);
        }

        return convFound;
    }

    /**
     * Items that are not ConversationMsgList are skipped. applyMsgUpdate is called on each digest
     * in order until one returns true, and later digests are not visited.
     */
    private BackgroundQuery findConvInListByMatcher(List list, ConvMatcher Matcher) {
        if (list != null) {
            for (Object ev : list) {
                if (((ev instanceof ConversationMsgList)) && (((ConversationMsgList) ev).applyMsgUpdate(Matcher))) {
                    return (BackgroundQuery) ev;
                }
            }
        }
        return null;
    }
}
