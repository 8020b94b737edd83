/*
 * Polls every 300 ms until the view's from-cache flag is set, as BitmapLoaderTask does after
 * decoding. It then sends empty message 0 to the view's update handler. If the flag is never set,
 * the loop keeps polling.
 */
package unnamed;

public class ReadyWaiter implements Runnable {
    final com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView view;

    public ReadyWaiter(com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        while (!com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView.isFromCache(view)) {
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView.getUpdateHandler(view).sendEmptyMessage(0);
    }
}
