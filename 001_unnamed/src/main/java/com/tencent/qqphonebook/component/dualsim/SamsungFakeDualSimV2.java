/*
 * Fake dual-SIM detection whose probed column is set to "phonetype" after the parent's
 * initialisation.
 */
package com.tencent.qqphonebook.component.dualsim;

public class SamsungFakeDualSimV2 extends SamsungFakeDualSim {
	/** {@inheritDoc} */
	@Override
	protected void initPhoneTypeKey() {
		super.initPhoneTypeKey();
		phoneTypeKey = "phonetype";
	}
}
