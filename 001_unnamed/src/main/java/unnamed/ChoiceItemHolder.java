/*
 * Row view holder for ChoiceListAdapter that keeps the label and checkbox found once when the row
 * is inflated.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

class ChoiceItemHolder {

    final ChoiceListAdapter adapter;

    // 显示的标签
    TextView label;

    // 复选框
    CheckBox checkBox;

    ChoiceItemHolder(ChoiceListAdapter adapter) {

        this.adapter = adapter;

        label = null;

        checkBox = null;
    }

}
