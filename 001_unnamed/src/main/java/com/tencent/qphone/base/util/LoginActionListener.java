/*
 * Adapts the generic service-call callbacks to login-specific ones. A send error or a response
 * timeout becomes the matching login callback, keyed by the request's uin. A received response is
 * passed, together with this listener, to AccountCenter.handleLoginResp. Subclasses implement the
 * login outcomes: success, failure, password error, verify code, token change, timeout and send
 * error.
 */
package com.tencent.qphone.base.util;

import com.tencent.qphone.base.kernel.AccountCenter;
import com.tencent.qphone.base.kernel.ServiceActionListener;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;

public abstract class LoginActionListener extends ServiceActionListener {
    public LoginActionListener() {
        super();
    }

    public abstract void onChangeTokenSucc(FromServiceMsg from);

    public abstract void onLoginFailed(String uin, int errorCode, String errorMsg);

    public abstract void onLoginPassError(String uin, String errorMsg);

    public abstract void onLoginRecvVerifyCode(String uin, byte[] verifyCode, String prompt);

    public abstract void onLoginSucc(SimpleAccount account);

    public abstract void onLoginTimeout(String uin);

    public abstract void onSendLoginMsgError(String uin, int errorCode);

    public void onSendMsgError(ToServiceMsg to, int errorCode) {
        this.onSendLoginMsgError(to.uin, errorCode);
        return;
    }

    public void onWaiteRespTimeout(ToServiceMsg to) {
        this.onLoginTimeout(to.uin);
        return;
    }

    public void onRecvResp(ToServiceMsg to, FromServiceMsg from) {
        AccountCenter.handleLoginResp(from, this);
        return;
    }
}
