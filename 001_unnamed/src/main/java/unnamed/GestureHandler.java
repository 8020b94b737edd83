/*
 * Handler that turns numbered gesture messages into callbacks on a TouchGestureDetector, reading
 * its listeners, down event and stillDown flag directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class GestureHandler extends Handler {
    //外部类引用
    final TouchGestureDetector gesture;
    GestureHandler(TouchGestureDetector gesture) {
        super();
        this.gesture = gesture;
    }

    /**
     * Runs on the looper of the given handler, so the callbacks fire on that handler's thread.
     */
    GestureHandler(TouchGestureDetector gesture, Handler handler) {
        super(handler.getLooper());
        this.gesture = gesture;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1: //预知
            gesture.listener.onShowPress(gesture.currentDownEvent);
            break; 

        case 2: //长按
        	gesture.dispatchLongPress();
            break; 

        case 3: //单击确认
            if (gesture.doubleTapListener != null) {
                // The tap is confirmed only after the pointer is lifted; otherwise nothing is
                // sent.
                if (!gesture.stillDown) {
                    gesture.doubleTapListener.onSingleTapConfirmed(
                            gesture.currentDownEvent);
                }
            }
            break;

        default:
            // Any what other than 1, 2 or 3 throws.
            throw new RuntimeException("Unknown message " + msg);
        }
    }
  }
