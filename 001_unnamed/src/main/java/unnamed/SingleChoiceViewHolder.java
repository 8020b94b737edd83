/*
 * Caches one row's label and radio; SingleChoiceListAdapter.getView stores it as the row's tag so
 * recycled rows skip findViewById.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.TextView;

class SingleChoiceViewHolder {
    TextView label;
    RadioButton radio;
    final SingleChoiceListAdapter adapter;

    SingleChoiceViewHolder(SingleChoiceListAdapter adapter) {
        this.adapter = adapter;
        label = null;
        radio = null;
    }
}
