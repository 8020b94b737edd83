/*
 * Logs a QQ account in against a remote server and keeps the login key it returns. login,
 * verifyAccount, inputVerifyCode and inputPimPassword store their inputs in shared fields and then
 * call loginByMd5. loginByMd5 builds a request with LoginUtil, sends it through
 * SyncSdkContext.sendRequest and decodes the reply into a result code. On code 0 or 1003 the key
 * is kept, and every entry point except verifyAccount then copies the account and key into
 * SyncSdkAccountInfo. stop() sets a flag that loginByMd5 checks between steps, so a login in
 * progress can be abandoned.
 */
package com.tencent.qqpim.sdk.account.qq;

import android.content.Context;

import com.tencent.qqpim.sdk.interfaces.ILoginModel;
import com.tencent.tccsync.LoginUtil;
import com.tencent.tccsync.LoginUtilException;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.SyncSdkAccountInfo;
import unnamed.ValueStoreProvider;
import unnamed.ValueStore;
import unnamed.ConfigKey;
import unnamed.CryptorUtil;
import unnamed.SyncDeviceConfig;
import unnamed.HttpExchange;
import unnamed.SyncSdkContext;
import unnamed.FileLogger;

/**
 * QQ好友账号登录
 */
public class QQLoginModel implements ILoginModel {

	protected String deviceId;
	
	protected String account;
	
	protected byte[] passwordBytes;
	
	protected byte[] pimPasswordBytes;
	
	protected String verifyCode;

	protected String deviceInfo;
	
	protected String appVersion;
	
	protected String loginExtra;
	
	private ValueStore prefs = null;
	
	private boolean userStopped = false;

	/**
	 * resetFields runs before prefs is assigned and fills the device fields from SyncSdkContext.
	 * With a null context, SyncSdkContext.appContext keeps its earlier value, and the password
	 * methods build their key from it.
	 */
	public QQLoginModel(Context context) {
		resetFields();
		prefs = ValueStoreProvider.getValueStore();

		if (context != null) {
			SyncSdkContext.appContext = context.getApplicationContext();
		}
	}
	
	@Override
	public String getDefaultAccount() {
		return prefs.getString(ConfigKey.DEFAULT_ACCOUNT,"");
	}

	@Override
	public void setDefaultAccount(String account) {
		prefs.putString(ConfigKey.DEFAULT_ACCOUNT,account);
	}

	@Override
	public String getDefaultPWD() {
		// Undoes setDefaultPWD: it decodes the stored string, then decrypts it with a key built
		// from the same app context.
		return CryptorUtil.decryptToString(SyncSdkContext.decode(prefs
				.getString(ConfigKey.ENCRYPT_DEFAULT_MD5PWD, ""))
				, CryptorUtil.buildContextKey(SyncSdkContext.appContext));
	}

	@Override
	public void setDefaultPWD(String defaultPWD) {
		// Encrypts with a key built from the app context and encodes the result for string
		// storage; nothing is written when this yields null.
		String encDefaultPwd = SyncSdkContext.encode(CryptorUtil
				.encryptString(defaultPWD, CryptorUtil
						.buildContextKey(SyncSdkContext.appContext)));
		if (prefs == null || encDefaultPwd == null) {
		} else {
			// 记住密码
			prefs.putString(ConfigKey.ENCRYPT_DEFAULT_MD5PWD, encDefaultPwd);
		}
	}

	@Override
	public int getSavedAccount(String[] accounts, String[] md5Pwds, int maxCount) {
		return 0;
	}

	@Override
	public void addSavedAccount(String[] accounts, String[] md5Pwds, int count) {
		
	}
	
	@Override
	public boolean getSavedLoginPWDFlag() {
		return false;
	}

	@Override
	public void setSavedLoginPWDFlag(boolean flag) {
		
	}

	/**
	 * Created once per model and reused across attempts; loginByMd5 clears it after most
	 * responses.
	 */
	protected LoginUtil loginUtil = new LoginUtil();
	
	@Override
	public String getVerifyImageURL() {
		return loginUtil.getVerifyImageUrl();
	}

	@Override
	public int inputVerifyCode(String account, String verifyCode) {
		// Resends the account and password kept from the previous attempt; the account argument is
		// used only when publishing a success.
		this.verifyCode = verifyCode;
		int loginRet = loginByMd5(this.account, passwordBytes);
		// On success the account is published to SyncSdkAccountInfo as type 1; the key is written only
		// when non-null, so an earlier key may remain.
		if (loginRet == 0|| 1003 == loginRet) {
			
			SyncSdkAccountInfo.getInstance().setAccountType(1);
			SyncSdkAccountInfo.getInstance().setAccount(account);
			String loginKey = getLoginKey();
			if (loginKey != null) {
				SyncSdkAccountInfo.getInstance().setLoginKey(loginKey);
			}
		}
		return loginRet;
	}

	@Override
	public int verifyAccount(String account, String password) {
		// Follows the same login path as login() but publishes nothing to SyncSdkAccountInfo; the
		// key is still kept in loginKey on success.
		this.account = account;
		passwordBytes = SyncSdkContext.md5(password);
		return loginByMd5(account, passwordBytes);
	}

