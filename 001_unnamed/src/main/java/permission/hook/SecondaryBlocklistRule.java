/*
 * Rule that fires for a non-outgoing call whose number is in the secondary blocklist while the
 * phone is not off-hook, and sends it to the call log; the third flag is true only while ringing.
 */
package permission.hook;

import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class SecondaryBlocklistRule extends RuleChain.CallRule {
	SecondaryBlocklistRule(CallMonitors.CallRules context) {
		this.context = context;
	}

	@Override
	boolean matchesCall() {
		CallLogEntity entity = (CallLogEntity) entity();
		return state() != TelephonyManager.CALL_STATE_OFFHOOK
			&& entity.type != Calls.OUTGOING_TYPE
			&& context.secondaryBlocklist.contains(entity.phonenum, 0);
	}

	@Override
	void applyAction() {
		context.routeCall(this, context.callLog, 
			state() == TelephonyManager.CALL_STATE_RINGING, true);
	}

	final CallMonitors.CallRules context;
}
