/*
 * Routes a tap in the contact choice list: position 0 opens the plain insert editor for the
 * contact id, and any other position opens the insert-or-edit screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

final class ContactDialListener implements android.widget.AdapterView.OnItemClickListener
{

    ContactDialListener(Context context, long l)
    {
        this.context = context;
        id = l;
    }

    public void onItemClick(AdapterView parent, View view, int position, long l)
    {
        if (position == 0) {
            PhoneFormatter.editContactById(context, id, true, false);
        } else {
            PhoneFormatter.editContactById(context, id, false, false);
        }
    }

    final Context context;
    final long id;
}