	@Override
	public int login(String account, String password) {
		this.account = account;
		passwordBytes = SyncSdkContext.md5(password);
		int loginRet = loginByMd5(this.account, passwordBytes);
		if (loginRet == 0 || 1003 == loginRet) {
			SyncSdkAccountInfo.getInstance().setAccountType(1);
			SyncSdkAccountInfo.getInstance().setAccount(account);
			String loginKey = getLoginKey();
			if (loginKey != null) {
				SyncSdkAccountInfo.getInstance().setLoginKey(loginKey);
			}
		}
		return loginRet;
	}

	/**
	 * 登录过程
	 * 
	 * @param account
	 *            账号
	 * @param md5Pwd
	 *            已经md5的密码
	 * @return 0,成功 <br>
	 * 
	 *         -100,登录失败 <br>
	 * 
	 *         -101,登录异常 <br>
	 */
	private int loginByMd5(String account, byte[] md5Pwd) {
		// -1000 is the result whenever stop() is noticed at one of the checkpoints.
		int loginRet = -1000;
		// Cleared at the start of every attempt, so stop() only affects a login that is already
		// running.
		userStopped = false;
		try {
			this.account = account;
			passwordBytes = md5Pwd;

			if (userStopped) {
				return loginRet;
			}
			loginUtil.makeLoginRequestPackageMd5(deviceId, account,
					passwordBytes, pimPasswordBytes, verifyCode, deviceInfo,
					appVersion, loginExtra, 0,loginFlag);

			if (userStopped) {
				return loginRet;
			}

			String postUrl = loginUtil.getPostUrl();

			byte[] recv = SyncSdkContext.sendRequest(loginUtil.getPostBody(), postUrl,
					new AtomicInteger());
			if (recv == null) {
				// A failed send wipes the account, passwords, verify code and key, so a later
				// inputVerifyCode sends empty credentials.
				resetFields();
				loginUtil.clear();
				FileLogger.info("QQLoginModel", "[loginByMd5] recv err");
				if (HttpExchange.isNetworkConnectRefused()) {
					FileLogger
							.error(
									"QQLoginModel",
									"isNetworkConnectRefuse is true");
					// The refused flag is reset once it has been reported, so the next failure is
					// classified again from scratch.
					HttpExchange.setNetworkConnectRefused(false);
					loginRet = -999;// 单独处理网络通道拒绝问题
				} else {
					loginRet = -100;// 登录失败
				}
				return loginRet;
			}
			if (userStopped) {
				return loginRet;
			}
			loginRet = loginUtil.solveLoginResponPackge(recv, recv.length);
			if (userStopped) {
				// A stop while the reply is decoded discards the server's answer, even a success,
				// and no key is stored.
				loginRet = -1000;
				return loginRet;
			}
			if (loginRet == 0 || 1003 == loginRet) {
				loginKey = loginUtil.getKey();
			}
			// Every other code clears LoginUtil; for 101 and 209 its state is kept for the next
			// request.
			if (loginRet != 101 && loginRet != 209) {
				loginUtil.clear();
			}

			return loginRet;

		} catch (LoginUtilException e) {
			FileLogger
					.error("QQLoginModel", "loginByMd5(), " + e.getMessage());
			// Any exception maps to -101, and LoginUtil is not cleared on this path.
			loginRet = -101;

		} catch (Throwable t) {
			FileLogger
					.error("QQLoginModel", "loginByMd5(), " + t.getMessage());
			loginRet = -101;
		}

		return loginRet;
	}

	/**
	 * Empties the inputs used by each attempt and refreshes the device id, encoded device name and
	 * app version; it also sets loginFlag to 16 and drops the key.
	 */
	protected void resetFields() {
		account = "";
		passwordBytes = null;
		pimPasswordBytes = null;
		verifyCode = "";

		deviceId = SyncSdkContext.getDeviceId();
		deviceInfo = SyncSdkContext
				.encode(SyncDeviceConfig.getDeviceName());
		appVersion = SyncSdkContext.getAppVersion();
		loginExtra = "";
		loginFlag = 16;
		loginKey = null;
	}
	
	/**
	 * Passed as the last argument of every login request.
	 */
	protected int loginFlag;
	
	/**
	 * 登录的Key
	 */
	protected String loginKey;
	
	@Override
	public String getLoginKey() {
		return loginKey;
	}

	@Override
	public int inputPimPassword(String account, String accountPWDMd5) {
		this.account = account;
		// Hashes the given argument and sends it together with the password kept from the earlier
		// attempt.
		pimPasswordBytes = SyncSdkContext.md5(accountPWDMd5);
		int loginRet = loginByMd5(account, passwordBytes);
		if (loginRet == 0 || 1003 == loginRet) {
			SyncSdkAccountInfo.getInstance().setAccountType(1);
			SyncSdkAccountInfo.getInstance().setAccount(account);
			String loginKey = getLoginKey();
			if (loginKey != null) {
				SyncSdkAccountInfo.getInstance().setLoginKey(loginKey);
			}
		}
		return loginRet;
	}
	
	@Override
	public void stop() {
		FileLogger.info("QQLoginModel", "stop");
		// Only sets the flag; loginByMd5 notices it at its next checkpoint and returns -1000.
		userStopped = true;
	}

	/**
	 * 用户是否正在结束
	 */
	@Override
	public boolean isUserStopped() {
		return userStopped;
	}
}
