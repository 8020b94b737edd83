/*
 * Loads attachment images for message items into image views. Results are kept in a task registry
 * keyed by attachment id (negated for private items) and contact id. loadPhoto first tries that
 * cache; on a miss it either loads synchronously or records the request in pendingRequests and
 * posts message 1. Message 1 starts the MmsImageThread if needed and calls enqueueLoad. Each cache
 * holder moves from state 0 (waiting) to 1 (set by collectReadyRequests when it returns the
 * request) to 2 (result stored by updateCache or putCachedBitmap). Message 2 retries one or all
 * pending requests against the cache, and pause, resume and clearBitmapCache gate the whole cycle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class MmsImageLoader implements Handler.Callback {

   
    private Context context;
    final AttachmentEngine attachmentLoader;
    /**
     * Holds a BitmapHolder per SortableKey, carrying state, resultCode, bitmap and loadStartTime.
     */
    final TaskRegistry bitmapCache;
    final Handler handler;
    
    /**
     * loadScheduled keeps at most one message 1 queued at a time.
     */
    private boolean loadScheduled;
    /**
     * While paused, no load is scheduled and updateCache drops incoming results.
     */
    private boolean paused;
    private boolean syncLoadEnabled = false;
    private MmsImageThread loaderThread;

    /**
     * Requests still waiting for a bitmap, keyed like the cache; an entry is removed once
     * tryShowCached reports the request handled.
     */
    private final ConcurrentHashMap pendingRequests =
        new ConcurrentHashMap();

    private final EventListener eventListener;
    private final String[] eventTopics = {
            "image_cache_topic"
    };
    
    private int defaultImageRes;
    private int errorImageRes;
    
    public MmsImageLoader(int defaultRes, int errorRes) {
        // new Handler(this) binds to the calling thread's Looper, so the loader must be built on a
        // thread that has one; handleMessage then runs on that thread.
        handler = new Handler(this);
        eventListener = new ImageLoadCallback(this);
        attachmentLoader = AttachmentEngine.getInstance();
        bitmapCache = new LruTaskRegistry(20);
        initResources(defaultRes, errorRes);
    }
    
	private void initResources(int defaultRes, int errorRes) {
		context = AppContext.context;
		defaultImageRes = defaultRes;
		errorImageRes = errorRes;
	}
	
	public void registerEventListener() {
		((EventCenter)ServiceLocator.get("EventCenter")).addListener(eventListener, eventTopics);    
	}
	
	public void unregisterEventListener() {
		((EventCenter)ServiceLocator.get("EventCenter")).removeListener(eventTopics, eventListener);
	}

    public void evictCache(long data_id, boolean is_private) {
    	// Private ids are negated as in loadPhoto; the entry removed is the one keyed with subId
    	// -1.
    	if(is_private) {
    		data_id = data_id * (-1);
    	}
    	bitmapCache.removeTask(SortableKey.create(data_id, -1));
	}
	
	public void loadPhoto(final ImageView view, final ProgressBar progressbar, final ImageView loadimg, final long contact_id, final MsgAttachInfo info, final String alt_txt, final AtomicInteger obj_draw, boolean is_private, final long item_index) {
		long data_id = info.attachId;
		// Negation keeps private and normal attachments with the same id apart in the cache; for
		// example, private id 7 becomes -7.
		if(is_private) {
			data_id = data_id * (-1);
		}
		
		// An id of 0 is treated as no attachment: the default image is shown and nothing is
		// loaded.
		if(data_id == 0) {
			loadimg.setImageResource(defaultImageRes);
			loadimg.setVisibility(View.VISIBLE);
			view.setVisibility(View.GONE);
			
			pendingRequests.remove(SortableKey.create(data_id, contact_id));
			progressbar.setVisibility(View.GONE);
			return;
		}
				
		if(tryShowCached(view, progressbar, loadimg, data_id, contact_id, info.attachType, is_private)) {
			pendingRequests.remove(SortableKey.create(data_id, contact_id));
			return;
		}
		
		boolean issync = false;
		// A synchronous load is used only when enabled and the item is not private, not audio and
		// not attachType 0x0A. loadBitmap then runs on the calling thread.
		if(syncLoadEnabled && !is_private && !Attachment.isAudioType(info.attachType) && 0x0A != info.attachType)
			issync = true;
		
		if(issync) { 
			AtomicReference value = new AtomicReference<Bitmap>();
	  		Logger.debug("MmsImageLoader", "start sync load attachmentId=" + data_id);
			int errorcode = attachmentLoader.loadBitmap(info.version, info.largePath,
					info.path, value);
	  		Logger.debug("MmsImageLoader", "sync loaded");
			
			// Corners are rounded with radius 15 only on success. updateCache still records the
			// error code, and a null bitmap with code 0 becomes -5.
			if(errorcode == 0 && value.get() != null) {
				value.set(BitmapUtils.toRoundCorners((Bitmap)value.get(), 15));
		  		Logger.debug("MmsImageLoader", "round bitmap");
			}
			
			updateCache(data_id, contact_id, (Bitmap)value.get(), errorcode);
	  		Logger.debug("MmsImageLoader", "cache bitmap");
			
			loadimg.setImageBitmap((Bitmap)value.get());
			loadimg.setVisibility(View.VISIBLE);
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.GONE);
			// Audio items show an empty placeholder and other items the default image; both keep
			// the progress bar until a later retry finds a result.
			if(Attachment.isAudioType(info.attachType)) {
				loadimg.setVisibility(View.VISIBLE);
				loadimg.setImageBitmap(null);
				progressbar.setVisibility(View.VISIBLE);
			} else {
				loadimg.setVisibility(View.VISIBLE);
				loadimg.setImageResource(defaultImageRes);
				progressbar.setVisibility(View.VISIBLE);
			}
	
			ContactPhotoParams params = new ContactPhotoParams(view, progressbar, loadimg, contact_id, info, alt_txt, is_private, item_index);
			pendingRequests.put(SortableKey.create(data_id, contact_id), params);
			// While paused the request stays in pendingRequests, and resume schedules it.
			if(!paused) {
				scheduleLoad();
			}
		}
	}
	
	private void showCachedOrDefault(ImageView view, ImageView loadimg, BitmapHolder bmp) {
		// A non-zero result code shows the error image in view and hides the placeholder.
		if(bmp.resultCode != 0) {
			view.setImageResource(errorImageRes);
			view.setVisibility(View.VISIBLE);
			loadimg.setVisibility(View.GONE);
			return;
		}
		
		loadimg.setImageResource(defaultImageRes);
		loadimg.setVisibility(View.VISIBLE);
		view.setVisibility(View.GONE);
	}
	
	private boolean tryShowCached(ImageView view, ProgressBar progressbar, ImageView loadimg, long data_id, long contact_id, short att_type, boolean raw) {
		BitmapHolder bmp = null;
		SortableKey key = new SortableKey(data_id, contact_id);
		bmp = (BitmapHolder)bitmapCache.getTask(key);
		// A miss creates a waiting holder stamped with the start time. It then falls through to
		// return false, so the caller queues a load.
		if(bmp == null) {
			
    		bmp = new BitmapHolder();
   			bmp.loadStartTime = System.currentTimeMillis();
    		bitmapCache.putTask(key, bmp);
		} else if (bmp.state == 2) {
			// 结果码为1或2时仍显示加载中
			if (bmp.resultCode == 1
					|| bmp.resultCode == 2 ) {
				loadimg.setImageResource(defaultImageRes);
	            loadimg.setVisibility(View.VISIBLE);
	            progressbar.setVisibility(View.VISIBLE);
	            view.setVisibility(View.GONE);
	            return true;
			} else {
				Bitmap bitmap = bmp.bitmap;
	         
				if (bitmap == null) {
	            showCachedOrDefault(view, loadimg, bmp);
	            progressbar.setVisibility(View.GONE);
	            return true;
				}

				// The bitmap is drawn only when loadimg's tag is a Long equal to contact_id.
				// Otherwise the method still returns true, so the request is dropped from pending
				// without drawing.
				Object tag = loadimg.getTag();
				if (!(tag instanceof Long))
					return true;
				if(((Long) tag).longValue() != contact_id)
					return true;
			
				// Type 3, or a true raw flag (is_private from loadPhoto, forceReload from queued
				// params), puts the bitmap in loadimg; other items show it in view.
				if (att_type == 3
						|| raw) {
					loadimg.setImageBitmap(bitmap);
					loadimg.setVisibility(View.VISIBLE);
					view.setVisibility(View.GONE);
				} else {
					view.setImageBitmap(bitmap);
					view.setVisibility(View.VISIBLE);
					loadimg.setVisibility(View.GONE);
				}
				progressbar.setVisibility(View.GONE);
				// The load time is logged once, and loadStartTime is zeroed so later cache hits
				// skip the log.
				if (bmp.loadStartTime > 0) {
					long startTime = System.currentTimeMillis();
					Logger.debug("MmsImageLoader", "loadCachedPhoto finish attachmentId = ",
							data_id, " cost = ", startTime - bmp.loadStartTime);
						bmp.loadStartTime = 0;
					}
				return true;
			}
		}
		
	    // A new holder, or one in state 0 or 1, ends here and is reset to 0 so
	    // collectReadyRequests returns it again.
	    view.setImageResource(defaultImageRes);
	    bmp.state = 0;
		return false;
	}
	
    public void clearBitmapCache() {
    	// Pausing first makes late updateCache calls no-ops. The loader stays paused afterwards
    	// until resume is called.
    	pause();
    	if(loaderThread != null) {
    		// Quitting the looper ends the loader thread; nulling the field makes the next message
    		// 1 create a new one.
    		loaderThread.getLooper().quit();
    		loaderThread = null;
    	}
    	pendingRequests.clear();
    	bitmapCache.clearAll();
    	Logger.debug("MmsImageLoader", "clearBitmapCache");
    }
    
    public void pause() {
        paused = true;
    }
    
    public void resume() {
        paused = false;
        if(!pendingRequests.isEmpty()) {
            scheduleLoad();
        }
    }
    
	private void scheduleLoad() {
		if(!loadScheduled) {
			loadScheduled = true;
			handler.sendEmptyMessage(1);
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		ContactPhotoParams params = null;
		SortableKey key = null;
		boolean result = false;
		switch(msg.what) {
		case 1:
			// The flag is cleared before enqueueLoad so a later request can post message 1 again.
			loadScheduled = false;
			if(!paused) {
				if(loaderThread == null) {
					loaderThread = new MmsImageThread(this, context.getContentResolver());
					loaderThread.start();
				}
				loaderThread.enqueueLoad();
			}
			result = true;
			break;
		case 2:
			if(paused) {
				result = true;
				break;
			}
			// A SortableKey in obj retries only that request; with no obj, every pending request
			// is retried.
			if(msg.obj != null) {
				key = (SortableKey)msg.obj;
				params = (ContactPhotoParams)pendingRequests.get(key);
				if(params != null && tryShowCached(params.targetView, params.progressBar, params.placeholderView, params.dataId, params.contactId, params.dataFlag, params.forceReload)) {
					pendingRequests.remove(new SortableKey(params.dataId, params.contactId));
				}
			} else {
				processPendingRequests();
			}
			result = true;
			break;	
		}
		
		return result;
	}
	
	private void processPendingRequests() {
		Iterator keyIter = pendingRequests.keySet().iterator();
		ContactPhotoParams params = null;
		SortableKey key = null;
		while(keyIter.hasNext()) {
			key = (SortableKey)keyIter.next();
			params = (ContactPhotoParams)pendingRequests.get(key);
			if(params != null && tryShowCached(params.targetView, params.progressBar, params.placeholderView, params.dataId, params.contactId, params.dataFlag, params.forceReload)) {
				// Removing through the iterator is allowed on a ConcurrentHashMap key set during
				// iteration.
				keyIter.remove();
			}
		}
		// Any request still unresolved triggers another round of message 1.
		if(!pendingRequests.isEmpty())
			scheduleLoad();
	}
	
	public boolean hasCachedBitmap(long mainId, long subId) {
		SortableKey key = SortableKey.create(mainId, subId);
		
		BitmapHolder holder = null;
		holder = (BitmapHolder)bitmapCache.getTask(key);
		return holder != null;
	}
	
	/**
	 * Unlike updateCache, this ignores paused, always replaces the holder and rounds the corners
	 * itself.
	 */
	public void putCachedBitmap(long mainId, long subId, Bitmap result, int requestResult) {
		int errorcode = -5;
		BitmapHolder holder = null;
		holder = new BitmapHolder();
		holder.state = 2;
		holder.resultCode = requestResult;
		if(result != null) {
			result = BitmapUtils.toRoundCorners(result, 15);
			holder.bitmap = result;
		} else {
			// A result of 0 with no bitmap is stored as -5, the same code updateCache uses.
			if(requestResult == 0)
				holder.resultCode = errorcode;
		}

		SortableKey key = SortableKey.create(mainId, subId);
		bitmapCache.putTask(key, holder);
	}
	
	public Bitmap getCachedBitmap(long mainId, long subId) {
		SortableKey key = SortableKey.create(mainId, subId);
		
		BitmapHolder holder = null;
		holder = (BitmapHolder)bitmapCache.getTask(key);
		
		return holder == null ? null : holder.bitmap;
	}
	
    final void updateCache(long data_id, long contact_id, Bitmap result, int requestResult) {
		// Results that arrive while paused are dropped, and the holder keeps its earlier state.
		if(paused) 
			return;
		
		BitmapHolder holder = null;
		holder = (BitmapHolder)bitmapCache.getTask(new SortableKey(data_id, contact_id));
		if(holder == null) {
			holder = new BitmapHolder();
			bitmapCache.putTask(new SortableKey(data_id, contact_id), holder);
		}
		
		holder.state = 2;
    	holder.resultCode = requestResult;
		// Result code 1 stores the state and code but keeps any earlier bitmap, so tryShowCached
		// goes on showing the loading placeholder.
		if(holder.resultCode == 1)
		{
			return;
		}
    	if(result != null) {
			holder.bitmap = result;
		} else if (requestResult == 0) {
    		holder.resultCode = -5;
    	}
    
	}
	
	final List collectReadyRequests() {
		List readyRequests = new ArrayList();
		for(Iterator paramsIter = pendingRequests.values().iterator(); paramsIter.hasNext();) {
			ContactPhotoParams params = (ContactPhotoParams)paramsIter.next();
			BitmapHolder bmpholder = (BitmapHolder)bitmapCache.getTask(SortableKey.create(params.dataId, params.contactId));
			// Only holders in state 0 are returned, each flipped to 1 so a second call skips it.
			// Requests with no holder are skipped.
			if(bmpholder != null && bmpholder.state == 0) {
				bmpholder.state = 1;
				readyRequests.add(params);
			}
		}
		return readyRequests;		
	}
	
	public void setSyncLoad(boolean syncload) {
		syncLoadEnabled = syncload;
	}
}
