/*
 * Caches the views of one contact row so that a recycled row can be rebound without looking each
 * view up again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

class ChildViewHolder {
  TextView nameView;
  TextView phoneView;
  CheckBox callCheck;
  CheckBox smsCheck;
  Button actionButton;
  View contactLayout;
  View groupActionLayout;
  TextView headerText;
  View backgroundView;
}
