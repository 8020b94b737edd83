package com.tencent.qqpim.sdk.interfaces;

/**
 * 【功能】    登录模型接口: one kind of account login (QQ, mobile, third party, vkey), chosen by
 * LoginManager through ClassDefiner. Result codes: 0 OK, 101 verify code, 1003 PIM password asked, 1004 wrong PIM password.
 */
public interface ILoginModel {

    public abstract int login(String account, String password);

    public abstract int verifyAccount(String account, String password);

    public abstract int inputVerifyCode(String account, String verifyCode);

    public abstract int inputPimPassword(String account, String pimPassword);

    public abstract String getVerifyImageURL();

    public abstract String getLoginKey();

    public abstract void stop();

    public abstract boolean isUserStopped();

    public abstract String getDefaultAccount();

    public abstract void setDefaultAccount(String account);

    public abstract String getDefaultPWD();

    public abstract void setDefaultPWD(String password);

    public abstract int getSavedAccount(String[] accounts, String[] passwords, int maxCount);

    public abstract void addSavedAccount(String[] accounts, String[] passwords, int count);

    public abstract boolean getSavedLoginPWDFlag();

    public abstract void setSavedLoginPWDFlag(boolean flag);
}
