/*
 * Holder for the six child views of one grid cell, filled once when the cell is inflated and kept
 * as the view tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MediaItemViewHolder {
    public RelativeLayout container;
    public ImageView checkIcon;
    public LinearLayout statusLayout;
    public ProgressBar progressBar;
    public TextView statusText;
    public ImageView thumbnail;
}
