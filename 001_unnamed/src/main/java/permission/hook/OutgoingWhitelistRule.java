/*
 * Rule that fires while the phone is off-hook for an entry whose number is in the outgoing
 * whitelist, whatever the entry type, and routes it to the outgoing log with both flags true.
 */
package permission.hook;

import android.telephony.TelephonyManager;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class OutgoingWhitelistRule extends RuleChain.CallRule {
	OutgoingWhitelistRule(CallMonitors.CallRules context) {
		this.context = context;
	}

	@Override
	boolean matchesCall() {
		CallLogEntity entity = (CallLogEntity) entity();
		return state() == TelephonyManager.CALL_STATE_OFFHOOK
			&& context.outgoingWhitelist.contains(entity.phonenum, 0);
	}

	@Override
	void applyAction() {
		context.routeCall(this, context.outgoingLog, true, true);
	}

	final CallMonitors.CallRules context;
}
