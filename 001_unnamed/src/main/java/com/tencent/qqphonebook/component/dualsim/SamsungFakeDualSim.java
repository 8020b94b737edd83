/*
 * Samsung variant that never reports itself supported and has no SIM key; detect returns this
 * instance only when the phone-type column status on the SIM URI is 0, else null.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;

import unnamed.Constants;
import unnamed.DualSimDevice;
import unnamed.Logger;
import unnamed.SimCardUtils;

public class SamsungFakeDualSim extends SamsungDualSim {
	/** {@inheritDoc} */
	@Override
	public boolean isSupported() {
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public DualSimDevice detect(Context context, boolean listenSms) {
		// Without a column name there is nothing to probe.
		if (phoneTypeKey == null) {
			return null;
		}

		int status = SimCardUtils.getColumnStatus(context, Constants.SIM_URI, phoneTypeKey);
		if (status == 0) {
			Logger.debug("dual_sim", "SamsungFakeDualSim");
			return this;
		} else {
			return null;
		}
	}

	/** {@inheritDoc} */
	@Override
	public String getSimKey() {
		return null;
	}
}
