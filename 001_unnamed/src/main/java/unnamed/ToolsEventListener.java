package unnamed;

import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

/**
 * Plugin events (installed, removed, changed) rebuild the tool list on the UI thread.
 */
public class ToolsEventListener implements EventListener {
    final ToolsListActivity activity;

    public ToolsEventListener(ToolsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(String topic, int what, int arg1, int arg2, Object obj) {
        if ("topic_plugin".equals(topic)) {
            activity.handler.sendEmptyMessage(219);
        }
    }
}
