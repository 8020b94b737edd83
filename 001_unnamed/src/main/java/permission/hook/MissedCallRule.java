/*
 * Rule for a short missed call: an installed shortCallJudge decides on its own; otherwise, outside
 * strict mode, a missed entry seen while off-hook must be at most 8000 in both duration and
 * elapsed time.
 */
package permission.hook;

import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class MissedCallRule extends RuleChain.CallRule {
	MissedCallRule(CallMonitors.CallRules context) {
		this.context = context;
	}

	@Override
	boolean matchesCall() {
		final long now = (Long) arguments()[0];
		CallLogEntity entity = (CallLogEntity) entity();
		// Span is arguments()[0] minus the entry date; for example 10000 minus 4000 is 6000, which
		// is within 8000.
		final long span = now - entity.date;
		if (context.shortCallJudge != null)
			return context.shortCallJudge.isShortCall(entity, span);

		return !context.strictMode
			&& state() == TelephonyManager.CALL_STATE_OFFHOOK
			&& entity.type == Calls.MISSED_TYPE
			&& entity.duration <= maxShortCallMs
			&& span <= maxShortCallMs;
	}

	@Override
	void applyAction() {
		CallLogEntity entity = (CallLogEntity) entity();
		entity.duration = (Long) arguments()[0] - entity.date;
		context.missedCallHandler.cancelMissCall();
		context.routeCall(this, context.callLog, true, false);
	}

	final CallMonitors.CallRules context;
	final private int maxShortCallMs = 8000;
}
