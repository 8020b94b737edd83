/*
 * Deferred job that passes one call-log entry and the collector's rules to dispatch, using the
 * outgoing-number list for outgoing calls and the incoming-number list for every other call type.
 */
package permission.hook;

import android.provider.CallLog;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class CallLogNotifyTask implements Runnable {
	CallLogNotifyTask(CallLogObserver context, CallLogEntity entity) {
		this.context = context;
		this.entity = entity;
	}

	@Override
	public void run() {
		if (entity.type == CallLog.Calls.OUTGOING_TYPE)
			context.context.dispatch(context.context.rules, entity, 
				context.context.outgoingNumbers);
		else
			context.context.dispatch(context.context.rules, entity, 
				context.context.incomingNumbers);
	}

	final CallLogObserver context;
	final CallLogEntity entity;
}
