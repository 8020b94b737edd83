package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one dial search row; the action panel and its buttons are found on the first
 * selection of the row.
 */
class DialSearchViewHolder {
    TextView nameView;
    TextView priorityView;
    TextView pinyinView;
    TextView numberView;
    View callButton;
    View indicatorView;
    View expandButton;
    View actionPanel;
    View dialButton;
    View messageButton;
    View detailButton;
    View strangerButton;
}
