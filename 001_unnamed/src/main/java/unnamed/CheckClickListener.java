/*
 * Toggles a list row's checkbox when the row is clicked, finding the SearchItemHolder in the
 * view's tag. A new check is refused with a short toast when the owning adapter's selection limit
 * would be exceeded.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

class CheckClickListener implements View.OnClickListener {
    final ContactSearchAdapter owner;

    CheckClickListener(ContactSearchAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof SearchItemHolder) {
            SearchItemHolder holder = (SearchItemHolder) tag;
            CheckBox checkbox = holder.checkBox;
            if (checkbox != null) {
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                    return;
                }
                // A negative maxSelect means no limit. Unchecking above always succeeds; only new
                // checks are tested against getRank.
                if (owner.maxSelect >= 0 && owner.getRank(holder) > owner.maxSelect) {
                    ToastUtils.showToastWithDuration(owner.maxSelectTip, Toast.LENGTH_SHORT);
                    return;
                }
                checkbox.setChecked(true);
            }
        }
    }
}
