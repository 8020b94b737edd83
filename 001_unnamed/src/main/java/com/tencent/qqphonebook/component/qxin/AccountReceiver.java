/*
 * Answers the base receiver's account lookup with the shared message engine's current session,
 * whatever context or app id is passed.
 */
package com.tencent.qqphonebook.component.qxin;

import android.content.Context;

import com.tencent.tpf.qxin.TpfAccountReceiver;

import unnamed.LoginInfo;
import unnamed.MicroMsgEngine;

public class AccountReceiver extends TpfAccountReceiver {
	
	@Override
	protected LoginInfo findAccount(Context context, String tpfAppid) {
		return MicroMsgEngine.getInstance().getSession();
	}
	
}
