/*
 * Called when a wheel's selected index changes from oldValue to newValue.
 */
package unnamed;

import com.tencent.qqphonebook.views.datepicker.WheelView;

public interface WheelChangedListener {
   void onValueChanged(WheelView wheel, int oldValue, int newValue);
}
