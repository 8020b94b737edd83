package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.views.QHLayout.ListItemConversation;
import com.tencent.qqphonebook.views.QHLayout.ListItemConversationForLock;
import com.tencent.qqphonebook.views.QHLayout.ListItemConversationForSearch;

/**
 * Base of the conversation list adapters. Serves rows from one of three sources: the search
 * result while searching, otherwise the MessageList in cursor mode or the ConversationList.
 * getCount, getItem and getItemViewType all
 * branch on the same flags, so any change to one must be mirrored in the others.
 */
public abstract class ItemListAdapter extends BaseAdapter {
	protected Context context = null;
	protected LayoutInflater inflater = null;
	protected ConversationMsgStore dataSource = null;
	protected ConversationList mCursor = null;
	protected MessageList mList = null;
	protected MatchableList mSearchResult = null;
	protected int mSearchCount = 0;
	protected int mCount = 0;
	protected boolean mCursorMode = true;
	protected boolean mSearching = false;
	protected boolean mModeChanged = false;
	// Set while the next page is being fetched, and so the footer shows loading.
	protected boolean loadingMore = false;
	// Keeps the single-message rows' shared cache across getView calls.
	protected boolean keepItemCache = false;
	// Makes the next getView inflate a fresh row instead of reusing the recycled one.
	protected boolean discardConvertView = false;

	public ItemListAdapter(Context context, ConversationMsgStore dataProvider,
			ConversationList cursor) {
		this.context = context;
		dataSource = dataProvider;
		inflater = LayoutInflater.from(context);
		mCursor = cursor;
	}

	/**
	 * This also clears mCursorMode when mCursor is set, so once searching stops, items come from
	 * mCursor; message mode set by setItemSource is kept.
	 */
	public void setSearchResult(final MatchableList result) {
		mSearchResult = result;
		if (result != null) {
			mSearchCount = result.getMatchCount();
		} else {
			mSearchCount = 0;
		}
		if (mCursor != null) {
			mCursorMode = false;
		}
		notifyDataSetChanged();
	}

	/**
	 * A true flag stores the source as a MessageList and nulls mCursor, and false does the
	 * reverse. A source of the other type throws ClassCastException. The count is taken only here.
	 */
	public void setItemSource(ItemSource cursor, boolean optForMessage) {
		mCursorMode = optForMessage;
		if (!mCursorMode) {
			mCursor = (ConversationList) cursor;
			mList = null;
		} else {
			mCursor = null;
			mList = (MessageList) cursor;
		}
		if (cursor != null) {
			mCount = cursor.getCount();
		} else {
			mCount = 0;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mSearching) {
			return mSearchCount;
		} else {
			return mCount;
		}
	}

	@Override
	public Object getItem(int position) {
		Object item = null;

		if (mSearching) {
			if (mSearchResult != null) {
				item = (MessageItem) mSearchResult.getItemAt(position);
			}
		} else {
			if (mCursorMode) {
				if (mList != null) {
					item = (MessageItem) mList.getItemAt(position);
				}
			} else {
				if (mCursor != null) {
					item = (BackgroundQuery) mCursor.getItemAt(position);
				}
			}
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		boolean create = item == null;
		if (item != null) {
			int type = getItemViewType(position);
			// A recycled view is reused only if its class matches the current type: 0 lock layout,
			// 1 conversation layout, 2 search layout. Otherwise a new one is built.
			create = type == 1 && !(item instanceof ListItemConversation)
					|| type == 0 && !(item instanceof ListItemConversationForLock)
					|| type == 2 && !(item instanceof ListItemConversationForSearch);
		}
		if (create) {
			item = newItemView(position, parent);
		}
		// bindItemView casts to ListItemView, so every view from newItemView must implement it. A
		// null from newItemView is returned unbound.
		if (item != null) {
			bindItemView((ListItemView) item, position);
		}
		return item;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 0;
		if (mSearching) {
			type = 2;
		} else if (mCursorMode) {
			type = 0;
		} else {
			type = 1;
		}
		return type;
	}

	public void setSearching(boolean searching) {
		// No notifyDataSetChanged here, so the count and view type switch only at the next notify.
		mSearching = searching;
		mModeChanged = true;
	}

	public boolean isSearching() {
		return mSearching;
	}

	public void clearSearch() {
		mSearchCount = 0;
		mSearchResult = null;
		notifyDataSetChanged();
	}

	protected abstract View newItemView(int position, ViewGroup parent);

	protected abstract void bindItemView(ListItemView item, int position);
}
