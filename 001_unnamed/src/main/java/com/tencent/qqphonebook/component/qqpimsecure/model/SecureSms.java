package com.tencent.qqphonebook.component.qqpimsecure.model;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

import unnamed.PrivateMessageEntity;

public class SecureSms extends SmsLog {

    public SecureSms(SmsEntity sms) {
        super(sms);
    }
    
    /**
     * Fills a private message from this SMS. A null target is ignored. Protocol is always set to
     * -1, and the thread id is converted through Id.forChannel.
     */
    public void copyTo(PrivateMessageEntity pm) {
        if(pm != null) {
            pm.setAddress(getAddress());
            pm.setPerson(person);
            pm.setDate(date);
            pm.setProtocol(-1);
            pm.setStatus(status);
            pm.setType(type);
            pm.setRead(read);
            pm.setSubject(subject);
            pm.setBody(getBody());
            pm.setServiceCenter(serviceCenter);
            pm.setThreadId(Id.forChannel(threadId));
        }
    }
}
