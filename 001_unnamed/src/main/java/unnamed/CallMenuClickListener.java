/*
 * Click listener that opens the context menu registered on the CallView's list view, whatever view
 * was tapped.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallMenuClickListener implements View.OnClickListener {

    final CallView callView;

    public CallMenuClickListener(final CallView view) {
        callView = view;
    }

    public void onClick(final View view) {
        callView.listView.showContextMenu();
    }
}
