/*
 * Handler that turns message codes into calls on one BaseListView. Codes 11 and 12 each show their
 * own string resource, 13 hides the message and 14 selects an item. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.qqpimsecure.view.BaseListView;
import com.tencent.qqphonebook.R;

public class BaseListViewHandler extends Handler {

    final BaseListView listView;

    public BaseListViewHandler(final BaseListView view) {
        super();
        listView = view;
    }

    public void handleMessage(final Message message) {
        switch (message.what) {
            case 11:
                listView.showMessage(R.string.netdisplay);
                return;

            case 12:
                listView.showMessage(R.string.loadfailed);
                return;

            case 13:
                listView.hideMessage();
                return;

            case 14:
                // obj must be a non-null Integer, or the cast and unboxing throw before
                // onItemSelected runs.
                int index = (Integer) message.obj;
                listView.onItemSelected(index);
                return;

            default:
                break;
        }
    }
}
