/*
 * List adapter for the conversation list, built on ItemListAdapter. It inflates one of three row
 * layouts according to the view type. Before binding, it hands ListItemConversation rows the data
 * source, the photo loader and the detail and selectable flags, and it records a timing value for
 * each bind. Rows of type AbsListItemConversationForSingleMsg share one LinkedHashMap cache, which
 * is created on the first such row. getView clears that cache unless keepItemCache is set, and it
 * can drop the recycled view for one call when discardConvertView is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tencent.qqphonebook.views.QHLayout.AbsListItemConversationForSingleMsg;
import com.tencent.qqphonebook.views.QHLayout.ListItemConversation;

import java.util.LinkedHashMap;

public class ConversationListAdapter extends ItemListAdapter implements
		AbsListView.RecyclerListener {
	/**
	 * One map shared by every single-message row; it stays null until the first such row is
	 * inflated.
	 */
	private LinkedHashMap itemCache;
	private boolean showDetail = true;
	private boolean selectable = true;
	/**
	 * Photo loader passed to each ListItemConversation row through setParameter.
	 */
	private final ContactPhotoLoader dataHelper;

	public ConversationListAdapter(Context context,
			ConversationMsgStore conversationDataSource,
			ConversationList listView)
	{
		super(context, conversationDataSource, listView);
		dataHelper = ContactPhotoLoader.getInstance();
	}

	@Override
	public void setItemSource(ItemSource itemSource, boolean appendItems) {
		super.setItemSource(itemSource, appendItems);
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public ContactPhotoLoader getDataHelper() {
		return dataHelper;
	}

	@Override
	protected View newItemView(int position, ViewGroup viewRoot) {
		View itemView = null;
		// A view type other than 0, 1 or 2 leaves itemView null, and null is returned.
		switch (getItemViewType(position)) {
		case 0:
			itemView = inflater.inflate(2130903280, null);
			break;

		case 1:
			itemView = inflater.inflate(2130903273, null);
			// With the light theme, only type-1 rows get one of their text views recoloured.
			if (AppConfig.lightTheme)
				((TextView) itemView.findViewById(2131428519))
						.setTextColor(context.getResources().getColor(2131296432));
			break;

		case 2:
			itemView = inflater.inflate(2130903281, null);
			break;
		}
		if (itemView != null && (itemView instanceof AbsListItemConversationForSingleMsg)) {
			if (itemCache == null)
				itemCache = new LinkedHashMap();

			((AbsListItemConversationForSingleMsg) itemView).setItemCache(itemCache);
		}
		return itemView;
	}

	@Override
	protected void bindItemView(ListItemView holder, int i) {
		// Start time taken before setParameter and bind, then passed with a label to putTimedLong
		// once binding is done.
		final long l = System.nanoTime();
		if( holder instanceof ListItemConversation ){
			((ListItemConversation)holder).setParameter(dataSource, dataHelper, showDetail,selectable);
		}
		holder.bind(getItem(i), null, i);
		MessageServiceProvider.getInstance().putTimedLong("信息会话列表", l, 0L, 0L);
	}


	public void onMovedToScrapHeap(View view) {
	}

	/** No conversation page could be loaded: neither a conversation nor a message source is set. */
	public boolean isLoadFailed() {
		return mCursor == null && mList == null;
	}

	public boolean isLoadingMore(){
		return loadingMore;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// With keepItemCache false, the shared row cache is emptied on every getView call.
		if (!keepItemCache && itemCache != null)
			itemCache.clear();
		// discardConvertView forces a freshly inflated row for one call only, because it is reset
		// right after.
		convertView = super.getView(position, discardConvertView ? null : convertView, parent);
		discardConvertView = false;
		return convertView;
	}

}
