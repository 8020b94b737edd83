/*
 * On every global layout, works out once how many rows fit in the call-log list, as soon as the
 * list has a height: list height divided by the row's measured height. For example, 800 / 96 gives
 * 8 by integer division, and a value above 0 stops any later recomputation.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    final View itemView;
    final CallLogAdapter.DialLogAdapter owner;

    LayoutHeightObserver(CallLogAdapter.DialLogAdapter adapter, View view) {
        owner = adapter;
        itemView = view;
    }

    @Override
    public void onGlobalLayout() {
        if (owner.itemsPerScreen <= 0 && owner.activity.callLogListView != null && owner.activity.callLogListView.getHeight() > 0) {
            owner.itemsPerScreen = owner.activity.callLogListView.getHeight() / itemView.getMeasuredHeight();
        }
    }
}
