package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link inside a message body of the list: a tap hands its code to the screen through the list's
 * handler, whose screen acts on it.
 */
class RecallClickSpan extends ClickableSpan {
    final MsgListAdapter adapter;
    final int code;

    RecallClickSpan(MsgListAdapter adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public void onClick(View widget) {
        if (adapter.handler != null) {
            adapter.handler.sendEmptyMessage(code);
        }
    }
}
