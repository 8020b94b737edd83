/*
 * Feeds a message list into a ListView and binds each row to one of three layouts (message bubble,
 * tip, recall notice), chosen from the item's type. Per-message display data (MsgItemCache) is
 * looked up in an access-ordered LinkedHashMap keyed by unique id and date, then on the item
 * itself, and is otherwise built by createMsgItem and initItemText. Stale entries start a
 * background LoadItemsTask. Batch selection keeps a map of toggled ids whose meaning flips in
 * select-all mode, where it holds the deselected items. Attachment results arrive through
 * applyMediaResult, which updates the attachment info and hands bitmaps to the image loader, and
 * row refreshes are requested by sending message 36 on the shared handler.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brarevio.tool.AnalyzeTool;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.qqphonebook.ui.msg.IdType;
import com.tencent.qqphonebook.views.QHLayout.ListItemMsg;
import com.tencent.qqphonebook.views.ListItemMsgTips;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MsgListAdapter extends BaseAdapter implements AbsListView.RecyclerListener
{
	/**
	 * getItemViewType returns the literals 0, 1 and 2 and getViewTypeCount returns 3; these must
	 * stay in step with the constants here.
	 */
	private final int viewTypeNormal = 0;
	private final int viewTypeTips = 1;
	private final int viewTypeRecall = 2;
	private final int viewTypeCount = 3;
	/**
	 * Created lazily by isDismissed. applyMediaResult posts a SetPictureRunnable only for ids
	 * found here, and then removes the id through undismiss.
	 */
	private HashSet dismissedIds = null;
	/**
	 * When true, applyMediaResult does not post the picture runnable, even for an id that is in
	 * dismissedIds.
	 */
	boolean suppressLoad = false;
	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * May be null; getCount then reports 0 and getItem returns null.
	 */
	private MessageList dataList = null;
	private AttachmentEngine msgManager;
	private FriendEngine configManager;
	private ContactSource sessionManager;
	private boolean showRecipient = false;
	private boolean showSenderName = false;
	/**
	 * Only the message whose unique id equals this one gets keyword highlight spans in
	 * highlightKeyword.
	 */
	private Id searchTargetId = null;
	/**
	 * Start offsets of search matches in the message body. Each match covers highlightLength
	 * characters.
	 */
	private ArrayList highlightPositions;
	private int highlightLength;
	/**
	 * Opaque red in ARGB form. It is applied as a ForegroundColorSpan to each search match.
	 */
	private final int highlightColor = 0xffff0000;
	private MsgItemCache currentItem;
	private PlaybackProgressListener progressListener;
	private DownloadListener attachmentListener;
	MmsImageLoader imageCallback = null;
	private ContactPhotoLoader mediaInfoProvider;
	/**
	 * Only cleared, by setDataList when invalidate is true.
	 */
	private ConcurrentHashMap cacheMap = null;
	/**
	 * Maps an id to a seen status. bindMsgView looks entries up by the item's unique id getId(),
	 * applies the value and removes it, so each override takes effect on one bind only.
	 */
	private ConcurrentHashMap seenOverrides = null;
	/**
	 * Keys are unique ids and values are items. In normal batch mode it holds the selected items;
	 * in select-all mode it holds the deselected ones. It stays null until batch mode is first
	 * enabled.
	 */
	private HashMap selectedItems = null;
	AudioPlayer mediaManager;
	/**
	 * A value of -1 means unset. bindMsgView looks up download tasks under threadId when it is
	 * positive and under mediaMsgId otherwise.
	 */
	long mediaMsgId = -1L;
	long threadId = -1L;
	private Id conversationId;
	/**
	 * The row whose message id equals this value is drawn as recording and gets the blinking
	 * bubble.
	 */
	private long recordingMsgId = -1L;
	private final int tipsBottomPadding;
	private final int bubblePaddingVertical;
	private final int bubblePaddingHorizontal;
	private final int contentPaddingSmall;
	private final int avatarMarginPx;
	private final int avatarSize;
	private final int avatarSizeLarge;
	private final int wrapperMarginPx;
	private final int statusViewWidth;
	private final int recordMarginPx;
	private final int dividerHeight;
	private final int bubblePaddingVerticalCopy;
	private final int tipsBottomPaddingCopy;
	/**
	 * Computed once in the constructor from the screen height, so they do not follow later size
	 * changes.
	 */
	int maxWidthLocked;
	int maxWidthNormal;
	/**
	 * All four params objects are shared by every row. bindMsgView changes their heights and rules
	 * before each use, so every bind has to set them fully again.
	 */
	private final RelativeLayout.LayoutParams outgoingWrapperParams;
	private final RelativeLayout.LayoutParams incomingWrapperParams;
	private final RelativeLayout.LayoutParams incomingAvatarParams;
	private final RelativeLayout.LayoutParams outgoingAvatarParams;
	int screenHeight;
	/**
	 * The third constructor argument turns on access order, so each get moves the entry to the
	 * tail. Entries are never evicted automatically; they are removed only by clearCaches and
	 * invalidateCurrentItem.
	 */
	final LinkedHashMap itemCacheLru;
	private final int primaryColor;
	private final int secondaryColor;
	private final Animation blinkAnimation;
	/**
	 * Shared with the row views through setCallBackHandle. It also carries the refresh message 36.
	 */
	final Handler handler;
	/**
	 * While true, getMsgItem and preloadItems start no further LoadItemsTask.
	 */
	boolean loading = false;
	/**
	 * If set, setDataList runs it and then clears it.
	 */
	private WeakCallbackHolder pendingLoader = null;
	private boolean batchSelectMode = false;
	private boolean selectAllMode = false;
	private int excludedCount = 0;
	/**
	 * Holds dates whose rows get cache.highlighted set at bind time.
	 */
	HashSet highlightedDates;
	private final String recipientPrefix = "(To:";
	private final String recipientSuffix = ")";

	/**
	 * Order matters here: computeMaxWidth reads screenHeight and the pixel sizes, so it must run
	 * after they are assigned. dpToPx turns the density-independent sizes into pixels for this
	 * device.
	 */
	public MsgListAdapter(Activity context, MessageList dataList, Handler handler)
	{
		this.activity = context;
		this.handler = handler;
		msgManager = AttachmentEngine.getInstance();
		configManager = FriendEngine.getInstance();
		sessionManager = ContactEngine.getInstance();
		inflater = LayoutInflater.from(context);
		this.dataList = dataList;
		screenHeight = AppContext.getScreenHeight();
		tipsBottomPadding = ActivityLauncher.dpToPx(context, 10.0F);
		bubblePaddingVertical = ActivityLauncher.dpToPx(context, 7.0F);
		bubblePaddingHorizontal = ActivityLauncher.dpToPx(context, 3.0F);
		contentPaddingSmall = ActivityLauncher.dpToPx(context, 5.0F);
		avatarMarginPx = ActivityLauncher.dpToPx(context, 30.0F);
		avatarSize = ActivityLauncher.dpToPx(context, 46.0F);
		avatarSizeLarge = ActivityLauncher.dpToPx(context, 62.0F);
		wrapperMarginPx = ActivityLauncher.dpToPx(context, 1.0F);
		statusViewWidth = ActivityLauncher.dpToPx(context, 30.0F);
		recordMarginPx = ActivityLauncher.dpToPx(context, 25.0F);
		dividerHeight = ActivityLauncher.dpToPx(context, 2.0F);
		bubblePaddingVerticalCopy = bubblePaddingVertical;
		tipsBottomPaddingCopy = tipsBottomPadding;
		// RelativeLayout verbs: 1 is RIGHT_OF and 0 is LEFT_OF, both anchored to the view with
		// that id. Despite its name, this object is applied to inbox-layout rows in bindMsgView.
		outgoingWrapperParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		outgoingWrapperParams.addRule(1, 2131428835);
		outgoingWrapperParams.rightMargin = 0;
		outgoingWrapperParams.leftMargin = wrapperMarginPx;
		incomingWrapperParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		incomingWrapperParams.addRule(0, 2131428835);
		incomingWrapperParams.leftMargin = 0;
		incomingWrapperParams.rightMargin = wrapperMarginPx;
		// Verb 9 is ALIGN_PARENT_LEFT and verb 11 is ALIGN_PARENT_RIGHT, with -1 meaning TRUE. The
		// height given here is replaced per row by bindMsgView.
		incomingAvatarParams = new RelativeLayout.LayoutParams(avatarSize, avatarSizeLarge);
		incomingAvatarParams.addRule(9, -1);
		outgoingAvatarParams = new RelativeLayout.LayoutParams(avatarSize, avatarSizeLarge);
		outgoingAvatarParams.addRule(11, -1);
		Resources resources = context.getResources();
		primaryColor = resources.getColor(2131296299);
		secondaryColor = resources.getColor(2131296300);
		// Initial capacity 10, load factor 1.0, access order on.
		itemCacheLru = new LinkedHashMap(10, 1.0F, true);
		blinkAnimation = AnimationUtils.loadAnimation(context, 2130968581);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
		maxWidthLocked = computeMaxWidth(true);
		maxWidthNormal = computeMaxWidth(false);
		highlightedDates = new HashSet();
		// Seeding -1 and 0 means items carrying either of these dates are always marked
		// highlighted.
		highlightedDates.add(Long.valueOf(-1L));
		highlightedDates.add(Long.valueOf(0L));
	}

	/**
	 * Takes effect the next time a row is bound. No notifyDataSetChanged is issued here.
	 */
	public void addHighlightedDate(long date)
	{
		highlightedDates.add(Long.valueOf(date));
	}

	// Maximum width of the message text; narrower for locked messages.
	private int computeMaxWidth(boolean locked)
	{
		// Example at density 2 with screenHeight 800: offset is 60 + 60 - 6 = 114. Normal width is
		// 800 + 15 - 92 - 2 - 60 - 114 = 547, and locked width is 547 - 50 = 497.
		int offset = avatarMarginPx;
		if(screenHeight > 700)
			offset = avatarMarginPx + avatarMarginPx - bubblePaddingHorizontal;
		return locked
				? screenHeight + 15 - avatarSize - wrapperMarginPx - statusViewWidth - recordMarginPx - offset
				: screenHeight + 15 - avatarSize - wrapperMarginPx - statusViewWidth - offset;
	}

	public void setConversationId(Id id)
	{
		conversationId = id;
	}

	/**
	 * Both enabling and disabling empty the selection and reset select-all. The map is created on
	 * first enable, and later calls on the selection rely on it existing.
	 */
	public void setBatchSelectMode(boolean enabled)
	{
		if(enabled)
		{
			if(selectedItems == null)
				selectedItems = new HashMap();
			else
				selectedItems.clear();
		} else
		if(selectedItems != null)
			selectedItems.clear();
		batchSelectMode = enabled;
		selectAllMode = false;
		notifyDataSetChanged();
	}

	public void selectAll()
	{
		selectAllMode = true;
		if(selectedItems != null)
			selectedItems.clear();
		notifyDataSetChanged();
	}

	public void setExcludedCount(int count)
	{
		excludedCount = count;
	}

	public boolean isSelectAllMode()
	{
		return selectAllMode;
	}

	/**
	 * In select-all mode the count is the query size minus deselected items minus excluded ones;
	 * for example 50 - 3 - 2 = 45. A null or empty query gives 0. Outside select-all mode it is
	 * just the map size.
	 */
	public int getSelectedCount(BackgroundQuery query)
	{
		if(selectAllMode)
			if(query == null || query.getCount() <= 0)
				return 0;
			else
				return query.getCount() - getSelectedSize() - excludedCount;
		else
			return getSelectedSize();
	}

	private int getSelectedSize()
	{
		return selectedItems != null ? selectedItems.size() : 0;
	}

	/**
	 * In select-all mode this is true only when nothing has been deselected, and selectedItems
	 * must already exist. Otherwise selected plus excluded must reach the query count; for example
	 * 48 + 2 >= 50 gives true.
	 */
	public boolean hasAllSelected(BackgroundQuery query)
	{
		if(selectAllMode)
			return selectedItems.size() == 0;
		if(query != null && query.getCount() > 0)
			if(selectedItems == null)
				return false;
			else
				return selectedItems.size() + excludedCount >= query.getCount();
		return false;
	}

	/**
	 * Needs selectedItems to be non-null, which is the case once batch mode has been enabled.
	 */
	public void clearSelection()
	{
		selectAllMode = false;
		selectedItems.clear();
		notifyDataSetChanged();
	}

	/**
	 * Both branches flip the item's membership in the map. Whether that selects or deselects the
	 * item depends on selectAllMode, which isSelected interprets.
	 */
	public void toggleSelection(MessageItem item)
	{
		if(item != null)
		{
			if(selectAllMode)
			{
				if(selectedItems.containsKey(item.getUniqueId()))
					selectedItems.remove(item.getUniqueId());
				else
					selectedItems.put(item.getUniqueId(), item);
			} else
			if(!selectedItems.containsKey(item.getUniqueId()))
				selectedItems.put(item.getUniqueId(), item);
			else
				selectedItems.remove(item.getUniqueId());
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns a new list of the map values. In select-all mode these are the deselected items.
	 */
	public List getSelectedMessages()
	{
		return new ArrayList(selectedItems.values());
	}

	/**
	 * In select-all mode an id counts as selected when it is absent from the map.
	 */
	private boolean isSelected(Id id)
	{
		return selectAllMode ? !selectedItems.containsKey(id) : selectedItems.containsKey(id);
	}

	/**
	 * The map is created lazily and is safe for concurrent puts. bindMsgView reads the value under
	 * the item's unique id getId().
	 */
	public void setSeenState(long threadId, int status)
	{
		if(seenOverrides == null)
			seenOverrides = new ConcurrentHashMap();
		seenOverrides.put(Long.valueOf(threadId), Integer.valueOf(status));
	}

	public void setMediaInfoProvider(ContactPhotoLoader provider)
	{
		mediaInfoProvider = provider;
	}

	public ContactPhotoLoader getMediaInfoProvider()
	{
		return mediaInfoProvider;
	}

	public void setMediaManager(AudioPlayer manager)
	{
		mediaManager = manager;
	}

	public void setSuppressLoad(boolean suppress)
	{
		suppressLoad = suppress;
	}

	public void setMediaMsgId(long msgId)
	{
		mediaMsgId = msgId;
	}

	public void setThreadId(long threadId)
	{
		this.threadId = threadId;
	}

	public long getMediaMsgId()
	{
		return mediaMsgId;
	}

	public long getThreadId()
	{
		return threadId;
	}

	/**
	 * Each listener is created once and reused across calls. mediaManager must already be set
	 * through setMediaManager, because it is dereferenced here.
	 */
	public void registerListeners()
	{
		if(attachmentListener == null)
			attachmentListener = new DataChangeListener(this);
		if(progressListener == null)
			progressListener = new SendStatusListener(this);
		msgManager.addListener(attachmentListener);
		mediaManager.addListener(progressListener);
	}

	public void unregisterListeners()
	{
		if(attachmentListener != null)
			msgManager.removeListener(attachmentListener);
		if(progressListener != null)
			mediaManager.removeListener(progressListener);
	}

	public void setImageCallback(MmsImageLoader callback)
	{
		imageCallback = callback;
	}

	public MmsImageLoader getImageCallback()
	{
		return imageCallback;
	}

	/**
	 * With invalidate set, clears cacheMap, the LRU and the shared key set, so every row rebuilds
	 * its MsgItemCache. Any pending loader runs before the list is refreshed.
	 */
	public void setDataList(MessageList dataList, boolean invalidate)
	{
		Logger.e("setDataList", "MsgListAdapter");
		this.dataList = dataList;
		if(invalidate && cacheMap != null)
			cacheMap.clear();
		if(invalidate)
			clearCaches();
		if(pendingLoader != null)
		{
			pendingLoader.callTarget();
			pendingLoader = null;
		}
		notifyDataSetChanged();
	}

	/**
	 * Also empties the set returned by MsgUtil.getCacheKeys, which cacheItem fills alongside the
	 * LRU.
	 */
	public void clearCaches()
	{
		if(itemCacheLru != null)
			itemCacheLru.clear();
		MsgUtil.getCacheKeys().clear();
	}

	/**
	 * Keeps the LRU and the MsgUtil key set in step; clearCaches empties both together.
	 */
	private void cacheItem(MessageKey key, MsgItemCache item)
	{
		if(itemCacheLru != null)
			itemCacheLru.put(key, item);
		MsgUtil.getCacheKeys().add(key);
	}

	/**
	 * Creates the set on first use, so the method never returns true before an id has been added.
	 */
	public boolean isDismissed(Long msgId)
	{
		if(dismissedIds == null)
			dismissedIds = new HashSet();
		return dismissedIds.contains(msgId);
	}

	public void undismiss(long msgId)
	{
		if(dismissedIds != null)
			dismissedIds.remove(Long.valueOf(msgId));
	}

	public void setShowRecipient(boolean showRecipient)
	{
		this.showRecipient = showRecipient;
	}

	public void setShowSenderName(boolean showSenderName)
	{
		this.showSenderName = showSenderName;
	}

	@Override
	public int getCount()
	{
		return dataList != null ? dataList.getCount() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Positions outside 0 to count-1 return null rather than throwing.
		return dataList != null && position >= 0 && position < dataList.getCount() ? dataList.getItemAt(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0.
		return 0L;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Types -5 and -7 map to the recall layout (2), and any other negative type maps to the
		// tips layout (1). Non-negative types and null items map to the normal bubble (0); for
		// example, -1 gives 1.
		MessageItem item = (MessageItem)getItem(position);
		if(item != null)
		{
			if(item.getType() == -5 || item.getType() == -7)
				return 2;
			if(item.getType() < 0)
				return 1;
		}
		return 0;
	}

	@Override
	public int getViewTypeCount()
	{
		return 3;
	}

	/**
	 * attachToRoot is false, so the parent only supplies layout params and ListView adds the row
	 * itself.
	 */
	private View inflateItemView(int position, ViewGroup parent, int viewType)
	{
		switch(viewType)
		{
		case 2:
			return inflater.inflate(2130903295, parent, false);

		case 1:
			return inflater.inflate(2130903294, parent, false);
		}
		return inflater.inflate(2130903293, parent, false);
	}

	/**
	 * Acts only on non-MMS attachments that have not finished loading. It resets the error code,
	 * sets status 4 (which bindMsgView treats as needing a download-task check), evicts the cached
	 * image and requests a refresh.
	 */
	public void resetItemState(MessageItem item)
	{
		MsgItemCache cache = getMsgItem(item);
		if(cache != null && !cache.isMms && cache.isAttachment && !cache.loadFinished)
		{
			cache.attachInfo.errorCode = 0;
			cache.attachInfo.status = 4;
			cache.loadFinished = false;
			if(imageCallback != null)
				imageCallback.evictCache(cache.attachInfo.attachId, false);
			sendRefreshMessage(false);
		}
	}

	/**
	 * Type -5 gets its body with emoticons replaced, is marked as matched and uses the secondary
	 * color. Every other type uses the primary color and is not marked; only type -1 supplies body
	 * text, and the rest pass null.
	 */
	private void bindTipsView(View view, MessageItem item)
	{
		if(!(view instanceof ListItemMsgTips))
		{
			return;
		} else
		{
			ListItemMsgTips tipsView = (ListItemMsgTips)view;
			String tipText = null;
			boolean searchMatched = true;
			boolean usePrimaryColor = false;
			switch(item.getType())
			{
			case -5: 
				SpannableStringBuilder sb = new SpannableStringBuilder(item.getBody());
				TextStyler.getInstance().replaceWithImage(sb, -1, -1, 1);
				tipText = sb.toString();
				break;

			default:
				if(item.getType() == -1)
					tipText = item.getBody();
				searchMatched = false;
				usePrimaryColor = true;
				break;
			}
			tipsView.bindMessage(item, tipText, searchMatched, usePrimaryColor ? primaryColor : secondaryColor);
			return;
		}
	}

	protected void bindMsgView(View view, MessageItem item, int position)
	{
		// Returns early when no cache can be produced. The cache may still be uninitialized while
		// a background load runs.
		MsgItemCache cache = getMsgItem(item);
		if(cache == null)
			return;
		cache.highlighted = highlightedDates.contains(Long.valueOf(item.getDate()));
		boolean isGroupChat = item.getUniqueId().isGroup();
		// Applies a pending seen override and removes it, so it affects only this bind.
		if(seenOverrides != null)
		{
			Integer seen = (Integer)seenOverrides.get(Long.valueOf(item.getUniqueId().getId()));
			if(seen != null)
				item.setSeen(seen.intValue());
			seenOverrides.remove(Long.valueOf(item.getUniqueId().getId()));
		}
		ListItemMsg msgView = (ListItemMsg)view;
		// Tags the row with the message id so it can be matched to its message later.
		msgView.setTag(Long.valueOf(item.getMsgId()));
		msgView.setBatchSelectMode(batchSelectMode);
		msgView.setCallBackHandle(handler);
		if(batchSelectMode)
		{
			boolean selected = isSelected(item.getUniqueId());
			msgView.getSelectCheckIcon().setImageDrawable(ThemeResources.getThemeDrawableByState(activity, selected, true));
			if(selected)
				msgView.setBackgroundResource(2130837576);
			else
				msgView.setBackgroundResource(0);
		} else
		{
			msgView.setBackgroundResource(0);
		}
		// Resets padding on every bind because views are recycled across rows.
		msgView.setPadding(bubblePaddingHorizontal, bubblePaddingVertical, bubblePaddingHorizontal, bubblePaddingVertical);
		msgView.setInboxLayout(cache.isInbox);
		msgView.setRecordingPtt(item.getMsgId() == recordingMsgId);
		msgView.bindMessage(item, cache, isGroupChat, showSenderName, mediaInfoProvider);
		boolean needsAnimation = msgView.isNeedSendingAnimation();
		boolean animating = false;
		boolean hasAttachment = false;
		// A row animates when it is being recorded, or when it needs the sending animation and
		// uses the inbox layout.
		if(item.getMsgId() == recordingMsgId || needsAnimation && cache.isInbox)
			animating = true;
		// Schedules refresh message 36 after 60 ms only if none is already queued, so rebinding
		// many rows queues a single message.
		if(needsAnimation && cache.isInbox && !handler.hasMessages(36))
			handler.sendEmptyMessageDelayed(36, 60L);
		int maxWidth = 0;
		if(item.getLocked() == 1)
			maxWidth = maxWidthLocked;
		else
			maxWidth = maxWidthNormal;
		// Batch mode narrows the text by a further 15 px.
		if(batchSelectMode)
			maxWidth -= 15;
		msgView.getBodyText().setMaxWidth(maxWidth);
		// For MMS, media types 2 and 3 count as attachments; otherwise only audio attachments do.
		// The flag makes applyBubbleBackground drop the bubble background.
		if(item instanceof MmsMessage)
		{
			int type = ((MmsMessage)item).getMediaType();
			hasAttachment = type == 3 || type == 2;
		} else
		{
			hasAttachment = cache.isAttachment && Attachment.isAudioType(cache.attachInfo.attachType);
		}
		// In group chats a sender that shows a name gets the taller avatar. The shared params
		// height is always reassigned, because the previous row may have changed it.
		if(msgView.isInboxLayout())
		{
			if(isGroupChat)
			{
				if(cache.hasSenderName)
					incomingAvatarParams.height = avatarSizeLarge;
				else
					incomingAvatarParams.height = avatarSize;
				msgView.bindSenderInfo(item, cache, mediaInfoProvider, incomingAvatarParams);
			} else
			{
				incomingAvatarParams.height = avatarSize;
				msgView.bindSenderInfo(item, cache, mediaInfoProvider, incomingAvatarParams);
			}
			msgView.setWrapperParam(outgoingWrapperParams);
			msgView.setStatusAndSeenParam(true, statusViewWidth);
			applyBubbleBackground(msgView, cache.textOnly, 2130837616, 2130837620, 2130837617, needsAnimation, animating, hasAttachment, cache.linkOnly);
			msgView.setLockParam(true, 10);
		} else
		{
			if(isGroupChat)
			{
				if(cache.hasSenderName)
					outgoingAvatarParams.height = avatarSizeLarge;
				else
					outgoingAvatarParams.height = avatarSize;
				msgView.bindSenderInfo(item, cache, mediaInfoProvider, outgoingAvatarParams);
				applyBubbleBackground(msgView, cache.textOnly, 2130837634, 2130837637, 2130837635, needsAnimation, animating, hasAttachment, cache.linkOnly);
			} else
			{
				outgoingAvatarParams.height = avatarSize;
				msgView.bindSenderInfo(item, cache, mediaInfoProvider, outgoingAvatarParams);
				applyBubbleBackground(msgView, cache.textOnly, 2130837638, 2130837641, 2130837639, needsAnimation, animating, hasAttachment, cache.linkOnly);
			}
			msgView.setStatusAndSeenParam(false, statusViewWidth);
			// In batch mode the wrapper is aligned to the parent's right edge. Otherwise it is
			// anchored beside the view with that id and the right-alignment rule is cleared. Both
			// branches set both rules because the params object is shared.
			if(batchSelectMode)
			{
				incomingWrapperParams.addRule(0, -1);
				incomingWrapperParams.addRule(11, -1);
			} else
			{
				incomingWrapperParams.addRule(0, 2131428835);
				incomingWrapperParams.addRule(11, 0);
			}
			msgView.setWrapperParam(incomingWrapperParams);
			msgView.setLockParam(false, 10);
		}
		// Rich bubbles get content padding, and locked messages lose it on the side where the lock
		// icon sits. Text-only and link-only bodies get minimal padding with none on the
		// container.
		if(!cache.textOnly && !cache.linkOnly)
		{
			int left = bubblePaddingVertical;
			int right = bubblePaddingVertical;
			if(item.getLocked() == 1)
			{
				if(msgView.isInboxLayout())
					right = 0;
				else
					left = 0;
			}
			msgView.getBodyText().setPadding(left, contentPaddingSmall, right, bubblePaddingHorizontal);
		} else
		{
			msgView.getBodyText().setPadding(contentPaddingSmall, 0, contentPaddingSmall, 0);
			msgView.getContentView().setPadding(0, 0, 0, 0);
		}
		String typeTip = item.getDisplayMsgType();
		// The type label is hidden when it is blank and always hidden in batch mode.
		if(StringUtils.isBlank(typeTip) || batchSelectMode)
		{
			msgView.getTimeStampContainer().setVisibility(View.GONE);
		} else
		{
			msgView.getTimeStampContainer().setVisibility(View.VISIBLE);
			msgView.getTimeStampText().setText(typeTip);
		}
		String displayTime = item.getDisplayTime();
		if(displayTime != null)
		{
			msgView.getDateText().setVisibility(View.VISIBLE);
			msgView.getDateText().setText(displayTime);
		} else
		{
			msgView.getDateText().setVisibility(View.GONE);
		}
		if(cache.isAttachment)
			bindPictureLayout(msgView, cache.isAttachment, cache.attachInfo.width, cache.attachInfo.height);
		// An MMS attachment shows its stored thumbnail directly and returns early, skipping the
		// asynchronous loader below.
		if((item instanceof MmsMessage) && cache.isAttachment)
		{
			MmsMessage mmsMessage = (MmsMessage)item;
			msgView.getAttachmentImage().setVisibility(View.VISIBLE);
			msgView.getAttachmentImage().setImageBitmap(mmsMessage.getThumbnail());
			msgView.getAttachmentProgress().setVisibility(View.GONE);
			msgView.getAttachmentPlayIcon().setVisibility(View.GONE);
			return;
		}
		// Asynchronous loading happens only when the row is showing progress and the attachment is
		// MMS, image, audio or video.
		if(cache.isAttachment && msgView.isShowingProgress() && (cache.isMms || Attachment.isImageType(cache.attachInfo.attachType)
				|| Attachment.isAudioType(cache.attachInfo.attachType) || Attachment.isVideoType(cache.attachInfo.attachType)))
		{
			AtomicInteger progress = new AtomicInteger(0);
			progress.set(0);
			ProgressBar progressBar = msgView.getAttachmentProgress();
			boolean show = true;
			// A non-MMS attachment in status 4 that already has a download task, keyed by threadId
			// or by mediaMsgId when threadId is not positive, shows a placeholder icon instead of
			// starting a load.
			if(!cache.isMms && cache.attachInfo.status == 4)
			{
				long keyId = threadId <= 0L ? mediaMsgId : threadId;
				if(MediaDownloadManager.getInstance().hasTask(false, keyId, item.getMsgId()))
					show = false;
			}
			if(!show)
			{
				msgView.getAttachmentPlayIcon().setImageResource(2130838336);
				msgView.getAttachmentPlayIcon().setVisibility(View.VISIBLE);
				msgView.getAttachmentImage().setVisibility(View.GONE);
			} else
			{
				// Tags the image view with the message's unique id before handing it to the
				// loader.
				msgView.getAttachmentImage().setTag(Long.valueOf(item.getUniqueId().getId()));
				if(imageCallback != null)
					imageCallback.loadPhoto(msgView.getAttachmentPlayIcon(), progressBar, msgView.getAttachmentImage(), item.getUniqueId().getId(), cache.attachInfo, item.getAddress(), progress, cache.isMms, mediaMsgId);
			}
		}
	}

	/**
	 * Scales so the longer side equals ImageSizeConfig.maxCount while keeping the aspect ratio,
	 * with integer truncation. For example, 400x300 with maxCount 200 gives 200x150. A zero or
	 * negative dimension falls back to a centered WRAP_CONTENT size. Despite its name, the first
	 * parameter is the row view.
	 */
	private void bindPictureLayout(ListItemMsg cache, boolean isAttachment, int picWidth, int picHeight)
	{
		if(isAttachment && picWidth > 0 && picHeight > 0)
		{
			int maxSide = picWidth <= picHeight ? picHeight : picWidth;
			int width = (picWidth * ImageSizeConfig.maxCount) / maxSide;
			int height = (picHeight * ImageSizeConfig.maxCount) / maxSide;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			params.gravity = Gravity.CENTER;
			cache.getAttachmentImage().setLayoutParams(params);
		} else
		{
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			cache.getAttachmentImage().setLayoutParams(params);
		}
	}

	/**
	 * Takes three resources: the normal bubble, the content background while animating, and the
	 * overlay bubble drawn behind it. Without an animation, any running status AnimationDrawable
	 * is stopped and cleared and the overlay is hidden. Text-only, link-only and attachment
	 * bubbles get no background in either case.
	 */
	protected void applyBubbleBackground(ListItemMsg holder, boolean textOnly, int normalResId, int animROut, 
			int inAnimRes, boolean needsAnimation, boolean animating, boolean attachment, boolean linkOnly)
	{
		if(!needsAnimation)
		{
			holder.getContentView().clearAnimation();
			Drawable drawable = holder.getStatusIcon().getDrawable();
			if(drawable != null && (drawable instanceof AnimationDrawable))
			{
				((AnimationDrawable)drawable).stop();
				holder.getStatusIcon().setImageDrawable(null);
			}
			if(textOnly || attachment || linkOnly)
				holder.getContentView().setBackgroundResource(0);
			else
				holder.getContentView().setBackgroundResource(normalResId);
			holder.getBubbleView().setVisibility(View.GONE);
			holder.getBubbleView().clearAnimation();
			holder.getBubbleView().setBackgroundResource(0);
		} else
		if(needsAnimation)
		{
			holder.getContentView().clearAnimation();
			if(textOnly || attachment || linkOnly)
			{
				holder.getContentView().setBackgroundResource(0);
				holder.getBubbleView().setBackgroundResource(0);
			} else
			if(animating)
			{
				holder.getContentView().setBackgroundResource(animROut);
				holder.getBubbleView().setBackgroundResource(inAnimRes);
			} else
			{
				holder.getContentView().setBackgroundResource(normalResId);
				holder.getBubbleView().setBackgroundResource(0);
			}
			holder.getBubbleView().setVisibility(View.VISIBLE);
			// Animating rows hide the status icon and blink the overlay. Non-animating inbox rows
			// simply hide the status icon, while other rows show a looping three-frame status
			// icon.
			if(animating)
			{
				holder.getStatusIcon().setVisibility(View.GONE);
				holder.getBubbleView().setVisibility(View.VISIBLE);
				// The alpha animation fades from 0 to 1 over 500 ms and reverses forever. It is
				// attached only when none is present, so rebinding does not restart the blink.
				if(holder.getBubbleView().getAnimation() == null)
				{
					Animation blinkAnim = new AlphaAnimation(0.0F, 1.0F);
					blinkAnim.setDuration(500L);
					blinkAnim.setRepeatCount(Animation.INFINITE);
					blinkAnim.setRepeatMode(Animation.REVERSE);
					holder.getBubbleView().setAnimation(blinkAnim);
				}
			} else
			if(holder.isInboxLayout())
			{
				holder.getStatusIcon().setVisibility(View.GONE);
			} else
			{
				holder.getBubbleView().setVisibility(View.GONE);
				holder.getStatusIcon().setVisibility(View.VISIBLE);
				AnimationDrawable animDrawable = null;
				Drawable statusDrawable = holder.getStatusIcon().getDrawable();
				// Reuses the AnimationDrawable already on the icon, so rebinding keeps the running
				// animation instead of building a new one.
				if(statusDrawable != null && (statusDrawable instanceof AnimationDrawable))
				{
					animDrawable = (AnimationDrawable)statusDrawable;
				} else
				{
					animDrawable = new AnimationDrawable();
					animDrawable.addFrame(activity.getResources().getDrawable(2130838390), 500);
					animDrawable.addFrame(activity.getResources().getDrawable(2130838389), 500);
					animDrawable.addFrame(activity.getResources().getDrawable(2130838388), 500);
					holder.getStatusIcon().setImageDrawable(animDrawable);
				}
				animDrawable.setOneShot(false);
				animDrawable.start();
			}
			return;
		}
	}

	/**
	 * Refreshes the whole list so the previous and the new recording rows both rebind.
	 */
	public void setRecordingMsgId(long msgId)
	{
		recordingMsgId = msgId;
		notifyDataSetChanged();
	}

	private void bindItemView(View view, int position, int viewType)
	{
		// The start time is taken before binding and passed with the timing entry recorded after
		// the bind.
		long startTime = System.nanoTime();
		MessageItem item = (MessageItem)getItem(position);
		if(item != null)
		{
			switch(viewType)
			{
			default:
				bindMsgView(view, item, position);
				break;

			case 1:
				bindTipsView(view, item);
				break;

			case 2:
				// Recall rows in batch mode hide that block and drop their bottom padding.
				// Otherwise type -7 and type -5 each show one of the two child views.
				if(batchSelectMode)
				{
					view.findViewById(2131428604).setVisibility(View.GONE);
					view.setPadding(0, 0, 0, 0);
				} else
				{
					view.setPadding(0, 0, 0, tipsBottomPadding);
					view.findViewById(2131428604).setVisibility(View.VISIBLE);
					if(item.getType() == -7)
					{
						view.findViewById(2131428605).setVisibility(View.GONE);
						view.findViewById(2131428606).setVisibility(View.VISIBLE);
					} else
					if(item.getType() == -5)
					{
						view.findViewById(2131428605).setVisibility(View.VISIBLE);
						view.findViewById(2131428606).setVisibility(View.GONE);
					}
				}
				break;
			}
			MessageServiceProvider.getInstance().putTimedLong("\u4fe1\u606f\u5217\u8868", startTime, 0L, 0L);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// ListView hands back convertViews of the same view type (getViewTypeCount is 3), so a
		// recycled view always matches its layout.
		int viewType = getItemViewType(position);
		if(convertView == null)
			convertView = inflateItemView(position, parent, viewType);
		bindItemView(convertView, position, viewType);
		return convertView;
	}

	/**
	 * Lookup order is the LRU under (unique id, date), then the item's own cache, and finally a
	 * synchronous full build. A cache that is found but uninitialized or dirty is returned as it
	 * is while one background load starts, unless one is already running.
	 */
	public MsgItemCache getMsgItem(MessageItem item)
	{
		if(item == null)
			return null;
		MsgItemCache cache = (MsgItemCache)itemCacheLru.get(MessageKey.create(item.getUniqueId(), item.getDate()));
		if(cache == null)
		{
			cache = item.getItemCache();
			Logger.d("xingneng", "getMsgItem getItemCache");
		}
		if(cache == null)
		{
			Logger.d("xingneng", "getMsgItem loadMsgItem");
			cache = createMsgItem(item, true);
		} else
		{
			// Attaches the cache found in the LRU to the item, so later lookups succeed even after
			// the LRU is cleared.
			if(item.getItemCache() == null)
				item.setItemCache(cache);
			if(!cache.initialized || cache.dirty)
			{
				if(!loading)
				{
					loading = true;
					pendingLoader = loadItemsAsync(false);
				}
			} else
			{
				Logger.d("xinpeng", "getMsgItem return item");
			}
		}
		return cache;
	}

	/**
	 * Passes true, so the background task also covers thumbnails.
	 */
	public void preloadItems()
	{
		if(!loading)
		{
			loading = true;
			pendingLoader = loadItemsAsync(true);
		}
	}

	/**
	 * Submits the task to the shared executor and returns null.
	 */
	private WeakCallbackHolder loadItemsAsync(boolean includeThumbnails)
	{
		AppRuntime.getCoreConfig().execute(new LoadItemsTask(this, includeThumbnails));
		return null;
	}

	private void initItemText(MsgItemCache item, MessageItem message)
	{
		if(item == null)
			return;
		if(!item.isMms)
		{
			// For SMS with showRecipient set, a "(To:name address location)" prefix is added
			// unless recipients are empty or the body already starts with the prefix. If the body
			// already carries that exact prefix, highlight offsets shift by its length so the
			// spans land on the message text.
			SpannableStringBuilder sbBody = new SpannableStringBuilder(item.displayText);
			if(showRecipient)
			{
				AtomicBoolean isEmpty = new AtomicBoolean();
				AtomicBoolean isLong = new AtomicBoolean();
				List address = new ArrayList(1);
				address.add(message.getAddress());
				String recipients = MsgUtil.getRecipients(address, message.getUniqueId().isContact(), conversationId == null ? false : conversationId.isChannel());
				if(TextUtils.isEmpty(recipients) || sbBody.toString().startsWith(recipientPrefix))
				{
					String pre = (new StringBuilder()).append(truncateName(recipients)).append(" ").append(formatAddress(message.getAddress()).trim()).toString();
					if(sbBody.toString().startsWith((new StringBuilder()).append(recipientPrefix).append(pre).append(recipientSuffix).toString()))
						sbBody = highlightKeyword(sbBody, message, (new StringBuilder()).append(recipientPrefix).append(pre).append(recipientSuffix).length());
					else
						sbBody = highlightKeyword(sbBody, message, 0);
				} else
				{
					SpannableStringBuilder newBody = new SpannableStringBuilder();
					String pre = (new StringBuilder()).append(truncateName(recipients)).append(" ").append(formatAddress(message.getAddress()).trim()).toString();
					newBody.append((new StringBuilder()).append(recipientPrefix).append(pre).append(recipientSuffix).toString());
					SpannableStringBuilder bodyWithHighlight = highlightKeyword(sbBody, message, 0);
					newBody.append(bodyWithHighlight);
					item.displayText = newBody;
					sbBody = null;
				}
				if(sbBody != null)
					item.displayText = sbBody;
			} else
			{
				sbBody = highlightKeyword(sbBody, message, 0);
				item.displayText = sbBody;
				// When the text equals that string resource and the type is 1, a clickable span is
				// appended covering only the added text. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
				String unrenamedContactsHint = activity.getString(2131166869);
				if(item.displayText.toString().equals(unrenamedContactsHint) && message.getType() == 1)
				{
					SpannableStringBuilder appendSb = new SpannableStringBuilder(item.displayText);
					String detailRepVersion = activity.getString(2131166871);
					appendSb.append(detailRepVersion);
					appendSb.setSpan(new RecallClickSpan(this, -6), appendSb.length() - detailRepVersion.length(), appendSb.length(), 33);
					item.displayText = appendSb;
				}
			}
		}
		boolean isIncoming = false;
		// MMS in box 1 and SMS of type 1 are treated as incoming, and only those get a sender name
		// and contact id.
		if(item.isMms && message.getMmsMessageBox() == 1 || !item.isMms && 1 == message.getType())
			isIncoming = true;
		if(isIncoming)
		{
			List address = new ArrayList(1);
			// When the address is missing and threadId is positive, an address is formatted from
			// threadId and also written back to the message.
			if(message.getAddress() == null && threadId > 0L)
			{
				address.add(PhoneFormatter.formatLong(threadId));
				message.setAddress(PhoneFormatter.formatLong(threadId));
			} else
			{
				address.add(message.getAddress());
			}
			String nickname = MsgUtil.getRecipients(address, message.getUniqueId().isContact(), conversationId == null ? false : conversationId.isChannel());
			// Falls back to the platform "unknown name" string when no nickname resolves.
			item.senderName = StringUtils.isEmpty(nickname) ? activity.getString(android.R.string.unknownName) : nickname;
			List ids = MessageHelper.resolveRecipientIds(address, message.getUniqueId().isGroup());
			if(ids != null && ids.size() > 0)
				item.contactId = (Integer)ids.get(0);
		}
		item.conversationId = conversationId;
		item.nameInitial = ContactCallUtils.getLastChineseChar(item.senderName);
		// Marks the cache clean so getMsgItem stops scheduling reloads for it. Only valid ids are
		// stored in the LRU.
		item.initialized = true;
		item.dirty = false;
		if(IdType.isValid(message.getUniqueId()))
			cacheItem(MessageKey.create(message.getUniqueId(), message.getDate()), item);
	}

	/**
	 * A null address gives an empty string. Otherwise it is the address, a space and its location;
	 * callers trim the result.
	 */
	private String formatAddress(String address)
	{
		return address != null
				? (new StringBuilder()).append(address)
				.append(" ")
				.append(PhoneLocationFinder.getInstance().getFullLocation(address))
				.toString()
				: "";
	}

	/**
	 * Names longer than 10 characters are cut to 7 characters plus an ellipsis, so a 12-character
	 * name becomes 8 characters. A name of exactly 10 characters is kept.
	 */
	private String truncateName(String nickName)
	{
		if(nickName == null)
			return null;
		if(nickName.length() > 10)
			return (new StringBuilder()).append(nickName.substring(0, 7)).append("\u2026").toString();
		else
			return nickName;
	}

	/**
	 * Builds the cache, fills its text and attaches it to the message, in that order, so
	 * initItemText sees the raw cache.
	 */
	public MsgItemCache createMsgItem(MessageItem message, boolean isFull)
	{
		if(message == null)
			return null;
		MsgItemCache item = MsgUtil.buildItemCache(message, activity, isFull);
		initItemText(item, message);
		message.setItemCache(item);
		return item;
	}

	/**
	 * Dispatches on attachment type. audioFile holds raw bytes, used only for type 3, and
	 * audioName is a file path used by the other types. Each handled branch stores errorCode, and
	 * successful non-image branches set status 5. Types not listed are ignored.
	 */
	final void applyMediaResult(MsgItemCache item, long msgUniqueId, byte audioFile[], long cacheKey, String audioName, long audioLength, int errorCode)
	{
		switch(item.attachInfo.attachType)
		{
		default:
			break;

		case 3:
			Bitmap photo = null;
			try
			{
				// A decode failure is logged and the null bitmap is still cached along with the
				// error code.
				if(audioFile != null)
					photo = BitmapFactory.decodeByteArray(audioFile, 0, audioFile.length);
			}
			catch(Exception e)
			{
				Logger.log("gyz", new Object[] {
					e
				});
			}
			item.attachInfo.errorCode = errorCode;
			if(imageCallback != null)
				imageCallback.putCachedBitmap(cacheKey, -1L, photo, errorCode);
			break;

		case 4:
		case 8:
		case 9:
			item.attachInfo.errorCode = errorCode;
			if(errorCode == 0)
			{
				item.attachInfo.status = 5;
				item.attachInfo.contentLen = AudioPlayer.getFileType(audioName);
				// The picture runnable is posted only for a dismissed id while loading is not
				// suppressed, and the id is then undismissed so the runnable runs once per result.
				boolean needNow = isDismissed(Long.valueOf(msgUniqueId));
				if(audioLength > 0L && audioName != null && needNow && !suppressLoad)
				{
					handler.post(new SetPictureRunnable(this, msgUniqueId, audioName));
					undismiss(msgUniqueId);
				}
			}
			break;

		case 5:
		case 6:
		case 7:
			item.attachInfo.errorCode = errorCode;
			if(errorCode == 0)
			{
				item.attachInfo.status = 5;
				if(audioLength > 0L && audioName != null)
				{
					byte bytesGRC[] = GraffitiDecoder.readFileBytes(audioName);
					byte pictureType = GraffitiDecoder.readType(bytesGRC);
					// Files whose version is above 1 are shown as a fallback drawable. Picture
					// type 1 is decoded at half the screen height and type 2 at full height with a
					// 0.5 factor; any other type caches null.
					if(1 < GraffitiDecoder.readVersion(bytesGRC))
					{
						Bitmap loadFailedBitmap = BitmapUtils.drawableToBitmap(activity.getResources().getDrawable(2130838056));
						if(imageCallback != null)
							imageCallback.putCachedBitmap(cacheKey, -1L, loadFailedBitmap, errorCode);
					} else
					{
						Bitmap galleryScanBitmap = null;
						if(1 == pictureType)
							galleryScanBitmap = AnalyzeTool.analyzeFileGraffitiBitmap(bytesGRC, AppContext.getScreenHeight() >> 1);
						else
						if(2 == pictureType)
							galleryScanBitmap = AnalyzeTool.analyzeFileGraffitiSingleBigPicData(bytesGRC, AppContext.getScreenHeight(), 0.5D);
						if(imageCallback != null)
							imageCallback.putCachedBitmap(cacheKey, -1L, galleryScanBitmap, errorCode);
					}
				}
			} else
			if(imageCallback != null)
				imageCallback.putCachedBitmap(cacheKey, -1L, null, errorCode);
			break;

		case 10:
			item.attachInfo.errorCode = errorCode;
			if(errorCode == 0)
			{
				item.attachInfo.status = 5;
				if(audioLength > 0L && audioName != null)
				{
					byte bytesGRC[] = GraffitiDecoder.readFileBytes(audioName);
					byte pictureType = GraffitiDecoder.readType(bytesGRC);
					Bitmap galleryScanBitmap = null;
					// Same as the branch above except that there is no version check and type 1
					// decodes at full screen height.
					if(1 == pictureType)
						galleryScanBitmap = AnalyzeTool.analyzeFileGraffitiBitmap(bytesGRC, AppContext.getScreenHeight());
					else
					if(2 == pictureType)
						galleryScanBitmap = AnalyzeTool.analyzeFileGraffitiSingleBigPicData(bytesGRC, AppContext.getScreenHeight(), 0.5D);
					if(imageCallback != null)
						imageCallback.putCachedBitmap(cacheKey, -1L, galleryScanBitmap, errorCode);
				}
			} else
			if(imageCallback != null)
				imageCallback.putCachedBitmap(cacheKey, -1L, null, errorCode);
			break;
		}
	}

	final void sendRefreshMessage(boolean first)
	{
		// Removes any queued message 36 before sending, so at most one is pending. arg1 set to 1
		// marks the first refresh.
		handler.removeMessages(36);
		Message m = handler.obtainMessage(36);
		if(first)
			m.arg1 = 1;
		handler.sendMessage(m);
	}

	@Override
	public void onMovedToScrapHeap(View view)
	{
		// Resets each row's selectable flag to showSenderName when the row is recycled.
		if(view instanceof ListItemMsg)
			((ListItemMsg)view).setSelectable(showSenderName);
	}

	public void setSearchTargetId(Id targetId)
	{
		searchTargetId = targetId;
	}

	public void setHighlightPositions(ArrayList positions)
	{
		highlightPositions = positions;
	}

	public ArrayList getHighlightPositions()
	{
		return highlightPositions;
	}

	public void setHighlightLength(int length)
	{
		highlightLength = length;
	}

	public int getHighlightLength()
	{
		return highlightLength;
	}

	/**
	 * Copies and marks the body only for the search target. Each position is checked against the
	 * body length and the span is then shifted by the prefix length passed in. Example: positions
	 * [4], length 3 and offset 0 give a span over 4 to 7. Other messages get the same body object
	 * back.
	 */
	private SpannableStringBuilder highlightKeyword(SpannableStringBuilder body, MessageItem message, int lenth)
	{
		ArrayList positions = getHighlightPositions();
		int length = getHighlightLength();
		if(message.getUniqueId().equals(searchTargetId) && body != null && body.length() > 0 && positions != null)
		{
			SpannableStringBuilder newBody = new SpannableStringBuilder(body);
			for(int i = 0; i < positions.size(); i++)
				if(positions.get(i) != null && ((Integer)positions.get(i)).intValue() >= 0 && ((Integer)positions.get(i)).intValue() + length <= body.length())
				{
					newBody.setSpan(new ForegroundColorSpan(highlightColor), lenth + ((Integer)positions.get(i)).intValue(), lenth + ((Integer)positions.get(i)).intValue() + length, 33);
					// Records the message that received spans so invalidateCurrentItem can drop
					// its cache.
					matchedMsg = message;
				}

			return newBody;
		} else
		{
			return body;
		}
	}

	/**
	 * Removes the matched message from the LRU and from the message itself, so the next getMsgItem
	 * misses both and rebuilds it with the current highlights.
	 */
	public void invalidateCurrentItem()
	{
		if(searchTargetId != null && matchedMsg != null)
		{
			itemCacheLru.remove(MessageKey.create(matchedMsg.getUniqueId(), matchedMsg.getDate()));
			matchedMsg.setItemCache(null);
		}
	}

	/**
	 * The last message that received a highlight span. It stays null until a match occurs.
	 */
	MessageItem matchedMsg;

}
