/*
 * Fills the signature input with the clicked suggestion, replacing whatever text was there.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

import java.util.List;

public class SuggestionClickListener
implements AdapterView.OnItemClickListener
{

	public SuggestionClickListener(PersonalCardEditActivity activity, List list)
    {
		this.activity = activity;
		items = list;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
    	// The click position indexes the given list directly, so it must hold Strings in the same
    	// order as the shown items.
    	String string = (String)items.get(i);
        PersonalCardEditActivity.getSignatureInput(activity).setText(string);
    }

    final PersonalCardEditActivity activity;
    final List items;
}
