/*
 * Treats a name as empty only when it is null, so "" counts as present.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

public class HW_C8500_ContactDaoV2 extends SIM_Acount_Name_ContactDaoV2{
	
	// 只有 null 才视为空
	@Override
	protected boolean isEmptyName(String name){
		return name == null;
	}
	
	
}
