/*
 * Combines helper-based value preparation with group-name mapping: 好友, 家人 and 同事 become the
 * Friends, Family and Coworkers system group names, and every other name, null included, is
 * returned unchanged.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

// HTC G6：
public class HTC_G6_ContactDaoV2 extends SYSContactDaoV2 {
	// 确保硬件相关的基类不会被直接实例化
	protected HTC_G6_ContactDaoV2() {
		super(null);
	}
	
	@Override
    protected void prepareValues() { 
    	helper.prepareValues();     	
    }
	
	@Override
	protected String mapGroupName(String source) {
		if ("好友".equals(source)) {
			return "System Group: Friends";
		} else if ("家人".equals(source)) {
			return "System Group: Family";
		} else if ("同事".equals(source)) {
			return "System Group: Coworkers";
		}
		return source;
	}
}
