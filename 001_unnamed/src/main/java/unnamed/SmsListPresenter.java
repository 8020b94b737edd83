/*
 * Drives a paged, reversed message list for one conversation thread. loadMessages does nothing
 * until setThreadId has been called; after that it needs setSource and, on a successful load,
 * setHandler. It asks the conversation for the slice that SmsPageProvider computes from page,
 * pageSize2 and totalCount, reverses it into the in-memory list and posts message 1 to the
 * external handler. On failure it posts message 32 to its own SmsListHandler instead. Events on
 * the conversation topic trigger reloads or adapter refreshes, and scroll callbacks pause image
 * loading, recompute the near-bottom flag and post the scroll direction to another topic.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.qqphonebook.ui.msg.SmsScrollListView;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import com.tencent.qqphonebook.R;

/**
 * 需要处理scroll事件，partial render
 */
public class SmsListPresenter extends DataListLoader implements AbsListView.OnScrollListener, EventListener, DataLoader {
    /**
     * 分页大小
     */
    public int pageSize2 = 20;
    /**
     * Set through setAdapter and may be null; SmsListHandler and onScrollStateChanged check for
     * that.
     */
    MsgListAdapter adapter;
    SmsScrollListView listView = null;
    /**
     * Set true by any non-idle scroll state; only setScrolling sets it back. Read by onScroll and
     * SmsListHandler.
     */
    boolean scrolling = false;

    /**
     * 保存的是总列表中的一部分，保存在内存中的
     */
    MessageList messages;

    /**
     * External handler that receives message 1 after each successful load, with arg1 set to 1 when
     * the position should be kept.
     */
    Handler handler = null;

    private final Context context;

    /**
     * Created with Handler's no-argument constructor, so it runs on the looper of the thread that
     * builds the presenter.
     */
    private final Handler uiHandler = new SmsListHandler(this);

    private BackgroundStore manager;

    /**
     * Set once paging has reached the end; loadNextPage then issues no more loads. loadMessages
     * clears it before each load.
     */
    private boolean loading = false;

    private ConversationMsgStore source;

    private Id threadId;

    private final EventCenter eventCenter;

    /**
     * Recomputed in onScroll, only while scrolling is true.
     */
    private boolean nearBottom;

    String[] topics = {"msg_conv_evt_topic"};

    /**
     * Remembers a keep-position request whose load failed, so a later successful load still sends
     * arg1 1.
     */
    private boolean pendingRefresh = false;

