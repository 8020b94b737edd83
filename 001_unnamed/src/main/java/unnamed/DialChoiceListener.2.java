/*
 * Handles the number choice list: position 0 opens the insert editor with number and name, and any
 * other position goes through createContactSimple, which picks a launcher by SDK level.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

final class DialChoiceListener implements android.widget.AdapterView.OnItemClickListener
{

    DialChoiceListener(Context context, String s, String s1)
    {
        this.context = context;
        number = s;
        name = s1;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if (i == 0) {
            PhoneFormatter.insertContactWithName(context, number, name);
        } else {
            PhoneFormatter.createContactSimple(context, number, name);
        }
    }

    final Context context;
    final String name;
    final String number;
}
