/*
 * Background activation step of AutoRegister. When TpfAppConfig is enabled and QXinManager yields
 * a LoginInfo, it fills a SyncItem from it, reports success at once and returns. Otherwise it gets
 * a sequence number from MicroMsgEngine, using getCode when online or queryStatus with the SIM
 * slot and mode when offline. It then maps that number, and in SMS mode the SyncItem left in
 * waitLock, onto a SendResult passed to onActivateSmsResult.
 */
package unnamed;

import QXIN.ID_TYPE;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public class RegisterThread extends Thread {

    final AutoRegister owner;
    final int      simSlot;
    final boolean  sendSms;

    public RegisterThread(AutoRegister owner,
                            String name, int simSlot, boolean sendSms) {
        super(name);
        this.owner = owner;
        this.simSlot = simSlot;
        this.sendSms = sendSms;
    }

    public void run() {
        // Engine flags are reset before any request is made.
        MicroMsgEngine.getInstance().setBusy(false);
        MicroMsgEngine.getInstance().setConnected(false);
        if (TpfAppConfig.isEnabled()) {
            LoginInfo user = ((QXinManager) ServiceLocator.getService("QXinManager")).createPacket(2000L, null);
            if (user != null) {
                SyncItem item = new SyncItem();
                item.name = String.valueOf(user.getSessionId());
                item.idType = ID_TYPE.ID_MB;
                item.uin = user.getUid();
                item.phone = user.getKey();
                // This path always skips the profile editor and takes the session id as uin.
                owner.skipProfileEdit = true;
                MicroMsgEngine.getInstance().isAllowed(item);
                MicroMsgEngine.getInstance().cancelRequest(item);
                owner.uin = user.getSessionId();
                owner.onActivateSmsResult(SendResult.SUCCEED, "");
                MicroMsgEngine.getInstance().isFinished();
                return;
            }
        } 
        ReportSettings.getInstance().recordEvent(10037, ReportKey.Register_Auto_Total, 1, new Date()
                .getTime(), false);
        MessageService service = MicroMsgEngine.getInstance();
        // Filled by the engine call; it is read only in SMS mode when the sequence number is
        // positive.
        AtomicReference waitLock = new AtomicReference();
        if (service.isOnline()) {
            owner.sendSeqNo = service.getCode(waitLock);
            Logger.d("regtrace", (new StringBuilder()).append(" activeKey run mSendactisqNo ").append(
                    owner.sendSeqNo).toString());
        } else {
            owner.sendSeqNo = service.queryStatus(
                    simSlot, sendSms, waitLock,
                    30000L);
            Logger.d("regtrace", (new StringBuilder()).append(" toRegister ").append(
                    sendSms).append(
                    " mSendactisqNo ").append(owner.sendSeqNo).toString());
        }
        // Once a timeout or error has finished the flow, the result is dropped.
        if (!owner.registerFinished)
            if (!sendSms) {
                if (owner.sendSeqNo == 0) {
                    owner.onActivateSmsResult(SendResult.SUCCEED, "");
                } else if (owner.sendSeqNo == -117) {
                    owner.onActivateSmsResult(SendResult.FAIL,  "");
                } else {
                    owner.onActivateSmsResult(SendResult.NETWORK_PROBLEM,
                            owner.context
                                    .getString(2131166733,
                                            new Object[] { Integer.valueOf(owner.sendSeqNo) }));
                }
            } else if (owner.sendSeqNo > 0) {
                SyncItem syncItem = (SyncItem) waitLock.get();
                if (syncItem != null) {
                    if (syncItem.valid) {
                        owner.onActivateSmsResult(
                                SendResult.SMS_ERROR, "");
                    } else {
                        // The item's hidden flag decides whether the profile editor is skipped,
                        // and its name is parsed into uin.
                        owner.skipProfileEdit = syncItem.hidden;
                        owner.uin = ConvertUtil.parseLong(syncItem.name);
                        owner.onActivateSmsResult(
                                SendResult.SUCCEED, "");
                        ((EventCenter) ServiceLocator.getService("EventCenter")).dispatch("globalevent_qxin", 5, 0, 0, null);
                        Logger.d("MSG_QXIN_STATE", "RegisterThread dispatch QXIN_REGISTER_SUCCESS time="
                                + System.currentTimeMillis() / 1000L);
                    }
                } else {
                    Logger.d("active",
                            (new StringBuilder())
                                    .append("startRegister waitLock.obj== null ")
                                    .append(owner.sendSeqNo).toString());
                    owner.onActivateSmsResult(SendResult.FAIL, "");
                }
            } else if (owner.sendSeqNo == -101) {
                owner.onActivateSmsResult(SendResult.NETWORK_PROBLEM, "");
            } else if (owner.sendSeqNo == -100) {
                owner.onActivateSmsResult(SendResult.FAIL, "");
            } else if (owner.sendSeqNo == -114 || owner.sendSeqNo == -113) {
                owner.onActivateSmsResult(SendResult.NEED_RELOGIN, owner.context
                                .getString(2131166732));
            } else if (owner.sendSeqNo == -17 || owner.sendSeqNo == -1) {
                owner.onActivateSmsResult(SendResult.NETWORK_PROBLEM,
                        owner.context.getString(2131166733,
                                new Object[] { Integer.valueOf(owner.sendSeqNo) }));
            } else {
                owner.onActivateSmsResult(SendResult.NETWORK_PROBLEM, "");
            }
    }
}
