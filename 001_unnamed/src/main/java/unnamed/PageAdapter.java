package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows one page-sized window of a source adapter, starting at pageSize * pageIndex.
 */
public class PageAdapter extends BaseAdapter {
    private final int pageSize;
    private final int pageOffset;
    private final BaseAdapter source;
    private final View[] viewCache;

    public PageAdapter(BaseAdapter source, int pageSize, int pageIndex) {
        this.pageSize = pageSize;
        pageOffset = pageSize * pageIndex;
        this.source = source;
        // The cache is sized once, so later growth of the source is not reflected in getView.
        viewCache = new View[getCount()];
    }

    @Override
    public int getCount() {
        if (source == null) {
            return 0;
        }

        // The last page may be short; a page past the end gives a negative count.
        int result = source.getCount() - pageOffset;
        if (result > pageSize) {
            result = pageSize;
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        return source == null ? null : source.getItem(position + pageOffset);
    }

    @Override
    public long getItemId(int position) {
        return source == null ? 0 : source.getItemId(position + pageOffset);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (source == null) {
            return null;
        }
        // Negative positions return null instead of throwing.
        if (position < 0) {
            return null;
        }
        // The source grew after this page was built (a worker thread added an item; the observer
        // rebuilds the pages on the change notice): the view comes from the source, uncached.
        if (position >= viewCache.length) {
            return source.getView(pageOffset + position, null, null);
        }
        if (viewCache[position] == null) {
            // Each view is built once with no recycled view or parent and then reused, so
            // convertView is ignored.
            viewCache[position] = source.getView(pageOffset + position, null,
                    null);
        }
        return viewCache[position];
    }
}
