/*
 * Item tap handler that only marks the tapped row view as selected and does nothing else.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.sync.LogActivity;

public class LogItemClickListener implements AdapterView.OnItemClickListener {

    final LogActivity activity;

    public LogItemClickListener(LogActivity parent) {
        activity = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        view.setSelected(true);
    }

}
