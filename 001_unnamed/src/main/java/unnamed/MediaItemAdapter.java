/*
 * Grid adapter that shows background picture records as thumbnails one third of the screen width
 * tall. getView inflates each cell once, caches its child views in a MediaItemViewHolder stored as
 * the view tag, and then picks a thumbnail and a status overlay from the record. A picture URL
 * that passes BackgroundManager.isValidPath shows that picture and a pinned mark. Otherwise the
 * local path chooses between bundled thumbnails and a decoded bitmap, and whether the thumb file
 * exists chooses between the pinned mark and a loading, pause or remove status. getItemAt and
 * getItemCount turn a null list or an out-of-range position into null or zero.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import com.tencent.qqphonebook.R;

public class MediaItemAdapter extends BaseAdapter {
    /**
     * Computed once, when the class is initialised, from the screen width at that moment; with
     * integer division a width of 720 gives 720 / 3 - 5 = 235 pixels.
     */
    public static final int ITEM_HEIGHT = AppContext.screenWidth / 3 - 5;
    private Context context;
    /**
     * Untyped list; elements are cast to BackgroundRecord in getItemAt, and the list itself may be
     * null.
     */
    private List items;
    private LayoutInflater inflater;

    public MediaItemAdapter(Context context, List items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a record that moves in the list gets a different id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItemViewHolder holder;
        BackgroundRecord record;
        // A null convertView means no recycled cell is available: inflate one, resolve its
        // children once and keep them in the tag, so recycled cells skip findViewById.
        if (convertView == null) {
            holder = new MediaItemViewHolder();
            convertView = inflater.inflate(R.layout.bg_file_item, null, false);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
            holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.status_layout);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
            holder.statusText = (TextView) convertView.findViewById(R.id.status_text);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            // Only the container height is forced to ITEM_HEIGHT; the width is left to the layout.
            ViewGroup.LayoutParams params = holder.container.getLayoutParams();
            params.height = ITEM_HEIGHT;
            holder.container.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (MediaItemViewHolder) convertView.getTag();
        }
        // getItemAt returns null for positions outside the list, and then the cell is returned as
        // it was.
        record = getItemAt(position);
        if (record != null) {
            // Branch for records whose picture URL passes isValidPath: the status overlay is
            // hidden and the check icon follows the pinned flag.
            if (BackgroundManager.isValidPath(record.getPicUrl())) {
                // The literal URL "default" selects the bundled static thumbnail; the image
                // drawable is cleared so only that background shows.
                if ("default".equals(record.getPicUrl())) {
                    holder.thumbnail.setImageDrawable(null);
                    holder.thumbnail.setBackgroundResource(R.drawable.static_bg_thumb);
                } else {
                    // For any other valid URL the bitmap is decoded from the record's local path,
                    // not from the URL.
                    holder.thumbnail.setImageBitmap(BackgroundManager.getInstance().decodeBitmap(record.getLocalPath()));
                }
                holder.statusLayout.setVisibility(View.GONE);
                if (record != null && record.isPinned()) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                }
            } else {
                if (record != null) {
                    // Without a valid URL the local path decides the thumbnail; a null path leaves
                    // the recycled cell's contents in place.
                    String path = record.getLocalPath();
                    if (path != null) {
                        Bitmap bitmap = BackgroundManager.getInstance().decodeBitmap(path);
                        // Continues when the bitmap decoded or the path names a built-in picture;
                        // a path that neither decodes nor is built-in also leaves the cell
                        // unchanged.
                        if (bitmap != null || path.contains("innerpic")) {
                            holder.thumbnail.setImageDrawable(null);
                            // Built-in pictures are recognised by name: each of the three known
                            // names maps to one bundled thumbnail, and any other name containing
                            // innerpic gets no background set.
                            if (path.contains("innerpic")) {
                                if ("innerpicone".equals(path)) {
                                    holder.thumbnail.setBackgroundResource(R.drawable.bg_thumb_0);
                                } else if ("innerpictwo".equals(path)) {
                                    holder.thumbnail.setBackgroundResource(R.drawable.bg_thumb_1);
                                } else if ("innerpicthree".equals(path)) {
                                    holder.thumbnail.setBackgroundResource(R.drawable.bg_thumb_2);
                                }
                            } else {
                                // The decoded bitmap becomes the background, matching the image
                                // drawable cleared above.
                                holder.thumbnail.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            }
                            // Paths containing innerpic count as existing without a file check; a
                            // missing thumb file swaps the check icon for the status overlay.
                            if (isFileExisting(record.getThumbPath())) {
                                holder.statusLayout.setVisibility(View.GONE);
                                if (record.isPinned()) {
                                    holder.checkIcon.setVisibility(View.VISIBLE);
                                } else {
                                    holder.checkIcon.setVisibility(View.GONE);
                                }
                            } else {
                                holder.checkIcon.setVisibility(View.GONE);
                                holder.statusLayout.setVisibility(View.VISIBLE);
                                // An enabled record shows the spinner with the loading text;
                                // otherwise a selected record shows the pause text and any other
                                // the remove text, both without the spinner.
                                if (record.isEnabled()) {
                                    holder.progressBar.setVisibility(View.VISIBLE);
                                    holder.statusText.setText(this.context.getText(R.string.status_text_loading));
                                } else {
                                    holder.progressBar.setVisibility(View.GONE);
                                    if (record.isSelected()) {
                                        holder.statusText.setText(this.context.getText(R.string.status_text_pause));
                                    } else {
                                        holder.statusText.setText(this.context.getText(R.string.status_text_remove));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    convertView.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Null counts as missing, any path containing innerpic counts as present without touching the
     * file system, and other paths are checked with File.exists.
     */
    private boolean isFileExisting(String filePath) {
        boolean result = true;
        if (filePath == null) {
            result = false;
        } else if (!filePath.contains("innerpic")) {
            File f = new File(filePath);
            if (f == null || !f.exists()) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    /**
     * Returns null rather than throwing for a null list or a location outside 0 to size minus 1;
     * getView relies on this.
     */
    public BackgroundRecord getItemAt(int location) {
        BackgroundRecord item = null;
        if (items != null) {
            if (items.size() >= 0 && location >= 0 && location < items.size()) {
                item = (BackgroundRecord) items.get(location);
            }
        }
        return item;
    }

    public int getItemCount() {
        // Zero for a null list, otherwise the list size.
        return items != null ? (items.size() >= 0 ? items.size() : 0) : 0;
    }
}
