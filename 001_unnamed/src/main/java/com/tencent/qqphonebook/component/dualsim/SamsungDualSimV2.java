/*
 * Samsung dual-SIM variant that sets its phone-type key to "phonetype" and picks the slot of an
 * incoming SMS from the "format" extra on three listed models, or from the broadcast action on
 * others.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.content.Intent;

import unnamed.AppContext;

public class SamsungDualSimV2 extends SamsungDualSim {
	/** 是否是带有format值的短信 */
	private boolean hasFormatExtra = false;

	/**
	 * 构造函数
	 */
	public SamsungDualSimV2() {
		super();
		String device = AppContext.getModel();
		if ("GT-N7102".equals(device) || "SCH-I939D".equals(device) || "SCH-N719".equals(device)) {
			hasFormatExtra = true;
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void initPhoneTypeKey() {
		super.initPhoneTypeKey();
		phoneTypeKey = "phonetype";
	}

	/** {@inheritDoc} */
	@Override
	public String getSmsSlot(Intent data) {
		String slot;
		if (hasFormatExtra) {
			// Only "3gpp" gives slot "1"; a missing, "3gpp2" or unknown format all give "0".
			String smsType = data.getStringExtra("format");
			if (smsType == null) {
				slot = "0";
			} else if (smsType.equals("3gpp")) {
				slot = "1";
			} else if (smsType.equals("3gpp2")) {
				slot = "0";
			} else {
				slot = "0";
			}
		} else {
			// Only the GSM receive action maps to slot "1"; any other action gives "0".
			if (data.getAction().equals("android.provider.Telephony.GSM_SMS_RECEIVED"))
				slot = "1";
			else
				slot = "0";
		}
		return slot;
	}
}
