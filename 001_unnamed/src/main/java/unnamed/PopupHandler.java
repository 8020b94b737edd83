/*
 * Runs the popup window's UI work on the looper it is given, chosen by message code. The slide and
 * fade threads post codes 0, 1 and 8, which move the body text and emoticon views to the shared
 * offset. The other codes switch or redraw messages, tear the window down, toggle keep-screen-on,
 * and drive the more views and the back view. The threads write the offset, index and flags that
 * these cases read, so both sides share popup state without locking.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

class PopupHandler extends Handler {
    final ScreenDisplayWindow popup;

    PopupHandler(ScreenDisplayWindow popup, Looper looper) {
        super(looper);
        this.popup = popup;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Code 0 comes from a forward SlideThread, which raises the offset from minus
                // width. Once the offset is between minus width and zero, the index steps back one
                // message. pendingSwitch then makes the swap happen only once and lets the thread
                // stop at zero.
                if (!popup.pendingSwitch && popup.offset >= (-popup.width) && popup.offset <= 0) {
                    popup.index--;
                    popup.showCurrentMessage();
                    popup.pendingSwitch = true;
                }
                popup.fullParams.x = popup.offset;
                popup.bodyParams.x = popup.offset;
                popup.contentLayout.updateViewLayout(popup.bodyText, popup.fullParams);
                popup.contentLayout.updateViewLayout(popup.emoticonView, popup.bodyParams);
                break;
            case 1:
                // Mirrors code 0 for the other direction: the offset comes down from width, and
                // the index moves forward one once the offset lies between zero and width.
                if (!popup.pendingSwitch && popup.offset >= 0 && popup.offset <= popup.width) {
                    popup.index++;
                    popup.showCurrentMessage();
                    popup.pendingSwitch = true;
                }
                popup.fullParams.x = popup.offset;
                popup.bodyParams.x = popup.offset;
                popup.contentLayout.updateViewLayout(popup.bodyText, popup.fullParams);
                popup.contentLayout.updateViewLayout(popup.emoticonView, popup.bodyParams);
                break;
            case 3:
                // switchMessage gets true only when a list exists and the current message is its
                // last item.
                if (popup.messages == null || popup.index != popup.messages.size() - 1) {
                    popup.switchMessage(false);
                } else {
                    popup.switchMessage(true);
                }
                popup.backView.setVisibility(View.GONE);
                break;
            case 4:
                popup.refreshDate();
                break;
            case 5:
                try {
                    // Each view is removed only if it exists and its flag says it was added. The
                    // finally block clears the call flag and the data even if a removal throws.
                    if (!(popup.placeholderView == null || !popup.windowLoading)) {
                        popup.windowManager.removeView(popup.placeholderView);
                    }
                    popup.placeholderView = null;
                    popup.windowLoading = false;
                    if (!(popup.rootView == null || !popup.windowAdded)) {
                        popup.windowManager.removeView(popup.rootView);
                    }
                    popup.rootView = null;
                    popup.windowAdded = false;
                } finally {
                    popup.callActive = false;
                    popup.clearData();
                }
                break;
            case 6:
                try {
                    if (popup.windowParams != null && popup.rootView != null) {
                        // Replaces all window flags with keep-screen-on. Code 7 resets them to 0.
                        // Update failures are ignored in both cases.
                        popup.windowParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        popup.windowManager.updateViewLayout(popup.rootView, popup.windowParams);
                    }
                    break;
                } catch (Exception e) {
                    break;
                }
            case 7:
                try {
                    if (popup.windowParams != null && popup.rootView != null) {
                        popup.windowParams.flags = 0;
                        popup.windowManager.updateViewLayout(popup.rootView, popup.windowParams);
                    }
                    break;
                } catch (Exception e2) {
                    break;
                }
            case 8:
                popup.fullParams.x = popup.offset;
                popup.bodyParams.x = popup.offset;
                popup.contentLayout.updateViewLayout(popup.bodyText, popup.fullParams);
                popup.contentLayout.updateViewLayout(popup.emoticonView, popup.bodyParams);
                break;
            case 9:
                popup.moreViewAlt.setVisibility(View.GONE);
                popup.moreView.setVisibility(View.VISIBLE);
                // Swaps the two more views and schedules code 10 for 700 ms later.
                sendEmptyMessageDelayed(10, 700);
                break;
            case 10:
                // With no messages left, the screen window is paused. Otherwise the current
                // message is redrawn, and the animation and back view are reset.
                if (popup.messages == null || popup.messages.size() <= 0) {
                    ScreenDisplayManager.getInstance().pauseScreenWindow();
                    break;
                }
                popup.showCurrentMessage();
                popup.resetAnimation();
                popup.backView.setVisibility(View.GONE);
                popup.finishSwipeOut();
                break;
            case 11:
                popup.scrollView.scrollBy(0, 30);
                popup.replying = false;
                break;
            case 12:
                popup.showBackView();
                break;
            case 13:
                popup.showCurrentMessage();
                break;
        }
        super.handleMessage(message);
    }
}
