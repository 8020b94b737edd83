package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import com.tencent.qqphonebook.R;

/**
 * Singleton that fills ImageViews with contact photos: requests are queued per view, loaded on a
 * worker thread, and applied on the handler's thread.
 */
public class ContactPhotoLoader implements Handler.Callback
{

	private static ContactPhotoLoader instance;

	private Context context;
	
	// 默认头像的资源
	private int defaultResId;

	// 遮罩位图，用于和头像进行融合
	private Bitmap defaultBitmap;
	
	// 图片遮罩处理使用
	private Paint paint;
	
	// 是否已发送加载消息
	private boolean loadScheduled;
	
	// 界面加载暂停事件标志，设置后停止加载联系人头像
	private boolean paused;
	
	static final String[] EMPTY_STRINGS = new String[0];
	String[] projection = new String[2];
	String[] altProjection = new String[2];
	Uri contentUri;
	String selection;
	private HashMap pendingMap = new HashMap();
	// 响应联系人头像读取的线程控制
	final Handler handler;
	// 是否以背景方式显示头像
	private boolean useBackgroundDrawable = false;
	// 联系人头像加载线程控制
	private ContactPhotoLoadThread loaderThread;

	// 联系人Id到头像缓存项的映射
	private static final ConcurrentHashMap pendingCache = new ConcurrentHashMap();

	// 存储ImageView联系人Id的缓存： key=View主键，value=联系人之类的id
	private final ConcurrentHashMap viewRequests = new ConcurrentHashMap();

	/**
	 * 取得联系人头像加载类的实例.
	 * 
	 * @return 联系人头像加载类实例
	 */
	public static ContactPhotoLoader getInstance()
	{
		if (instance == null)
		{
			synchronized (ContactPhotoLoader.class)
			{
				if (instance == null)
				{
					instance = new ContactPhotoLoader();
				}
			}
		}
		// Runs on every call, refreshing the context and resource ids; the mask bitmap is built
		// only once.
		instance.initResources();

		return instance;
	}

	/**
	 * 根据系统版本选择头像查询的列与Uri.
	 */
	private ContactPhotoLoader()
	{
		// Versions below 5 use the old contacts provider photo table; later ones use the photo
		// rows of ContactsContract data.
		if (AppContext.getSdkVersion() < 5)
		{
			projection[0] = "person";
			projection[1] = "data";
			this.contentUri = Uri.parse("content://contacts/photos");
			this.selection = " AND data IS NOT NULL";
		}
		else
		{
			projection[0] = "raw_contact_id";
			projection[1] = "data15";
			this.contentUri = Uri.parse("content://com.android.contacts/data");
			this.selection = " AND mimetype ='vnd.android.cursor.item/photo'";
		}

		this.altProjection[0] = "friend_id";
		this.altProjection[1] = "blog_value";

		this.handler = new Handler(this);
	}

	private void initResources()
	{
		context = AppContext.context;

		defaultResId = R.drawable.contacts_icon_default;

		if (defaultBitmap == null)
		{

			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setFilterBitmap(true);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

			Drawable defaultDrawable = context.getResources().getDrawable(
				R.drawable.contacts_icon_mask);
			BitmapDrawable defaultBitmapDrawable = (BitmapDrawable)defaultDrawable;

			defaultBitmap = defaultBitmapDrawable.getBitmap();
		}
	}

	/**
	 * 显示头像.
	 * 
	 * @param imageView 头像控件
	 * @param contactId 联系人Id
	 * @param resourceId 头像资源Id
	 * @param defaultDrawable 默认drawable
	 */
	public void display(ImageView imageView, int contactId,
                        int resourceId, Drawable defaultDrawable)
	{
		// Priority order: an explicit resource, then a given drawable, then the default for id 0,
		// then the cache, and only then a queued background load.
		if (resourceId != 0)
		{
			setPlaceholderResource(imageView, resourceId);
			viewRequests.remove(imageView);
		}
		else if (defaultDrawable != null)
		{
			setDrawable(imageView, defaultDrawable);
			viewRequests.remove(imageView);
		}
		else if (contactId == 0)
		{

			if (defaultResId != 0)
			{
				setPlaceholderResource(imageView, defaultResId);
			}
			viewRequests.remove(imageView);

		}
		else if (tryLoadFromCache(imageView, Integer.valueOf(contactId)))
		{
			viewRequests.remove(imageView);
		}
		else
		{
			// The view is marked before scheduling, so the worker thread sees it when it collects
			// pending ids.
			viewRequests.put(imageView, Integer.valueOf(contactId));
			if (!paused)
			{
				scheduleLoad();
			}
		}
	}

