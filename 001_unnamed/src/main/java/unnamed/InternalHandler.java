package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.views.QHLayout.ListItemMsg;

/**
 * UI-thread side of the card exchange (ExchangeThread): 0 shows the result text (obj, a string
 * id), 1 ends the progress dialog, 2 follows a card sent in exchange with the options to bind the
 * sender to a contact.
 */
public class InternalHandler extends Handler {
    final ListItemMsg item;

    public InternalHandler(ListItemMsg item) {
        this.item = item;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(ListItemMsg.getMsgContext(item), ((Integer) msg.obj).intValue(), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ListItemMsg.invokeDismissProgress(item);
                break;
            case 2:
                ListItemMsg.invokeShowExchangeOptions(item);
                break;
        }
    }
}
