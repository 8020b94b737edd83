/*
 * Rule that fires for a non-outgoing call whose number is in the contact list while the phone is
 * not off-hook, and routes it to the call log; the ringing state sets the third flag.
 */
package permission.hook;

import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

class ContactRule extends RuleChain.CallRule {
	ContactRule(CallMonitors.CallRules context) {
		this.context = context;
	}

	@Override
	boolean matchesCall() {
		CallLogEntity entity = (CallLogEntity) entity();
		return state() != TelephonyManager.CALL_STATE_OFFHOOK
			&& entity.type != Calls.OUTGOING_TYPE
			&& context.contactList.contains(entity.phonenum);
	}

	@Override
	void applyAction() {
		context.routeCall(this, context.callLog, 
			state() == TelephonyManager.CALL_STATE_RINGING, true);
	}

	final CallMonitors.CallRules context;
}
