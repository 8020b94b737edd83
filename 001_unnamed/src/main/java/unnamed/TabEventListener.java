/*
 * Forwards two global event types to the tab activity's UI thread. The focus-loading-end event
 * runs the loading-end task and the theme event runs the theme-change task, while other events and
 * all event arguments are ignored.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

public class TabEventListener implements EventListener {
    final TabContactActivity activity;

    public TabEventListener(TabContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(String eventType, int subType, int arg2, int arg3, Object dataObj) {
        if ("TOPIC_FOCUS_LOADING_END".equals(eventType)) {
            this.activity.runOnUiThread(new TabLoadingEndTask(this));
        } else if ("globalevent_theme".equals(eventType)) {
            this.activity.runOnUiThread(new TabThemeChangeTask(this));
        }
    }
}
