/*
 * Notified when a wheel starts and finishes scrolling.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.WheelView;

public interface WheelScrollListener {
   void onScrollingFinished(WheelView wheel);

   void onScrollingStarted(WheelView wheel);
}
