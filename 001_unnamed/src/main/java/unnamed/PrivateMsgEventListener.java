package unnamed;

import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

/**
 * Relays the private-msg events to the message hub and drops them while it is absent.
 */
class PrivateMsgEventListener
    implements EventListener
{

    final TmsBackStageModel model;

    PrivateMsgEventListener(TmsBackStageModel model1)
    {
        model = model1;
    }

    @Override
    public void onEvent(String s, int i, int j, int k, Object obj)
    {
        if(PushService.messageHub != null)
            if("privatemsgevent_new_incoming".equals(s))
            {
                // The payload must be an Id, as posted by setCallStartTime.
                Id messageentityid = (Id)obj;
                PushService.messageHub.removeContact(messageentityid);
            } else
            if("privatemsgevent_change".equals(s))
                PushService.messageHub.resumeService();
    }
}
