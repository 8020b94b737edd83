/*
 * Talks to the norvano servant for four account security operations: querying the protection
 * state, requesting a verification code, and changing the binding or the level. Each public method
 * runs the same steps in order. A private construct method copies the account's type, logged-in
 * account, login key and lc string into an AccInfo, wraps the request in a UniPacket and encrypts
 * it. SyncSdkContext.sendRequest then posts it to the jsync base URL, and a private parse method
 * decodes the reply through NorvaNoUtil.decodeResponse. The class has no fields, so calls share no
 * state and need no set order.
 */
package unnamed;

import NORVANO.AccInfo;
import NORVANO.AccSecurityMdfReq;
import NORVANO.AccSecurityMdfResp;
import NORVANO.AccSecurityQueryReq;
import NORVANO.AccSecurityQueryResp;
import NORVANO.VerifyCodeReq;
import NORVANO.VerifyCodeResp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Client for the account security calls on the norvano servant. Each public call builds an
 * encrypted UniPacket, posts it to the sync server and maps the outcome to an int code: 400 if the
 * request could not be built, -2 for a non-200 HTTP status, -1 if the response could not be
 * decoded, otherwise the server's own result.
 */
public class SecurityProtectProtocol {
    public SecurityProtectProtocol() {
    }

    /**
     * Returns a SecurityCheckResult even on failure. For the 400 and -2 paths only the result
     * field is set, and the mobile and level fields keep whatever the SecurityCheckResult
     * constructor gives them.
     */
    public SecurityCheckResult querySecurity(AccInfoObject accInfoObj) {
        SecurityCheckResult result = new SecurityCheckResult();
        byte[] checkLoginStateData = null;
        try {
            checkLoginStateData = constructQueryData(accInfoObj);
        } catch (Exception e) {
            FileLogger.info("SecurityProtectProtocol", "checkLoginState constructCheckLoginStateData exception e=" + e.toString());
        }
        if (checkLoginStateData == null) {
            result.setResult(400);
            return result;
        }
        // sends the packet; the HTTP status is written into httpOutErrorCode
        AtomicInteger httpOutErrorCode = new AtomicInteger();
        byte[] recvData = SyncSdkContext.sendRequest(checkLoginStateData, ConfigFactory.getJsyncBaseUrl(), httpOutErrorCode);
        // Only an exact 200 goes on to decoding; every other status, including other 2xx codes,
        // stops here.
        if (httpOutErrorCode.get() != 200) {
            result.setResult(-2);
            return result;
        }
        return parseQueryResp(recvData);
    }

    /**
     * Uses the same build, send, check and parse sequence as querySecurity, but returns a bare int
     * because only the response's result is read.
     */
    public int getVerifyCode(AccInfoObject accInfoObj, String mobile) {
        byte[] checkLoginStateData = null;
        try {
            checkLoginStateData = constructVerifyCodeData(accInfoObj, mobile);
        } catch (Exception e) {
            FileLogger.info("SecurityProtectProtocol", "checkLoginState constructCheckLoginStateData exception e=" + e.toString());
        }
        if (checkLoginStateData == null)
            return 400;

        AtomicInteger httpOutErrorCode = new AtomicInteger();
        byte[] recvData = SyncSdkContext.sendRequest(checkLoginStateData, ConfigFactory.getJsyncBaseUrl(), httpOutErrorCode);
        if (httpOutErrorCode.get() != 200)
            return -2;
        return this.parseVerifyCodeResp(recvData);
    }

    private int parseVerifyCodeResp(byte[] recvData) {
        // The decoded object is cast directly to VerifyCodeResp. A null from decodeResponse
        // becomes -1; any other result is passed to the caller unchanged.
        final VerifyCodeResp resp = (VerifyCodeResp) NorvaNoUtil.decodeResponse(recvData);
        if (resp == null)
            return -1;
        return resp.getResult();
    }

    /**
     * Sends accSecurityMdf with action 1 (bind); modifySecurityUnbind (2) and modifySecurityLevel (3)
     * differ only in the action value.
     */
    public int modifySecurityBind(AccInfoObject accInfoObj, SecurityModifyParam param) {
        byte[] checkLoginStateData = null;
        try {
            checkLoginStateData = constructModifyData(accInfoObj, param, 1);
        } catch (Exception e) {
            FileLogger.info("SecurityProtectProtocol", "checkLoginState constructCheckLoginStateData exception e=" + e.toString());
        }
        if (checkLoginStateData == null)
            return 400;

        AtomicInteger httpOutErrorCode = new AtomicInteger();
        byte[] recvData = SyncSdkContext.sendRequest(checkLoginStateData, ConfigFactory.getJsyncBaseUrl(), httpOutErrorCode);
        if (httpOutErrorCode.get() != 200)
            return -2;
        return this.parseModifyResp(recvData);
    }

    /**
     * Same sequence as modifySecurityBind, but with action 2. The rest of param is sent under the
     * same rules in constructModifyData.
     */
    public int modifySecurityUnbind(AccInfoObject accInfoObj, SecurityModifyParam param) {
        byte[] checkLoginStateData = null;
        try {
            checkLoginStateData = constructModifyData(accInfoObj, param, 2);
        } catch (Exception e) {
            FileLogger.info("SecurityProtectProtocol", "checkLoginState constructCheckLoginStateData exception e=" + e.toString());
        }
        if (checkLoginStateData == null)
            return 400;

        AtomicInteger httpOutErrorCode = new AtomicInteger();
        byte[] recvData = SyncSdkContext.sendRequest(checkLoginStateData, ConfigFactory.getJsyncBaseUrl(), httpOutErrorCode);
        if (httpOutErrorCode.get() != 200)
            return -2;
        return this.parseModifyResp(recvData);
    }

