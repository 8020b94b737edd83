/*
 * Gesture handler for the wheel. A drag scrolls the wheel directly, a fling starts the wheel's
 * scroller and queues message 0, and a touch while scrolling stops both.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tencent.qqphonebook.views.datepicker.WheelView;

public class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
   final WheelView view;

   public WheelGestureListener(WheelView view) {
      this.view = view;
   }

   @Override
   public boolean onDown(MotionEvent event) {
      boolean handled;
      // Touching a moving wheel halts the scroller and clears pending messages. The down event is
      // consumed only in that case.
      if(WheelView.isScrollingPerformedOf(this.view)) {
         WheelView.getScrollerOf(this.view).forceFinished(true);
         WheelView.clearMessages(this.view);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      // Scroller positions are absolute pixels: item 3 with 40 px items and offset -10 starts at
      // 110.
      WheelView.setLastScrollY(this.view, WheelView.getCurrentItemOf(this.view) * WheelView.getItemHeightOf(this.view) + WheelView.getScrollingOffsetOf(this.view));
      int maxY;
      if(this.view.isCyclic) {
         maxY = Integer.MAX_VALUE;
      } else {
         maxY = WheelView.getAdapterOf(this.view).getItemCount() * WheelView.getItemHeightOf(this.view);
      }

      int minY;
      if(this.view.isCyclic) {
         minY = -maxY;
      } else {
         minY = 0;
      }

      // Velocity is negated and halved, so a 2000 px/s downward fling becomes -1000. Cyclic wheels
      // get near-unbounded limits in both directions.
      WheelView.getScrollerOf(this.view).fling(0, WheelView.getLastScrollYOf(this.view), 0, (int)(-velocityY) / 2, 0, 0, minY, maxY);
      WheelView.setNextMessage(this.view, 0);
      return true;
   }

   @Override
   public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
      WheelView.startScrolling(this.view);
      // distanceY is the previous position minus the current one, so negating it gives the
      // finger's movement.
      WheelView.doScroll(this.view, (int)(-distanceY));
      return true;
   }
}
