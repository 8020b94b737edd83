/*
 * Clears the drag flag of its FloatingRecallView whenever a message arrives; the view posts one
 * 100 ms after each touch release.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ClickGuardHandler extends Handler
{

    final FloatingRecallView model;

    ClickGuardHandler(FloatingRecallView recallView)
    {
        super();
        model = recallView;
    }

    @Override
    public void handleMessage(Message message)
    {
        model.dragging = false;
    }
}
