/*
 * Binder-side stub that maps each remote call onto the push service's collaborators, reached
 * through PushService's static accessors. Enable changes go to the service handler as message 65
 * with a Boolean. Background and data-change notices go to the SMS work state as setStop and
 * notifyDataChanged. Private-message calls look up the plugin through ServiceLocator and do
 * nothing if it is absent. SMS and call reports go to the profile manager, rule-file queries read
 * the SMS checker's header, and record status goes to SendMsgTracer.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.remote.CallStateReceiver;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

public class PushServiceStub extends RemoteBinderStub {

    public PushServiceStub(PushService s)
    {
        super();
        service = s;
    }
   
    @Override
    public void registerCallback(final ILocalHandler container){
        // When messageHub is null the container is not stored anywhere.
        if(PushService.messageHub != null)
            PushService.messageHub.setService(container);
    }
    
    @Override
    public boolean isServiceRunning() {
        // Returns the call-state receiver's static ringing flag.
        return CallStateReceiver.isRinging;
    }

    @Override
    public void setEnabled(boolean enabled) {
        Logger.warn("PushService", "updateTmsStatus ......");
        // Posted rather than applied here, so the change runs on the service handler's looper in
        // order with its other messages.
        Message message = PushService.getHandler(service).obtainMessage(65, Boolean.valueOf(enabled));
        PushService.getHandler(service).sendMessage(message);
    }

    @Override
    public void setAutoStart(boolean autoStart) {
        Logger.warn("PushService", "setPrivateMsgFilterStatus|enable=", Boolean.valueOf(autoStart));
        // true starts the notifier and false stops it.
        if(autoStart)
            PushService.getNotifier(service).start();
        else
            PushService.getNotifier(service).stop();
    }

    @Override
    public void setMode(int type) {
        Logger.warn("PushService", (new StringBuilder()).append("onTmsDataChange|type = ").append(type).toString());
        // Type 2 refreshes the private-message plugin when it is present; any other type goes to
        // TmsManager.onDataChange.
        if(2 == type) {
            PrivateMsgManager privatemsg = (PrivateMsgManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
            if(privatemsg != null)
                privatemsg.refresh();
        } else {
            TmsManager.onDataChange(type);
        }
    }

    @Override
    public void setName(String address) {
        PrivateMsgManager privatemsg = (PrivateMsgManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
        if(privatemsg != null)
            privatemsg.changeAddress(address);
    }

    @Override
    public void updateRecord(long dbId, byte idType) {
        PrivateMsgManager privatemsg = (PrivateMsgManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
        if(privatemsg != null) {
            // The database id and id type are combined into one Id value.
            privatemsg.setCurrentId(Id.of(dbId, idType));
        }
    }

    @Override
    public int addSmsLog(SmsLog smslog, boolean inbox) {
        // The count returned by reportSms is passed through unchanged; the two log calls pass null
        // as the third argument.
        return PushService.getProfileManager(service).reportSms(smslog, inbox, null);
    }

    @Override
    public int addCallLog(CallLogx calllogx, boolean added) {
        return PushService.getProfileManager(service).reportCall(calllogx, added, null);
    }

    @Override
    public void insertSmsLog(SmsLog smslog, boolean inbox, int action) {
        PushService.getProfileManager(service).recordUserAction(smslog, inbox, action);
    }

    @Override
    public void setBackground(boolean background) {
        // true opens the stop window in BackStageManager; false ends it and starts a run that
        // flushes messages from the window.
        PushService.getSmsWorkState(service).setStop(background);
    }

    @Override
    public void stop() {
        PushService.getSmsWorkState(service).notifyDataChanged();
    }

    @Override
    public String getVersion() {
        Logger.info("PushService", "getRuleFileHeaderMd5Str");
        String s;
        if(PushService.getSmsChecker(service) != null) {
            // Without a checker the result is an empty string here and 0 in getState.
            s = PushService.getSmsChecker(service).getRuleFileHeader().md5str;
        } else {
            s = "";
        }
        return s;
    }

    @Override
    public int getState() {
        int i = 0;
        Logger.info("PushService", "getRuleFileHeaderTime");
        if(PushService.getSmsChecker(service) != null) {
            int j = PushService.getSmsChecker(service).getRuleFileHeader().time;
            i = j;
        }
        return i;
    }

    @Override
    public void start() {
        Logger.info("PushService", "reloadCheckerRule");
        if(PushService.getSmsChecker(service) != null)
            PushService.getSmsChecker(service).reloadCheckerRule();
    }

    /** The rule-file calls under the names the setting branch's IRemoteBinder gives them. */
    public String getRuleFileHeaderMd5Str() {
        return getVersion();
    }

    public int getRuleFileHeaderTime() {
        return getState();
    }

    public void reloadCheckerRule() {
        start();
    }


    @Override
    public void setSchedule(int msgCode, int arg1, int arg2) {
        Logger.debug("PushService", "onRemoteEvent|msgCode=", msgCode, "arg1=", arg1, "arg2=", arg2);
        EventCenter eventcenter = (EventCenter)ServiceLocator.getService("EventCenter");
        // Posts the code and both arguments under the "remote_event" topic with a null payload.
        eventcenter.post("remote_event", msgCode, arg1, arg2, null);
    }

    @Override
    public void updateRecordStatus(long dbId, byte idType, int status) {
        // Status is stored and read back by the pair of database id and id type.
        SendMsgTracer.getInstance().setStatus(dbId, idType, status);
    }

    @Override
    public int queryRecordStatus(long dbId, byte idType) {
        return SendMsgTracer.getInstance().getStatus(dbId, idType);
    }

    final PushService service;
}
