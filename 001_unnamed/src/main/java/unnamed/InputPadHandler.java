/*
 * Handler for an input pad view: a message with what 219 dismisses the pad's popup; all other
 * messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.views.otherview.InputPadViewFull;

public class InputPadHandler extends Handler {
    final InputPadViewFull pad;
    
    public InputPadHandler(InputPadViewFull pad) {
        this.pad = pad;
    }
    
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 219:
			pad.dismissPopup();
			break;
		}
	}
}
