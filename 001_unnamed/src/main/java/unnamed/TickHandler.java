/*
 * Runs on DataWindowBuffer's worker looper. When the delayed what-0 message fires, it drains the
 * buffer and dispatches whatever has collected.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

class TickHandler extends Handler {
	final DataWindowBuffer owner;

	TickHandler(DataWindowBuffer buffer, Looper looper) {
		super(looper);
		this.owner = buffer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Logger.e("DataWindowPlot",
					"handleMessage TIME_UP");

			Logger
					.e("DataWindowPlot_All",
							"handleMessage TIME_UP");

			// An empty drain still reaches dispatchData, which closes the window without
			// notifying. Other message codes are ignored.
			ArrayList items = this.owner.drainItems();
			this.owner.dispatchData(items);
			break;
		}
	}
}
