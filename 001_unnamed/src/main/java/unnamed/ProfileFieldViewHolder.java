package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Caches a row's child views so findViewById runs once per inflated row.
 */
class ProfileFieldViewHolder
{

	ProfileFieldViewHolder(ProfileFieldAdapter adapter)
    {
		adapter2 = adapter;
		label = null;
		input = null;
		value = null;
		removeButton = null;
		divider = null;
    }

    final ProfileFieldAdapter adapter2;
    TextView label;
    EditText input;
    TextView value;
    View removeButton;
    View divider;
}
