/*
 * Translates the group names 好友, 家人 and 同事 into "System Group: Friends", "System Group: Family"
 * and "System Group: Coworkers"; every other name, including null, passes through as is.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

// HTC Desire S：
public class HTC_Desire_S_ContactDaoV2 extends SYSContactDaoV2 {
	// 确保硬件相关的基类不会被直接实例化
	protected HTC_Desire_S_ContactDaoV2() {
		super(null);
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
