/*
 * Adds a new, empty field of the clicked type to the card editor's field list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

import java.util.List;

public class TypeItemClickListener implements AdapterView.OnItemClickListener
{
	public TypeItemClickListener(PersonalCardEditActivity activity, List typeList)
    {
		this.activity = activity;
		typeIdList = typeList;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        UserInfoRecord entry = new UserInfoRecord();
        // The type list must hold Byte values in the order of the clicked items; the new record's
        // text is left unset, which getView shows as an empty field.
        entry.infoType = ((Byte)typeIdList.get(position)).byteValue();
        // insertSorted places the record at the end of its type group and refreshes the rows.
        PersonalCardEditActivity.getCardAdapter(activity).insertSorted(entry);
    }

    final List typeIdList;
    final PersonalCardEditActivity activity;
}
