/*
 * Holds a grid cell's child views so CustomCallGridAdapter looks them up only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class CustomCallViewHolder {
    public TextView titleText;
    public ImageView typeIcon;
    public ImageView selectedIcon;
    public ImageView backgroundImage;

}
