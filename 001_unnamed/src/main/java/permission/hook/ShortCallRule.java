/*
 * Rule for calls with a duration of at most 5 and numbers longer than two characters. Strict mode
 * accepts any non-outgoing type, normal mode only incoming calls. A match is routed with no log
 * and both flags false.
 */
package permission.hook;

import android.provider.CallLog.Calls;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class ShortCallRule extends RuleChain.CallRule {
	ShortCallRule(CallMonitors.CallRules context) {
		this.context = context;
	}

	@Override
	boolean matchesCall() {
		CallLogEntity entity = (CallLogEntity) entity();
		String phonenum = entity.phonenum;
		if (phonenum == null || phonenum.length() <= 2)
			return false;

		boolean ret = false;
		if (context.strictMode) {
			ret = (entity.type != Calls.OUTGOING_TYPE);
		}
		else {
			ret = (entity.type == Calls.INCOMING_TYPE);
		}

		ret &= (entity.duration <= 5);
		return ret;
	}

	@Override
	void applyAction() {
		context.routeCall(this, null, false, false);
	}

	final CallMonitors.CallRules context;
}
