/*
 * Message handler that steps the wheel's scroller once per message and scrolls the wheel by the
 * change since the last step. It keeps re-sending the same message until the scroller stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.views.datepicker.WheelView;

public class WheelScrollHandler extends Handler {
   final WheelView view;

   public WheelScrollHandler(WheelView view) {
      this.view = view;
   }

   @Override
   public void handleMessage(Message message) {
      WheelView.getScrollerOf(this.view).computeScrollOffset();
      int currY = WheelView.getScrollerOf(this.view).getCurrY();
      // A last position of 110 and a current one of 130 give a delta of -20.
      int delta = WheelView.getLastScrollYOf(this.view) - currY;
      WheelView.setLastScrollY(this.view, currY);
      if(delta != 0) {
         WheelView.doScroll(this.view, delta);
      }

      // Within 1 px of the target, the scroller is forced to finish, which ends the loop.
      if(Math.abs(currY - WheelView.getScrollerOf(this.view).getFinalY()) < 1) {
         WheelView.getScrollerOf(this.view).getFinalY();
         WheelView.getScrollerOf(this.view).forceFinished(true);
      }

      if(!WheelView.getScrollerOf(this.view).isFinished()) {
         WheelView.getAnimationHandlerOf(this.view).sendEmptyMessage(message.what);
      } else if(message.what == 0) {
         WheelView.justify(this.view);
      } else {
         this.view.finishScrolling();
      }

   }
}
