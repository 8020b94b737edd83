/*
 * Decodes each file path in pathMap into a Bitmap under the same key and stores the results in a
 * fresh map on the view. It then sets the view's from-cache flag, which ReadyWaiter polls for.
 */
package unnamed;

public class BitmapLoaderTask implements Runnable {
    final java.util.Map pathMap;
    final com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView view;

    public BitmapLoaderTask(com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView view, java.util.Map pathMap) {
        super();
        this.view = view;
        this.pathMap = pathMap;
    }

    @Override
    public void run() {
        java.util.Set keys = this.pathMap.keySet();
        // An empty or null key set leaves the view's bitmaps and its flag unchanged.
        if (keys != null && keys.size() > 0) {
            com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView.setBitmaps(view, new java.util.HashMap());
            java.util.Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile((String) this.pathMap.get(key));
                // A path that fails to decode gives null and is left out, so the new map can hold
                // fewer keys than pathMap.
                if (bitmap != null)
                    com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView.getBitmaps(view).put(key, bitmap);
            }
            com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView.setFromCache(view, true);
        }
    }
}
