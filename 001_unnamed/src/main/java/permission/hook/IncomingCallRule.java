/*
 * Rule matching any non-outgoing call while the phone is off-hook, and routing it to the call log
 * with the third flag false and the fourth true.
 */
package permission.hook;

import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class IncomingCallRule extends RuleChain.CallRule {
	IncomingCallRule(CallMonitors.CallRules context) {
		this.context = context;
	}

	@Override
	boolean matchesCall() {
		CallLogEntity entity = (CallLogEntity) entity();
		return entity.type != Calls.OUTGOING_TYPE
			&& state() == TelephonyManager.CALL_STATE_OFFHOOK;
	}

	@Override
	void applyAction() {
		context.routeCall(this, context.callLog, false, true);
	}

	final CallMonitors.CallRules context;
}
