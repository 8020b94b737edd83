/*
 * Verifies a third-party account with a remote service. buildLoginPacket packs the account, the
 * hex text of the password bytes and the getImei value into a UniPacket and encrypts it, and
 * doVerifyAccount posts it to the jsync base URL. handleResp unpacks the reply and leaves its key
 * in loginKey. verifyAccount stops there, while login also copies the account, type and key into
 * the shared SyncSdkAccountInfo singleton. The ValueStore serves only the deprecated
 * default-account methods.
 */
package com.tencent.qqpim.sdk.account.thirdparty;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.qqpim.sdk.interfaces.ILoginModel;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LoginRequest2;
import unnamed.LoginResult2;
import unnamed.SyncSdkAccountInfo;
import unnamed.ConfigFactory;
import unnamed.ValueStoreProvider;
import unnamed.ValueStore;
import unnamed.ConfigKey;
import unnamed.MD5Util;
import unnamed.HttpExchange;
import unnamed.SyncSdkContext;
import unnamed.CipherUtil;
import unnamed.FileLogger;

public class ThirdPartyLoginModel implements ILoginModel {
	
	/**
	 * Backing store read and written only by getDefaultAccount and setDefaultAccount.
	 */
	private ValueStore prefs = null;
	/**
	 * Reset to false at the start of each verification and set by stop(); within this class only
	 * isUserStopped reads it.
	 */
	private boolean userStopped = false;
	/**
	 * Within this class, set only by handleResp from a parsed result; a reply that cannot be
	 * parsed leaves any earlier key in place.
	 */
	protected String loginKey;
	private String account;
	/**
	 * Output of SyncSdkContext.md5 for the last password given; null after clear().
	 */
	private byte[] passwordBytes;
	private Context context;
	
	public ThirdPartyLoginModel(Context context){
		prefs = ValueStoreProvider.getValueStore();
		// Starts from an empty account and null password bytes before any login.
		this.clear();
		if(context != null){
			// Writes the application context into a shared static, so every later SyncSdkContext call
			// sees it, not just this instance.
			SyncSdkContext.context = context.getApplicationContext();
			this.context = context;
		}
	}
	
	@Override
	public int verifyAccount(String account, String password){
		this.account = account;
		passwordBytes = SyncSdkContext.md5(password);
		return doVerifyAccount(this.account, passwordBytes);
	}
	
	@Override
	public int login(String account, String password){
		this.account = account;
		passwordBytes = SyncSdkContext.md5(password);
		int ret = doVerifyAccount(this.account, passwordBytes);
		FileLogger.info("ThirdPartyLoginModel", "login doVerifyAccount return " + ret);
		// Both 0 and 1003 count as success here, and any other code leaves SyncSdkAccountInfo
		// untouched. Example: a server result of 1003 still records account type 4 and the account
		// name.
		if (ret == 0 || 1003 == ret) {
			SyncSdkAccountInfo.getInstance().setAccountType(4); // 设置第三方帐号标志
			SyncSdkAccountInfo.getInstance().setAccount(account);
			// The key comes from the field that handleResp set on this call, which stays null if
			// no response was ever parsed.
			String loginKey = getLoginKey();
			if (loginKey != null) {
		        SyncSdkAccountInfo.getInstance().setLoginKey(loginKey);
			}
		}
		return ret;
	}
	
	private int doVerifyAccount(String account, byte[] encodePassword)
	{
		userStopped = false;
		this.account = account;
		this.passwordBytes = encodePassword;
		byte[] req = buildLoginPacket(this.account, this.passwordBytes, SyncSdkContext.getImei(context));
		if(null == req){
			FileLogger.info("ThirdPartyLoginModel", "doVerifyAccount null == loginData");
			return 201;
		}
		// sendRequest reports the HTTP status through this holder. Only a 200 with a non-null body
		// is parsed, so a 200 with no body and a 500 both give -100.
		AtomicInteger statusCode = new AtomicInteger();
		byte[] resp = SyncSdkContext.sendRequest(req, ConfigFactory.getJsyncBaseUrl(), statusCode);
		if (200 == statusCode.get() && resp != null) {
			return handleResp(resp);
		} else {
			FileLogger.info("ThirdPartyLoginModel", "[doVerifyAccount] recv err");
			return -100;
		}
	}
	
