/*
 * Handler on the creating thread's looper that appends pending frames to a GifAnimationDrawable
 * for each message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class GifFrameHandler extends Handler {
    //持有外部类引用
    final GifAnimationDrawable drawable;
    GifFrameHandler(GifAnimationDrawable drawable){
        super();
        this.drawable = drawable;
    }
    //处理消息
    @Override
    public void dispatchMessage(Message msg) {
        // Because dispatchMessage is overridden, what and any callback are ignored.
        drawable.loadPendingFrames();
    }
}
