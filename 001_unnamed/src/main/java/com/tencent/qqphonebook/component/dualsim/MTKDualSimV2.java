/*
 * Dials by broadcasting an explicit intent to the phone app's OutgoingCallReceiver, carrying the
 * slot as an extra and the number as a tel URI, then calls afterDial with "2".
 */
package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MTKDualSimV2 extends MTKDualSim {	

	@Override
	public void dialNumber(Context context, String number, int slot) {
		Intent intent = new Intent("com.android.phone.OutgoingCallReceiver");
		intent.putExtra("com.android.phone.extra.slot", slot);
		intent.setClassName("com.android.phone", "com.android.phone.OutgoingCallReceiver");
		intent.setData(Uri.fromParts("tel", number, null));
		context.sendBroadcast(intent);
		afterDial(context, "2");
	}
}
