/*
 * Registers and unregisters push callbacks with PushCenter for one app id, either by push command
 * or by a uin and numeric push id. Overloads without a listener use the one given to the factory,
 * and uin-based registrations without a status pass 11.
 */
package com.tencent.qphone.base.util;

import com.tencent.qphone.base.kernel.PushCenter;
import com.tencent.qphone.base.remote.IBaseActionListener;
import com.tencent.qphone.base.remote.ToServiceMsg;

public class PushHelper {
    int appId;
    IBaseActionListener callbacker;
    protected long timeout;

    private PushHelper(int appId, IBaseActionListener callbacker) {
        super();
        this.timeout = 30000;
        this.appId = appId;
        this.callbacker = callbacker;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance, and each
     * call returns a new helper.
     */
    public static PushHelper getBaseServiceHelper(int appId, IBaseActionListener callbacker) {
        return new PushHelper(appId, callbacker);
    }

    public void registerPush(String uin, String pushCommand) {
        this.registerPush(uin, pushCommand, this.callbacker);
    }

    public void registerPush(String uin, String pushCommand, IBaseActionListener pushCallbacker) {
        ToServiceMsg msg = new ToServiceMsg("MAIN_SERVICE", uin, "baseSdk.Msf.RegisterCmdPush");
        msg.getExtraData().putString(msg.serviceCmd, pushCommand);
        PushCenter.registerCmdPush(pushCommand, pushCallbacker);
    }

    public void unRegisterPush(String uin, String pushCommand) {
        ToServiceMsg msg = new ToServiceMsg("MAIN_SERVICE", uin, "baseSdk.Msf.UnregisterCmdPush");
        msg.getExtraData().putString(msg.serviceCmd, pushCommand);
        // Unregistering by command passes only the command to PushCenter, so the result does not
        // depend on the uin.
        PushCenter.unRegisterCmdPush(pushCommand);
    }

    public void registerPush(String uin, long pushId) throws Exception {
        this.registerPush(uin, pushId, 11, this.callbacker);
    }

    public void registerPush(String uin, long pushId, int iStatus) throws Exception {
        this.registerPush(uin, pushId, iStatus, this.callbacker);
    }

    /**
     * This overload takes a BaseActionListener, where the others take IBaseActionListener, and
     * forwards with status 11.
     */
    public void registerPush(String uin, long pushId, BaseActionListener pushCallbacker) throws Exception {
        this.registerPush(uin, pushId, 11, pushCallbacker);
    }

    public void registerPush(String uin, long pushId, int iStatus, IBaseActionListener pushCallbacker) throws Exception {
        PushCenter.registerUinPush(uin, pushId, iStatus, pushCallbacker);
    }

    public void unRegisterPush(String uin, long pushId) throws Exception {
        ToServiceMsg msg = new ToServiceMsg("MAIN_SERVICE", uin, "baseSdk.Msf.UnregisterPush");
        msg.getExtraData().putLong(msg.serviceCmd, pushId);
        // Unregistering by id passes both uin and push id, matching the arguments given to
        // registerUinPush.
        PushCenter.unRegisterUinPush(uin, pushId);
    }
}
