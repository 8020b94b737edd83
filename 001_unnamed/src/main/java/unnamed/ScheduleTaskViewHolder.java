/*
 * Holds the child views of one ScheduleTaskAdapter row, cached as that row's view tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ScheduleTaskViewHolder {
    ImageView photo;
    TextView dateText;
    TextView titleText;
    TextView timeText;
    TextView lunarText;
    View markView;
}
