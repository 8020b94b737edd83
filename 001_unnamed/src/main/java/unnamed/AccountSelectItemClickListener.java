/*
 * Row click handler for the account selection list that flips the row's cb_calendar checkbox, so a
 * tap anywhere on the row toggles it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.tencent.qqphonebook.ui.setting.AccountSelectActivity;
import com.tencent.qqphonebook.R;

public class AccountSelectItemClickListener implements AdapterView.OnItemClickListener {
    final AccountSelectActivity activity;

    public AccountSelectItemClickListener(
            final AccountSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A row without that checkbox gives null here and the click does nothing; position and id
        // are never used.
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb_calendar);
        if (cb != null) {
            boolean checked = cb.isChecked();
            cb.setChecked(!checked);
        }
    }
}
