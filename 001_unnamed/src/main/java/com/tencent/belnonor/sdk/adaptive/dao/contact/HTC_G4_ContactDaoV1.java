/*
 * Sets extra_group to 2 whenever values are prepared, and resetValues reapplies that same value so
 * a reset never drops it.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV1;

/**
 * HTC G4
 * 
 */
public class HTC_G4_ContactDaoV1 extends SYSContactDaoV1 {
	// 确保硬件相关的基类不会被直接实例化
	protected HTC_G4_ContactDaoV1() {
		super(null);
	}
	
	@Override
	protected void prepareValues() {
		values.put("extra_group", 2);
	}

	@Override
	protected void resetValues() {
		prepareValues();
	}
}
