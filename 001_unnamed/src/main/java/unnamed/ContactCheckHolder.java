/*
 * Cached child views of one account row. ContactCheckAdapter.getView creates them for a newly
 * inflated row and keeps them in the row's tag for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class ContactCheckHolder
{

    final ContactCheckAdapter adapter;
    View rowView;
    TextView titleText;
    TextView subtitleText;
    CheckBox checkBox;

    ContactCheckHolder(ContactCheckAdapter contactcheckadapter)
    {
        super();
        adapter = contactcheckadapter;
        rowView = null;
        titleText = null;
        subtitleText = null;
        checkBox = null;
    }
}
