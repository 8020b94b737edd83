/*
 * An abstract list adapter that serves rows from one ConversationList and leaves view creation and
 * binding to subclasses. getView reuses a recycled row when one is given, calls newView only when
 * it is not, and always calls bindView. setItems is the only place the row count is refreshed, so
 * the adapter reports zero rows until it is first called, even when the constructor received a
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

@SuppressWarnings("rawtypes")
public abstract class BaseConversationAdapter extends BaseAdapter {

	protected Context mContext;
	protected ConversationMsgStore mProvider;
	protected ConversationMsgStore mCacheProvider;
	protected LayoutInflater mInflater;
	protected ConversationList mItems = null;
	/**
	 * Cached copy of mItems.getCount(), updated only by setItems, so the count never reads the
	 * list on each call.
	 */
	private int mCount = 0;

	public BaseConversationAdapter(Context baseId,
			ConversationMsgStore provider, ConversationList item) {
		mContext = baseId;
		mProvider = provider;
		mCacheProvider = MatchStrategy.getEngine();
		mInflater = LayoutInflater.from(baseId);
		mItems = item;
	}

	public void setItems(ConversationList items) {
		mItems = items;
		if (items != null) {
			mCount = items.getCount();
		} else {
			mCount = 0;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public Object getItem(int position) {
		// The cast means every entry in the list must be a BackgroundQuery, or a
		// ClassCastException is thrown.
		return mItems == null ? null : (BackgroundQuery) mItems.getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View item = convertView;
		if (item == null) {
			item = newView(position, parent);
		}
		bindView(item, position);
		return item;
	}

	protected abstract View newView(int position, ViewGroup parent);

	protected abstract void bindView(View view, int position);

}
