/*
 * Loads the conversation list page by page from a store taken from the data source, and reloads it
 * when message-store events arrive. Each load request goes through startLoad, which submits an
 * AsyncLoadDataTask to the logic executor; loadConvs then picks a strategy from the mode code
 * returned by getDefaultPageSize. A successful cache load replaces conversationList, can carry the
 * previous list's item cache across, and updates totalCount and fullyLoaded. UI refreshes are
 * posted to uiHandler as message 36 or 1, while scroll-driven page requests go to the private
 * loadHandler as message 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ConversationDataLoadHelper extends DataListLoader implements EventListener, CacheUpdateListener {
	
	protected ConversationList conversationList; //会话列表
	private MessageList messageList; //加锁短信列表
	private BackgroundStore convManager;

	/**
	 * Set once the loaded count reaches totalCount; the type and all-conversation strategies set
	 * it unconditionally.
	 */
	boolean fullyLoaded = false;

	protected boolean loadingFlag = false;
	
	protected boolean refreshFlag = false;
    
    /**
     * The same array is used to add and to remove the listener, so subscription and release always
     * cover the same two topics.
     */
    private final String[] topics = {"msg_conv_evt_topic", "globalevent_read_status"};
    
    /**
     * Holder returned by the last submitted load task; startLoad calls its callTarget before
     * replacing it.
     */
    private WeakCallbackHolder pendingLoad = null;
    
    /**
     * Set by loadConvs once a store is available; while it is false, event 199 with a matching
     * mode code triggers a reload.
     */
    private boolean started = false;
    
    /**
     * False until the first successful cache load, which then posts an immediate UI refresh and
     * schedules the first scroll-driven page request.
     */
    private boolean initialized = false;
    
    private boolean lockMode = false;
    
    /**
     * Remembers a failed cache load, so the next successful one restores the item cache even when
     * no cache update was asked for.
     */
    private boolean pendingBuild = false;
    
    private final ConversationMsgStore dataSource;
    
    /**
     * Receives the message 1 that onScrollDirectionChanged schedules.
     */
    private final Handler loadHandler = new ConversationLoadHandler(this);
    
    protected Handler uiHandler;
    
  /**
   * The pageSize set here is the inherited paging field, which reset also uses for totalCount; it
   * is not the mode code returned by getDefaultPageSize.
   */
  public ConversationDataLoadHelper(Handler uiH, ConversationMsgStore cv) { 
    super();
    uiHandler = uiH;
    dataSource = cv;
    pageIndexer = new ConversationPageIndexer(this);
    pageSize = 100;
  }
	
	/**
	 * Cancels any cache update on the current list, then unsubscribes from both topics; the loaded
	 * list itself is kept.
	 */
	public void release()
	{
	    Logger.d("ConversationDataLoadHelper", "release !! not receiving msgcache events!!");
	    cancelUpdateCache();
	    EventCenter evc = ((EventCenter)ServiceLocator.getService("EventCenter"));
	    evc.removeListener(topics, this);
	}
	
	/**
	 * Same subscription as setAutoRefresh(false), followed by an immediate load without a cache
	 * update.
	 */
	public void registerListeners()
	{
	    Logger.d("ConversationDataLoadHelper", "registListeners");
	    EventCenter evc = ((EventCenter)ServiceLocator.getService("EventCenter"));
	    evc.addListener(this, topics);
	    reloadConvList();
	}
	
	/**
	 * The current list's cache update is cancelled before its reference is dropped, since nothing
	 * can reach it afterwards. totalCount falls back to the inherited pageSize, which is 100
	 * unless it was changed.
	 */
	public void reset() {
	    this.page = 1;
	    this.fullyLoaded = false;
	    this.firstVisibleIndex = 0;
	    
	    if (this.conversationList != null) {
	        this.conversationList.cancelUpdateCache();
	    }
	    this.conversationList = null;
	    this.messageList = null;
	    
	    this.totalCount = this.pageSize;
	}
	
	private void reloadConvList()
	{
	    startLoad(false);
	}
	
	/** The list follows the message store's events; with auto refresh it also reloads now, without it loads when told. */
	public void setAutoRefresh(boolean autoRefresh)
	{
	    if (autoRefresh)
	    {
	        registerListeners();
	    } else
	    {
	        ((EventCenter) ServiceLocator.getService("EventCenter")).addListener(this, topics);
	    }
	}

	public void setLockMode(boolean enabled)
	{
	    this.lockMode = enabled;
	}
	
	/**
	 * At most one holder is kept: the previous one gets callTarget before the new task is created
	 * and submitted.
	 */
	public void startLoad(boolean needUpdateCache)
	{
	    if (pendingLoad != null)
	    {
	        pendingLoad.callTarget();
	    }
	    
	    pendingLoad = createLoadTask(needUpdateCache);
	}
	
	@Override
	public void onCacheUpdateFinished() {
	    Logger.d("ConversationDataLoadHelper", "onConvUICacheFinish|post MsgDef.MSG_REFLESH");
	    uiHandler.removeMessages(36);
	    uiHandler.sendEmptyMessage(36);
	    
    }
	
	
	/**
	 * Submits the task through the executor's onChanged and returns the task's helper for
	 * startLoad to keep.
	 */
	private WeakCallbackHolder createLoadTask(boolean needUpdateCache)
	{
	    BaseItem item = new AsyncLoadDataTask(this, needUpdateCache);
	    LogicExecutor.getExecutor().onChanged(item);
	   
	    
	    return item.getHelper();
	}
	
	/**
     * 获取分页会话列表
     */
	public int loadConvs(boolean updateCache)
	{
	    // Stays -1 when no store can be obtained.
	    int resultCode = -1;
	    BackgroundStore manager = getConvManager();
	    if (manager == null)
	    {
	        Logger.warn("ConversationDataLoadHelper", new Object[]{"convManager == null"});
	    } else
	    {
	        started = true;
	        final int pageSize = getDefaultPageSize();
	        // The mode code picks the strategy: 8 loads everything, 17 and 18 load by type, and
	        // any other value loads the current page from the cache. For example, lock mode with a
	        // PrivateMsgEngine source gives 18 and so loadConvsOfType(18).
	        switch (pageSize) {
          case 8:
              resultCode = loadAllConvs(manager);
              
              break;
          case 17:
          case 18:
              resultCode = loadConvsOfType(pageSize, manager);
              
              break;
          default:
              resultCode = loadFromCache(manager, updateCache);
              break;
      }
	    }
	    
	    return resultCode;
	}
	
	private int loadFromCache(BackgroundStore manager, boolean updateCache)
	{
	    // Drops the lock-mode messageList, as handleLockMsgListChange drops conversationList.
	    this.isEnd = false;
	    messageList = null;
        
        final int pageSize = getDefaultPageSize();
        // totalCount is the value getUnreadCount returns for this mode code, and it decides
        // fullyLoaded below.
        this.totalCount = manager.getUnreadCount(pageSize);
        
        //只加载当前分页
        int prevLoadedCount = pageIndexer.getPrevPageCount();
        int loadCount = pageIndexer.getLoadedCount();
        // Only the current window is requested: with 100 items before this page and 200 loaded,
        // start is 100 and length is 100.
        int start = prevLoadedCount;
        int length = loadCount - prevLoadedCount;
        
	    Logger.d("ConversationDataLoadHelper", "getDataListFromCacheManger start=", start, " length=", length, "page=", page);

	    AtomicReference ref = new AtomicReference();
	    int resultCode = manager.getConversationList(start, length, pageSize, ref);
	    
	    Logger.d("ConversationDataLoadHelper", "getDataListFromCacheManger resultcode=", resultCode, "page=", page);
	    // A non-zero result leaves the list unchanged and flags the next success to rebuild the
	    // item cache.
	    if (resultCode != 0)
	    {
	        pendingBuild = true;
	    }

	    boolean needBuildCache = false;
	    if (resultCode == 0 && pendingBuild)
	    {
	        pendingBuild = false;
	        needBuildCache = true;
	    }

	    // A zero result with nothing in ref leaves the current list in place.
	    if (resultCode == 0 && ref.get() != null )
	    {

	        ConversationList preList = conversationList;
	        conversationList = new UncachedConversationList((List)ref.get());
            conversationList.setBuildListener(this);
	        if (!this.initialized)
	        {
	            Logger.d("ConversationDataLoadHelper", "loadCacheConvList|first notify ui refresh !!");
	            onCacheUpdateFinished();
	        }
	        Logger.d("ConversationDataLoadHelper", "loadCacheConvList|needBuildCache = ", needBuildCache,
	                ", needUpdateCache = ", updateCache);
            if(needBuildCache || updateCache)
            {
                // The old list's item cache is handed over before clearCache is called on the old
                // list below.
                conversationList.restoreCache((preList != null ? preList.getItemCache() : null));
            }
            if (preList != null)
            {
                preList.clearCache();
            }

	        if (conversationList != null)
            {
                Logger.d("ConversationDataLoadHelper", "getDataListFromCacheManger getCount=",
                        conversationList.getCount(), "length =", length);
            }

	        // Example: 200 loaded against a totalCount of 150 marks the list fully loaded, while
	        // 100 against 150 does not.
	        if (pageIndexer.getLoadedCount() >= totalCount)
            {
	            fullyLoaded = true;
            } else
            {
                fullyLoaded = false;
            }
	        
	        if (!initialized)
	        {
	            initialized = true;
	            // Requests a page of 10 in the upward direction through loadHandler after 1500 ms.
	            onScrollDirectionChanged(true, 10, 1500);
	        }
	    } else
	    {
	        Logger.d("ConversationDataLoadHelper", "getDataListFromCacheManger isloading  data……");
	    }
	    return resultCode;
	}
	
	/**
	 * Requests the whole list of the given type with -1 bounds and no result holder, and marks
	 * paging finished without touching conversationList.
	 */
	private int loadConvsOfType(int type, BackgroundStore manager)
	{
		Logger.d("ConversationDataLoadHelper", "loadAllConvList isloading  type");
		int resultCode = manager.getConversationList(-1, -1, type, null);
        isEnd = true;
        fullyLoaded = true;
        return resultCode;
	}

	/**
	 * Calls getConversationCount over 0 to 10000, drops conversationList and marks paging
	 * finished.
	 */
	private int loadAllConvs(BackgroundStore manager)
	{
		int resultCode = manager.getConversationCount(0, 10000, null);
		conversationList = null;
        isEnd = true;
		fullyLoaded = true;
		return resultCode;
	}
	
	/**
	 * Fetched from dataSource on first use and cached afterwards; stays null while dataSource is
	 * null.
	 */
	private BackgroundStore getConvManager()
	{
	    if (convManager == null && dataSource != null)
	    {
	        convManager = dataSource.getConvManager();
	    }
	   
	    return convManager;
	}
	
	public boolean isFullyLoaded() {
        return fullyLoaded;
    }
	
	@Override
	protected void onScrollDirectionChanged(boolean goUp, int pageSize, int delay)
	{
	    // Any pending message 1 is removed, so only the latest request is delivered; arg1 carries
	    // the page size, and arg2 is 1 for up or 0 for down.
	    int direction = goUp ? 1 : 0;
	    final Handler h = loadHandler;
	    h.removeMessages(1);
        final Message msg = h.obtainMessage(1, pageSize, direction, null);
        h.sendMessageDelayed(msg, delay);
	}
	
	public int getVisibleItemPosition()
	{
	    Logger.d("ConversationDataLoadHelper", "getNowVisibleItemPositon visilable =",
	            firstVisibleIndex," top =",pageIndexer.getPrevPageCount());
	    // Position inside the current window, clamped at 0: a first visible index of 130 with 100
	    // items before gives 30, and an index of 50 gives 0.
	    int pos = firstVisibleIndex - pageIndexer.getPrevPageCount();
        return pos >= 0 ? pos : 0;
	}

    public void refresh() {
        startLoad(false);
    }

    public void updateCache(boolean isPartialUpdate) {
        Logger.d("ConversationDataLoadHelper", "updateCache");
        if (conversationList != null)
        {
            conversationList.updateCache(isPartialUpdate);
        }
    }
    
    public void cancelUpdateCache()
    {
        Logger.d("ConversationDataLoadHelper", "cancelUpdateCache");
        if (conversationList != null)
        {
            conversationList.cancelUpdateCache();
        }
    }

    /** The loaded conversations as the batch screen's selection, with nothing selected. */
    public ConversationList createSelectionModel()
    {
        if (conversationList != null)
        {
            conversationList.clearSelection();
        }
        // The field itself is returned, not a copy, so the cleared selection also shows through
        // getConversationList; it is null before any load.
        return conversationList;
    }

    /** The loaded conversations as the SMS sync picker's selection: all of them selected. */
    public ConversationList createSelectionManager()
    {
        if (conversationList != null)
        {
            conversationList.selectAll();
        }
        // This is the same instance as above, now with every item selected.
        return conversationList;
    }

    public ConversationList getConversationList()
    {
        return conversationList;
    }
    
    public MessageList getMessageList()
    {
        return this.messageList;
    }

    @Override
    public int getDefaultPageSize() {
        // Returns a mode code rather than a size: 18 or 17 in lock mode, depending on whether the
        // source is a PrivateMsgEngine; otherwise the MatchStrategy's value, 16 for a
        // PrivateMsgEngine, or 7. Only a MatchStrategy can yield 8.
        return lockMode ? (dataSource instanceof PrivateMsgEngine ? 18 : 17) :
            (dataSource instanceof MatchStrategy ? ((MatchStrategy)dataSource).getPageSize() :
                (dataSource instanceof PrivateMsgEngine ? 16 : 7));
    }
	
    @Override
	public void onEvent(String topic, int code, int arg1, int arg2, Object data)
	{
	    boolean unread = false;
	    if ("msg_conv_evt_topic".equals(topic))
        {
            switch (code) {
                case 199:
                    // Acts only when the event is for this mode code and no load has started yet.
                    if (this.getDefaultPageSize() == arg1 && !started) {
                        Logger.d("ConversationDataLoadHelper", "EVTCODE_MSGCONV_CACHE_READY");
                        this.reloadConvList();
                    }
                    break;
                case 202:
                    // Arguments 2 and 3 make the load update the cache; any other value does not.
                    unread = (arg1 == 2 || arg1 == 3) ? true : false;
                    startLoad(unread);
                    break;
                case 209:
                case 210:
                case 211:
                    Logger.d("ConversationDataLoadHelper", "PrivateMessageHandler MSG_ID_CONV_LIST_CHANGED");
                    startLoad(false);
                    break;
                case 212:

                    startLoad(false);
                    break;
                case 305:
                    // Only mode code 8 handles this lock-list change.
                    if (this.getDefaultPageSize() == 8)
                    {
                        handleLockMsgListChange(code, arg1, arg2, data);
                    }
                    break;
                case 311:
                    handleUnCacheConvListChange(code, arg1, arg2, data);
                    break;
                default:
                    break;
            }
        } else if ("globalevent_read_status".equals(topic))
        {
            if (code == 11 || code == 12){
                Logger
                    .d("ConversationDataLoadHelper",
                        "TOPIC_READ_STATUS|post MsgDef.MSG_REFLESH");
                // Removing the pending message first collapses a burst of read-status events into
                // one refresh, 500 ms after the last of them.
                uiHandler.removeMessages(36);
                uiHandler.sendEmptyMessageDelayed(36, 500);
            }
        }
	}
	
	/**
	 * With data, the id list replaces the conversations as messageList and sets totalCount; with
	 * null data, only the refresh is posted. Any queued message 1 on uiHandler is replaced by one
	 * sent now.
	 */
	private void handleLockMsgListChange(int topic, int arg1, int arg2, Object data)
	{
	    Logger.d("ConversationDataLoadHelper", "handleLockMsgListChange");
	    if (data != null)
        {
            List ids = (List)data;
            messageList = new AppendableIdList(ids);
            conversationList = null;
            totalCount = messageList.getCount();
        }
        if (uiHandler.hasMessages(1))
		{
			uiHandler.removeMessages(1);
		}
		uiHandler.sendEmptyMessage(1);
	}
	
	/**
	 * Unlike loadFromCache, this always carries the previous item cache across, and totalCount
	 * becomes the new list's count.
	 */
	private void handleUnCacheConvListChange(int topic, int arg1, int arg2, Object data)
	{
	    Logger.d("ConversationDataLoadHelper", "handleUnCacheConvListChange");
	    if (data != null)
	    {
	        List ids = (List)data;
	        ConversationList preList = conversationList;
	        conversationList = new UncachedConversationList(ids);
            conversationList.setBuildListener(this);
	        conversationList.restoreCache((preList != null ? preList.getItemCache() : null));
	        if (preList != null)
	        {
	            preList.clearCache();
	        }
	        totalCount = conversationList.getCount();
	    }
	    
	    
	    if (uiHandler.hasMessages(1))
        {
            uiHandler.removeMessages(1);
        }
        uiHandler.sendEmptyMessage(1);
	}
	
}
