/*
 * Builds the context menu for a call-log row by reading the row position from the view's Integer
 * tag and handing the menu and that position to the adapter's activity.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

class ContextMenuCreator implements View.OnCreateContextMenuListener {
    final CallLogAdapter.DialLogAdapter owner;

    ContextMenuCreator(CallLogAdapter.DialLogAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        int position = ((Integer) v.getTag()).intValue();
        this.owner.activity.createItemContextMenu(menu, position);
    }
}
