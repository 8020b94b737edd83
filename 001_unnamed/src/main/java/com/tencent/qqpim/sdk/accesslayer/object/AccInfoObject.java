/*
 * Holds one account's login state in four independent fields: the logged-in account, the login
 * key, lcString and an integer account type. Each field has a plain getter and setter with no
 * validation.
 */
package com.tencent.qqpim.sdk.accesslayer.object;

/**
 * 帐号相关信息封装
 */
public class AccInfoObject 
{
	private String loginedAccount = null;
	
	private String loginKey = null;
	
	private String lcString = null;
	
	/**
	 * Unlike the three string fields, this defaults to 0 rather than null until it is set.
	 */
	private int accType;

	public void setAccType(int accType) {
		this.accType = accType;
	}

	public int getAccType() {
		return accType;
	}
	
	public void setLoginedAccount(String loginedAccount) {
		this.loginedAccount = loginedAccount;
	}

	public String getLoginedAccount() {
		return loginedAccount;
	}

	public void setLoginKey(String loginKey) {
		this.loginKey = loginKey;
	}

	public String getLoginKey() {
		return loginKey;
	}
	
	public void setLcString( String lcString )
	{
		this.lcString = lcString;
	}
	
	public String getLcString()
	{
		return lcString;
	}
}