	/**
	 * 设置占位资源,默认头像或用户自定义的头像资源.
	 * 
	 * @param imageView 显示头像控件，给控件设置需要显示的头像
	 * @param resourceId 头像资源Id
	 */
	private void setPlaceholderResource(ImageView imageView, int resourceId)
	{
		Bitmap bitmap = defaultBitmap;
		int resId = defaultResId;

		// 控件tag中保存的遮罩位图和默认资源优先
		Object tagObj = imageView.getTag();
		// A PhotoHolder stored in the view's tag overrides the loader's default mask and default
		// resource.
		if ((tagObj != null) && (tagObj instanceof PhotoHolder))
		{
			PhotoHolder holder = (PhotoHolder)tagObj;
			bitmap = holder.bitmap;
			resId = holder.resId;
		}

		// 背景模式直接设置资源，否则与遮罩融合后显示
		if (useBackgroundDrawable)
		{
			imageView.setBackgroundResource(resourceId);
		}
		else
		{
			Drawable maskedDefault = BitmapUtils
					.applyResourceMaskWithPaint(context, resourceId, bitmap,
							paint);
			setDrawable(imageView, maskedDefault);
		}

	}

	/**
	 * 设置头像图标.
	 * 
	 * @param view 头像图片控件
	 * @param drawable 头像Drawable
	 */
	@SuppressWarnings("deprecation")
	private void setDrawable(ImageView view, Drawable drawable)
	{
		if (useBackgroundDrawable)
		{
			view.setBackgroundDrawable(drawable);
		}
		else
		{
			view.setImageDrawable(drawable);
			view.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	// 缓存中，根据联系人id尝试加载头像，为控件设置联系人头像
	private boolean tryLoadFromCache(ImageView imageview, Integer contactId)
	{
		Bitmap bitmapDefault = defaultBitmap;
		int resIdDefault = defaultResId;

		// 遮罩位图和默认资源，保存到控件的tag里
		Object tagObj = imageview.getTag();
		if ((tagObj != null) && (tagObj instanceof PhotoHolder))
		{
			PhotoHolder photoHolder = (PhotoHolder)tagObj;
			bitmapDefault = photoHolder.bitmap;
			resIdDefault = photoHolder.resId;
		}

		// 本地缓存，通过联系人唯一key在缓存里查找
		PhotoCacheEntry cacheEntry = (PhotoCacheEntry)pendingCache
				.get(contactId);
		if (cacheEntry == null)
		{
			cacheEntry = new PhotoCacheEntry();
			// 新建待加载的缓存项
			pendingCache.put(contactId, cacheEntry);
		}
		else if (cacheEntry.state == 2) // 之前读取已经完成
		{
			if ((cacheEntry.bitmapRef == null) || (cacheEntry.failed))
			{
				if (resIdDefault != 0)
				{
					setPlaceholderResource(imageview, resIdDefault);
				}
				cacheEntry.state = 0;
				return true;
			}
			else
			{
				// 上次成功读取联系人头像，加载头像，为控件设置头像
				Bitmap bitmap = (Bitmap)cacheEntry.bitmapRef.get();

				if (bitmap != null)
				{
					Drawable maskedBitmap = BitmapUtils
							.createMaskedDrawable(bitmap, bitmapDefault, paint);
					setDrawable(imageview, maskedBitmap);
					return true;
				}

				// The soft reference was cleared by the garbage collector, so the photo is
				// reloaded after showing the placeholder.
				cacheEntry.bitmapRef = null;
			}
		}

		if (resIdDefault != 0)
		{
			setPlaceholderResource(imageview, resIdDefault);
		}

		// State 0 lets collectPending pick this contact up on the next load pass.
		cacheEntry.state = 0;

		return false;
	}

	/**
	 * 关闭头像加载线程.
	 */
	public void shutdown()
	{
		pause();

		if (loaderThread != null)
		{
			loaderThread.getLooper().quit();
			loaderThread = null;
		}
	}

	/**
	 * 清理缓存.
	 */
	public static void clearCache()
	{
		pendingCache.clear();

	}

	/**
	 * 从缓存中删除指定联系人头像.
	 * 
	 * @param contactId 联系人Id
	 */
	public static void removeCache(int contactId)
	{
		if (pendingCache != null)
		{
			pendingCache.remove(Integer.valueOf(contactId));
		}

	}

	/**
	 * 暂停头像加载.
	 */
	public void pause()
	{
		paused = true;
	}

	/**
	 * Resumes loading.
	 */
	public void resume()
	{
		if (paused)
		{
			paused = false;
			if (!viewRequests.isEmpty())
			{
				scheduleLoad();
			}
		}
	}

	/**
	 * 发送加载消息，已发送时不重复发送.
	 */
	private void scheduleLoad()
	{
		// Several display calls before the handler runs produce only one load message.
		if (loadScheduled)
		{
			return;
		}
		loadScheduled = true;
		handler.sendEmptyMessage(1);
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		boolean handled = true;
		switch (msg.what)
		{
			case 1:
			{

				// Cleared first so that display calls during this pass can schedule another one.
				loadScheduled = false;
				if (!paused)
				{
					if (loaderThread == null)
					{
						loaderThread = new ContactPhotoLoadThread(this,
								new ContentHelper(context));
						loaderThread.start();
					}

					loaderThread.requestLoad();
				}
			}
				break;
			// Message 2 means the worker has filled the cache and waiting views can be updated.
			case 2:
				if (!paused)
				{
					loadPendingViews();
				}
				break;
			default:
				handled = false;
		}
		return handled;
	}

	/**
	 * 为等待中的控件从缓存设置头像，仍有未完成的则继续调度加载.
	 */
	private void loadPendingViews()
	{
		for (Iterator iterator = this.viewRequests.keySet().iterator(); iterator
				.hasNext();)
		{
			ImageView view = (ImageView)iterator.next();

			Integer contactId = (Integer)viewRequests.get(view);

			if (tryLoadFromCache(view, contactId))
			{
				iterator.remove();
				continue;
			}
		}

		// Views still waiting keep the load cycle running until each one is served.
		if (!viewRequests.isEmpty())
		{
			scheduleLoad();
		}
	}

	/**
	 * 解析联系人头像信息，并把头像位图放入到缓存.
	 * 
	 * @param contactId 联系人唯一标识.
	 * @param encodedPhoto 联系人头像数据
	 */
	void decodeAndCache(Integer contactId, byte[] encodedPhoto)
	{
		// Results arriving while paused are dropped; their entries are not replaced, so they stay
		// marked as loading.
		if (!paused)
		{
			PhotoCacheEntry entry = new PhotoCacheEntry();
			entry.state = 2;

			try
			{
				if (encodedPhoto != null)
				{
					int byteCount = encodedPhoto.length;

					BitmapFactory.Options option = new BitmapFactory.Options();

					// 数据越大，缩小采样比例越大
					if (byteCount > 102400)
					{
						option.inSampleSize = 8;
					}
					else if (byteCount > 51200)
					{
						option.inSampleSize = 4;
					}
					else if (byteCount > 10240)
					{
						option.inSampleSize = 2;
					}
					else
					{
						option.inSampleSize = 1;
					}

					Bitmap bitmap = BitmapFactory.decodeByteArray(
						encodedPhoto, 0, encodedPhoto.length, option);

					// 读取联系人头像，保存到缓存中

					if (bitmap == null)
					{
						entry.failed = true;
					}
					else
					{
						// A soft reference lets the system reclaim photos under memory pressure;
						// tryLoadFromCache reloads them when that happens.
						entry.bitmapRef = new SoftReference(bitmap);
					}
				}
				else
				{
					entry.failed = true;
				}

			}
			catch (Exception e)
			{
				entry.failed = true;
				Logger.logArgs("hiPhotoload", new Object[] { e });
			}

			pendingCache.put(contactId, entry);

		}
	}

	/**
	 * 收集待加载的联系人Id并标记为加载中，正Id与取反后的负Id分别放入不同列表.
	 */
	void collectPending(ArrayList idList, ArrayList idStrings,
								ArrayList extIdList, ArrayList extIdStrings)
	{
		idList.clear();
		idStrings.clear();
		extIdList.clear();
		extIdStrings.clear();

		for (Integer contactId : (Collection<Integer>)this.viewRequests
				.values())
		{
			PhotoCacheEntry entry = (PhotoCacheEntry)pendingCache.get(contactId);

			if ((entry != null) && (entry.state == 0))
			{
				entry.state = 1;

				// Positive ids go to the main lookup; zero or negative ids are negated, 0
				// included, into the second list.
				if (contactId.intValue() > 0)
				{
					idList.add(contactId);
					idStrings.add(contactId.toString());
				}
				else
				{
					Integer contactExtId = Integer
							.valueOf(-contactId.intValue());
					extIdList.add(contactExtId);
					extIdStrings.add(contactExtId.toString());
				}

			}

		}

	}

	public Bitmap getCachedBitmap(int uid)
	{
		PhotoCacheEntry cacheEntry = (PhotoCacheEntry)pendingCache.get(
			Integer.valueOf(uid));
		if ((cacheEntry != null) && (cacheEntry.state == 2)
				&& (!cacheEntry.failed) && (cacheEntry.bitmapRef != null))
		{
			return (Bitmap)cacheEntry.bitmapRef.get();
		}
		return null;
	}
}
