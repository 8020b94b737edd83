/*
 * Reacts only to the TOPIC_FOCUS_LOADING_END event by handing a FocusBatchLoadingRunnable to the
 * activity's runOnUiThread; other event names and all numeric and object arguments are ignored.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.FocusBatchActivity;

//事件监听和处理，监听关注模块加载完毕事件
public class FocusBatchEventListener implements EventListener {
    final FocusBatchActivity activity;
    
    public FocusBatchEventListener(FocusBatchActivity focusBatchActivity) {
        activity = focusBatchActivity;
    }

    public void onEvent(String eventName, int what, int arg1, int arg2,
            Object param) {
        if ("TOPIC_FOCUS_LOADING_END".equals(eventName)) {
            // 关注模块加载完毕
            activity.runOnUiThread(new FocusBatchLoadingRunnable(this));
        }
    }

}
