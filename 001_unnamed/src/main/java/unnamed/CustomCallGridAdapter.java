/*
 * Feeds a grid of call themes from a raw list of CustomCallItem. Every cell gets a fixed size: 150
 * dp wide, with the height given to the constructor. Views are recycled through a
 * CustomCallViewHolder stored as the view tag. Each bind sets the title and the selection marker,
 * then the images. Theme type 1 decodes a scaled-down background file named in the preferences and
 * maps its second icon code to a type icon, while other themes use their icon fields as resource
 * ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.List;

public class CustomCallGridAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private LayoutInflater inflater;
    /**
     * Converted from 150 dp using the application context rather than the one passed in.
     */
    private int itemWidth;
    private int itemHeight;
    

    public CustomCallGridAdapter(Context context, List items, int itemHeight) {
        this.itemWidth = ActivityLauncher.dpToPx(AppContext.context, 150.0F);
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.itemHeight = itemHeight;

        // A height of zero or less makes the constructor throw, so no adapter is left with an
        // unusable cell height.
        if (this.itemHeight <= 0) {
            throw new RuntimeException("mItemHeight 应该大于0");
        }
    }

    @Override
    public View getView(int pos, View view, ViewGroup container) {
        CustomCallViewHolder holder;
        if (view == null) {
            // The cell is inflated with no parent, so it gets explicit AbsListView.LayoutParams
            // here; without them the fixed width and height would not apply.
            view = inflater.inflate(2130903138, null, false);
            view.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth, itemHeight));
            holder = new CustomCallViewHolder();
            holder.backgroundImage = (ImageView) view.findViewById(R.id.custom_call_theme_item_img);
            holder.typeIcon = (ImageView) view.findViewById(R.id.custom_call_theme_item_type);
            holder.selectedIcon = (ImageView) view
                    .findViewById(R.id.custom_call_theme_item_selected);
            holder.titleText = (TextView) view.findViewById(R.id.custom_call_theme_item_title);
            view.setTag(holder);
        } else {
            // A recycled view already carries the holder set when it was first inflated.
            holder = (CustomCallViewHolder) view.getTag();
        }
        CustomCallItem item = getItemAt(pos);
        // For a position with no item nothing is bound, and the view keeps whatever it showed
        // before.
        if (item != null) {
            holder.titleText.setText(item.getName());
            if (item.isSelected()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space, so selecting an item does not shift the cell
                // layout.
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
            // Theme 1 (custom) takes its background from a stored file path. Other items use their
            // icon and second icon directly as resource ids, where -1 means none.
            if (item.getThemeType() == 1) {
                String path = ConfigManager.getInstance().getPreferences()
                        .getString("custom_call_background_path");
                Bitmap bmp = loadBackgroundBitmap(path);
                // decodeFile returns null when the file can't be read, and then the previous
                // background stays.
                if (bmp != null) {
                    holder.backgroundImage.setImageBitmap(bmp);
                }
                // Here the second icon field is a type code, not a resource id; codes other than
                // 2, 3 and 4 leave the type icon as it was.
                switch (item.getSecondIconRes()) {
                    case 2:
                        holder.typeIcon.setImageResource(2130837831);
                        break;
                    case 3:
                        holder.typeIcon.setImageResource(2130837833);
                        break;
                    case 4:
                        holder.typeIcon.setImageResource(2130837835);
                        break;
                }
            } else {
                int resId = item.getIconRes();
                if (resId != -1) {
                    holder.backgroundImage.setImageResource(resId);
                }
                resId = item.getSecondIconRes();
                if (resId != -1) {
                    holder.typeIcon.setImageResource(resId);
                }
            }
        }
        return view;
    }

    private Bitmap loadBackgroundBitmap(String path) { // 按图片高度计算采样率，缩小到约200像素高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // The first decode read only the bounds. For example, a 1000 px tall image gives 1000/200
        // = 5, while a 150 px one gives 0, which is raised to 1 so the image decodes at full size.
        int sampleSize = (int) ((float) options.outHeight / (float) 200);
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Returns null for a null list or a position outside 0..size-1 instead of throwing.
     */
    public CustomCallItem getItemAt(int pos) {
        return (items != null && items.size() >= 0 && pos >= 0 && pos < items
                .size()) ? (CustomCallItem) items.get(pos) : null;
    }

    public int getItemCount() {
        return (items != null && items.size() >= 0) ? items.size() : 0;
    }
}