    public SmsListPresenter(Context context) {
        this.context = context;
        // The page provider is created before onInit, and pageSize2 is raised from 20 to 50 after
        // it, so pages hold 50 messages.
        this.pageIndexer = new SmsPageProvider(this);
        eventCenter = (EventCenter) ServiceLocator.get("EventCenter");
        onInit();
        this.pageSize2 = 50;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Registers for the conversation topic and, when refresh is true, reloads at once.
     */
    public void subscribe(boolean refresh) {
        eventCenter.addListener(this, topics);
        if (refresh)
            reload();
    }

    public void unsubscribe() {
        eventCenter.removeListener(topics, this);
    }

    public SmsScrollListView getListView() {
        return listView;
    }

    public void setTranscriptMode(int mode) {
        listView.setTranscriptMode(mode);
        Logger.d("SmsListViewPresenter", "setTranscriptMode mode = ", mode);
    }

    /**
     * highlight selects the batch-select look: the item selector plus a light background in
     * portrait, or the vertical background otherwise. Without highlight, background and selector
     * use the same drawable. The adapter must already be set, because its batch mode follows
     * highlight.
     */
    public void updateBackground(boolean highlight, boolean portrait) {
        if (highlight) {
            listView.setSelector(R.drawable.conv_item_bg);
            if (portrait)
                listView.setBackgroundResource(R.drawable.conv_list_light_bg);
            else
                listView.setBackgroundResource(R.drawable.bg_conv_item_vertical);
        } else {
            listView.setBackgroundResource(R.drawable.bg_conv_item_vertical);
            listView.setSelector(R.drawable.bg_conv_item_vertical);
        }
        adapter.setBatchSelectMode(highlight);
    }

    /**
     * Makes this presenter the list's scroll listener and data loader and removes dividers. It
     * also sets the inherited reversed flag, which matches the reversed order loadMessages
     * produces.
     */
    public void bindListView(SmsScrollListView listView) {
        this.listView = listView;
        // The three drawables are the cache colour hint and the current background twice, all
        // captured at bind time.
        listView.setDrawableList(new Drawable[]{new ColorDrawable(this.listView.getCacheColorHint()),
                this.listView.getBackground(),
                this.listView.getBackground()});
        listView.setDivider(null);
        listView.setOnScrollListener(this);
        listView.clampScrollOffset();
        listView.setDataLoader(this);
        reversed = true;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public MessageList getMessages() {
        return messages;
    }

    public void setSource(ConversationMsgStore source) {
        // The background store comes from the source here, and loadMessages uses it to find the
        // conversation.
        this.source = source;
        this.manager = source.getConvManager();
    }

    public void setThreadId(Id threadId) {
        this.threadId = threadId;
    }

    public void setAdapter(MsgListAdapter adapter) {
        this.adapter = adapter;
        // The adapter's media info provider becomes the scroll callback, so the adapter must be
        // ready before it is passed in.
        setScrollCallback(adapter.getMediaInfoProvider());
    }

    /**
     * Returns to page 1 and clears the end flag and first visible index without reloading.
     */
    public void reset() {
        page = 1;
        loading = false;
        firstVisibleIndex = 0;
    }

    /**
     * 加载数据
     */
    public void loadMessages(boolean forceLocal, boolean keepPosition) {
        long startTime = System.currentTimeMillis();
        if (this.threadId == null) {
            return;
        }
        // forceLocal is passed on both to the conversation lookup and to the message load; a
        // missing conversation ends the load and leaves all flags unchanged.
        BackgroundQuery conv = this.manager.getConversationById(threadId, forceLocal);
        if (null == conv) {
            Logger.d("SmsListViewPresenter", "loadMessageList mConversation == null ", " threadid =", threadId.getId());
            return;
        }
        // Cleared before each load; it is set again below only if this load reaches the end.
        loading = false;
        // A positive count makes totalCount known (autoLoad); with zero, the previous total stays
        // and the end is found by a short result instead.
        if (conv.getCount() > 0) {
            this.totalCount = conv.getCount();
            autoLoad = true;
        } else {
            autoLoad = false;
        }
        // The slice runs from the provider's loaded count to its previous-page count. With 50 per
        // page, page 3 and 120 messages, the offset is (3 - 2) * 50 = 50, the end is min(150, 120)
        // = 120 and the length is 70.
        int offset = pageIndexer.getLoadedCount();
        int length = pageIndexer.getPrevPageCount() - offset;
        Logger.d("SmsListViewPresenter", "loadMessageList start=", offset, " length=", length, "page=", page);

        AtomicReference<List> msgRef = new AtomicReference<List>();
        // The conversation fills msgRef and reports its status as resultcode; only 0 is treated as
        // success.
        int resultcode = conv.loadMessages(offset, length, msgRef, forceLocal);
        Logger.d("SmsListViewPresenter", "loadMessageList resultcode=", resultcode, "page=", page);
        if (resultcode == 0) {
            // The loaded slice replaces the in-memory list instead of extending it, and is stored
            // in reversed order.
            messages = new AppendableIdList(MessageListUtils.reverseMessages(msgRef.get()));
            Logger.d("SmsListViewPresenter", "loadMessageList getCount=", messages.getCount(), "page=", page);
            // The end is reached when, with a known total, the slice end covers it, or, without
            // one, fewer messages came back than requested.
            if (autoLoad) {
                if (pageIndexer.getPrevPageCount() >= totalCount) {
                    loading = true;
                }
            } else {
                if (messages.getCount() < length) {
                    loading = true;
                }
            }
            if (messages != null) {
                MsgUtil.fillDisplayMsgTypes(messages, context, !conv.getThreadId().isContact());
            }
            // Any message 1 still queued is dropped, so only the latest load is reported.
            handler.removeMessages(1);
            Message msg = handler.obtainMessage(1);
            if (keepPosition || pendingRefresh) {
                msg.arg1 = 1;
            }
            handler.sendMessage(msg);
        } else {
            // On failure the previous list is kept, the header and footer are refreshed, and
            // keepPosition is remembered for the next load.
            uiHandler.removeMessages(32);
            uiHandler.sendEmptyMessage(32);
            pendingRefresh = keepPosition;
        }
        long endTime = System.currentTimeMillis();
        Logger.d("xingneng", "loadMessageList cost:", endTime - startTime, " sync ", forceLocal);
    }

    @Override
    public int getPage() {
        return page;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setPage(int page) {
        // Page numbers below 1 are clamped to 1.
        this.page = page < 1 ? 1 : page;
    }

    public int getPageSize() {
        return pageSize2;
    }

    /**
     * EventListener
     */
    @Override
    public void onEvent(String sId, int event, int arg1, int arg2, Object data) {
        // Only the conversation topic is handled. 200 goes through handleMsgChange, 208 refreshes
        // the adapter when the event's conversation is the current one, 209 and 211 reload, and
        // any other code is ignored.
        if ("msg_conv_evt_topic".equals(sId)) {
            switch (event) {
                case 200:
                    Logger.d("test1", "11 SmsListViewPresenter recv event  EVTCODE_MSG_LIST_CHANGED");
                    Logger.d("testMsg", "SmsListViewPresenter MSG_ID_MSG_LIST_CHANGED");
                    handleMsgChange(event, arg1, arg2, data);
                    break;
                case 208:
                    BackgroundQuery conv = (BackgroundQuery) data;
                    if (conv != null) {
                        if (conv.getThreadId().equals(threadId)) {
                            Logger.d("SmsListViewPresenter", "INNER_DATA_UPDATE current threadId = ",
                                    conv.getThreadId().getId(),
                                    " type =",
                                    conv.getThreadId().getId());
                            // Message 36 makes SmsListHandler call notifyDataSetChanged on the
                            // handler's own thread.
                            uiHandler.sendEmptyMessage(36);
                        }
                    }

                    break;
                case 209:
                case 211:
                    this.reload();
                    break;
                default:
                    break;
            }
        }
    }

    private void handleMsgChange(int evtCode, int changeType, int typeId, Object data) {
        BackgroundQuery conv = null;
        // data is read as an array holding the conversation first and a set of ids second. A null
        // or shorter array, a null conversation, or a missing thread id on either side ends the
        // method without a reload.
        Object[] objData = (Object[]) data;
        if (objData != null && objData.length > 1) {
            @SuppressWarnings("unchecked")
            Set<Id> evtData = (Set<Id>) objData[1];
            if (objData[0] != null) {
                conv = (BackgroundQuery) objData[0];
                if (null == conv.getThreadId() || null == threadId) {
                    return;
                }
                Logger.d("SmsListViewPresenter", "handleMsgDataChangeEvent change threadId = ",
                        conv.getThreadId().getId(),
                        " current threadId =",
                        threadId.getId());
            }
        }
        // 会话为空，则没有change事件处理
        if (null == conv) {
            return;
        }
        if (conv.getThreadId().equals(threadId)) {
            Logger.d("SmsListViewPresenter", "handleMsgDataChangeEvent current threadId = ",
                    conv.getThreadId().getId(),
                    " type =",
                    conv.getThreadId().getId());
            // Change type 2 reloads and keeps the position; any other type reloads normally.
            switch (changeType) {
                case 2:
                    reloadKeepPosition();
                    break;
                default:
                    reload();
                    break;
            }

        }
    }

    public void reload() {
        loadMessages(false, false);
    }

    /**
     * 重新加载并保持当前位置
     */
    private void reloadKeepPosition() {
        loadMessages(false, true);
    }

    /**
     * 获得第一个可见条目的全局索引
     */
    public int getVisibleFirstPosition() {
        // The global position is the previous-page count minus the first visible index, for
        // example 100 - 30 = 70; a negative result falls back to lastTopIndex.
        int index = pageIndexer.getPrevPageCount() - firstVisibleIndex;
        Logger.d("SmsListViewPresenter", "getNowVisibleItemPositon first=", index,
                "getTopStartItemGlobalPos=",
                pageIndexer.getPrevPageCount(),
                "mFirstVisibleGlobalIndex=",
                firstVisibleIndex,
                "totalcount=",
                messages != null ? messages.getCount() : 0);
        return (index < 0) ? lastTopIndex : index;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // Any non-idle state marks scrolling; image loading is paused while the list moves and
        // resumed when it comes to rest.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrolling = true;
        }

        if (adapter != null) {
            MmsImageLoader imageLoader = adapter.getImageCallback();
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (imageLoader != null) {
                    imageLoader.resume();
                }
            } else {
                if (imageLoader != null) {
                    imageLoader.pause();
                }
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Only updated while scrolling. On page 1 with messages loaded, the flag is true when more
        // than two screens of items lie past the first visible one: 100 items, first 10 and 20
        // visible give 90 > 40. Any other page, or no messages, counts as true.
        if (scrolling) {
            if (messages != null && page == 1) {
                if (messages.getCount() - firstVisibleItem > visibleItemCount * 2) {
                    nearBottom = true;
                } else {
                    nearBottom = false;
                }
            } else {
                nearBottom = true;
            }
        }
    }

    @Override
    protected void onScrollDirectionChanged(boolean up, int previousFirstVisibleItem, int currentFirstVisibleItem) {
        // Posts 104 when scrolling up and 103 otherwise, with the current first visible index, the
        // distance from the previous first item and the thread id.
        if (up) {
            eventCenter.post("msg_conv_evt_topic_caller",
                    104,
                    getFirstVisibleIndex(),
                    getFirstVisibleIndex() - previousFirstVisibleItem,
                    threadId);
        } else {
            eventCenter.post("msg_conv_evt_topic_caller",
                    103,
                    getFirstVisibleIndex(),
                    getFirstVisibleIndex() - previousFirstVisibleItem,
                    threadId);
        }
    }

    public boolean isNearBottom() {
        return nearBottom;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }
}
