/*
 * Performs each poll for TopActivityDetector: it stops and posts message 80 to the UI handler
 * after 500 ms, or schedules another poll.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

class TopActivityHandler extends Handler
{
	final TopActivityDetector detector;

	TopActivityHandler(TopActivityDetector topActivityDetector)
	{
		this.detector = topActivityDetector;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 250:
			boolean restart = true;
	        // notify the activity once the call state is back to 0, otherwise poll again
	        if (!TabDialActivity.isInCall(this.detector.activity) && TabDialActivity.getPhoneStateManager(this.detector.activity).getCallState(this.detector.activity, null) == 0) {
	          Logger.e("TabDialActivity", "post MSG_CALL_CHANGED_TOP_ACTIVITY ...");
	          detector.handler.removeMessages(250);
	          // Dropping an earlier 80 means detections within 500 ms of each other produce one
	          // message.
	          TabDialActivity.getUiHandler(this.detector.activity).removeMessages(80);
	          TabDialActivity.getUiHandler(this.detector.activity).sendEmptyMessageDelayed(80, 500L);
	          restart = false;
	        }
	        // beginDetect reposts after 100 ms, so polling repeats about ten times a second until
	        // the condition above holds.
	        if (restart)
	          detector.beginDetect();
			break;
		default:
			break;
		}
	}
}
