/*
 * Wraps one login model, picked by a type code and created by reflection, and passes through its
 * login, verify-code, password, key and stop calls. Each int call returns -101 when the model or
 * an argument is null, and the getters return null without a model. loginForResult,
 * requestVerifyCode and submitVerifyCode turn the integer codes into LoginResult objects through
 * toResult, which also loads the verify-code image when code 101 comes back.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.ILoginMgr;
import com.tencent.qqpim.sdk.defines.ClassDefiner;
import com.tencent.qqpim.sdk.interfaces.ILoginModel;

public class LoginManager implements ILoginMgr {

    private ILoginModel loginModel;

    private static LoginManager instance;

    /** The shared manager of the IM-account (QQ) login. */
    public static synchronized LoginManager getInstance() {
        // Created lazily with type 1 under the class lock, so concurrent first calls still share
        // one instance.
        if (instance == null) {
            instance = new LoginManager(AppContext.context, 1);
        }
        return instance;
    }

    /** Whether the code is one of the country codes the app knows. */
    public boolean checkCountryCode(String code) {
        // Null or empty codes are rejected before the country map is consulted.
        return code != null && code.length() > 0
                && CountryCodeManager.getInstance().getCountryMap().containsKey(code);
    }

    public LoginManager(Context cxt, int type) {
        loginModel = null;
        String clsName = null;
        // Types 1, 2, 4 and 5 map to a model index. Any other type, such as 3, leaves clsName
        // null, so loginModel stays null and every call returns -101 or null.
        switch (type) {
        case 1:
            clsName = ClassDefiner.getLoginClassName(LoginModelIndex.E_CLASS_INDEX_QQLoginModel.getIndex());
            break;
        case 2:
            clsName = ClassDefiner.getLoginClassName(LoginModelIndex.E_CLASS_INDEX_MobileLoginModel.getIndex());
            break;
        case 5:
            clsName = ClassDefiner.getLoginClassName(LoginModelIndex.E_CLASS_INDEX_VkeyLoginModel.getIndex());
            break;
        case 4:
            clsName = ClassDefiner.getLoginClassName(LoginModelIndex.E_CLASS_INDEX_ThirdPartyLoginModel.getIndex());
            break;
        }
        if (null != clsName) {
            // The named class must have a constructor taking one Context; the created object is
            // cast to ILoginModel.
            loginModel = (ILoginModel) SafeInstantiator.newInstanceFromString(clsName, new Object[] { cxt },
                    new Class[] { Context.class });
        }

    }

    @Override
    public int login(String account, String pswd) {
        // -101 is the local code for a missing model or argument; toResult maps it to
        // LOGIN_FAILED.
        int ret = -101;
        if (null == loginModel || null == account || null == pswd) {
            FileLogger.error("LoginMgr", "login():null == mLoginModel");
        } else {
            ret = loginModel.login(account, pswd);
            // Only attempts that reached the model are recorded; the -101 path records nothing.
            SoftUseInfoUploadModel.getInstance().recordStopResult(ret);
        }
        return ret;
    }

    @Override
    public int verifyAccount(String account, String pswd) {
        int ret = -101;
        if (null == loginModel || null == account || null == pswd) {
            FileLogger.error("LoginMgr", "login():null == mLoginModel");
        } else {
            ret = loginModel.verifyAccount(account, pswd);
        }
        return ret;
    }

    @Override
    public int verifyCode(String account, String vcode) {
        int ret = -101;
        if (null == loginModel || null == account || null == vcode) {
            FileLogger.error("LoginMgr", "login():null == mLoginModel");
        } else {
            ret = loginModel.inputVerifyCode(account, vcode);
        }
        return ret;
    }

    @Override
    public int verifyPimPwd(String account, String pimpwd) {
        int ret = -101;
        if (null == loginModel || null == account || null == pimpwd) {
            FileLogger.error("LoginMgr", "login():null == mLoginModel");
        } else {
            ret = loginModel.inputPimPassword(account, pimpwd);
            // This path reports through onStateChanged rather than recordStopResult.
            SoftUseInfoUploadModel.getInstance().onStateChanged(ret);
        }
        return ret;
    }

    @Override
    public String getLoginKey() {
        String ret = null;
        if (loginModel == null) {
            ret = null;
        } else {
            ret = loginModel.getLoginKey();
        }
        return ret;
    }

    @Override
    public String getVCodeBitmapUrl() {
        String ret = null;
        if (loginModel == null) {
            ret = null;
        } else {
            ret = loginModel.getVerifyImageURL();
        }
        return ret;
    }

    @Override
    public void stop() {
        if (loginModel != null) {
            loginModel.stop();
        }

    }

    /** login as the QQ-login screens take it: the outcome, with the code image when one is asked for. */
    public LoginResult loginForResult(String account, String pswd) {
        return toResult(login(account, pswd), account);
    }

    /** A new verify-code image for the account's pending login. */
    public LoginResult requestVerifyCode(String account) {
        // Does not call login again: it feeds a fixed 101 through toResult, which only loads the
        // image from the model's current verify-image URL.
        return toResult(101, account);
    }

    /** Sends the verify code typed for the pending login (session names it on the screens). */
    public LoginResult submitVerifyCode(String account, String session, String vcode) {
        return toResult(verifyCode(account, vcode), account);
    }

    /** 0 is a login (the account is its alias and QQ number, with the login key), 101 asks for a verify code (its image is fetched), 203 a wrong password. */
    private LoginResult toResult(int ret, String account) {
        LoginResult result;
        // Code 101 turns into LOGIN_FAILED when the image can't be loaded. Every code not listed,
        // including -101, becomes LOGIN_FAILED.
        switch (ret) {
        case 0:
            result = new LoginResult(LoginStatus.LOGIN_SUCC);
            result.alias = account;
            result.countryCode = account;
            result.photoUrl = getLoginKey();
            break;
        case 101:
            result = new LoginResult(LoginStatus.LOGIN_RECV_VERIFYCODE);
            result.verifyImage = SyncSdkContext.loadBitmap(getVCodeBitmapUrl());
            if (result.verifyImage == null) {
                result.status = LoginStatus.LOGIN_FAILED;
            }
            break;
        case 203:
            result = new LoginResult(LoginStatus.LOGIN_PASS_ERROR);
            break;
        default:
            result = new LoginResult(LoginStatus.LOGIN_FAILED);
            break;
        }
        return result;
    }
}
