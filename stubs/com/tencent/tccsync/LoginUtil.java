package com.tencent.tccsync;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for the tccsync library's login packer (the library can't be had). It speaks a plain
 * protocol of its own with the stand-in sync server: the request is "TCCLOGIN1", device id,
 * account, MD5 of the password and of the PIM password (hex, "" when none), verify code and app
 * version as DataOutput UTF strings; the reply is the result code (int), the login key and the
 * verify-image URL (UTF strings). Codes: 0 OK, 101 verify code needed, 1003 PIM password needed,
 * 1004 wrong PIM password, 203/205 refusals. The server is the app's sync server setting
 * (unnamed.ConfigFactory.getJsyncBaseUrl()) at path "/login".
 */
public class LoginUtil {
    private byte[] body;
    private String key;
    private String verifyImageUrl;

    public void makeLoginRequestPackageMd5(String deviceId, String account, byte[] md5Pwd, byte[] md5PimPwd,
            String verifyCode, String deviceInfo, String appVersion, String extra, int reserved, int flag)
            throws LoginUtilException {
        if (account == null || md5Pwd == null) {
            throw new LoginUtilException("no account or password");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF("TCCLOGIN1");
            out.writeUTF(deviceId == null ? "" : deviceId);
            out.writeUTF(account);
            out.writeUTF(hex(md5Pwd));
            out.writeUTF(md5PimPwd == null ? "" : hex(md5PimPwd));
            out.writeUTF(verifyCode == null ? "" : verifyCode);
            out.writeUTF(appVersion == null ? "" : appVersion);
            out.flush();
            body = bytes.toByteArray();
        } catch (IOException e) {
            throw new LoginUtilException(e.toString());
        }
    }

    public String getPostUrl() {
        return ServerAddress.baseUrl() + "/login";
    }

    public byte[] getPostBody() {
        return body;
    }

    /** Reads the server's reply; returns its result code. */
    public int solveLoginResponPackge(byte[] data, int length) throws LoginUtilException {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, 0, length));
            int code = in.readInt();
            String k = in.readUTF();
            String url = in.readUTF();
            key = k.length() == 0 ? null : k;
            verifyImageUrl = url.length() == 0 ? null : url;
            return code;
        } catch (IOException e) {
            throw new LoginUtilException("bad login reply " + e);
        }
    }

    public String getKey() {
        return key;
    }

    public String getVerifyImageUrl() {
        return verifyImageUrl;
    }

    public void clear() {
        body = null;
        key = null;
        verifyImageUrl = null;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
