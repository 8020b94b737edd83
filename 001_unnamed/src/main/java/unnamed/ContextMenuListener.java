/*
 * Fills the long-press context menu of a search row's expand button. getView stores the row
 * position on that button as an Integer tag, and TabDialActivity builds the menu for that
 * position.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

class ContextMenuListener
        implements android.view.View.OnCreateContextMenuListener
{

    ContextMenuListener(DialSearchListAdapter searchAdapter)
    {
        super();
        adapter = searchAdapter;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, android.view.ContextMenu.ContextMenuInfo menuInfo)
    {
        TabDialActivity dialActivity = adapter.dialActivity;
        // The tag has to be an Integer; getView resets it on every bind.
        Integer integer = (Integer)view.getTag();
        int i = integer.intValue();
        dialActivity.createItemContextMenu(menu, i);
    }

    final DialSearchListAdapter adapter;
}
