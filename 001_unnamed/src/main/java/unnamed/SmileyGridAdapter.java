/*
 * Shows the built-in smileys from an ImageSpanHelper as square image cells, using each resource id
 * both as the item id and as the image drawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import com.tencent.qqphonebook.R;

public class SmileyGridAdapter extends BaseAdapter {

    /**
     * Computed once, when the class loads, from 65dp, so AppContext.context must be set before
     * first use; AnimateSmileyAdapter sizes its cells with it too.
     */
    public static final int itemSize =
            ActivityLauncher.dpToPx(AppContext.context, 65.0F);

    private final LayoutInflater inflater;

    private final ImageSpanHelper smileyProvider;

    public SmileyGridAdapter(Context context, ImageSpanHelper smileyProvider) {

        this.smileyProvider = smileyProvider;

        inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.smiley_image_item, null);

            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    itemSize, itemSize));

            imageView = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(imageView);

        } else {

            imageView = (ImageView) convertView.getTag();
        }

        // The item id doubles as the drawable resource id, so an out-of-range position sets
        // resource 0.
        int resId = (int) getItemId(position);

        imageView.setImageResource(resId);

        return convertView;
    }

    @Override
    public int getCount() {

        return smileyProvider.getResIds().length;
    }

    @Override
    public Object getItem(int position) {

        if(position < 0 || position >= getCount()) {
            return 0;
        }

        // Names are read at the same index as resIds, so the names array must be at least as long
        // as the resIds array.
        return smileyProvider.getNames()[position];
    }

    @Override
    public long getItemId(int position) {

        if(position < 0 || position >= getCount()) {
            return 0;
        }

        return smileyProvider.getResIds()[position];
    }

}
