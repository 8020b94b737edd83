/*
 * Runnable that, when run, passes its stored receiver and context to
 * CallStateReceiver.startLocationTask, so that call can be queued on a thread or handler.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.component.remote.CallStateReceiver;

public class CallStateTask implements Runnable{
	final CallStateReceiver receiver;
	
	public CallStateTask(CallStateReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
	
	private Context context;
	
	@Override
	public void run() {
		CallStateReceiver.startLocationTask(receiver, context);
	}
}
