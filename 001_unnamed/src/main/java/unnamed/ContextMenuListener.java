package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

/**
 * Builds the row context menu through the dial activity, using the row index taken from the expand
 * button's tag.
 */
class ContextMenuListener
        implements android.view.View.OnCreateContextMenuListener
{

    ContextMenuListener(DialSearchListAdapter dialsearchlistadapter)
    {
        super();
        adapter = dialsearchlistadapter;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextmenu, View view, android.view.ContextMenu.ContextMenuInfo contextmenuinfo)
    {
        TabDialActivity tabdialactivity = adapter.dialActivity;
        // The tag is unboxed without a check; getView always sets it before the button can be
        // used.
        Integer integer = (Integer)view.getTag();
        int i = integer.intValue();
        tabdialactivity.createItemContextMenu(contextmenu, i);
    }

    final DialSearchListAdapter adapter;
}
