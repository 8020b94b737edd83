/*
 * Sends login-related requests for one app id on behalf of one LoginActionListener. Each request
 * method asks AccountCenter for an encoded packet and gives up when that packet is null. Otherwise
 * it sends the packet under a fresh sequence number from GlobalManager's shared factory, with the
 * listener attached so replies and errors reach it. Login and verify-code requests are wrapped in
 * a ToServiceMsg and passed to GlobalManager.sendSsoMsg, whose result they return, while token
 * changes go through MsgSender.send.
 */
package com.tencent.qphone.base.util;

import android.content.Context;

import com.tencent.qphone.base.kernel.AccountCenter;
import com.tencent.qphone.base.kernel.GlobalManager;
import com.tencent.qphone.base.kernel.MsgSender;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginHelper {
    int appid;
    AccountCenter accountCenter;
    LoginActionListener callbacker;
    Context context;

    public LoginHelper(Context context, int appid, LoginActionListener callbacker) {
        super();
        this.context = context;
        this.appid = appid;
        this.callbacker = callbacker;
    }

    /**
     * Returns the result of sendSsoMsg on success. When no packet can be built, the listener gets
     * onLoginFailed with code 1007 and the method also returns -1.
     */
    public int login(String uin, byte[] password, int timeout) throws Exception {
        ToServiceMsg msg;
        byte[] packet = AccountCenter.buildLoginPacket(uin, password);
        if(packet != null) {
            msg = new ToServiceMsg("", uin, (byte)0, "login.auth");
            msg.setAppId(this.appid);
            msg.putWupBuffer(packet);
            msg.setTimeout(timeout);
            msg.actionListener = this.callbacker;
            // The sequence number is taken just before sending, so each request gets a new value
            // from the shared counter.
            int seq = GlobalManager.getSeqFactory().incrementAndGet();
            msg.setRequestSsoSeq(seq);
            return GlobalManager.sendSsoMsg(msg);
        }

        this.callbacker.onLoginFailed(uin, 1007, "组装登录包错误");
        return -1;
    }

    public void changeToken(String uin, int tokenType, HashMap tokenMap, int timeout) throws Exception {
        byte[] packet = AccountCenter.buildChangeTokenPacket(uin, tokenType, tokenMap);
        if(packet != null) {
            MsgSender.send(GlobalManager.getSeqFactory().incrementAndGet(), this.appid, ((byte)0), uin, "login.auth", packet, timeout, this.callbacker);
        }
        else {
            this.callbacker.onLoginFailed(uin, 1007, "组装凭据包错误");
        }
    }

    /**
     * Same as changeToken, but sent under the "login.chgTok" command instead of "login.auth"; a
     * null packet again yields onLoginFailed with code 1007.
     */
    public void changeTokenAfterLogin(String uin, int tokenType, HashMap tokenMap, int timeout) throws Exception {
        byte[] packet = AccountCenter.buildChangeTokenPacket(uin, tokenType, tokenMap);
        if(packet != null) {
            MsgSender.send(GlobalManager.getSeqFactory().incrementAndGet(), this.appid, ((byte)0), uin, "login.chgTok", packet, timeout, this.callbacker);
        }
        else {
            this.callbacker.onLoginFailed(uin, 1007, "组装凭据包错误");
        }
    }

    public int sendLoginVerifyCode(String uin, String verifyCode, int timeout) throws Exception {
        ToServiceMsg msg;
        byte[] packet = AccountCenter.buildVerifyCodePacket(uin, verifyCode, "login.auth", BaseApplication.getApplicationAppid(), this.callbacker);
        if(packet != null) {
            msg = new ToServiceMsg("", uin, (byte)0, "login.auth");
            msg.setAppId(this.appid);
            msg.putWupBuffer(packet);
            msg.setTimeout(timeout);
            msg.actionListener = this.callbacker;
            int seq = GlobalManager.getSeqFactory().incrementAndGet();
            msg.setRequestSsoSeq(seq);
            return GlobalManager.sendSsoMsg(msg);
        }

        // Unlike login, a null verify-code packet only returns -1 without notifying the listener.
        return -1;
    }

    /**
     * Re-sends a prepared message. The verify code is read from its extras under "verifyCode", and
     * its command, app id and listener are reused, while its buffer and sequence number are
     * replaced.
     */
    public static int sendLoginVerifyCode(ToServiceMsg msg) throws Exception {
        byte[] packet = AccountCenter.buildVerifyCodePacket(msg.getUin(), msg.getExtraData().getString("verifyCode"), msg.serviceCmd, msg.getAppId(), msg.actionListener);
        if(packet != null) {
            msg.putWupBuffer(packet);
            int seq = GlobalManager.getSeqFactory().incrementAndGet();
            msg.setRequestSsoSeq(seq);
            return GlobalManager.sendSsoMsg(msg);
        }

        return -1;
    }

    public int referLoginVerifyCode(String uin, int timeout) throws Exception {
        ToServiceMsg msg;
        byte[] packet = AccountCenter.buildReferVerifyCodePacket(uin, "login.auth", this.appid, this.callbacker);
        if(packet != null) {
            msg = new ToServiceMsg("", uin, (byte)0, "login.auth");
            msg.setAppId(this.appid);
            msg.putWupBuffer(packet);
            msg.setTimeout(timeout);
            msg.actionListener = this.callbacker;
            int seq = GlobalManager.getSeqFactory().incrementAndGet();
            msg.setRequestSsoSeq(seq);
            return GlobalManager.sendSsoMsg(msg);
        }

        return -1;
    }

    public static int referLoginVerifyCode(ToServiceMsg msg) throws Exception {
        byte[] packet = AccountCenter.buildReferVerifyCodePacket(msg.getUin(), msg.serviceCmd, msg.getAppId(), msg.actionListener);
        if(packet != null) {
            msg.putWupBuffer(packet);
            int seq = GlobalManager.getSeqFactory().incrementAndGet();
            msg.setRequestSsoSeq(seq);
            return GlobalManager.sendSsoMsg(msg);
        }

        return -1;
    }

    public ArrayList getUserList() {
        return AccountCenter.getUserList();
    }
}
