/*
 * Message list adapter that adds the list recycler-listener interface and passes its context,
 * messages and handler straight to MsgListAdapter.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.AbsListView;

public class ComposeListAdapter extends MsgListAdapter implements AbsListView.RecyclerListener
{
    public ComposeListAdapter(Activity context, MessageList messages, Handler handle)
    {
        super(context, messages, handle);
    }
}
