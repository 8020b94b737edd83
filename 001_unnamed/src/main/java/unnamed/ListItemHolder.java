/*
 * Caches the views of a record row: name, date and number texts, the check box and two container
 * layouts.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

class ListItemHolder
{
  LinearLayout container;
  TextView nameView;
  TextView dateView;
  TextView numberView;
  CheckBoxView checkBox;
  LinearLayout actionsContainer;
}
