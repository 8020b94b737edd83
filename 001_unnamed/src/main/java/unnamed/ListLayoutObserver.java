/*
 * Rebuilds a linear layout's children through refreshLayout whenever its adapter data changes.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;

import com.tencent.qqphonebook.views.QHListView.LinearLayoutForListView;

public class ListLayoutObserver extends DataSetObserver {

	private Parcelable savedState = null;
	final LinearLayoutForListView view;

	public ListLayoutObserver(LinearLayoutForListView linearLayoutForListView) {
		this.view = linearLayoutForListView;
	}

	@Override
	public void onChanged() {
		view.refreshLayout();
	}

	@Override
	public void onInvalidated() {
		// Invalidation is handled the same way as a change: a full refresh.
		view.refreshLayout();
	}
}
