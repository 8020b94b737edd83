package com.tencent.qqpim.sdk.accesslayer.interfaces;

/**
 * 【功能】    登录管理接口: the login steps the screens drive (LoginController and its threads);
 * every step returns the login model's result code.
 */
public interface ILoginMgr {

    public abstract int login(String account, String pswd);

    public abstract int verifyAccount(String account, String pswd);

    public abstract int verifyCode(String account, String vcode);

    public abstract int verifyPimPwd(String account, String pimpwd);

    public abstract String getLoginKey();

    public abstract String getVCodeBitmapUrl();

    public abstract void stop();
}
