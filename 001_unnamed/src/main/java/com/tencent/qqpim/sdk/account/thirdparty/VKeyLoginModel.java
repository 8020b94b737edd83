/*
 * Authenticates a user by a vkey string. doVerifyAccount builds an AuthInfo request with the
 * username, the vkey bytes, the getImei and getLc values and three fixed type codes, wraps it in a
 * UniPacket for servant thirdauth, encrypts it and posts it to the jsync base URL. handleResp
 * unpacks a LoginResult3, keeps its key in loginKey and returns its result code. login
 * additionally records account type 5, the username and the key in the SyncSdkAccountInfo
 * singleton on code 0 or 1003.
 */
package com.tencent.qqpim.sdk.account.thirdparty;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.qqpim.sdk.interfaces.ILoginModel;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AuthInfo;
import unnamed.LoginResult3;
import unnamed.SyncSdkAccountInfo;
import unnamed.ConfigFactory;
import unnamed.HttpExchange;
import unnamed.SyncSdkContext;
import unnamed.CipherUtil;
import unnamed.FileLogger;

/**
 * 
 * This class is responsible for 
 * V-key authentication
 * 
 */
public class VKeyLoginModel implements ILoginModel {
    
    /**
     * Written only by handleResp: the parsed key on success, or null when no result could be read
     * from a decoded packet.
     */
    protected String loginKey;
    /**
     * Cleared at the start of each doVerifyAccount and set by stop(); only isUserStopped reads it.
     */
    private boolean userStopped;
    
    private Context context;
    
    /**
     * Keeps no store and holds no account or secret between calls. A null context skips setting
     * the shared SyncSdkContext.context.
     */
    public VKeyLoginModel(Context context) {
        if (context != null) {
            SyncSdkContext.context = context.getApplicationContext();
            this.context = context;
        }
    }
    
    @Override
    public int verifyAccount(String username, String vkey) {
        // Runs the full request but never touches SyncSdkAccountInfo; the key is still available
        // through getLoginKey afterwards.
        return doVerifyAccount(username, vkey);
    }
    
    @Override
    public int login(String username, String vkey) {
        int ret = doVerifyAccount(username, vkey);
        FileLogger.info("VKEY", "login doVerifyAccount return " + ret);
        // Codes 0 and 1003 both record the login; any other code is returned unchanged and nothing
        // is recorded.
        if (ret == 0 || 1003 == ret) {
            SyncSdkAccountInfo.getInstance().setAccountType(5);  // 设置Vkey帐号登录
            SyncSdkAccountInfo.getInstance().setAccount(username);
            String loginKey = getLoginKey();
            if (loginKey != null) {
                SyncSdkAccountInfo.getInstance().setLoginKey(loginKey);
            }
        }
        return ret;
    }
    
    private int doVerifyAccount(String username, String authStr) {
        userStopped = false;
        // Product, account and auth types are always sent as 1; lc comes from SyncSdkContext.
        byte[] req = buildLoginPacket(username, authStr, SyncSdkContext.getImei(context),
                SyncSdkContext.getLc(), 1, 1, 1);
        if(null == req){
            FileLogger.error("VKeyLoginModel", "VKeyLoginModel doVerifyAccount null == loginData");
            return 201;
        }
        AtomicInteger statusCode = new AtomicInteger();
        byte[] resp = SyncSdkContext.sendRequest(req, ConfigFactory.getJsyncBaseUrl(), statusCode);
        // Only an HTTP 200 with a body is parsed; any other status, or a null body, yields -100
        // without changing loginKey.
        if (200 == statusCode.get() && resp != null) {
            return handleResp(resp);
        } else {
            FileLogger.info("VKeyLoginModel", "VKeyLoginModel [doVerifyAccount] recv err");
            return -100;
        }
    }
    
    // authentication result handler
    int handleResp(byte[] resp) {
        // Package-private, so same-package code can feed it a raw reply. A null from decodePacket
        // gives -100 and, unlike a failed cast or a missing entry, leaves loginKey unchanged.
        UniPacket unipkt = SyncSdkContext.decodePacket(resp);
        if (null == unipkt) {
            return -100;
        }
        LoginResult3 loginRes = null;
        try {
            loginRes = (LoginResult3) unipkt.get("resp");
        } catch (Exception e) {
            FileLogger.error("VKeyLoginModel", "VKeyLoginModel handleResp(), " + e.toString());
        }
        // An exception from get or from the cast is logged and then handled the same as a missing
        // result.
        if (null == loginRes) {
            loginKey = null;
            FileLogger.error("VKeyLoginModel", "VKeyLoginModel handleResp resp == null");
            // The refused-connection flag turns this failure into -999 once and is then cleared,
            // so a later parse failure without a new refusal gives -100.
            if (HttpExchange.isNetworkConnectRefused()) {
                FileLogger.error("VKeyLoginModel", "VKeyLoginModel isNetworkConnectRefuse is true");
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
    
    // Prepare authentication 'PACKET' to send
    private byte[] buildLoginPacket(String username, String authStr, String imei, String lc,
            int productType, int accType, int authType) {
    
        AuthInfo reqData = new AuthInfo();
        reqData.setUsername(username);
        // getBytes uses the platform default charset, and a null authStr throws here, before the
        // null check in doVerifyAccount.
        reqData.setAuthstr(authStr.getBytes());
        reqData.setImei(imei);
        reqData.setLc(lc);
        reqData.setProductType(productType);
        reqData.setAccType(accType);
        reqData.setAuthType(authType);
        UniPacket pkt = new UniPacket();
        pkt.setEncodeName("UTF-8");
        pkt.setRequestId(1);
        pkt.setServantName("thirdauth");
        pkt.setFuncName("clientauth");
        pkt.put("req", reqData);
        // A null result from CipherUtil.teaEncrypt makes doVerifyAccount return 201.
        byte[] reqBytes = CipherUtil.teaEncrypt(pkt.encode());
        return reqBytes;
    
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
    
    @Override
    @Deprecated
    public String getDefaultAccount() {
        return null;
    }
    
    @Override
    @Deprecated
    public void setDefaultAccount(String account) {
    }
    
    @Override
    @Deprecated
    public int getSavedAccount(String[] accounts, String[] passwords, int maxnum) {
        return 0;
    }
    
    @Override
    @Deprecated
    public void addSavedAccount(String[] accounts, String[] passwords, int numToSave) {
        return;
    }
    
    @Override
    @Deprecated
    public void setSavedLoginPWDFlag(boolean save) {
        return;
    }
    
    @Override
    @Deprecated
    public boolean getSavedLoginPWDFlag() {
        return false;
    }
    
    @Override
    @Deprecated
    public String getDefaultPWD() {
        return null;
    }
    
    @Override
    @Deprecated
    public void setDefaultPWD(String password) {
        return;
    }
    
}