    /**
     * Same sequence with action 3. Whether secLevel is actually sent does not depend on the
     * action; it depends only on param.type.
     */
    public int modifySecurityLevel(AccInfoObject accInfoObj, SecurityModifyParam param) {
        byte[] checkLoginStateData = null;
        try {
            checkLoginStateData = constructModifyData(accInfoObj, param, 3);
        } catch (Exception e) {
            FileLogger.info("SecurityProtectProtocol", "checkLoginState constructCheckLoginStateData exception e=" + e.toString());
        }
        if (checkLoginStateData == null)
            return 400;

        AtomicInteger httpOutErrorCode = new AtomicInteger();
        byte[] recvData = SyncSdkContext.sendRequest(checkLoginStateData, ConfigFactory.getJsyncBaseUrl(), httpOutErrorCode);
        if (httpOutErrorCode.get() != 200)
            return -2;
        return this.parseModifyResp(recvData);
    }

    /**
     * Logs the result only when a response was decoded. A reply that fails to decode returns -1
     * without a log line.
     */
    private int parseModifyResp(byte[] recvData) {
        final AccSecurityMdfResp resp = (AccSecurityMdfResp) NorvaNoUtil.decodeResponse(recvData);
        int result = -1;
        if (resp != null) {
            result = resp.getResult();
            FileLogger.info("SecurityProtectProtocol", "handleCheckLoginStateResp result=" + result);
        }
        return result;
    }

    private SecurityCheckResult parseQueryResp(byte[] recvData) {
        SecurityCheckResult result = new SecurityCheckResult();

        final AccSecurityQueryResp resp = (AccSecurityQueryResp) NorvaNoUtil.decodeResponse(recvData);
        if (resp == null) {
            result.setResult(-1);
        } else {
            result.setResult(resp.getResult());
            result.setBindMobile(resp.getBindMobile());
            result.setSecLevel(resp.getSecLevel());
            result.setBackupMobile(resp.getBackupMobile());
        }

        return result;
    }

    /**
     * Builds and encrypts an accSecurityMdf request. The action comes from the caller as 1, 2 or
     * 3. bindMobile and verifyCode are always copied from param, even when they are null.
     */
    private byte[] constructModifyData(final AccInfoObject accinfo, SecurityModifyParam param, int action) {
        AccSecurityMdfReq req = new AccSecurityMdfReq();
        req.setUserInfo(new AccInfo(accinfo.getAccType(), accinfo.getLoginedAccount(), accinfo.getLoginKey(), accinfo.getLcString()));
        req.setAction(action);
        req.setBindMobile(param.bindMobile);
        req.setVerifyCode(param.verifyCode);

        // A null backupMobile leaves the request's own default in place instead of overwriting it
        // with null.
        if (param.backupMobile != null) {
            req.backupMobile = param.backupMobile;
        }
        // secLevel is sent for every param.type except 2. For example, type 2 with secLevel 5
        // sends the request's default level, while type 1 with secLevel 5 sends 5.
        if (param.type != 2) {
            req.secLevel = param.secLevel;
        }

        final UniPacket uniPacket = new UniPacket();
        uniPacket.setEncodeName("UTF-8");
        // Every request built in this class uses request id 1, the norvano servant, UTF-8 and the
        // key "req"; only the function name and the request type change.
        uniPacket.setRequestId(1);
        uniPacket.setServantName("norvano");
        uniPacket.setFuncName("accSecurityMdf");
        uniPacket.put("req", req);

        // The body is encrypted after encoding; the response is read back through
        // NorvaNoUtil.decodeResponse.
        final byte[] plainData = uniPacket.encode();
        return CipherUtil.teaEncrypt(plainData);
    }

    /**
     * Builds a getVerifyCode request carrying the given mobile, with fun fixed at 1.
     */
    private byte[] constructVerifyCodeData(final AccInfoObject accinfo, String mobile) {
        AccInfo userInfo = new AccInfo(accinfo.getAccType(), accinfo.getLoginedAccount(), accinfo.getLoginKey(), accinfo.getLcString());
        VerifyCodeReq req = new VerifyCodeReq();
        req.setUserInfo(userInfo);
        req.setMobile(mobile);
        req.setFun(1);

        final UniPacket uniPacket = new UniPacket();
        uniPacket.setEncodeName("UTF-8");
        uniPacket.setRequestId(1);
        uniPacket.setServantName("norvano");
        uniPacket.setFuncName("getVerifyCode");
        uniPacket.put("req", req);

        final byte[] plainData = uniPacket.encode();
        return CipherUtil.teaEncrypt(plainData);
    }

    /**
     * Builds accSecurityQuery with only the user info set; the request carries no other fields.
     */
    private byte[] constructQueryData(final AccInfoObject accinfo) {
        AccInfo userInfo = new AccInfo(accinfo.getAccType(), accinfo.getLoginedAccount(), accinfo.getLoginKey(), accinfo.getLcString());
        AccSecurityQueryReq req = new AccSecurityQueryReq();
        req.setUserInfo(userInfo);

        final UniPacket uniPacket = new UniPacket();
        uniPacket.setEncodeName("UTF-8");
        uniPacket.setRequestId(1);
        uniPacket.setServantName("norvano");
        uniPacket.setFuncName("accSecurityQuery");
        uniPacket.put("req", req);

        // encrypt
        final byte[] plainData = uniPacket.encode();
        return CipherUtil.teaEncrypt(plainData);
    }
}
