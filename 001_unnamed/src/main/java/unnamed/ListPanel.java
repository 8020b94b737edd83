package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The content piece of a full-screen dialog (FullScreenDialogBuilder) that holds a list: its
 * layout's list has the id android.R.id.list, as the list screens need it.
 */
public class ListPanel extends BaseDialog {

    public ListPanel(Context context, int layoutId) {
        super(context, layoutId);
    }

    public ListView getListView() {
        return rootView == null ? null : (ListView) rootView.findViewById(android.R.id.list);
    }
}
