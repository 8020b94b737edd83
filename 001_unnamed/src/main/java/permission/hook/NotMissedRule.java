/*
 * Rule matching any non-outgoing call unless the state value is 3, and routing it to the call log
 * with the fourth flag true and the third flag true only while ringing.
 */
package permission.hook;

import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class NotMissedRule extends RuleChain.CallRule {
	NotMissedRule(CallMonitors.CallRules context) {
		this.context = context;
	}

	@Override
	boolean matchesCall() {
		CallLogEntity entity = (CallLogEntity) entity();
		return entity.type != Calls.OUTGOING_TYPE
			&& state() != 3;
	}

	@Override
	void applyAction() {
		context.routeCall(this, context.callLog, 
				state() == TelephonyManager.CALL_STATE_RINGING, true);
	}

	final CallMonitors.CallRules context;
}
