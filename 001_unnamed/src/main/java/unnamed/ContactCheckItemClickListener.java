/*
 * Toggles the checkbox in a tapped row, copies its new state into the matching SearchQuery's
 * matchAll flag, swaps in the themed checked or unchecked drawable, and keeps the adapter's
 * checkedCount in step.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;

public class ContactCheckItemClickListener
implements AdapterView.OnItemClickListener {
    final CombineComposeMsgActivity activity;
    final List items;
    final RecipientAdapter counter;

    public ContactCheckItemClickListener(CombineComposeMsgActivity activity, List items, RecipientAdapter counter) {
        this.activity = activity;
        this.items = items;
        this.counter = counter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int n, long l) {
        CheckBox checkBox = (CheckBox)view.findViewById(2131428601);
        // A row without the checkbox view is ignored, so neither the item nor the count changes.
        if (checkBox != null) {
            checkBox.setChecked(!checkBox.isChecked());
            ((SearchQuery)this.items.get(n)).matchAll = checkBox.isChecked();
            if (checkBox.isChecked()) {
                checkBox.setButtonDrawable(ThemeResources.getThemeDrawableByState(this.activity, true, true));
                // Each toggle moves checkedCount by exactly one, so it matches the number of
                // checked rows only if it agreed with the items before the first tap.
                this.counter.checkedCount++;
            } else {
                this.counter.checkedCount--;
                checkBox.setButtonDrawable(ThemeResources.getThemeDrawableByState(this.activity, false, true));
            }
        }
    }
}
