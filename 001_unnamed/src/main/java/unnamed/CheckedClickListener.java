/*
 * Click listener that updates a CallLogAdapter's selectedIds from a CheckBoxView: a checked box
 * adds its id, and an unchecked one removes it.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

class CheckedClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v)
	{
	    if(((CheckBoxView)v).isChecked())
	    {
            adapter.selectedIds.add(Integer.valueOf(position));
	    } else
        {
            // Integer.valueOf makes this remove(Object), which removes by value, rather than
            // remove(int), which would remove by index.
            adapter.selectedIds.remove(Integer.valueOf(position));
	    }
	}
	final CallLogAdapter adapter;
	final int position;
	CheckedClickListener(CallLogAdapter callLogAdapter,int one) {
		adapter = callLogAdapter;
		position=one;
	}
};
