/*
 * Caches the title and check box views of a checkable text row.
 */
package unnamed;

import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

class CheckableTextHolder
{
  CheckBoxView checkBox;
  TextView titleView;
}
