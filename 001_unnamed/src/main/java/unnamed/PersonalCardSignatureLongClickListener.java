/*
 * Reacts to a long press on a saved signature by showing a menu built from the given items;
 * picking an entry goes to ItemDeleteDialogListener, which is also given the signature dialog so
 * it can close it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class PersonalCardSignatureLongClickListener
implements AdapterView.OnItemLongClickListener
{

	public PersonalCardSignatureLongClickListener(PersonalCardEditActivity activity, String items[], CustomAlertDialog dialog)
    {
		this.activity = activity;
		this.items = items;
		this.dialog = dialog;
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int position, long l)
    {

        (new AlertDialog.Builder(activity)).setItems(items, new ItemDeleteDialogListener(this, position)).create().show();
        // Returning false reports the long press to the AdapterView as not consumed.
        return false;
    }

    final PersonalCardEditActivity activity;
    final String[] items;
    final CustomAlertDialog dialog;
}
