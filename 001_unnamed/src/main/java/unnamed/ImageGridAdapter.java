/*
 * Adapts an icon list from an ImageSpanHelper to a grid in which the last cell of each row, and
 * the final cell overall, show one fixed icon instead of an item. Grid positions map to item
 * indexes by skipping those fixed cells. Cell views are reused, with their ImageView kept as the
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * Cell width and height in pixels: 34 dp, converted once when the class loads.
     */
    public static final int iconSize = ActivityLauncher.dpToPx(AppContext.context, 34.0f);

    private final ImageSpanHelper dataSource;

    private final LayoutInflater inflater;

    private final int columnCount;

    public ImageGridAdapter(Context context, ImageSpanHelper dataSource, int columnCount) {
        this.dataSource = dataSource;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.columnCount = columnCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        ImageView imageHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(2130903092, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(iconSize, iconSize));
            imageHolder = (ImageView) convertView.findViewById(2131427548);
            convertView.setTag(imageHolder);
        } else {
            imageHolder = (ImageView) convertView.getTag();
        }
        // The item id doubles as the drawable resource, so getItemId decides which icon each cell
        // draws.
        imageHolder.setImageResource((int) getItemId(position));
        return convertView;
    }

    @Override
    public int getCount() {
        // With 1 column the loop below would step by 0 and never end, so a column count of 1 or
        // less gives an empty grid.
        if (this.columnCount <= 1) {
            return 0;
        }
        int totalItems = this.dataSource.getResIds().length;
        if (totalItems <= 0) {
            return 0;
        }
        // one extra cell for every (columnCount - 1) items
        int count = totalItems;
        // With 4 columns and 5 items, remainder goes 5, 2, -1, so count is 7: 5 items plus 2 fixed
        // cells, that is, items plus ceil(items / (columnCount - 1)).
        for (int remainder = totalItems; remainder > 0; remainder -= this.columnCount - 1) {
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        String name = null;
        // Fixed cells and out-of-range positions give null.
        if (position >= 0 && position < getCount() && (position + 1) % this.columnCount != 0 && position + 1 != getCount()) {
            // Subtracting one per earlier full row skips the fixed cells: with 4 columns, position
            // 5 is in row 1 and maps to index 4.
            int index = position - (position / this.columnCount);
            name = this.dataSource.getNames()[index];
        }
        return name;
    }

    @Override
    public long getItemId(int position) {
        long j;
        if (position < 0 || position >= getCount()) {
            j = 0;
        } else if ((position + 1) % this.columnCount == 0 || position + 1 == getCount()) {
            // last cell of each row and the final cell show a fixed icon
            j = 2130837745;
        } else {
            int index = position - (position / this.columnCount);
            j = this.dataSource.getResIds()[index];
        }
        return j;
    }
}
