package unnamed;

import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

/**
 * Puts the tool list back at the scroll offset saved when it was paused.
 */
public class ScrollToOffsetTask implements Runnable {
    final ToolsListActivity activity;

    public ScrollToOffsetTask(ToolsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToolsListActivity.getScrollView(activity).scrollTo(0, ToolsListActivity.getScrollPosition(activity));
    }
}
