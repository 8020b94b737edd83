/*
 * Caches the views of one field row so getView can rebind a recycled row without looking them up
 * again; getView fills the fields once at inflation and stores the holder as the row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class ProfileFieldViewHolder
{

	ProfileFieldViewHolder(ProfileFieldAdapter adapter)
    {
		fieldAdapter = adapter;
		label = null;
		input = null;
		value = null;
		removeButton = null;
		divider = null;
    }

    final ProfileFieldAdapter fieldAdapter;
    TextView label;
    EditText input;
    TextView value;
    View removeButton;
    View divider;
}
