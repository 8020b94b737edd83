/*
 * Removes a field row when its remove button is clicked, using the position getView stored in the
 * button's tag, then refreshes the list and marks the adapter dirty.
 */
package unnamed;

import android.view.View;

class RemoveClickListener
	implements android.view.View.OnClickListener
{

	RemoveClickListener(ProfileFieldAdapter adapter)
    {
		this.adapter = adapter;
    }

    public void onClick(View view)
    {
        Integer position = (Integer)view.getTag();
        // An index outside the current list is ignored rather than throwing.
        if(position.intValue() >= 0 && position.intValue() < adapter.items.size())
        {
            ContactRecord entry = (ContactRecord)adapter.items.get(position.intValue());
            adapter.items.remove(position.intValue());
            adapter.notifyDataSetChanged();
            adapter.dirty = true;
            // Only mode 102 with a handler set sends message 0 after the removal.
            if(adapter.handler != null && adapter.mode == 102)
                adapter.handler.sendEmptyMessage(0);
        }
    }

    final ProfileFieldAdapter adapter;
}
