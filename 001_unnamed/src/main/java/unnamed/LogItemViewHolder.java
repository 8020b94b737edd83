/*
 * Holds the row views that LogAdapter.getView looks up once per inflated view, kept as the view's
 * tag for reuse.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

class LogItemViewHolder {

    final LogAdapter adapter;

    LinearLayout container;

    TextView timeText;
    TextView stateText;
    TextView trafficText;
    TextView clientOperationText;
    TextView networkOperationText;
    TextView methodText;

    TableRow clientRow;
    TableRow networkRow;

    LogItemViewHolder(LogAdapter parent) {
        adapter = parent;
    }
}
