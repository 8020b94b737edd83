/*
 * Turns a tap on a menu entry into a message with what 3, the entry's start value as arg1 and the
 * call log as obj. This is the layout that CallViewHandler's case 3 reads.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;

import java.util.ArrayList;

public final class CallMenuItemClickListener implements AdapterView.OnItemClickListener {

    final ArrayList items;
    final Handler handler;
    final CallLogx callLog;
    final CustomAlertDialog dialog;

    public CallMenuItemClickListener(final ArrayList list, final Handler hnd, final CallLogx log,
            final CustomAlertDialog cad) {
        items = list;
        handler = hnd;
        callLog = log;
        dialog = cad;
    }

    public void onItemClick(final AdapterView view, final View itemView, final int index, final long id) {
        Highlight item = (Highlight) items.get(index);
        // A null entry sends nothing, but the dialog still closes below.
        if (item != null) {
            Message.obtain(handler, 3, item.start, 0,
                    callLog).sendToTarget();
        }
        dialog.dismiss();
    }

}
