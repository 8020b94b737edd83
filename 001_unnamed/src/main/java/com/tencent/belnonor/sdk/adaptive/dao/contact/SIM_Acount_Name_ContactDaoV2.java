/*
 * Treats an account name as a SIM account only when it exactly matches one entry of a fixed list.
 * The match is case-sensitive, which is why upper- and lower-case forms are listed separately.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

/**
 * 识别索爱、samsung等部分手机的sim卡联系人账号名.
 */
public class SIM_Acount_Name_ContactDaoV2 extends SYSContactDaoV2{

	@Override
	protected boolean isSimAccount(String accountName) {
		final String [ ] SIM_Acount_Name = {
				"vnd.sec.contact.sim",     //三星Sim卡
				"vnd.sec.contact.sim2", //三星 sim卡的另一个名字
				"vnd.sec.contact.sim",
				"g-contacts",
				"c-contacts",
				"uim",                        //cdma UIM卡
				"UIM",                        //cdma UIM卡
				"SIM", 
				"sim"                         //gsm sim卡
		    };
		// equals is called on each list entry, so a null accountName matches nothing and the
		// method returns false.
		for (String sim_name : SIM_Acount_Name) {
			if (sim_name.equals(accountName))
				return true;
		}
		return false;
	}

	protected SIM_Acount_Name_ContactDaoV2() {
		super(null);
	}

}
