/*
 * Supplies the base account receiver with the account held by the MessageService manager; the
 * context and account string passed to newAccount are ignored.
 */
package com.tencent.qqphonebook.service;

import android.content.Context;

import com.tencent.tpf.qxin.TpfAccountReceiver;

import unnamed.MessageService;
import unnamed.QXinAccount;

public class AccountReceiver extends TpfAccountReceiver {

    @Override
    protected QXinAccount newAccount(Context context, String account) {
        return MessageService.getManager().getAccount();
    }
}