	private int handleResp(byte[] resp)
	{
		UniPacket unipkt = SyncSdkContext.decodePacket(resp);
		if (null == unipkt) {
			return -100;
		}
		LoginResult2 loginRes = null;
		try {
			loginRes = (LoginResult2) unipkt.get("resp");
		} catch (Exception e) {
			FileLogger.error("ThirdPartyLoginModel", "handleResp(), " + e.toString());
		}
		if (null == loginRes) {
			FileLogger.info("ThirdPartyLoginModel", "handleResp resp == null");
			clear();
			// A refused connection is reported once as -999 and the flag is reset, so the next
			// failed parse returns -100 unless the flag is set again.
			if (HttpExchange.isNetworkConnectRefused()) {
				FileLogger.error("ThirdPartyLoginModel", "isNetworkConnectRefuse is true");
		        HttpExchange.setNetworkConnectRefused(false);
		        return -999;
			}
			return -100;
		} else {
			// set external variable 
			loginKey = loginRes.getLoginKey();
			return loginRes.getResult();
		}
	}
	
	private void clear()
	{
		this.account = "";
		this.passwordBytes = null;
	}
	@Override
	public String getVerifyImageURL() {
		return null;
	}
	@Override
	public int inputVerifyCode(String verifyCode, String imageURL) {
		return 0;
	}
	@Override
	public int inputPimPassword(String pimPass, String imageURL) {
		return 0;
	}
	@Override
	public String getLoginKey() {
		return this.loginKey;
	}
	
	@Override
	public void stop() {
		userStopped = true;
	}
	
	@Override
	public boolean isUserStopped() {
		return userStopped;
	}
			
	private byte[] buildLoginPacket(String account, byte[] passwordBytes, String imei)
	{
		LoginRequest2 reqData = new LoginRequest2();
		reqData.setUsername(account);
		// The server gets the password bytes as text produced by MD5Util.toHexString, not as raw
		// bytes.
		reqData.setPassword(MD5Util.toHexString(passwordBytes));
		reqData.setImei(imei);
		UniPacket pkt = new UniPacket();
        	pkt.setEncodeName("UTF-8");
        	pkt.setRequestId(1);
        	pkt.setServantName("agjauth");
        	pkt.setFuncName("login");
        	pkt.put("req", reqData);
		// The encoded packet goes through CipherUtil.teaEncrypt; if that yields null,
		// doVerifyAccount answers 201 without sending anything.
		byte[] reqBytes = CipherUtil.teaEncrypt(pkt.encode());
		return reqBytes;
	}

	@Override
	@Deprecated
	public String getDefaultAccount() {
		return prefs.getString(ConfigKey.DEFAULT_ACCOUNT, "");
	}

	@Override
	@Deprecated
	public void setDefaultAccount(String account) {
		prefs.putString(ConfigKey.DEFAULT_ACCOUNT, account);
	}
	

	@Override
	@Deprecated
	public int getSavedAccount(String[] accounts, String[] passwords, int maxnum)
	{
		return 0;
	}
	
	@Override
	@Deprecated
	public void addSavedAccount(String[] accounts, String[] passwords, int numToSave)
	{
		return;
	}

	@Override
	@Deprecated
	public void setSavedLoginPWDFlag(boolean save)
	{
		return;
	}

	@Override
	@Deprecated
	public boolean getSavedLoginPWDFlag()
	{
		return false;
	}

	@Override
	@Deprecated
	public String getDefaultPWD()
	{
		return null;
	}
	
	@Override
	@Deprecated
	public void setDefaultPWD(String password)
	{
		return;
	}
}
