package unnamed;

import android.widget.ListView;

/**
 * Brings a list row into view (the birthday list scrolls to the row whose panel was just opened).
 */
public class ListPositionHelper {
    private static final ListPositionHelper INSTANCE = new ListPositionHelper();

    public static ListPositionHelper getInstance() {
        return INSTANCE;
    }

    public void scrollTo(ListView list, int position) {
        list.smoothScrollToPosition(position);
    }
}
