/*
 * Long-click handler for the list of records grouped under one number. It removes the pressed
 * record, choosing QXIN_FREE_TALK or LOCAL scope from the record's flag, and passes a
 * ConfirmCallback that reopens the duplicate dialog for the number.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final boolean fromQxin;
    final String number;
    final CallLogAdapter.DialLogAdapter owner;
    final List items;

    ItemLongClickListener(CallLogAdapter.DialLogAdapter adapter, List items, String number, boolean fromQxin) {
        owner = adapter;
        this.items = items;
        this.number = number;
        this.fromQxin = fromQxin;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Positions outside the list are ignored. Both paths return false, so the long click is
        // not consumed.
        if (position >= 0 && position < items.size()) {
            CallLogEntry item = (CallLogEntry) items.get(position);
            NumberSource scope = NumberSource.LOCAL;
            NumberSource itemScope = item.isFromQxin() ? NumberSource.QXIN_FREE_TALK : scope;
            // The third argument is true only when the pressed record is the last one left in the
            // list.
            owner.activity.removeRecord(item.getId(), itemScope, items.size() == 1, new ConfirmCallback(this));
            return false;
        }
        return false;
    }
}
